/*
 * Lists HomeworkSubject entries in a RecyclerView, each row inflated from item_subject_list. A row
 * shows the class name and subject name separated by three tabs. A checkbox icon reflects
 * isChoose(): checkbook_selected when true and checkbook_normal otherwise. The adapter only
 * displays the flag and does not change it.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.HomeworkSubject;

public class HwSubjectAdapter extends BaseRecyclerAdapter<HomeworkSubject> {

    Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Stored on the adapter each time a holder is created, and used here to get the inflater.
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_subject_list, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final HomeworkSubject data) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.name.setText(data.getClassName() + "\t\t\t" + data.getSubjectName());
            // Both branches set the icon, so a recycled holder never keeps the previous row's
            // selection image.
            if (data.isChoose()) {
                myViewHolder.iv_choose.setImageResource(R.drawable.checkbook_selected);
            } else {
                myViewHolder.iv_choose.setImageResource(R.drawable.checkbook_normal);
            }
        }
    }

    public class MyViewHolder extends Holder {

        @BindView(R.id.subject_name)
        TextView name;
        @BindView(R.id.iv_choose)
        ImageView iv_choose;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills name and iv_choose here through the generated binding, before
            // onBind can use them.
            ButterKnife.bind(this, itemView);
        }
    }


}
