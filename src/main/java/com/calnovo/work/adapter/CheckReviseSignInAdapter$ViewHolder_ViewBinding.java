/*
 * Looks up the six views of a make-up sign-in review row, including a CircleImageView avatar and a
 * status ImageView, assigns them to CheckReviseSignInAdapter.ViewHolder fields, and nulls them
 * again on unbind.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.chat.utils.CircleImageView;

public class CheckReviseSignInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckReviseSignInAdapter.ViewHolder target;

  /**
   * Each findRequiredViewAsType call requires the ID to exist in source with the given type; the
   * quoted field name labels the failure if it does not.
   */
  public CheckReviseSignInAdapter$ViewHolder_ViewBinding(CheckReviseSignInAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'headPortrait'", CircleImageView.class);
    target.teacher_name = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacher_name'", TextView.class);
    target.revise_sign_in_reason = Utils.findRequiredViewAsType(source, R.id.revise_sign_in_reason, "field 'revise_sign_in_reason'", TextView.class);
    target.revise_sign_in_time = Utils.findRequiredViewAsType(source, R.id.revise_sign_in_time, "field 'revise_sign_in_time'", TextView.class);
    target.revise_check = Utils.findRequiredViewAsType(source, R.id.revise_check, "field 'revise_check'", TextView.class);
    target.revise_status = Utils.findRequiredViewAsType(source, R.id.revise_status, "field 'revise_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading and then clearing target first means a second unbind throws instead of touching the
    // holder again.
    CheckReviseSignInAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPortrait = null;
    target.teacher_name = null;
    target.revise_sign_in_reason = null;
    target.revise_sign_in_time = null;
    target.revise_check = null;
    target.revise_status = null;
  }
}
