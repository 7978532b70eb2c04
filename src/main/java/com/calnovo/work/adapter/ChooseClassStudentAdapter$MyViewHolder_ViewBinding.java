/*
 * Fills the name, avatar and checkbox fields of a ChooseClassStudentAdapter.MyViewHolder by id
 * from its row, and clears them on unbind.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ChooseClassStudentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChooseClassStudentAdapter.MyViewHolder target;

  @UiThread
  public ChooseClassStudentAdapter$MyViewHolder_ViewBinding(ChooseClassStudentAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing or the view has another type.
    // The quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name_member, "field 'name'", TextView.class);
    target.ic = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'ic'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseClassStudentAdapter.MyViewHolder target = this.target;
    // Clearing target first means unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.ic = null;
    target.checkBox = null;
  }
}
