/*
 * Renders each child work entry as a grid cell showing an icon from a drawable resource id, a name
 * and an optional unread badge. Cells are inflated from item_work_child_item without attaching to
 * the parent, and the holder binds its three views through ButterKnife when it is constructed. The
 * badge shows only when the item both asks for it and has a positive count.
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
import com.calnovo.work.bean.WorkItem;

/**
 * 工作页面二级列表适配器
 */
public class WorkChildItemAdapter extends BaseRecyclerAdapter<WorkItem.WorkChildItem> {
    /**
     * Holds the parent's context from the most recent onCreate call.
     */
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_child_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, WorkItem.WorkChildItem workChildItem) {
        // The instanceof check makes onBind do nothing for holders that were not created by this
        // adapter.
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.iv_icon.setImageResource(workChildItem.getPicId());
            viewHolder.tv_title.setText(workChildItem.getItemName());
            // For example, showUnread true with count 0 hides the badge, while count 3 shows "3".
            // Setting GONE in the else branch also resets a recycled cell that showed a badge
            // before.
            if(workChildItem.isShowUnread() && workChildItem.getUnreadCount()>0){
                viewHolder.tv_unread_count.setText(workChildItem.getUnreadCount()+"");
                viewHolder.tv_unread_count.setVisibility(View.VISIBLE);
            }else  {
                viewHolder.tv_unread_count.setVisibility(View.GONE);
            }
        }
    }

    public class MyViewHolder extends BaseRecyclerAdapter<WorkItem.WorkChildItem>.Holder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_unread_count)
        TextView tv_unread_count;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
