/*
 * Lists chosen Wi-Fi entries, each with its name, its MAC shown as BSSID, and a delete icon.
 * onBindViewHolder resets every holder first and fills it only when both name and MAC are
 * non-empty. The delete icon then reports the entry's position and bean to the registered
 * OnItemDeleteClickListener.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.WifiBean;

import java.util.List;

public class WifiChoosedAdapter extends RecyclerView.Adapter<WifiChoosedAdapter.MyViewHolder> {
    /**
     * Held by reference, so changes the caller makes to this list show up once the adapter is
     * notified.
     */
    private List<WifiBean> resultList;
    private Context mContext;

    public WifiChoosedAdapter(Context context, List<WifiBean> list) {
        this.mContext = context;
        resultList = list;
    }


    private WifiChoosedAdapter.OnItemDeleteClickListener onItemDeleteClickListener;


    public void setOnItemDeleteClickListener(WifiChoosedAdapter.OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    @NonNull
    @Override
    public WifiChoosedAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching to it, so the RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wifi_choosed, parent, false);
        return new WifiChoosedAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WifiChoosedAdapter.MyViewHolder holder, int position) {
        WifiBean bean = resultList.get(position);
        // An entry with a null or empty name or MAC shows empty text and no delete handler on this
        // holder.
        holder.wifi_name.setText("");
        holder.wifi_bssid.setText("");
        holder.img_delete.setOnClickListener(null);
        if (bean.getWifiName() != null && bean.getWifiMac() != null) {
            if (bean.getWifiName().length() > 0 && bean.getWifiMac().length() > 0) {
                holder.wifi_name.setText(bean.getWifiName());
                holder.wifi_bssid.setText(bean.getWifiMac());
                holder.img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at tap time, so a listener set after binding
                        // still gets the call; position is the one this holder was bound with.
                        onItemDeleteClickListener.onItemClick(position, bean);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry in the list, including entries shown blank.
        return resultList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wifi_name)
        TextView wifi_name;

        @BindView(R.id.wifi_bssid)
        TextView wifi_bssid;

        @BindView(R.id.delete)
        ImageView img_delete;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Callback for a tap on a row's delete icon, given that row's bound position and entry.
     */
    public interface OnItemDeleteClickListener {
        void onItemClick(int position, WifiBean bean);
    }
}
