/*
 * Lists week work items in a RecyclerView, one row per item, grouped by execution date. For each
 * row, onBind compares the date with the rows above it. The weekday label shows only on the first
 * row of a date, and the content is numbered by its place within that date. The count lives in
 * mCurrentIndex and is rebuilt on every bind, so rows may bind in any order.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.WeekWorkDateItem;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DateTimeUtil;

public class WeekWorkDateItemAdapter extends BaseRecyclerAdapter<WeekWorkDateItem> {
    Context context;
    /**
     * Scratch counter for the row being bound; it carries no state from one bind to the next.
     */
    int mCurrentIndex;
    ViewItemClickListener onItemLongClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_work_date_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, WeekWorkDateItem data) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;

            if (position > 0) {
                String preDate = getDatas().get(position - 1).getExecuteDate();
                if (data.getExecuteDate().equals(preDate)) {
                    holder.tv_date_week.setVisibility(View.GONE);
                    // The counter is recounted from the rows above with the same date.
                    mCurrentIndex = 1;
                    // Example: with dates A, A, A, B, the loop at position 2 counts rows 1 and 0,
                    // so the row reads "3、". At position 3 the date differs and the count restarts
                    // at 1.
                    for (int i = position - 1; i >= 0 && data.getExecuteDate().equals(getDatas().get(i).getExecuteDate()); i--) {
                        mCurrentIndex++;
                    }
                } else {
                    holder.tv_date_week.setVisibility(View.VISIBLE);
                    mCurrentIndex = 1;
                }
            } else {
                holder.tv_date_week.setVisibility(View.VISIBLE);
                mCurrentIndex = 1;
            }

            // The week text is set even when the label is hidden, so a recycled holder that shows
            // the label again for a new date has the right text.
            holder.tv_date_week.setText(DateTimeUtil.getWeekStr3(data.getWeekNum()));
            holder.tv_date.setText(stringIsNull(data.getExecuteDate()));
            holder.tv_content.setText(mCurrentIndex + "、" + stringIsNull(data.getContent()));
            holder.tv_executorName.setText("负责人：" + stringIsNull(data.getExecutorName()));
        }
    }

    public void setOnItemLongClickListener(ViewItemClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public class MyViewHolder extends BaseRecyclerAdapter<WeekWorkDateItem>.Holder {
        @BindView(R.id.tv_date_week)
        TextView tv_date_week;

        @BindView(R.id.tv_content)
        TextView tv_content;

        @BindView(R.id.tv_executorName)
        TextView tv_executorName;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.cl_item)
        ConstraintLayout cl_item;

        public MyViewHolder(@NonNull View view) {
            super(view);
            // Fills the @BindView fields from the row view through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
