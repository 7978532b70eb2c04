/*
 * Looks up the content, description and copy text views of an annotation row, assigns them to the
 * holder's fields, and nulls all three on unbind; calling unbind a second time throws.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class PostilContentAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private PostilContentAdapter.MyViewHolder target;

    public PostilContentAdapter$MyViewHolder_ViewBinding(PostilContentAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each required lookup reports the field name in its error if the id is missing or the
        // view there is not a TextView.
        target.postilContent = Utils.findRequiredViewAsType(source, R.id.postilContent, "field 'postilContent'", TextView.class);
        target.postilDesc = Utils.findRequiredViewAsType(source, R.id.postilDesc, "field 'postilDesc'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    }

    @Override
    public void unbind() {
        PostilContentAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postilContent = null;
        target.postilDesc = null;
        target.copy = null;
    }
}
