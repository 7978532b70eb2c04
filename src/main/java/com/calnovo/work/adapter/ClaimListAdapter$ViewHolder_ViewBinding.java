/*
 * Connects a claim row's view holder to its views. The constructor finds the time and name texts,
 * the nested list and the edit icon by ID in the item view and stores each one in the holder, and
 * unbind nulls those fields and the target.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ClaimListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClaimListAdapter.ViewHolder target;

    public ClaimListAdapter$ViewHolder_ViewBinding(ClaimListAdapter.ViewHolder target, View view) {
        super();
        this.target = target;
        // A lookup throws when its ID is missing or the view is another type, and the error names
        // the quoted field.
        target.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field \'tv_time\'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field \'tv_name\'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field \'recycler_view\'", RecyclerView.class);
        target.iv_edit = Utils.findRequiredViewAsType(view, R.id.iv_edit, "field \'iv_edit\'", ImageView.class);
    }

    public void unbind() {
        ClaimListAdapter.ViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tv_time = null;
        target.tv_name = null;
        target.recycler_view = null;
        target.iv_edit = null;
    }
}
