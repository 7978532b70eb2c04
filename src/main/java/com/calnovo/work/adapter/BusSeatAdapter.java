/*
 * Lists BusSeat entries in a RecyclerView, where each row holds its own nested RecyclerView.
 * onCreate inflates the row and keeps the parent's context. onBind gives the nested list a
 * vertical LinearLayoutManager built from that context and then constructs a BusSeatChildAdapter.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.BusSeat;

public class BusSeatAdapter extends BaseRecyclerAdapter<BusSeat> {
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bus_seat, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, BusSeat data) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // A new layout manager is made on every bind, replacing the one from this holder's
            // previous item.
            holder.recycler_view.setLayoutManager(new LinearLayoutManager(context));
            BusSeatChildAdapter adapter = new BusSeatChildAdapter();
        }
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.recycler_view)
        RecyclerView recycler_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
