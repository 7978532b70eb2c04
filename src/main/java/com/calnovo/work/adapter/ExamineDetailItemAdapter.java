/*
 * Renders the options of one question together with their answer statistics. Each row shows the
 * option's serial label, optional text, optional picture, a count-and-percentage line, and a
 * progress bar filled to the option's proportion. The question typeId passed to the constructor
 * chooses the wording of the count line. onCreate inflates item_examine_detail_item, and onBind
 * fills a row from an OptionListBean. Taps on the picture and on the content row go to
 * picClickListener and itemClickListener with the bound position and option. ExamineDetailAdapter
 * builds one of these per question card and attaches both listeners.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public class ExamineDetailItemAdapter extends BaseRecyclerAdapter<ExamineQuestionDetail.OptionListBean> {
    /**
     * Captured in onCreate and used by Glide in onBind.
     */
    Context context;
    ViewItemClickListener picClickListener;
    public ViewItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    ViewItemClickListener itemClickListener;
    /**
     * The question typeId from the int constructor, or -1 from the no-arg one. -1 or any value
     * other than 1, 2 or 3 leaves the percentage text unchanged.
     */
    int type=-1;
    public ExamineDetailItemAdapter(){

    }

    public ExamineDetailItemAdapter(int type){
        this.type=type;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_examine_detail_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder holder, final int position, final ExamineQuestionDetail.OptionListBean data) {

        if (holder instanceof MyViewHolder) {
            final MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.tv_title.setText(data.getSerialNum());

            if(data.getContent()!=null){
                myHolder.tv_content.setText(data.getContent());
                myHolder.tv_content.setVisibility(View.VISIBLE);
            }else{
                myHolder.tv_content.setVisibility(View.GONE);
            }
            // Keeps the holder out of the recycled pool, so it is never handed to another
            // position.
            myHolder.setIsRecyclable(false);

            if(data.getOptionPic()!=null){
                myHolder.fl_pic.setVisibility(View.VISIBLE);
                // The picture URL is DemoApplication.getSystemPath() followed by the option's
                // picture path, with one placeholder used for both loading and error.
                Glide.with(context).load(DemoApplication.getSystemPath()+data.getOptionPic())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder))
                        .into(myHolder.iv_pic);
            }else{
                myHolder.fl_pic.setVisibility(View.GONE);
            }

            // Types 1 and 2 word the line as people who chose the option, and type 3 as people who
            // took part. For example, 5 people at proportion 25 on type 1 gives 5人选择,占比25 %. With
            // no matching case, the text view keeps whatever the layout or an earlier bind left in
            // it.
            switch (type){
                case 1:
                case 2:
                    myHolder.tv_percentage.setText(data.getPartakeCount() + "人选择,占比" + data.getProportion() + " %");
                    break;
                case 3:
                    myHolder.tv_percentage.setText(data.getPartakeCount() + "人参与,占比" + data.getProportion() + " %");
                    break;
            }



            // Runs for every type, so the bar always reflects getProportion even when the text was
            // not updated.
            myHolder.progressBar.setProgress(data.getProportion());

            // The listener field is read at tap time, so a listener set after binding still
            // receives the click.
            myHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(picClickListener!=null){
                        picClickListener.click(position,data);
                    }
                }
            });

            // Row taps use ll_content rather than the whole item view.
            myHolder.ll_content.setOnClickListener(new View.OnClickListener() {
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
     * Holder filled by ButterKnife in its constructor. onBind reads all seven fields, so the item
     * layout must contain each id.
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
        @BindView(R.id.tv_percentage)
        TextView tv_percentage;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;



        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public void setPicClickListener(ViewItemClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }
}
