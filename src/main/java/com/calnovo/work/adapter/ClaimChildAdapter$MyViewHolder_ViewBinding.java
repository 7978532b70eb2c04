/*
 * Connects a claim item row's view holder to its views. The constructor finds the name, count and
 * status texts, the choose image and the item layout by ID in the item view, and stores each one
 * in the holder. unbind clears them and the target.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ClaimChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ClaimChildAdapter.MyViewHolder target;

    public ClaimChildAdapter$MyViewHolder_ViewBinding(ClaimChildAdapter.MyViewHolder target, View view) {
        super();
        this.target = target;
        // Each lookup throws when the ID is missing or the view has another type, and the quoted
        // field name goes into the message.
        target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field \'tv_name\'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(view, R.id.tv_count, "field \'tv_count\'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(view, R.id.tv_status, "field \'tv_status\'", TextView.class);
        target.iv_choose = Utils.findRequiredViewAsType(view, R.id.iv_choose, "field \'iv_choose\'", ImageView.class);
        target.ll_item = Utils.findRequiredViewAsType(view, R.id.ll_item, "field \'ll_item\'", LinearLayout.class);
    }

    public void unbind() {
        ClaimChildAdapter.MyViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes any later unbind call fail at the null check above.
        this.target = null;
        target.tv_name = null;
        target.tv_count = null;
        target.tv_status = null;
        target.iv_choose = null;
        target.ll_item = null;
    }
}
