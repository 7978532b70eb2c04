/*
 * Lists stop-meal records one per day. Each row shows the date with its weekday, the breakfast and
 * lunch stop counts, and a nested list of that day's entries. The base adapter passes the record
 * for each position to onBind, which builds a fresh StopLunchRecordChildAdapter for the day's
 * list. Taps on the explain text report the position and record to the listener set through
 * setViewItemClickListener.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.StopLunchRecord;
import com.calnovo.work.listener.ViewItemClickListener;

public class StopLunchRecordListAdapter extends BaseRecyclerAdapter<StopLunchRecord> {

    /**
     * Set in onCreate from the parent and used in onBind for the nested layout manager, so it is
     * the hosting RecyclerView's context.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stop_lunch_record_list, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, StopLunchRecord t) {
        final StopLunchRecord data = t;
        // Holders of any other type are left untouched.
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tv_date.setText(stringIsNull(data.getStopeatDate()) + "\t" + stringIsNull(data.getWeekName()));
            // Each count is shown as the raw number followed by 人, so a count of 3 displays as 3人.
            holder.tv_breakfast_count.setText(data.getStopBreakfastCount() + "人");
            holder.tv_lunch_count.setText(data.getStopLunchCount() + "人");
            if (data.getStopeatList() != null) {
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // A new layout manager and child adapter are created on every bind. The child
                // keeps its default hidden delete button and gets no click listener, so nested
                // rows are display only.
                StopLunchRecordChildAdapter childAdapter = new StopLunchRecordChildAdapter();
                childAdapter.setDatas(data.getStopeatList());
                holder.recyclerView.setAdapter(childAdapter);
                // The hint shows only when the day has exactly three entries; a list of 2 or 4
                // hides it.
                if (data.getStopeatList().size() == 3) {
                    holder.tv_point.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_point.setVisibility(View.GONE);
                }
            } else {
                // A null list hides tv_point and clears the nested list's adapter.
                holder.tv_point.setVisibility(View.GONE);
                holder.recyclerView.setAdapter(null);
            }
            holder.tv_explain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewItemClickListener != null) {
                        viewItemClickListener.click(position, data);
                    }
                }
            });
        }
    }

    ViewItemClickListener viewItemClickListener;

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }

    public class MyViewHolder extends BaseRecyclerAdapter<StopLunchRecord>.Holder {

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_explain)
        TextView tv_explain;
        @BindView(R.id.tv_breakfast_count)
        TextView tv_breakfast_count;
        @BindView(R.id.tv_lunch_count)
        TextView tv_lunch_count;
        @BindView(R.id.tv_point)
        TextView tv_point;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
