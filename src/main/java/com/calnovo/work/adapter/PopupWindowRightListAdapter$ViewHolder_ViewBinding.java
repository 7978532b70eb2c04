/*
 * Binds the class-name text view of a class popup row into the holder and clears it on unbind; a
 * second unbind throws IllegalStateException because the target is already null.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class PopupWindowRightListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PopupWindowRightListAdapter.ViewHolder target;

    public PopupWindowRightListAdapter$ViewHolder_ViewBinding(PopupWindowRightListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The lookup fails with an error naming tv_class_name if that id is missing or the view
        // there is not a TextView.
        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    }

    @Override
    public void unbind() {
        PopupWindowRightListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_class_name = null;
    }
}
