/*
 * Binds the seven views of a class-schedule row into a MyViewHolder and clears them again. The
 * constructor looks up each view by id in the row's source view and stores it in the holder's
 * matching field. unbind() nulls those same fields and can run only once per binding.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ClassSchduleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClassSchduleAdapter.MyViewHolder target;

  /**
   * Each lookup throws with a message naming the field if the id is missing from the row or the
   * view has another type, so the row layout must contain all seven ids.
   */
  public ClassSchduleAdapter$MyViewHolder_ViewBinding(ClassSchduleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.session_name = Utils.findRequiredViewAsType(source, R.id.session_name, "field 'session_name'", TextView.class);
    target.week_mon = Utils.findRequiredViewAsType(source, R.id.week_mon, "field 'week_mon'", TextView.class);
    target.week_tue = Utils.findRequiredViewAsType(source, R.id.week_tue, "field 'week_tue'", TextView.class);
    target.week_wed = Utils.findRequiredViewAsType(source, R.id.week_wed, "field 'week_wed'", TextView.class);
    target.week_thus = Utils.findRequiredViewAsType(source, R.id.week_thus, "field 'week_thus'", TextView.class);
    target.week_fri = Utils.findRequiredViewAsType(source, R.id.week_fri, "field 'week_fri'", TextView.class);
    target.lunch_rest_ll = Utils.findRequiredViewAsType(source, R.id.lunch_rest_ll, "field 'lunch_rest_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassSchduleAdapter.MyViewHolder target = this.target;
    // The first call sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.session_name = null;
    target.week_mon = null;
    target.week_tue = null;
    target.week_wed = null;
    target.week_thus = null;
    target.week_fri = null;
    target.lunch_rest_ll = null;
  }
}
