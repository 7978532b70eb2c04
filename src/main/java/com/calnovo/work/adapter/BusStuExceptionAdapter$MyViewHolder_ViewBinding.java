/*
 * Connects the eight view fields of the student-exception row holder, seven text views and the
 * clickable ConstraintLayout, to the views in an inflated row, and clears them again on unbind.
 * ButterKnife.bind in MyViewHolder's constructor reaches this class.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class BusStuExceptionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BusStuExceptionAdapter.MyViewHolder target;

  public BusStuExceptionAdapter$MyViewHolder_ViewBinding(BusStuExceptionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each id is looked up in source and cast to the named class; if any is missing or of another
    // type, construction stops with an exception naming that field, so the row layout must contain
    // all eight.
    target.tv_bus_num = Utils.findRequiredViewAsType(source, R.id.tv_bus_num, "field 'tv_bus_num'", TextView.class);
    target.tv_stu_name = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tv_stu_name'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
  }

  @Override
  public void unbind() {
    BusStuExceptionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so calling unbind twice throws rather than clearing twice.
    this.target = null;

    target.tv_bus_num = null;
    target.tv_stu_name = null;
    target.tv_class_name = null;
    target.tv_reason = null;
    target.tv_content_title = null;
    target.tv_content = null;
    target.cl_item = null;
    target.tv_teacher_name = null;
  }
}
