/*
 * Shows ReviseSignIn records in a RecyclerView, one row each, with a status icon, the revise
 * reason, the attendance date and time, and the checker's view, name and check time. The list
 * arrives through the constructor or setDatas. onCreateViewHolder inflates a row whose views
 * MyViewHolder binds through ButterKnife, and onBindViewHolder fills them from the record at that
 * position. A long press on the row frame is passed, with its position and record, to the listener
 * given to setOnItemLongClickListener.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.ReviseSignIn;
import com.calnovo.work.utils.DataUtil;

import java.util.List;

public class MyReviseSignInListAdapter extends RecyclerView.Adapter<MyReviseSignInListAdapter.MyViewHolder> {
    /**
     * The no-argument constructor leaves this null, so setDatas must supply a list before the
     * RecyclerView asks for the item count.
     */
    List<ReviseSignIn> mDatas;
    Context context;
    OnItemLongClickListener mOnItemLongClickListener;

    public MyReviseSignInListAdapter(List<ReviseSignIn> mDatas) {
        this.mDatas = mDatas;
    }

    public MyReviseSignInListAdapter() {
    }

    /**
     * Swaps in the new list reference and calls notifyDataSetChanged, so every visible row is
     * rebound from it.
     */
    public void setDatas(List<ReviseSignIn> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_revise_sign_in, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ReviseSignIn data = mDatas.get(position);
        // 0: 不同意, 1: 同意, 2: 审核中
        switch (data.getCheckState()){
            // A state outside 0 to 2 matches no case and leaves whatever icon the reused row
            // showed last.
            case 0:
                holder.read_status.setImageResource(R.drawable.ic_leave_check_no_agree);
                break;
            case 1:
                holder.read_status.setImageResource(R.drawable.ic_leave_check_agree);
                break;
            case 2:
                holder.read_status.setImageResource(R.drawable.ic_leave_checking);
                break;
        }
        holder.revise_reason.setText(data.getReviseCause());
        // Date and time share one line with two tab characters between them.
        holder.revise_time.setText(data.getAttendDate()+"\t\t"+data.getAttendTime());
        holder.check_suggestion.setText(DataUtil.stringIsNull(data.getCheckView()));
        holder.checker_name.setText(DataUtil.stringIsNull(data.getCheckUserName()));
        holder.check_time.setText(DataUtil.stringIsNull(data.getCheckTime()));
        // A new listener replaces the old one on every bind, capturing this bind's position and
        // record. A listener must have been set through setOnItemLongClickListener before any long
        // press.
        holder.item_ll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnItemLongClickListener.onItemLongClick(position,data);
                // Returning false leaves the long press unconsumed, so the view's own long-press
                // handling can still run.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // 长按监听器
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, ReviseSignIn data);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.read_status)
        ImageView read_status;
        @BindView(R.id.revise_reason)
        TextView revise_reason;
        @BindView(R.id.revise_time)
        TextView revise_time;
        @BindView(R.id.check_suggestion)
        TextView check_suggestion;
        @BindView(R.id.checker_name)
        TextView checker_name;
        @BindView(R.id.check_time)
        TextView check_time;
        @BindView(R.id.item_ll)
        FrameLayout item_ll;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
