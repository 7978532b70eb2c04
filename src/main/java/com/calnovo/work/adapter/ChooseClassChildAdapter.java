/*
 * Draws one grade's classes as a nested list. Each row shows a class name and, in multi-select
 * mode, a checkbox image that mirrors the class's select flag. It only displays state; the owning
 * adapter flips the flags and handles the taps.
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
import com.calnovo.work.bean.GradeBean;

/**
 * 选择班级
 */

public class ChooseClassChildAdapter extends BaseRecyclerAdapter<GradeBean.ClassListBean> {


    /**
     * Read on every bind, so it has to be set before rows are bound.
     */
    private boolean isSingleChoose = false;

    Context mContext;

    public ChooseClassChildAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * ChooseClassAdapter calls this before handing over the classes, so its rows bind with the
     * checkbox already hidden.
     */
    public void setSingleChoose(boolean singleChoose) {
        isSingleChoose = singleChoose;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's.
        return new MyViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_choose_class_child, parent, false));
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder h, int position, final GradeBean.ClassListBean data) {
        if (h instanceof MyViewHolder) {
            final MyViewHolder viewHolder = (MyViewHolder) h;
            viewHolder.name.setText(data.getClassName());

            // In single mode the checkbox is only hidden and its image is left as it was.
            if (isSingleChoose) {
                viewHolder.checkBox.setVisibility(View.GONE);
            } else {
                if (data.isSelect()) {
                    viewHolder.checkBox.setImageResource(R.drawable.checkbook_selected);
                } else {
                    viewHolder.checkBox.setImageResource(R.drawable.checkbook_normal);
                }
            }
        }
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.class_name)
        TextView name;
        @BindView(R.id.checkbox)
        ImageView checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
