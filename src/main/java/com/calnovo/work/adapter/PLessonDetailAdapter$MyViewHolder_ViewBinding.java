/*
 * Finds the single name text view of a lesson detail row and stores it in the holder, then clears
 * it on unbind, which throws if called a second time.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class PLessonDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private PLessonDetailAdapter.MyViewHolder target;

    public PLessonDetailAdapter$MyViewHolder_ViewBinding(PLessonDetailAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Fails with an error naming field 'name' if the layout lacks that id or the view there is
        // not a TextView.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        PLessonDetailAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
    }
}
