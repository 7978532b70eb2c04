/*
 * Feeds a ListView-style list of attendance records, one row per record, showing a date header, a
 * morning or afternoon label, teacher and student counts, and collapsible detail lists. getView
 * builds each row from the record at its position and compares that record with the previous one
 * to decide whether to show the date header. It reads the record's own show-data flag to expand or
 * collapse the details. The adapter never flips that flag itself. Taps on the show and hide labels
 * only reach the OnShowOrHideClickListener, so a visible change needs its owner to update the
 * record and refresh the list.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.AttendanceRecord;
import com.calnovo.work.utils.DataUtil;
import com.calnovo.work.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AttendanceRecordAdapter extends BaseAdapter {
    private Context context = null;

    /**
     * Stays null after the single-argument constructor until setData is called. getCount and
     * getView dereference it directly, so setData must run before the adapter is attached to a
     * list.
     */
    private List<AttendanceRecord> mDatas;
    private OnShowOrHideClickListener onShowOrHideClickListener;
    public void setOnShowOrHideClickListener(OnShowOrHideClickListener onShowOrHideClickListener) {
        this.onShowOrHideClickListener = onShowOrHideClickListener;
    }

    public AttendanceRecordAdapter(Context mContext) {
        context = mContext;
    }

    public AttendanceRecordAdapter(Context mContext, List<AttendanceRecord> datas) {
        context = mContext;
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list reference as is, with no copy made here, and tells the attached list to
     * rebuild every row.
     */
    public void setData(List<AttendanceRecord> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list is reordered or replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and bound on every call and convertView is ignored, so no state
        // carries over from a recycled view. With a null parent, the layout's root params are not
        // applied.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_attendance, null);
        ViewHolder holder = new ViewHolder(convertView);
        AttendanceRecord ar = mDatas.get(position);
        // The date header appears only on the first row and where the attend date differs from the
        // previous row, so equal dates must be adjacent. For example, dates A, A, B show headers
        // on rows 0 and 2 only. equals is called on the previous record's date, which must not be
        // null.
        if (position != 0) {
            if (mDatas.get(position - 1).getAttendDate().equals(mDatas.get(position).getAttendDate())) {
                holder.tv_time.setVisibility(View.GONE);
            } else {
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time.setText(DateTimeUtil.getDateStrAndWeek(ar.getAttendDate()));

            }
        } else {
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_time.setText(DateTimeUtil.getDateStrAndWeek(ar.getAttendDate()));
        }
        // Time type 1 labels the row as morning. Every other value, including unexpected ones,
        // falls through to afternoon.
        if (mDatas.get(position).getTimeType() == 1) {
            holder.unit.setText("上午");
        } else {
            holder.unit.setText("下午");
        }
        // Each count is turned into a string by concatenation before DataUtil.stringIsNull
        // receives it.
        holder.teacher_all_count.setText(DataUtil.stringIsNull("" + ar.getTeacherApplicantCount()));
        holder.teacher_attendance_count.setText(DataUtil.stringIsNull("" + ar.getTeacherAttendeesCount()));
        holder.teacher_no_attendance_count.setText(DataUtil.stringIsNull("" + ar.getTeacherAbsenteesCount()));
        holder.stu_all_count.setText(DataUtil.stringIsNull("" + ar.getStudentApplicantCount()));
        holder.stu_attendance_count.setText(DataUtil.stringIsNull("" + ar.getStudentAttendeesCount()));
        holder.stu_no_attendance_count.setText(DataUtil.stringIsNull("" + ar.getStudentAbsenteesCount()));

        // No detail lists at all: hide the toggle and both detail sections
        if ((ar.getStudentDetailList() == null || ar.getStudentDetailList().size() == 0)
                && (ar.getTeacherDetailList() == null || ar.getTeacherDetailList().size() == 0)) {
            holder.to_show_data.setVisibility(View.GONE);
            holder.hide_data.setVisibility(View.GONE);
            holder.teac_detail_ll.setVisibility(View.GONE);
            holder.stu_detail_ll.setVisibility(View.GONE);
        } else {
            // Expanded state lives on the record, not on the row, so it survives the full rebuild
            // that getView does on each call.
            if (ar.isShowData()) {
                holder.to_show_data.setVisibility(View.GONE);
                holder.hide_data.setVisibility(View.VISIBLE);

                // Each side is shown only if its list has entries. For example, an expanded record
                // with only student details shows the student section alone.
                if (ar.getTeacherDetailList() != null && ar.getTeacherDetailList().size() > 0) {
                    holder.teac_recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    TeacAttendDetailAdapter adapter = new TeacAttendDetailAdapter();
                    // The child adapter receives a fresh ArrayList copy, so it never shares the
                    // record's own list object.
                    ArrayList<AttendanceRecord.TeacherDetailListBean> datas = new ArrayList<>();
                    datas.addAll(ar.getTeacherDetailList());
                    adapter.setDatas(datas);
                    holder.teac_recycler_view.setAdapter(adapter);
                    holder.teac_detail_ll.setVisibility(View.VISIBLE);
                } else {
                    holder.teac_detail_ll.setVisibility(View.GONE);
                }

                if (ar.getStudentDetailList() != null && ar.getStudentDetailList().size() > 0) {
                    holder.stu_recycler_view.setLayoutManager(new LinearLayoutManager(context));
                    StuAttendDetailAdapter adapter = new StuAttendDetailAdapter();
                    ArrayList<AttendanceRecord.StudentDetailListBean> datas = new ArrayList<>();
                    datas.addAll(ar.getStudentDetailList());
                    adapter.setDatas(datas);
                    holder.stu_recycler_view.setAdapter(adapter);
                    holder.stu_detail_ll.setVisibility(View.VISIBLE);
                } else {
                    holder.stu_detail_ll.setVisibility(View.GONE);
                }


            } else {
                holder.teac_detail_ll.setVisibility(View.GONE);
                holder.stu_detail_ll.setVisibility(View.GONE);
                holder.to_show_data.setVisibility(View.VISIBLE);
                holder.hide_data.setVisibility(View.GONE);
            }
        }

        // Listeners are set on every call because each row is new. They capture this row's
        // position and record and call the listener with no null check, so
        // setOnShowOrHideClickListener must be called before any tap.
        holder.to_show_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShowOrHideClickListener.onToShowClick(position, ar);
            }
        });
        holder.hide_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShowOrHideClickListener.onToHideClick(position, ar);
            }
        });
        return convertView;
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills through the matching ViewBinding class.
     * The fields are package-private so that class can assign them directly.
     */
    public class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.unit)
        TextView unit;
        @BindView(R.id.teacher_all_count)
        TextView teacher_all_count;
        @BindView(R.id.teacher_attendance_count)
        TextView teacher_attendance_count;
        @BindView(R.id.teacher_no_attendance_count)
        TextView teacher_no_attendance_count;
        @BindView(R.id.stu_all_count)
        TextView stu_all_count;
        @BindView(R.id.stu_attendance_count)
        TextView stu_attendance_count;
        @BindView(R.id.stu_no_attendance_count)
        TextView stu_no_attendance_count;
        @BindView(R.id.teac_recycler_view)
        RecyclerView teac_recycler_view;
        @BindView(R.id.stu_recycler_view)
        RecyclerView stu_recycler_view;
        @BindView(R.id.stu_detail_ll)
        LinearLayout stu_detail_ll;
        @BindView(R.id.teac_detail_ll)
        LinearLayout teac_detail_ll;

        @BindView(R.id.to_show_data)
        TextView to_show_data;
        @BindView(R.id.hide_data)
        TextView hide_data;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the row position and its record when the show or hide label is tapped.
     */
    public interface OnShowOrHideClickListener {
        void onToShowClick(int positon,AttendanceRecord data);

        void onToHideClick(int positon,AttendanceRecord data);
    }

}
