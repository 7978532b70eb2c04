/*
 * Turns each ManageItem into a grid cell showing its icon resource and title text. Each cell is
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
import com.calnovo.chat.domain.ManageItem;

import java.util.List;

/**
 * 管理 gridview 的item 的适配器
 */

public class ManageGridViewItemAdapter extends ArrayAdapter<ManageItem>  {

    private LayoutInflater inflater;
    /**
     * The resource argument only reaches the superclass; getView inflates its own layout instead.
     */
    public ManageGridViewItemAdapter(Context context, int resource, List<ManageItem> list) {
        super(context,resource,list);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ManageItem item = getItem(position);
        // A null parent means layout params from the XML root are dropped, and convertView is
        // never reused.
        View view = inflater.inflate(R.layout.gridview_item_manageitem,null);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        TextView title = (TextView) view.findViewById(R.id.title);
        // The stored value is a drawable resource id, not a path or URL.
        icon.setImageResource(item.getIcon_Id());
        title.setText(item.getTitle());
        return view;
    }
}
