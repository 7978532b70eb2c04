/*
 * Lists the stops of a bus route, one row per site, showing the site name and either its
 * coordinates or a red warning when a coordinate is zero. onCreate inflates the row and keeps the
 * parent's context, which onBind then uses for colours and for the toast that shows the site id
 * when a row is tapped. ButterKnife fills the holder's views as the holder is built.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.BusRouteMsg;
import com.calnovo.work.utils.ToastUtil;

public class ErrorBusSiteListAdapter extends BaseRecyclerAdapter<BusRouteMsg.SiteListBean> {

    /**
     * Set in onCreate from the parent; onBind relies on it, which holds because a holder is always
     * created before it is bound.
     */
    Context context;


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_error_bus_site, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder hd, int position, final BusRouteMsg.SiteListBean data) {
        // Holders of any other type are left as they are.
        if (hd instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) hd;
            holder.tv_site_name.setText(stringIsNull(data.getSiteName()));

            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Appending an empty string turns the id into text whatever its type.
                    ToastUtil.toShortToast(context, data.getSiteId() + "");
                }
            });
            // A zero in either coordinate counts as bad, e.g. (31.2, 0) shows the warning. Both
            // branches set the colour because a reused row would otherwise keep the previous
            // colour.
            if (data.getSiteLat() == 0 || data.getSiteLng() == 0) {
                holder.tv_error_detail.setText("经纬度异常");
                holder.tv_error_detail.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.tv_error_detail.setText("经纬度：（" + data.getSiteLat() + "," + data.getSiteLng() + ")");
                holder.tv_error_detail.setTextColor(context.getResources().getColor(R.color.color_3));
            }


        }
    }

    public class MyViewHolder extends Holder {

        @BindView(R.id.tv_site_name)
        TextView tv_site_name;

        @BindView(R.id.tv_error_detail)
        TextView tv_error_detail;

        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
