/*
 * Displays a list of strings, one TextView per row inflated from item_string; the base adapter
 * hands each position's string to onBind.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;

public class StringAdapter extends BaseRecyclerAdapter<String> {

    Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_string, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, String t) {
        final String content = t;
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            // The string is shown as is; a null entry gives an empty TextView, since TextView
            // treats null text as empty.
            holder.tv_content.setText(content);
        }
    }

    public class MyViewHolder extends BaseRecyclerAdapter<String>.Holder {

        @BindView(R.id.tv_content)
        TextView tv_content;


        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills tv_content here, so the field is set before onBind first
            // reads it.
            ButterKnife.bind(this, view);
        }
    }
}
