/*
 * Binds the four views of a one-class student row into its MyViewHolder, and releases them again.
 * The constructor looks each view up in source by layout ID and assigns it to the holder's
 * matching field. unbind clears those fields and the stored target, so it may be called only once
 * per binding.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ChooseOneClassStudentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChooseOneClassStudentAdapter.MyViewHolder target;

  public ChooseOneClassStudentAdapter$MyViewHolder_ViewBinding(
      ChooseOneClassStudentAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if source has no view with that
    // ID, or if the view is not of the given type.
    target.name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'name'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", ImageView.class);
    target.iv_student = Utils.findRequiredViewAsType(source, R.id.iv_student, "field 'iv_student'", ImageView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseOneClassStudentAdapter.MyViewHolder target = this.target;
    // A null target marks the binding as already released, so a second unbind fails here instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.checkBox = null;
    target.iv_student = null;
    target.iv_call = null;
  }
}
