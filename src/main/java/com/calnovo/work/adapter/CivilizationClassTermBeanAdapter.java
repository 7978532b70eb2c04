/*
 * Lists the entries of one prize tier. onCreate inflates the child row layout into MyViewHolder,
 * and onBind shows the class name in one text view and the teacher name with an award count in the
 * other. CivilizationClassTermAdapter fills it through setDatas and creates three instances, one
 * per tier, on every bind.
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
import com.calnovo.work.bean.CivilizationClassTerm;
import com.calnovo.work.listener.ViewItemClickListener;

public class CivilizationClassTermBeanAdapter extends BaseRecyclerAdapter<CivilizationClassTerm.CiviliTermBean> {

    ViewItemClickListener viewItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_civilization_child, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, CivilizationClassTerm.CiviliTermBean data) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tv_class_name.setText(data.getClassName());
            // The text is the teacher name, a tab, then the award count with a suffix, so 2 awards
            // ends the text with "\t2次"; a null name appears as "null".
            holder.tv_teacher_name.setText(data.getTeacherName() + "\t" + data.getAwardsCount() + "次");

        }
    }

   public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener=viewItemClickListener;
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
