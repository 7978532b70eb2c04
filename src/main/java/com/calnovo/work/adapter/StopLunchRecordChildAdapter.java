/*
 * Shows one day's stop-meal entries as rows: class, student and teacher names, breakfast and lunch
 * markers, and an optional delete button. The list comes in through the constructor or setDatas.
 * Each bind reads one StopeatListBean by position and toggles views from its flags. Taps on delete
 * go to the ViewItemClickListener set through setViewItemClickListener, together with the row's
 * position and entry.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.StopLunchRecord;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DataUtil;

import java.util.List;

public class StopLunchRecordChildAdapter extends RecyclerView.Adapter<StopLunchRecordChildAdapter.MyViewHolder> {

    /**
     * After the no-argument constructor this stays null. getItemCount and onBindViewHolder both
     * dereference it, so setDatas must run before the adapter is attached.
     */
    List<StopLunchRecord.StopeatListBean> mDatas;
    private Context context;
    boolean isShowDelete = false;

    public StopLunchRecordChildAdapter() {
    }

    public StopLunchRecordChildAdapter(List<StopLunchRecord.StopeatListBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void setDatas(List<StopLunchRecord.StopeatListBean> mDatas) {
        this.mDatas = mDatas;
        // Redraws every row, since the new list may differ from the old one in both size and
        // content.
        notifyDataSetChanged();
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    /**
     * This does not refresh any rows. Rows already on screen keep their old delete state until
     * they are bound again, so a caller changing it on a live list must also notify the adapter.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public StopLunchRecordChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stop_lunch_record_child, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final StopLunchRecord.StopeatListBean data = mDatas.get(position);
        holder.tv_class_name.setText(DataUtil.stringIsNull(data.getClassName()));
        holder.tv_stu_name.setText(DataUtil.stringIsNull(data.getStudentName()));
        holder.tv_teacher_name.setText(DataUtil.stringIsNull(data.getTeacherName()));
        // Only a flag of exactly 1 shows the marker, and 0 or any other value hides it. Setting
        // GONE explicitly also resets a recycled row that showed the marker before.
        if (data.getIsStopBreakfast() == 1) {
            holder.iv_breakfast.setVisibility(View.VISIBLE);
        } else {
            holder.iv_breakfast.setVisibility(View.GONE);
        }
        if (data.getIsStopLunch() == 1) {
            holder.iv_lunch.setVisibility(View.VISIBLE);
        } else {
            holder.iv_lunch.setVisibility(View.GONE);
        }

        if (isShowDelete) {
            holder.tv_delete.setVisibility(View.VISIBLE);
            // The listener captures position and data at bind time, so a click reports the index
            // this row had when it was last bound.
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewItemClickListener != null) {
                        viewItemClickListener.click(position,data);
                    }
                }
            });
        } else {
            holder.tv_delete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    ViewItemClickListener viewItemClickListener;

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_stu_name)
        TextView tv_stu_name;
        @BindView(R.id.iv_breakfast)
        ImageView iv_breakfast;
        @BindView(R.id.iv_lunch)
        ImageView iv_lunch;
        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
