/*
 * Fills each cell of the expression grid by treating the item string as a drawable resource name
 * and looking it up in the app package when the cell is bound. A name with no matching drawable
 * leaves the cell blank. Cells are recycled through convertView, and both branches set the image
 * again.
 */
package com.calnovo.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.calnovo.chat.R;

import java.util.List;

/**
 * 表情面板的表情格子：每项是表情图片的资源名（如 ee_1，删除键为 delete_expression）
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.expression_adapter, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
        String filename = getItem(position);
        // getIdentifier returns 0 when no drawable has this name, for example a misspelled entry.
        int resId = getContext().getResources().getIdentifier(filename, "drawable", getContext().getPackageName());
        if (resId != 0) {
            imageView.setImageResource(resId);
        } else {
            // Clearing is needed because a recycled view would otherwise keep the previous item's
            // image.
            imageView.setImageDrawable(null);
        }
        return convertView;
    }
}
