/*
 * Lists attendance summary types as one label per row, showing the type name followed by its count
 * in parentheses. BaseRecyclerAdapter calls onCreate to inflate a row and then onBind with each
 * AttendSummaryType.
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
import com.calnovo.work.bean.AttendSummaryType;

/**
 * 考勤类型适配器
 */

public class AttendSummaryTypeAdapter extends BaseRecyclerAdapter<AttendSummaryType> {
    /**
     * Set in onCreate from the parent view; onBind does not use it.
     */
    Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_summary_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, AttendSummaryType attendSummaryType) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // A null count is shown as 0. Example: name N with a null count gives "N(0)", and with
            // a count of 3 gives "N(3)".
            if (attendSummaryType.getKeyCount() == null) {
                myViewHolder.name.setText(attendSummaryType.getKeyName() + "(" + "0" + ")");
            } else {
                myViewHolder.name.setText(attendSummaryType.getKeyName() + "(" + attendSummaryType.getKeyCount() + ")");
            }
        }
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.name)
        TextView name;

        /**
         * ButterKnife.bind fills name from the row view.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
