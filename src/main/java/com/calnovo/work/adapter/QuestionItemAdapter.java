/*
 * Renders the answer options of one question as rows with a title, optional text and an optional
 * picture, and reports picture taps to a single listener. Rows are created and bound through the
 * onCreate and onBind hooks of BaseRecyclerAdapter, which receives the list through setDatas.
 * QuestionListAdapter builds one instance per question and forwards taps through
 * setPicClickListener.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calnovo.chat.R;
import com.calnovo.work.bean.QuestionContent;
import com.calnovo.work.listener.ViewItemClickListener;

public class QuestionItemAdapter extends BaseRecyclerAdapter<QuestionContent>{

    Context context;
    ViewItemClickListener picClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Glide uses the context saved here when it loads pictures in onBind.
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, QuestionContent data) {
        if (holder instanceof MyViewHolder){
            final MyViewHolder viewHolder= (MyViewHolder) holder;
            viewHolder.tv_title.setText(data.getTitle());
            // A null content leaves the previous text in place rather than clearing it.
            if (data.getContent()!=null){
                viewHolder.tv_content.setText(data.getContent());
            }

            // Marking the holder non-recyclable keeps RecyclerView from handing this row's views
            // to another position.
            viewHolder.setIsRecyclable(false);
            // A non-null file path shows the picture frame and loads the image into it. Otherwise
            // the whole frame is removed from layout with GONE.
            if (data.getFilePath()!=null){
                viewHolder.fl_pic.setVisibility(View.VISIBLE);
                Glide.with(context).load(data.getFilePath()).into(viewHolder.iv_pic);
            }else {
                viewHolder.fl_pic.setVisibility(View.GONE);
            }
            viewHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped when no listener has been set; the callback receives this
                    // option's position and data.
                    if (picClickListener!=null){
                        picClickListener.click(position,data);
                    }
                }
            });
        }
    }

    public void setPicClickListener(ViewItemClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public class MyViewHolder extends BaseRecyclerAdapter<QuestionContent>.Holder{

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;

        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.fl_pic)
        FrameLayout fl_pic;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
