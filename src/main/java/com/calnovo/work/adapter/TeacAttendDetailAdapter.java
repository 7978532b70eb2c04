/*
 * Adapter over teacher attendance detail entries that renders each one as an item_attend_detail
 * row. Each row shows the user and role name and a status word. The status is chosen from two
 * flags, with absence taking priority over leave.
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

public class TeacAttendDetailAdapter extends BaseRecyclerAdapter<AttendanceRecord.TeacherDetailListBean> {
    
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attend_detail, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, AttendanceRecord.TeacherDetailListBean data) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // Shows the user name followed by the role name in parentheses, each passed through
            // stringIsNull first.
            holder.name.setText(stringIsNull(data.getUserName()) + "(" + stringIsNull(data.getRoleName()) + ")");
            // Absence wins over leave: an entry with both flags 1 shows the absent label, and one
            // with only isLeave 1 shows the leave label. Any other combination, such as both flags
            // 0, shows the abnormal label.
            if(data.getIsAbsentees() == 1){
                holder.attend_status.setText("缺勤");
            }else if(data.getIsLeave() == 1){
                holder.attend_status.setText("请假");
            }else{
                holder.attend_status.setText("异常");
            }

        }

    }

    public class MyViewHolder extends Holder {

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
