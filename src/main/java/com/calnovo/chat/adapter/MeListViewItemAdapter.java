/*
 * Turns each MeListViewItem into a list row showing its icon resource and title text. Each row is
 * inflated fresh from a fixed layout.
 */
package com.calnovo.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovo.chat.R;
import com.calnovo.chat.domain.MeListViewItem;

import java.util.List;

/**
 * 我 的 ListView Item 的适配器
 */

public class MeListViewItemAdapter extends ArrayAdapter<MeListViewItem> {

    private LayoutInflater inflater;
    /**
     * The resource argument only reaches the superclass; getView inflates its own layout instead.
     */
    public MeListViewItemAdapter(Context context, int resource, List<MeListViewItem> list) {
        super(context,resource,list);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MeListViewItem item = getItem(position);
        // A null parent means layout params from the XML root are dropped, and convertView is
        // never reused.
        View view = inflater.inflate(R.layout.listview_item_meitem,null);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        TextView title = (TextView) view.findViewById(R.id.title);
        // The stored value is a drawable resource id, not a path or URL.
        icon.setImageResource(item.getIcon_id());
        title.setText(item.getTitle());
        return view;
    }
}
