/*
 * Feeds SubJectTeacher records to an AdapterView as rows showing each teacher's name. The list
 * comes from the two-argument constructor or from setData.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.SubJectTeacher;

import java.util.List;

public class TeacherListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Unset after the one-argument constructor, in which case getCount throws until setData
     * supplies a list.
     */
    private List<SubJectTeacher> mDatas;


    public TeacherListAdapter(Context context) {
        this.context = context;
    }

    public TeacherListAdapter(Context context, List<SubJectTeacher> datas) {
        this.context = context;
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void setData(List<SubJectTeacher> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();

    }

    public int getCount() {
        return mDatas.size();
    }

    public Object getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * The row position doubles as its id, so an id follows the position rather than the teacher
     * across setData calls.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup arg2) {

        // Inflates a new row for each call and binds a new ViewHolder to it only to reach the name
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_teacher_list, null);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_name.setText(mDatas.get(position).getTeacherName());
        return view;
    }

    public class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.name)
        TextView tv_name;


    }


}
