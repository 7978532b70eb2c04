/*
 * Fills a SelectTeacherAdapter.MyViewHolder's seven view fields from its row layout, and clears
 * them again on unbind. The constructor keeps the holder, finds each view in source by id through
 * Utils.findRequiredViewAsType, and assigns it with the expected type. unbind nulls the stored
 * holder first and then each field.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class SelectTeacherAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectTeacherAdapter.MyViewHolder target;

  public SelectTeacherAdapter$MyViewHolder_ViewBinding(SelectTeacherAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The name field comes from R.id.name_department, so the layout id and the field name differ.
    target.name = Utils.findRequiredViewAsType(source, R.id.name_department, "field 'name'", TextView.class);
    target.first_str = Utils.findRequiredViewAsType(source, R.id.first_str, "field 'first_str'", TextView.class);
    target.img_spread = Utils.findRequiredViewAsType(source, R.id.img_spread, "field 'img_spread'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.checkbox_rl = Utils.findRequiredViewAsType(source, R.id.checkbox_rl, "field 'checkbox_rl'", RelativeLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectTeacherAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.first_str = null;
    target.img_spread = null;
    target.rl = null;
    target.checkbox_rl = null;
    target.checkbox = null;
    target.recyclerView = null;
  }
}
