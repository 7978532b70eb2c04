/*
 * Shows management items as grid cells inflated from gridview_item_manageitem, each with the
 * item's icon resource and title. The holder resolves its title and icon views with ids from
 * butterknife.R, matching the bindings used for it, while the layout itself comes from the app's R
 * class.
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
import com.calnovo.chat.domain.ManageItem;

public class WorkGirdAdapter extends BaseRecyclerAdapter<ManageItem> {
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_manageitem, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ManageItem workHandleItemData) {
        // Holders of any other type are left untouched, so binding is a no-op for them.
        if (holder instanceof MyViewHolder) {
            MyViewHolder wmViewHolder = (MyViewHolder) holder;
            // getIcon_Id is used directly as a drawable resource id for the icon.
            wmViewHolder.icon.setImageResource(workHandleItemData.getIcon_Id());
            wmViewHolder.title.setText(workHandleItemData.getTitle());

        }
    }

    public class MyViewHolder extends BaseRecyclerAdapter<ManageItem>.Holder {
        @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(butterknife.R.id.icon)
        ImageView icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
