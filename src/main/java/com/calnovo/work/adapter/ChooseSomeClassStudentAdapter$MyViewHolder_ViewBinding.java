/*
 * Binds the eight views of a class row in the multi-class student picker into its MyViewHolder,
 * including the nested student RecyclerView, the chosen-count label and the see-more label. Views
 * are found by layout ID and checked against the expected type. unbind nulls every field and the
 * target, and a second unbind throws IllegalStateException.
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

public class ChooseSomeClassStudentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChooseSomeClassStudentAdapter.MyViewHolder target;

  public ChooseSomeClassStudentAdapter$MyViewHolder_ViewBinding(
      ChooseSomeClassStudentAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The view with ID name_department goes into the field called name. Every lookup throws with
    // the field name in its message if the view is absent or of another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name_department, "field 'name'", TextView.class);
    target.img_spread = Utils.findRequiredViewAsType(source, R.id.img_spread, "field 'img_spread'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.checkbox_rl = Utils.findRequiredViewAsType(source, R.id.checkbox_rl, "field 'checkbox_rl'", RelativeLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_choosed_count = Utils.findRequiredViewAsType(source, R.id.tv_choosed_count, "field 'tv_choosed_count'", TextView.class);
    target.tv_check_more = Utils.findRequiredViewAsType(source, R.id.tv_check_more, "field 'tv_check_more'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseSomeClassStudentAdapter.MyViewHolder target = this.target;
    // target doubles as the bound flag. Once it is null, the holder's fields have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.img_spread = null;
    target.rl = null;
    target.checkbox_rl = null;
    target.checkbox = null;
    target.recyclerView = null;
    target.tv_choosed_count = null;
    target.tv_check_more = null;
  }
}
