/*
 * Connects a term-ranking row's view holder to its views. The constructor looks up seven child
 * views of the item view by ID and stores each one, typed, in a field of the holder, and unbind
 * sets those fields back to null. The held target is the only state: the constructor sets it once
 * and the first unbind clears it.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CivilizationClassTermAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CivilizationClassTermAdapter.MyViewHolder target;

    public CivilizationClassTermAdapter$MyViewHolder_ViewBinding(CivilizationClassTermAdapter.MyViewHolder target, View view) {
        super();
        this.target = target;
        // Each lookup throws if the ID is absent or the view has another type, and the quoted
        // field name goes into that error message.
        target.tv_group_name = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field \'tv_group_name\'", TextView.class);
        target.tv_term = Utils.findRequiredViewAsType(view, R.id.tv_term, "field \'tv_term\'", TextView.class);
        target.recyclerView_first = Utils.findRequiredViewAsType(view, R.id.recyclerView_first, "field \'recyclerView_first\'", RecyclerView.class);
        target.recyclerView_second = Utils.findRequiredViewAsType(view, R.id.recyclerView_second, "field \'recyclerView_second\'", RecyclerView.class);
        target.recyclerView_third = Utils.findRequiredViewAsType(view, R.id.recyclerView_third, "field \'recyclerView_third\'", RecyclerView.class);
        target.rl_more = Utils.findRequiredViewAsType(view, R.id.rl_more, "field \'rl_more\'", RelativeLayout.class);
        target.iv_hide_or_show = Utils.findRequiredViewAsType(view, R.id.iv_hide_or_show, "field \'iv_hide_or_show\'", ImageView.class);
    }

    public void unbind() {
        CivilizationClassTermAdapter.MyViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tv_group_name = null;
        target.tv_term = null;
        target.recyclerView_first = null;
        target.recyclerView_second = null;
        target.recyclerView_third = null;
        target.rl_more = null;
        target.iv_hide_or_show = null;
    }
}
