/*
 * Fills the six view fields of a StopLunchRecordChildAdapter row holder from its inflated row
 * view, and later nulls them again. ButterKnife.bind in the holder's constructor creates this
 * binder, so every field is set before the adapter binds data. unbind may run only once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class StopLunchRecordChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StopLunchRecordChildAdapter.MyViewHolder target;

  public StopLunchRecordChildAdapter$MyViewHolder_ViewBinding(
      StopLunchRecordChildAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or holds a view of a different
    // class, so a layout change shows up when the holder is created rather than when data is
    // bound.
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_stu_name = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tv_stu_name'", TextView.class);
    target.iv_breakfast = Utils.findRequiredViewAsType(source, R.id.iv_breakfast, "field 'iv_breakfast'", ImageView.class);
    target.iv_lunch = Utils.findRequiredViewAsType(source, R.id.iv_lunch, "field 'iv_lunch'", ImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    StopLunchRecordChildAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above. Nulling
    // the fields drops the holder's references to the row views.
    this.target = null;

    target.tv_class_name = null;
    target.tv_stu_name = null;
    target.iv_breakfast = null;
    target.iv_lunch = null;
    target.tv_teacher_name = null;
    target.tv_delete = null;
  }
}
