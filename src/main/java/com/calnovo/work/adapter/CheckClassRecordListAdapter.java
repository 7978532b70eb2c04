/*
 * Shows the roster entries of a class check in a RecyclerView via BaseRecyclerAdapter hooks, each
 * row giving who was checked, any score change and the check content. Rows are inflated with the
 * Context passed to the constructor, not the parent's.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.CheckClassroom;

public class CheckClassRecordListAdapter extends BaseRecyclerAdapter<CheckClassroom.RosterListBean> {

    Context mContext;

    public CheckClassRecordListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_check_class_record, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder hd, int position, CheckClassroom.RosterListBean data) {
        if (hd instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) hd;
            // A target type of 1 shows the class name alone; any other value appends the teacher,
            // so class "C" and teacher "T" give "C任课老师：T".
            if (data.getTargetType()==1)
                holder.tv_class_name.setText(data.getClassName());//班级登记
            else
                holder.tv_class_name.setText(stringIsNull(data.getClassName())+"任课老师："+stringIsNull(data.getTeacherName()));//教师登记
            // A zero score clears the text; otherwise score type 1 puts "加分：" before the score and
            // any other type puts "扣分：", so score 2 with type 1 reads "加分：2".
            if (data.getCheckScore() == 0) {
                holder.tv_deduct.setText("");
            } else {
                if (data.getScoreType() == 1) {//加分
                    holder.tv_deduct.setText("加分："+data.getCheckScore());
                } else {//扣分
                    holder.tv_deduct.setText("扣分："+data.getCheckScore());
                }
            }
            holder.tv_content.setText(data.getContent());//内容

        }
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_deduct)
        TextView tv_deduct;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
