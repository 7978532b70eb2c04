/*
 * Binds the subject-name TextView and the choice ImageView into a HwSubjectAdapter.MyViewHolder,
 * then nulls them again on unbind(). The holder's field "name" is bound to the view id
 * subject_name.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class HwSubjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HwSubjectAdapter.MyViewHolder target;

  public HwSubjectAdapter$MyViewHolder_ViewBinding(HwSubjectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'name'", TextView.class);
    target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
  }

  @Override
  public void unbind() {
    HwSubjectAdapter.MyViewHolder target = this.target;
    // unbind() may be called only once, because the stored target is cleared right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.iv_choose = null;
  }
}
