/*
 * Displays BusItem entries in a RecyclerView, each as an icon, a title and a background that marks
 * whether the item is selected. onCreate captures the parent's context, which onBind later uses to
 * resolve the white color, so binding depends on a holder having been created first.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.BusItem;

public class BusItemAdapter extends BaseRecyclerAdapter<BusItem> {

    Context context;


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bus_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, BusItem data) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // getPicId must return a drawable resource id, since it goes straight to
            // setImageResource.
            holder.iv_icon.setImageResource(data.getPicId());
            holder.tv_title.setText(data.getItemName());
            // Both branches set the background, so a recycled holder never keeps the previous
            // item's selection look.
            if (data.isSelect()) {
                holder.ll_item.setBackgroundResource(R.drawable.bg_base_r5);
            } else {
                holder.ll_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
