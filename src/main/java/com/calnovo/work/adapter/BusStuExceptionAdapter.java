/*
 * Shows bus student-exception records in a RecyclerView, one row per BusStuException, through the
 * onCreate and onBind hooks of BaseRecyclerAdapter. onBind writes bus number, student, class,
 * reason and teacher names, shows the remark block only when there is remark text, and hooks a
 * long click on the row to the listener from setOnItemLongClickListener.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.BusStuException;
import com.calnovo.work.listener.ViewItemClickListener;

/**
 * 异常检查：学生异常弹窗适配器
 */
public class BusStuExceptionAdapter extends BaseRecyclerAdapter<BusStuException> {

    /**
     * May stay null; the long-click handler checks it before calling.
     */
    ViewItemClickListener onItemLongClickListener;
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bus_stu_exception
                , parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder hd, int position, BusStuException data) {
        if (hd instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) hd;
            holder.tv_bus_num.setText(data.getBusNo());
            holder.tv_stu_name.setText(stringIsNull(data.getStudentName()));
            holder.tv_class_name.setText("（" + stringIsNull(data.getClassName()) + "）");
            holder.tv_reason.setText(stringIsNull(data.getReason()));
            // With no assistant teacher only the class teacher is shown; otherwise both are joined
            // with role marks, so class teacher "A" and assistant "B" give "A(正)，B(副)".
            if (data.getAssistTeacherName()==null) {
                holder.tv_teacher_name.setText(stringIsNull(data.getClassTeacherName()));
            }else{
                holder.tv_teacher_name.setText(stringIsNull(data.getClassTeacherName())+"(正)，"+data.getAssistTeacherName()+"(副)");
            }
            // Title and body are hidden together when the content is null or empty and shown
            // together otherwise, since both branches set both views on every bind.
            if (data.getContent() != null && data.getContent().length() != 0) {
                holder.tv_content_title.setVisibility(View.VISIBLE);
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText(stringIsNull(data.getContent()));
            } else {
                holder.tv_content_title.setVisibility(View.GONE);
                holder.tv_content.setVisibility(View.GONE);
            }
            // A new listener is set on every bind, capturing this position and data, so a recycled
            // row reports the record it now shows.
            holder.cl_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null)
                        onItemLongClickListener.click(position, data);
                    // Returning false tells Android the long click was not consumed.
                    return false;
                }
            });
        }
    }

    /**
     * 设置长按监听
     */
    public void setOnItemLongClickListener(ViewItemClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public class MyViewHolder extends Holder {

        @BindView(R.id.tv_bus_num)
        TextView tv_bus_num;
        @BindView(R.id.tv_stu_name)
        TextView tv_stu_name;
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.tv_content_title)
        TextView tv_content_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.cl_item)
        ConstraintLayout cl_item;
        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
