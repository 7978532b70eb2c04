/*
 * Lists annotation entries, each row showing the annotated content and its annotation text.
 * onCreate inflates the row and binds a MyViewHolder. onBind copies the two strings from the
 * PostilContent at that position into the holder's text views.
 */
package com.calnovo.work.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.PostilContent;

public class PostilContentAdapter extends BaseRecyclerAdapter<PostilContent> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_postil_content, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, PostilContent postilContent) {

        // Only holders created by onCreate are filled; other holder types are skipped.
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.postilContent.setText(postilContent.getPostilContent());
            // The description gets a fixed 批注： prefix, so a description of abc shows 批注：abc; a
            // null description appears as the text null through string concatenation.
            viewHolder.postilDesc.setText("批注：" + postilContent.getPostilDesc());
        }

    }

    public class MyViewHolder extends Holder {

        @BindView(R.id.postilContent)
        TextView postilContent;
        @BindView(R.id.postilDesc)
        TextView postilDesc;
        @BindView(R.id.copy)
        TextView copy;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
