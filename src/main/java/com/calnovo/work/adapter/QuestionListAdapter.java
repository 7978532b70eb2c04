/*
 * Lists questions, each row showing a numbered title labelled by question type, the question text,
 * edit and delete actions, a nested list of answer options and a four-column grid of title
 * pictures. onBind builds new child adapters on every bind: a QuestionItemAdapter for the options
 * and a TeacherTalkPicRecyclerAdapter for the pictures. Taps in a row go to one of four optional
 * listeners the caller sets, each receiving a position and the clicked data. An unset listener
 * means the tap does nothing.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.Question;
import com.calnovo.work.listener.ViewItemClickListener;

import java.util.ArrayList;

public class QuestionListAdapter extends BaseRecyclerAdapter<Question>{

    Context context;
    /**
     * There are four optional callbacks. Edit and delete receive the question's row position.
     * picClickListener receives the option's index within its question, and titlePicClickListener
     * receives the picture's index within the grid.
     */
    ViewItemClickListener editQuestionListener,deleleItemListener,picClickListener,titlePicClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final Question data) {
        if (holder instanceof MyViewHolder){
            MyViewHolder viewHolder = (MyViewHolder) holder;
            String titleText;
            // Type 1 gets the single-choice label and type 2 the multiple-choice label with its
            // maximum count appended. Any other value falls back to the fill-in label. For
            // example, type 2 with answerCount 3 gives 多选题，最多选3项.
            if (data.getType()==1){
                titleText="单选题";
            }else if (data.getType()==2){
                titleText="多选题，最多选"+data.getAnswerCount()+"项";
            }else{
                titleText="填空题";
            }
            // A required question gets a red asterisk and a space in front through Html.fromHtml.
            // With serial number 4, the optional form reads 4、 followed by the type label.
            if (data.getIsMust()==1){//是否必填，1：必填
                viewHolder.tv_title.setText(Html.fromHtml("<font color='#ff0000'>"+"* "+"</font>"+data.getSerialNum()+"、"+titleText));
            }else{
                viewHolder.tv_title.setText(Html.fromHtml(data.getSerialNum()+"、"+titleText));
            }
            viewHolder.tv_question_content.setText(data.getContent());
            viewHolder.tv_delete.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (deleleItemListener!=null){
                        deleleItemListener.click(position,data);
                    }
                }
            });
            viewHolder.tv_edit_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editQuestionListener!=null){
                        editQuestionListener.click(position,data);
                    }
                }
            });

            //填空不需要填写答案
            if (data.getType()!=3){
                // Any type other than 3 shows the option list, so an unknown type gets the fill-in
                // label in its title but still shows options.
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // A new adapter and layout manager are created on every bind, replacing whatever
                // the reused holder showed before.
                QuestionItemAdapter itemAdapter = new QuestionItemAdapter();
                itemAdapter.setDatas((ArrayList) data.getQuestionContents());
                viewHolder.recyclerView.setAdapter(itemAdapter);
                itemAdapter.setPicClickListener(new ViewItemClickListener() {
                    @Override
                    public void click(int position, Object data) {
                        if (picClickListener!=null){
                            picClickListener.click(position,data);
                        }
                    }
                });
            }else{
                // Hiding the list matters for a reused holder that previously showed a choice
                // question.
                viewHolder.recyclerView.setVisibility(View.GONE);
            }
            //标题图片
            if (data.getExamFiles()!=null&&data.getExamFiles().size()>0){
                // Null and empty picture lists both hide the grid; otherwise the pictures are laid
                // out four per row.
                viewHolder.recycler_pic.setVisibility(View.VISIBLE);
                viewHolder.recycler_pic.setLayoutManager(new GridLayoutManager(context,4));
                TeacherTalkPicRecyclerAdapter adapter = new TeacherTalkPicRecyclerAdapter(context);
                adapter.setDatas((ArrayList) data.getExamFiles());
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int itemPosition, Object data) {
                        if (titlePicClickListener!=null){
                            titlePicClickListener.click(itemPosition,data);
                        }
                    }
                });
                viewHolder.recycler_pic.setAdapter(adapter);
            }else{
                viewHolder.recycler_pic.setVisibility(View.GONE);
            }

        }
    }

    public void setEditQuestionListener(ViewItemClickListener editQuestionListener) {
        this.editQuestionListener = editQuestionListener;
    }

    public void setDeleleItemListener(ViewItemClickListener deleleItemListener) {
        this.deleleItemListener = deleleItemListener;
    }

    public void setPicClickListener(ViewItemClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public void setTitlePicClickListener(ViewItemClickListener titlePicClickListener) {
        this.titlePicClickListener = titlePicClickListener;
    }

    /**
     * Its six view fields, including both nested RecyclerViews, are filled by ButterKnife.bind in
     * the constructor.
     */
    public class MyViewHolder extends BaseRecyclerAdapter<Question>.Holder{

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

        @BindView(R.id.tv_edit_content)
        TextView tv_edit_content;
        @BindView(R.id.tv_question_content)
        TextView tv_question_content;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        @BindView(R.id.recycler_pic)
        RecyclerView recycler_pic;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
