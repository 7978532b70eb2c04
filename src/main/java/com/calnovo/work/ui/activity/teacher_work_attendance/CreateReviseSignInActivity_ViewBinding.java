/*
 * Wires CreateReviseSignInActivity to its layout. The constructor fills the two annotated view
 * fields and gives the back, submit and record-list views a debounced listener that forwards to
 * target.onClick. Each of those views is kept so that unbind can detach its listener. The
 * one-argument constructor looks the views up under the activity's decor view.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateReviseSignInActivity_ViewBinding implements Unbinder {
  private CreateReviseSignInActivity target;

  private View view2131296417;

  private View view2131296461;

  private View view2131297455;

  public CreateReviseSignInActivity_ViewBinding(CreateReviseSignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateReviseSignInActivity_ViewBinding(final CreateReviseSignInActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is absent or of another type, and the quoted
    // field name appears in the error message.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTvTime'", TextView.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, com.calnovo.chat.R.id.edit_content, "field 'mEditContent'", EditText.class);
    view = Utils.findRequiredView(source, com.calnovo.chat.R.id.back, "method 'onClick'");
    view2131296417 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap on submit does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calnovo.chat.R.id.btn_create_revise_sign_in, "method 'onClick'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calnovo.chat.R.id.revise_record, "method 'onClick'");
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateReviseSignInActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mEditContent = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
  }
}
