/*
 * Connects a weekly honour row's view holder to its views. The constructor looks up the class
 * name, honour and avatar views by ID in the item view and stores them in the holder, and unbind
 * clears all three fields along with the target.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CivilizationClassWeekBeanAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CivilizationClassWeekBeanAdapter.MyViewHolder target;

    public CivilizationClassWeekBeanAdapter$MyViewHolder_ViewBinding(CivilizationClassWeekBeanAdapter.MyViewHolder target, View view) {
        super();
        this.target = target;
        // Each lookup throws when its view is missing or of the wrong type.
        target.tv_class_name = Utils.findRequiredViewAsType(view, R.id.tv_class_name, "field \'tv_class_name\'", TextView.class);
        target.tv_honour = Utils.findRequiredViewAsType(view, R.id.tv_honour, "field \'tv_honour\'", TextView.class);
        target.headPortrait = Utils.findRequiredViewAsType(view, R.id.headPortrait, "field \'headPortrait\'", ImageView.class);
    }

    public void unbind() {
        CivilizationClassWeekBeanAdapter.MyViewHolder target = this.target;
        // Unbinding twice throws, since the first call already set target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tv_class_name = null;
        target.tv_honour = null;
        target.headPortrait = null;
    }
}
