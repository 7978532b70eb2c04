/*
 * Lists students with an attendance issue. Each row gives the student's name with the class in
 * parentheses and a status word picked from the record's flags. The base adapter passes each
 * position's StudentDetailListBean to onBind.
 */
package com.calnovo.work.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.AttendanceRecord;

public class StuAttendDetailAdapter extends BaseRecyclerAdapter<AttendanceRecord.StudentDetailListBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attend_detail, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, AttendanceRecord.StudentDetailListBean t) {
        final AttendanceRecord.StudentDetailListBean data = t;
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            // The name and class are joined without spaces, so user name A in class B displays as
            // A(B).
            holder.name.setText(stringIsNull(data.getUserName()) + "(" + stringIsNull(data.getClassName()) + ")");
            // The flags are tested in order, so a record with both isAbsentees and isLeave equal
            // to 1 shows 缺勤. Only when neither equals 1 does the status fall back to 异常.
            if (data.getIsAbsentees() == 1) {
                holder.attend_status.setText("缺勤");
            } else if (data.getIsLeave() == 1) {
                holder.attend_status.setText("请假");
            } else {
                holder.attend_status.setText("异常");
            }
        }
    }

    public class MyViewHolder extends BaseRecyclerAdapter<AttendanceRecord.StudentDetailListBean>.Holder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.attend_status)
        TextView attend_status;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
