/*
 * Lists memos in a RecyclerView through BaseRecyclerAdapter's onCreate and onBind hooks, each row
 * showing the creator's name, the memo text and part of its creation time.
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
import com.calnovo.work.bean.Memo;

public class CheckBriefingListAdapter extends BaseRecyclerAdapter<Memo> {

    Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_briefing_list, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder hd, int position, Memo data) {
        if (hd instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) hd;
            holder.tv_create_name.setText(stringIsNull(data.getCreateUserName()));
            holder.tv_content.setText(stringIsNull(data.getNotepadContent()));
            // The time shown drops the first eleven and last five characters: a 23-character value
            // keeps characters 11 to 17, seven in all. Values shorter than 16 characters throw
            // StringIndexOutOfBoundsException, and a null time leaves tv_time as it was.
            if (data.getCreateTime() != null)
                holder.tv_time.setText(data.getCreateTime().substring(11, data.getCreateTime().length() - 5));
        }
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_create_name)
        TextView tv_create_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
