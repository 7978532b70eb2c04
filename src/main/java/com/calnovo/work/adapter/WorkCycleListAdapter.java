/*
 * Lists work cycles, each row showing the cycle's name and its weekly shift plan as seven shift
 * names joined by dashes, Monday first. Data comes either through the constructor or through
 * setDatas. A click on a row's edit frame is reported, along with the cycle and its position, to
 * the listener registered with setOnEditClickListener.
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
import com.calnovo.work.bean.WorkCycle;

import java.util.ArrayList;

/**
 * 工作界面周期列表适配器
 */
public class WorkCycleListAdapter extends RecyclerView.Adapter<WorkCycleListAdapter.MyViewHolder> {
    /**
     * This is the backing list, read directly by position.
     */
    ArrayList<WorkCycle> datas;
    Context context;
    private OnEditClickListener onEditClickListener;

    public WorkCycleListAdapter(ArrayList<WorkCycle> datas) {
        this.datas = datas;
    }

    public WorkCycleListAdapter() {

    }

    /**
     * Replaces the list reference without calling any notify method, so this adapter does not tell
     * the RecyclerView about the change.
     */
    public void setDatas(ArrayList<WorkCycle> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_attendance_schedule, parent, false);
        return new MyViewHolder(inflate);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        WorkCycle data = datas.get(i);
        holder.detail_title.setText(data.getCycleName());
        // For example, shift names A, A, B, B, Off, Off, Off display as "A-A-B-B-Off-Off-Off". A
        // null name appears as the text "null" through string concatenation.
        holder.detail_content.setText(data.getMonShiftName() + "-" + data.getTueShiftName() + "-" + data.getWedShiftName() + "-" + data.getThurShiftName() + "-" + data.getFriShiftName() + "-" + data.getSatShiftName() + "-" + data.getSunShiftName());


        // The listener field is read when the frame is clicked, not when the row is bound, so a
        // listener set after binding still receives clicks. The data and i values are captured at
        // bind time.
        holder.exit_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditClickListener.onEditClick(data,i);

            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.exit_fl)
        FrameLayout exit_fl;
        @BindView(R.id.detail_title)
        TextView detail_title;
        @BindView(R.id.detail_content)
        TextView detail_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public interface OnEditClickListener {
        void onEditClick( WorkCycle data,int i);
    }


}
