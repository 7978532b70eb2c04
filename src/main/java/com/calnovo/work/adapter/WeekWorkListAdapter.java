/*
 * Shows one row per weekly work meeting, with a title built from the week number and the gather
 * date below it. The isShowStatus flag decides whether meetings with a status other than 1 get a
 * draft suffix in their title.
 */
package com.calnovo.work.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.WeekWorkListBean;

public class WeekWorkListAdapter extends BaseRecyclerAdapter<WeekWorkListBean> {
    /**
     * Read on each bind, so a change affects only the rows bound after it.
     */
    boolean isShowStatus=false;

    public void setShowStatus(boolean showStatus) {
        isShowStatus = showStatus;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_work_list, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, WeekWorkListBean data) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // Example: week 5 with status 1 reads "第\t5\t周工作会议". With status 2 and the flag on,
            // "（初稿）" is appended. With the flag off, the status is ignored.
            if (isShowStatus) {
                if (data.getConferenceStatus() == 1) {
                    holder.weekNum.setText("第\t" + data.getWeekNum() + "\t周工作会议");
                } else {
                    holder.weekNum.setText("第\t" + data.getWeekNum() + "\t周工作会议（初稿）");
                }
            } else {
                holder.weekNum.setText("第\t" + data.getWeekNum() + "\t周工作会议");

            }
            holder.weekDate.setText(data.getGatherDate());
        }
    }

    public class MyViewHolder extends BaseRecyclerAdapter<WeekWorkListBean>.Holder {
        @BindView(R.id.weekNum)
        TextView weekNum;

        @BindView(R.id.week_work_date)
        TextView weekDate;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
