/*
 * Binds the grade-name text view of a grade popup row into the holder and clears it on unbind; a
 * second unbind throws IllegalStateException because the target is already null.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class PopupWindowLeftListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PopupWindowLeftListAdapter.ViewHolder target;

    public PopupWindowLeftListAdapter$ViewHolder_ViewBinding(PopupWindowLeftListAdapter.ViewHolder target, View source) {
        this.target = target;

        // An absent tv_grade_name id, or a view there that is not a TextView, makes the lookup
        // fail with an error naming the field.
        target.tv_grade_name = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tv_grade_name'", TextView.class);
    }

    @Override
    public void unbind() {
        PopupWindowLeftListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_grade_name = null;
    }
}
