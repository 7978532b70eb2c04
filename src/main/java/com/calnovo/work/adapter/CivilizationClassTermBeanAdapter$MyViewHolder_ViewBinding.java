/*
 * Connects a prize-entry row's view holder to its two text views. The constructor finds them by ID
 * in the item view and stores them in the holder's fields, and unbind nulls them. A lookup fails
 * with an error naming the field if the view is missing or has another type.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CivilizationClassTermBeanAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CivilizationClassTermBeanAdapter.MyViewHolder target;

    public CivilizationClassTermBeanAdapter$MyViewHolder_ViewBinding(CivilizationClassTermBeanAdapter.MyViewHolder target, View view) {
        super();
        this.target = target;
        target.tv_class_name = Utils.findRequiredViewAsType(view, R.id.tv_class_name, "field \'tv_class_name\'", TextView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(view, R.id.tv_teacher_name, "field \'tv_teacher_name\'", TextView.class);
    }

    public void unbind() {
        CivilizationClassTermBeanAdapter.MyViewHolder target = this.target;
        // A second unbind throws because the first one already cleared target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tv_class_name = null;
        target.tv_teacher_name = null;
    }
}
