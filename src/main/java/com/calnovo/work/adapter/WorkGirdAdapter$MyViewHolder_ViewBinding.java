/*
 * Binds a grid cell's title text and icon image to the holder using ids from butterknife.R rather
 * than the app's own R class, and clears both fields on unbind.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkGirdAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WorkGirdAdapter.MyViewHolder target;

  public WorkGirdAdapter$MyViewHolder_ViewBinding(WorkGirdAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkGirdAdapter.MyViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.icon = null;
  }
}
