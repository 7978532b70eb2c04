/*
 * Connects the phone verification screen's views to its fields and click handlers. The constructor
 * looks up the phone-number text, code input, verify button, resend text and back view by id and
 * stores them in the activity. It then hooks debounced click listeners that call onVerifyClick,
 * onReSendClick and onBackClick. The three clickable views are also kept here so unbind can detach
 * their listeners and drop every reference; unbind may run only once, and afterwards the
 * activity's fields are null.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class SendPhoneVerifyCodeActivity_ViewBinding implements Unbinder {
  private SendPhoneVerifyCodeActivity target;

  private View view_verify;
  private View view_resend;
  private View view_back;

  @UiThread
  public SendPhoneVerifyCodeActivity_ViewBinding(SendPhoneVerifyCodeActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendPhoneVerifyCodeActivity_ViewBinding(final SendPhoneVerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_verify_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtCode'", EditText.class);
    // A missing required view makes the lookup throw, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_verify_code, "field 'mBtnVerify' and method 'onVerifyClick'");
    target.mBtnVerify = Utils.castView(view, R.id.btn_verify_code, "field 'mBtnVerify'", Button.class);
    view_verify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_resend, "field 'mReSend' and method 'onReSendClick'");
    target.mReSend = Utils.castView(view, R.id.tv_verify_resend, "field 'mReSend'", TextView.class);
    view_resend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendPhoneVerifyCodeActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneNum = null;
    target.mEtCode = null;
    target.mBtnVerify = null;
    target.mReSend = null;

    view_verify.setOnClickListener(null);
    view_verify = null;
    view_resend.setOnClickListener(null);
    view_resend = null;
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
