/*
 * Renders the options of one examine question as rows, each with a serial label, optional text,
 * optional picture and a chosen or unchosen mark. onCreate inflates
 * item_examine_answer_detail_item, and onBind fills a row from an OptionListBean. The chosen state
 * is only read from data.isChoose(), so a caller that changes it must rebind the row to show the
 * new icon and background. Taps on the picture and on the whole row are passed, with the bound
 * position and option, to the two listeners set through the setters. Either listener may be null.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.ExamineQuestionDetail;
import com.calnovo.work.listener.ViewItemClickListener;

public class ExamineAnswerDetailItemAdapter extends BaseRecyclerAdapter<ExamineQuestionDetail.OptionListBean> {
    /**
     * Set from the parent in onCreate. onBind relies on it to give Glide a context.
     */
    Context context;
    ViewItemClickListener picClickListener,itemClickListener;
    /**
     * Taken from the int constructor. It stays -1 when the no-arg constructor is used.
     */
    int type=-1;
    public ExamineAnswerDetailItemAdapter(){

    }

    public ExamineAnswerDetailItemAdapter(int type){
        this.type=type;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_examine_answer_detail_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder holder, final int position, final ExamineQuestionDetail.OptionListBean data) {

        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.tv_title.setText(data.getSerialNum());

            // A null content hides the text view, so the row collapses when an option has no text.
            if(data.getContent()!=null){
                myHolder.tv_content.setText(data.getContent());
                myHolder.tv_content.setVisibility(View.VISIBLE);
            }else{
                myHolder.tv_content.setVisibility(View.GONE);
            }
            // Marks the holder as not recyclable, so RecyclerView keeps it out of the recycled
            // pool instead of reusing it for another position.
            myHolder.setIsRecyclable(false);

            if(data.getOptionPic()!=null){
                myHolder.fl_pic.setVisibility(View.VISIBLE);
                // The picture URL is the path from DemoApplication.getSystemPath() followed by the
                // option's picture path. The same placeholder drawable shows while loading and
                // when loading fails.
                Glide.with(context).load(DemoApplication.getSystemPath()+data.getOptionPic())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder))
                        .into(myHolder.iv_pic);
            }else{
                myHolder.fl_pic.setVisibility(View.GONE);
            }

            // Chosen options get the select icon on the top_bar_bg background, others the normal
            // icon on white. Both branches set both views, so a rebind always replaces the
            // previous state.
            if(data.isChoose()){
                myHolder.iv_choose.setImageResource(R.drawable.ic_file_select);
                myHolder.rl_item.setBackgroundResource(R.color.top_bar_bg);
            }else{
                myHolder.iv_choose.setImageResource(R.drawable.ic_file_normal);
                myHolder.rl_item.setBackgroundResource(R.color.white);
            }


            // picClickListener is read when the tap happens, not at bind time, so a listener set
            // after binding still receives the click. position is the value captured when this row
            // was bound.
            myHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(picClickListener!=null){
                        picClickListener.click(position,data);
                    }
                }
            });

            // The whole row, not just the mark, is the tap target that reports the option to
            // itemClickListener.
            myHolder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener!=null){
                        itemClickListener.click(position,data);
                    }
                }
            });

        }
    }


    /**
     * Holder whose fields ButterKnife fills in the constructor. onBind reads all six fields, so
     * the item layout must contain each id.
     */
    public class MyViewHolder extends Holder {


        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.fl_pic)
        FrameLayout fl_pic;
        @BindView(R.id.iv_choose)
        ImageView iv_choose;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;


        public MyViewHolder(View view) {
            super(view);
            // This runs before onBind can touch any field. The views are looked up once per
            // holder.
            ButterKnife.bind(this, view);

        }
    }

    public void setPicClickListener(ViewItemClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public void setItemClickListener(ViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
