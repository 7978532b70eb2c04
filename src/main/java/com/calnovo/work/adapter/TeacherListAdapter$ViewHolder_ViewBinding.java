/*
 * Binds TeacherListAdapter.ViewHolder's single text field to a row view through ButterKnife's
 * Unbinder, and clears it on unbind.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class TeacherListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TeacherListAdapter.ViewHolder target;

    public TeacherListAdapter$ViewHolder_ViewBinding(TeacherListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // The field tv_name is filled from the view with id name. A missing id or a view that is
        // not a TextView throws.
        viewHolder.tv_name = Utils.findRequiredViewAsType(view, R.id.name, "field 'tv_name'", TextView.class);
    }

    /**
     * A second unbind throws because target is already null.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        TeacherListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.tv_name = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
