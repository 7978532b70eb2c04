/*
 * Binds the single subject_name view of a SubjectListAdapter.MyViewHolder into its name field.
 * unbind clears that field and throws if run a second time.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class SubjectListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubjectListAdapter.MyViewHolder target;

  public SubjectListAdapter$MyViewHolder_ViewBinding(SubjectListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The field name differs from the view id, so the id must match the layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
