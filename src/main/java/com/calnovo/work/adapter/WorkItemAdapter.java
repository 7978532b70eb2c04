/*
 * Renders work groups, each as a row with a divider, an optional type heading and a four-column
 * nested grid of child items driven by WorkChildItemAdapter. A tap on a child cell is forwarded to
 * the ViewItemClickListener with the group's outer position and the tapped child's data. The
 * child's own position is not passed on. The listener is read at tap time, so it can be set or
 * replaced after binding.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.WorkItem;
import com.calnovo.work.listener.ViewItemClickListener;

public class WorkItemAdapter extends BaseRecyclerAdapter<WorkItem> {
    /**
     * Captured from the parent in onCreate and used for the nested grid's layout manager in
     * onBind.
     */
    Context context;
    ViewItemClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int father_pos, WorkItem workItem) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Exactly one of the two divider views is visible: the big one when the item asks for
            // it, otherwise the small one.
            if (workItem.isShowBigLine()) {
                viewHolder.v_line_big.setVisibility(View.VISIBLE);
                viewHolder.v_line_small.setVisibility(View.GONE);
            } else {
                viewHolder.v_line_big.setVisibility(View.GONE);
                viewHolder.v_line_small.setVisibility(View.VISIBLE);

            }

            // A null type name hides the heading, while an empty string still shows it with blank
            // text.
            if(workItem.getTypeName()!=null){
                viewHolder.ll_type_nam.setVisibility( View.VISIBLE);
                viewHolder.tv_work_type_name.setText(workItem.getTypeName());
            }else {
                viewHolder.ll_type_nam.setVisibility( View.GONE);
            }

            // Each bind builds a new layout manager and child adapter, so a recycled row never
            // keeps the previous group's children. For example, eight children fill two rows of
            // four.
            viewHolder.child_recyclerview.setLayoutManager(new GridLayoutManager(context, 4));
            WorkChildItemAdapter adapter = new WorkChildItemAdapter();
            adapter.setDatas(workItem.getChildItems());
            viewHolder.child_recyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int pos, Object data) {
                    if(itemClickListener!=null){
                        itemClickListener.click(father_pos,data);
                    }
                }
            });

        }
    }

    public void setItemClickListener(ViewItemClickListener itemClickListener){

        this.itemClickListener=itemClickListener;

    }

    public class MyViewHolder extends BaseRecyclerAdapter<WorkItem>.Holder {
        @BindView(R.id.v_line_small)
        View v_line_small;
        @BindView(R.id.v_line_big)
        View v_line_big;
        @BindView(R.id.ll_type_nam)
        LinearLayout ll_type_nam;
        @BindView(R.id.tv_work_type_name)
        TextView tv_work_type_name;
        @BindView(R.id.child_recyclerview)
        RecyclerView child_recyclerview;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }
}
