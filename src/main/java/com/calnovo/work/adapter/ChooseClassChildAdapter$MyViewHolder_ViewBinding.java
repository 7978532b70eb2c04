/*
 * Fills the name text and checkbox image fields of a ChooseClassChildAdapter.MyViewHolder by id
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

public class ChooseClassChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChooseClassChildAdapter.MyViewHolder target;

  @UiThread
  public ChooseClassChildAdapter$MyViewHolder_ViewBinding(ChooseClassChildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws IllegalStateException, naming the quoted
    // field.
    target.name = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'name'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseClassChildAdapter.MyViewHolder target = this.target;
    // unbind runs once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.checkBox = null;
  }
}
