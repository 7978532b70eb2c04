/*
 * Connects a ShareClassPerformanceChildAdapter.MyViewHolder to its row layout through ButterKnife.
 * The constructor finds each view by id under the source view and stores it in the matching holder
 * field. unbind later sets those same seven fields back to null. Each lookup is required, so a
 * missing id or a view of another type makes construction throw instead of leaving a null field.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ShareClassPerformanceChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShareClassPerformanceChildAdapter.MyViewHolder target;

  /**
   * Called with the holder as target and its item view as source; every field must be found here
   * before onBind can touch it.
   */
  public ShareClassPerformanceChildAdapter$MyViewHolder_ViewBinding(
      ShareClassPerformanceChildAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rbtn_excellent = Utils.findRequiredViewAsType(source, R.id.rbtn_excellent, "field 'rbtn_excellent'", RadioButton.class);
    target.rbtn_good = Utils.findRequiredViewAsType(source, R.id.rbtn_good, "field 'rbtn_good'", RadioButton.class);
    target.rbtn_average = Utils.findRequiredViewAsType(source, R.id.rbtn_average, "field 'rbtn_average'", RadioButton.class);
    target.rbtn_bad = Utils.findRequiredViewAsType(source, R.id.rbtn_bad, "field 'rbtn_bad'", RadioButton.class);
    target.radiagroup = Utils.findRequiredViewAsType(source, R.id.radiagroup, "field 'radiagroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ShareClassPerformanceChildAdapter.MyViewHolder target = this.target;
    // Unbinding works only once: the target reference is cleared before the fields, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_title = null;
    target.rbtn_excellent = null;
    target.rbtn_good = null;
    target.rbtn_average = null;
    target.rbtn_bad = null;
    target.radiagroup = null;
  }
}
