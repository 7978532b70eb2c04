/*
 * Connects ChangeLoginPhoneActivity's view fields and click handlers to its layout. The
 * constructor looks up each id under source, stores the view in the matching target field, and
 * installs a debouncing click listener that calls next, resend, back or test on the target. All
 * lookups are required, so a layout missing any id fails during construction, with the quoted
 * field name in the error. The four clickable views are kept here so unbind can detach their
 * listeners. unbind clears the target's fields and may run only once.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;
import com.dalimao.corelibrary.VerificationCodeInput;

public class ChangeLoginPhoneActivity_ViewBinding implements Unbinder {
  private ChangeLoginPhoneActivity target;

  private View view_next;
  private View view_resend;
  private View view_back;
  private View view_test;

  @UiThread
  public ChangeLoginPhoneActivity_ViewBinding(ChangeLoginPhoneActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLoginPhoneActivity_ViewBinding(final ChangeLoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvOldPhoneNum = Utils.findRequiredViewAsType(source, R.id.old_phone_num, "field 'mTvOldPhoneNum'", TextView.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.ed_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'mTvPhoneNum'", TextView.class);
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view really is a TextView.
    view = Utils.findRequiredView(source, R.id.next, "field 'mTvNext' and method 'onNextClick'");
    target.mTvNext = Utils.castView(view, R.id.next, "field 'mTvNext'", TextView.class);
    view_next = view;
    // The listener captures the final target parameter and forwards each debounced click to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.mInput = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'mInput'", VerificationCodeInput.class);
    target.mInputAuthenticode = Utils.findRequiredViewAsType(source, R.id.input_authenticode_ll, "field 'mInputAuthenticode'", LinearLayout.class);
    target.mInputPhoneNum = Utils.findRequiredViewAsType(source, R.id.input_phone_num_ll, "field 'mInputPhoneNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.resend, "field 'mReSend' and method 'onReSendClick'");
    target.mReSend = Utils.castView(view, R.id.resend, "field 'mReSend'", TextView.class);
    view_resend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReSendClick();
      }
    });
    // back and test have no field on the activity. The only reference to them is kept here, so
    // their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.test, "method 'onTestClick'");
    view_test = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLoginPhoneActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above instead of
    // clearing again.
    this.target = null;

    target.mTitle = null;
    target.mTvOldPhoneNum = null;
    target.mEtPhoneNum = null;
    target.mTvPhoneNum = null;
    target.mTvNext = null;
    target.mInput = null;
    target.mInputAuthenticode = null;
    target.mInputPhoneNum = null;
    target.mReSend = null;

    // Detaching the listeners means these views no longer hold the anonymous listeners, which
    // capture the activity.
    view_next.setOnClickListener(null);
    view_next = null;
    view_resend.setOnClickListener(null);
    view_resend = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_test.setOnClickListener(null);
    view_test = null;
  }
}
