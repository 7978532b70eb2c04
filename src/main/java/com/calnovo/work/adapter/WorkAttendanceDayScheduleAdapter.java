/*
 * Lists a day's work shifts, one row per WorkTimeDetail, with the shift name as title and its time
 * ranges as content. onBindViewHolder turns the shift's axis list into that range text. A tap on
 * the row's edit frame hands the shift and its position to the OnEditClickListener.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.WorkTimeDetail;

import java.util.ArrayList;

public class WorkAttendanceDayScheduleAdapter extends RecyclerView.Adapter<WorkAttendanceDayScheduleAdapter.MyViewHolder> {
    /**
     * Stays null after the no-argument constructor until setDatas is called; the adapter keeps the
     * caller's list, not a copy.
     */
    ArrayList<WorkTimeDetail> datas;
    Context context;
    private OnEditClickListener onEditClickListener;
    public WorkAttendanceDayScheduleAdapter(ArrayList<WorkTimeDetail> data) {
        this.datas = data;
    }

    public WorkAttendanceDayScheduleAdapter() {

    }

    /**
     * Replaces only the list reference; nothing here tells the RecyclerView to refresh.
     */
    public void setDatas(ArrayList<WorkTimeDetail> data) {
        this.datas = data;
    }

    @NonNull
    @Override
    public WorkAttendanceDayScheduleAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_attendance_schedule, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        WorkTimeDetail data = datas.get(position);
        // axis type 1 starts a time range, type 2 ends it
        String partTime = "";
        // Each time is cut to its first five characters, so it must be at least that long or
        // substring throws. Example: types 1, 2, 1, 2 with 08:30:00, 12:00:00, 14:00:00 and
        // 18:00:00 give "08:30-12:00\t\t14:00-18:00". Any other type adds nothing.
        for (int i = 0; i < data.getAxisList().size(); i++) {
            if (data.getAxisList().get(i).getAxisType() == 1) {
                // Only a start at index 0 is added without the tab separator.
                if (i == 0) {
                    partTime = partTime + data.getAxisList().get(i).getNormalTime().substring(0, 5);
                } else {
                    partTime = partTime + "\t\t" + data.getAxisList().get(i).getNormalTime().substring(0, 5);
                }
            } else if (data.getAxisList().get(i).getAxisType() == 2) {
                partTime = partTime + "-" + data.getAxisList().get(i).getNormalTime().substring(0, 5);
            }
        }

        holder.detail_title.setText(data.getShiftName());
        holder.detail_content.setText(partTime);

        holder.exit_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time and gets the position this holder was bound at.
                onEditClickListener.onEditClick(data, position);

            }
        });

    }

    @Override
    public int getItemCount() {
            return datas.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.detail_title)
        TextView detail_title;

        @BindView(R.id.detail_content)
        TextView detail_content;

        @BindView(R.id.exit_fl)
        FrameLayout exit_fl;


        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public interface OnEditClickListener {
        void onEditClick(WorkTimeDetail data, int position);
    }

}
