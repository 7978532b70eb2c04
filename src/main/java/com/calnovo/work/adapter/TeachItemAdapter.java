/*
 * Adapter over TeachItem entries that draws each one as an item_teach_item row. A row has a name,
 * an icon taken from a drawable resource id, and an open_status marker shown only for items that
 * are not open. It fills in the creation and binding hooks of BaseRecyclerAdapter and keeps no
 * state of its own.
 */
package com.calnovo.work.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.TeachItem;

public class TeachItemAdapter extends BaseRecyclerAdapter<TeachItem> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teach_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, TeachItem data) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.name.setText(data.getName());
            // getImgId must return a valid drawable resource id, since setImageResource resolves
            // it directly from resources.
            holder.img.setImageResource(data.getImgId());
            // The open_status view is hidden only for open items. Closed items make it visible
            // again, since rows are reused.
            if (data.isOpen()) {
                holder.open_status.setVisibility(View.GONE);
            } else {
                holder.open_status.setVisibility(View.VISIBLE);
            }
        }
    }

    public class MyViewHolder extends Holder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.open_status)
        TextView open_status;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
