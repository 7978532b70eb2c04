/*
 * Shows StudentLeave records in a RecyclerView, one item_student_leave row each, with the avatar,
 * name, leave reason and a three-line block of day count, start date and end date. When the
 * adapter is built with isCheck true, each row shows a confirm button styled by the leave state.
 * Tapping that button on a state-0 record passes the record and its position to the
 * OnConfirmClickListener. Otherwise the button and the new-leave marker are hidden. The list is
 * held by reference and read directly when binding and counting.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.CircleImageView;
import com.calnovo.work.bean.StudentLeave;

import java.util.ArrayList;

public class StudentLeaveListAdapter extends RecyclerView.Adapter<StudentLeaveListAdapter.MyViewHolder> {

    /**
     * Chooses between confirm mode and read-only mode in onBindViewHolder; only the two-argument
     * constructor sets it.
     */
    boolean isCheck=false;
    /**
     * Must be set through a constructor or setDatas before RecyclerView asks for the count, since
     * getItemCount reads its size directly.
     */
    ArrayList<StudentLeave> datas;
    /**
     * Captured from the parent in onCreateViewHolder and later used for Glide and color lookups,
     * so binding relies on a holder having been created first.
     */
    Context context;
    private OnConfirmClickListener onConfirmClickListener;

    public StudentLeaveListAdapter() {
    }

    public StudentLeaveListAdapter(ArrayList<StudentLeave> data, boolean isCheck) {
        this.datas = data;
        this.isCheck = isCheck;
    }

    /**
     * Replaces the list reference only; the caller must notify the adapter of the change itself.
     */
    public void setDatas(ArrayList<StudentLeave> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                           int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_leave, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        StudentLeave data= datas.get(position);
        // The avatar URL is DemoApplication.getSystemPath() followed by the record's head portrait
        // path. The placeholder shows until the load completes, and DiskCacheStrategy.ALL keeps
        // both the source and the transformed image on disk.
        Glide.with(context)
                .load(DemoApplication.getSystemPath() + data.getHeadPortrait())
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.ic_place_holder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.head_img);
        holder.stu_name.setText(data.getUserName());
        holder.leave_reason.setText(data.getLeaveReason());
        // For example, a count of 3 gives three lines: the day-count label, 3, a tab and the day
        // unit; then the start-time label with the start date; then the end-time label with the
        // end date.
        String time="请假天数："+data.getLeaveDayCount()+"	天\n"+"开始时间："+data.getLeaveStartDate()+"\n"+"结束时间："+data.getLeaveEndDate();
        holder.count_start_end_time.setText(time);
        // The click handler captures this row's record and position at bind time. Pressing confirm
        // does nothing unless the leave state is 0 when the click happens.
        holder.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.getLeaveState()==0) {
                    //点击确认
                    onConfirmClickListener.onConfirmClick(data, position);
                }
            }
        });
        // In check mode, state 1 gets the gray confirmed style and hides the new-leave marker. Any
        // other state gets the highlighted click-to-confirm style and shows the marker. Both
        // branches set text, background, color and marker, so a reused row keeps no stale style.
        if(isCheck){
            if (data.getLeaveState() == 1) {
                holder.confirm.setText("已确认");
                holder.confirm.setBackgroundResource(R.drawable.bg_gray_r5);
                holder.confirm.setTextColor(context.getResources().getColor(R.color.color_3));
                holder.new_leave.setVisibility(View.GONE);
            } else {
                holder.confirm.setText("点击确认");
                holder.confirm.setBackgroundResource(R.drawable.button_login);
                holder.confirm.setTextColor(context.getResources().getColor(R.color.white));
                holder.new_leave.setVisibility(View.VISIBLE);
            }
        }else{
            holder.confirm.setVisibility(View.GONE);
            holder.new_leave.setVisibility(View.GONE);
        }

    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.confirm)
        TextView confirm;
        @BindView(R.id.head_img)
        CircleImageView head_img;
        @BindView(R.id.stu_name)
        TextView stu_name;
        @BindView(R.id.leave_reason)
        TextView leave_reason;
        @BindView(R.id.count_start_end_time)
        TextView count_start_end_time;
        @BindView(R.id.new_leave)
        TextView new_leave;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds StudentLeaveListAdapter$MyViewHolder_ViewBinding by name and
            // fills the six annotated fields from view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Must be set before the user can tap confirm on a state-0 row in check mode, since onClick
     * calls it directly.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Receives the tapped record and the adapter position captured when the row was bound.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(StudentLeave studentLeave, int position);
    }

}
