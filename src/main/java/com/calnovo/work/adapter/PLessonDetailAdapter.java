/*
 * Lists plain strings, one per row, each shown in the row's name text view. onCreate inflates the
 * row layout and wraps it in MyViewHolder, whose constructor binds the view field. onBind then
 * writes the string for that position.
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

public class PLessonDetailAdapter extends BaseRecyclerAdapter<String> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_p_lesson_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, String name) {

        // Only holders made by onCreate are filled; a holder of any other type is left untouched.
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.name.setText(name);
        }

    }

    public class MyViewHolder extends Holder {

        @BindView(R.id.name)
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
