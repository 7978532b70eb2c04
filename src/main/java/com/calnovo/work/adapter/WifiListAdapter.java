/*
 * Lists Wi-Fi entries with name, MAC and state, and passes a tapped row's position and bean to the
 * registered onItemClickListener. onBindViewHolder shows a row only when its name and MAC are both
 * non-null and non-empty. Otherwise the row container is hidden, so invalid entries stay in the
 * count but out of sight.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.WifiBean;

import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.MyViewHolder> {
    private List<WifiBean> resultList;
    private Context mContext;

    public WifiListAdapter(Context context, List<WifiBean> list) {
        this.mContext = context;
        resultList = list;
    }


    /**
     * Read when a row is tapped, so it may be set after the rows are bound.
     */
    private onItemClickListener onItemClickListener;


    public void setOnItemClickListener(WifiListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wifi_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        WifiBean bean = resultList.get(position);
        // Example: a bean whose name is "" fails the length check, so its row is set to GONE, yet
        // it still counts in getItemCount.
        if (bean.getWifiName() != null && bean.getWifiMac() != null) {
            if (bean.getWifiName().length() > 0 && bean.getWifiMac().length() > 0) {
                // a recycled holder may have been hidden for an invalid entry
                holder.wifi_rl.setVisibility(View.VISIBLE);
                holder.wifi_name.setText(bean.getWifiName());
                holder.wifi_bssid.setText(bean.getWifiMac());
                holder.wifi_state.setText(bean.getState());
                // The handler sits on the whole container, and each bind replaces the old one, so
                // a recycled holder reports its current position and bean.
                holder.wifi_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position, bean);
                    }
                });
            } else
                holder.wifi_rl.setVisibility(View.GONE);
        } else
            holder.wifi_rl.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Counts all entries, hidden ones included.
        return resultList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wifi_name)
        TextView wifi_name;

        @BindView(R.id.wifi_bssid)
        TextView wifi_bssid;

        @BindView(R.id.wifi_state)
        TextView wifi_state;

        @BindView(R.id.wifi_rl)
        RelativeLayout wifi_rl;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callback for a row tap, given the row's bound position and entry.
     */
    public interface onItemClickListener {
        void onItemClick(int position, WifiBean bean);
    }
}
