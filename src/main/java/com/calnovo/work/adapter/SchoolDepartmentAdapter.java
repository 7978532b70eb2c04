/*
 * Lists school departments. Each row shows a SchoolDepartment's role name and, in a second view,
 * that name's first character. The adapter keeps no state beyond the base adapter's data.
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
import com.calnovo.work.bean.SchoolDepartment;

public class SchoolDepartmentAdapter extends BaseRecyclerAdapter<SchoolDepartment> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_department, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, SchoolDepartment schoolDepartment) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            SchoolDepartment one = schoolDepartment;
            // A null role name leaves this view empty.
            myHolder.name.setText(one.getRoleName());
            // A null or empty role name shows an empty initial; e.g. a name starting with "教"
            // shows "教".
            myHolder.first_str.setText(one.getRoleName() == null || one.getRoleName().isEmpty() ? "" : one.getRoleName().substring(0, 1)); //获取部门名称首字符
        }
    }


    public class MyViewHolder extends Holder {
        @BindView(R.id.name_department)
        TextView name; //名称
        @BindView(R.id.first_str)
        TextView first_str; //首字

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
