/*
 * Connects a RepairChildAdapter row holder to its six views and later releases them. Five lookups
 * cast the view to the field's widget class, while the connector line is found as a plain View.
 * unbind works once: it clears the stored holder and then each field.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class RepairChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RepairChildAdapter.MyViewHolder target;

  public RepairChildAdapter$MyViewHolder_ViewBinding(RepairChildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_line_circle = Utils.findRequiredViewAsType(source, R.id.iv_line_circle, "field 'iv_line_circle'", ImageView.class);
    // The field is declared as View, so only the line's presence is checked, not its class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    RepairChildAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_content = null;
    target.iv_line_circle = null;
    target.line = null;
  }
}
