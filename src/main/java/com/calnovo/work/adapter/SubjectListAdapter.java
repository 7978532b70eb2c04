/*
 * Adapter over Group records that shows each as one item_subject_list row, with the grade name and
 * subject name separated by tabs. It implements the creation and binding hooks of
 * BaseRecyclerAdapter. Row inflation prefers a stored context over the parent's.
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
import com.calnovo.work.bean.Group;

public class SubjectListAdapter extends BaseRecyclerAdapter<Group> {

    /**
     * Optional context used for inflation; onCreate falls back to the parent's context when it is
     * null.
     */
    Context mContext;

    public SubjectListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public SubjectListAdapter() {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflates with the stored context, falling back to the parent's when none was given.
        return new MyViewHolder(LayoutInflater.from(mContext != null ? mContext : parent.getContext()).inflate(R.layout.item_subject_list, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, Group data) {
        // A holder that is not this MyViewHolder is left untouched.
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // A Group with grade name G and subject name S shows as G, three tabs, then S. A null
            // name appears as the text null through string concatenation.
            holder.name.setText(data.getGradeName() + "			" + data.getSubjectName());
        }

    }

    public class MyViewHolder extends BaseRecyclerAdapter<Group>.Holder {

        @BindView(R.id.subject_name)
        TextView name;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
