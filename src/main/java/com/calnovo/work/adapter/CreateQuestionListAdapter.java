/*
 * Shows an editable list of question items in a RecyclerView. Each row has a title taken by
 * position from Constants.CHOOSE_ITEM_TITLE, a content field and an optional picture. Binding
 * writes the title into the QuestionContent, and a text watcher copies every edit into its
 * content, so the items themselves hold what the user typed. Taps on the add-picture, delete-item,
 * delete-picture and picture views go to four optional ViewItemClickListener callbacks, which
 * receive the row position and the item.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.calnovo.work.utils.Constants;

public class CreateQuestionListAdapter extends BaseRecyclerAdapter<QuestionContent> {

    /**
     * Taken from the parent in onCreate and used by Glide in onBind, so it is set before any bind.
     */
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_question, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, final QuestionContent data) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // The position is stored on the content field as a tag; nothing in this adapter reads
            // it back.
            holder.et_content.setTag(position);
            // The position indexes CHOOSE_ITEM_TITLE directly, so the list must not hold more
            // items than that array has entries.
            holder.tv_title.setText(Constants.CHOOSE_ITEM_TITLE[position]);
            data.setTitle(Constants.CHOOSE_ITEM_TITLE[position]);
            if (data.getContent() != null) {
                holder.et_content.setText(data.getContent());
            }
            // Marking the holder non-recyclable keeps this row out of the recycled pool, so its
            // content field and the watcher added below are not handed to another item.
            holder.setIsRecyclable(false);
            // Each change stores the field's full current text on the item, so its content stays
            // in step with what is typed.
            holder.et_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    data.setContent(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            /***
             * 文件是否为空
             */
            if (data.getFilePath() != null) {
                // A picture path shows the frame and loads the picture with Glide; without a path
                // the frame is hidden. Visibility is set in both cases so a view keeps no earlier
                // state.
                holder.fl_pic.setVisibility(View.VISIBLE);
                Glide.with(context).load(data.getFilePath()).into(holder.iv_pic);
            } else {
                holder.fl_pic.setVisibility(View.GONE);
            }
            // Each of the four click handlers checks its listener for null, so a tap does nothing
            // when that listener was never set.
            holder.iv_create_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (createPicListener != null) {
                        createPicListener.click(position, data);
                    }
                }
            });
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleleItemListener != null) {
                        deleleItemListener.click(position, data);
                    }
                }
            });
            holder.iv_delete_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deletePicListener != null) {
                        deletePicListener.click(position, data);
                    }
                }
            });

            holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (picClickListener != null) {
                        picClickListener.click(position, data);
                    }
                }
            });
        }
    }

    /**
     * Optional callbacks, set through the setters below; each receives the bound position and
     * item.
     */
    ViewItemClickListener createPicListener;
    ViewItemClickListener deleleItemListener;
    ViewItemClickListener picClickListener;
    ViewItemClickListener deletePicListener;

    /**
     * Only delegates to the base class; no per-holder cleanup happens here.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    public void setCreatePicListener(ViewItemClickListener createPicListener) {
        this.createPicListener = createPicListener;
    }

    public void setDeleleItemListener(ViewItemClickListener deleleItemListener) {
        this.deleleItemListener = deleleItemListener;
    }

    public void setDeletePicListener(ViewItemClickListener deletePicListener) {
        this.deletePicListener = deletePicListener;
    }

    public void setPicClickListener(ViewItemClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    /**
     * Holder whose fields ButterKnife fills from the item view in the constructor.
     */
    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.et_content)
        EditText et_content;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.iv_create_pic)
        ImageView iv_create_pic;
        @BindView(R.id.iv_delete_pic)
        ImageView iv_delete_pic;
        @BindView(R.id.fl_pic)
        FrameLayout fl_pic;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
