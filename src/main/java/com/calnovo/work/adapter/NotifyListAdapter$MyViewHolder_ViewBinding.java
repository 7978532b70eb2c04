/*
 * Connects a NotifyListAdapter.MyViewHolder to the seven views of its notice row and later
 * releases them. The constructor assigns each holder field from the source view, and unbind sets
 * them all to null and marks the binding as used.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class NotifyListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotifyListAdapter.MyViewHolder target;

  public NotifyListAdapter$MyViewHolder_ViewBinding(NotifyListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another class, and names the field
    // in the message.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_read_state = Utils.findRequiredViewAsType(source, R.id.tv_read_state, "field 'tv_read_state'", TextView.class);
    target.ll_notify = Utils.findRequiredViewAsType(source, R.id.ll_notify, "field 'll_notify'", LinearLayout.class);
    // The holder field tv_notity_title is filled from the view with id tv_notity_type; the two
    // names differ, so search for both when renaming.
    target.tv_notity_title = Utils.findRequiredViewAsType(source, R.id.tv_notity_type, "field 'tv_notity_title'", TextView.class);
    target.tv_check_count = Utils.findRequiredViewAsType(source, R.id.tv_check_count, "field 'tv_check_count'", TextView.class);
  }

  @Override
  public void unbind() {
    NotifyListAdapter.MyViewHolder target = this.target;
    // Thrown on a repeated unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_read_state = null;
    target.ll_notify = null;
    target.tv_notity_title = null;
    target.tv_check_count = null;
  }
}
