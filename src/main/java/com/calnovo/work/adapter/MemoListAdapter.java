/*
 * Shows a list of memos in a RecyclerView, each row with its content and formatted create time.
 * Rows read from mDatas by position. When the adapter is built with the no-argument constructor,
 * setDatas must run before the list asks for a count, because getItemCount calls mDatas.size().
 * Taps and long presses go to one OnItemClickAndLongClickListener, called without a null check, so
 * it must be set before any row can be tapped.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.Memo;
import com.calnovo.work.utils.DataUtil;
import com.calnovo.work.utils.DateTimeUtil;

import java.util.List;

public class MemoListAdapter extends RecyclerView.Adapter<MemoListAdapter.MyViewHolder> {

    List<Memo> mDatas;
    Context context;

    public MemoListAdapter() {
    }

    public MemoListAdapter(List<Memo> datas) {
        mDatas = datas;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row, so later changes to that
     * list show only after another notify.
     */
    public void setDatas(List<Memo> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MemoListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MemoListAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_memo_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int pos) {
        final Memo data = mDatas.get(pos);
        holder.tv_content.setText(DataUtil.stringIsNull(data.getNotepadContent()));
        // A null create time leaves whatever tv_time already shows untouched.
        if (data.getCreateTime() != null) {
            holder.tv_time.setText(DateTimeUtil.getTimefromDate(data.getCreateTime()));
        }

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos and data are fixed at bind time and passed to the listener as they were
                // then.
                onItemClickAndLongClickListener.onItemClcik(pos, data);
            }
        });
        holder.ll_item.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemClickAndLongClickListener.onItemLongClcik(pos, data);
                // Returning true consumes the long press so no click fires after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks hand the Memo over as Object, so receivers cast it back.
     */
    public interface OnItemClickAndLongClickListener {
        void onItemClcik(int pos, Object o);

        void onItemLongClcik(int pos, Object o);
    }

    public void setOnItemClickAndLongClickListener(OnItemClickAndLongClickListener listener) {
        this.onItemClickAndLongClickListener = listener;
    }

    OnItemClickAndLongClickListener onItemClickAndLongClickListener;


}
