/*
 * Connects the views and click handlers of ForgetPswInputPhoneActivity, in the style of
 * ButterKnife-generated code. The constructor finds each required view under the source root by
 * id, stores it in the matching activity field, and registers click listeners for the send and
 * back controls. unbind clears those fields and detaches the listeners, and may run only once.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wynsbin.vciv.VerificationCodeInputView;
import com.calnovo.chat.R;

public class ForgetPswInputPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ForgetPswInputPhoneActivity target;

  /**
   * Views that got listeners are kept here only so unbind can remove those listeners.
   */
  private View sendCodeView;
  private View backView;

  /**
   * Uses the window's decor view as the root, so every id must exist in the activity's content.
   */
  public ForgetPswInputPhoneActivity_ViewBinding(ForgetPswInputPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPswInputPhoneActivity_ViewBinding(final ForgetPswInputPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.mInputPhoneNum = Utils.findRequiredViewAsType(source, R.id.input_phone_num_ll, "field 'mInputPhoneNum'", LinearLayout.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    // One lookup serves both the button field and its click method; the description string appears
    // in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.send_authenticode, "field 'mBtnSendCode' and method 'onBtnSendClick'");
    target.mBtnSendCode = Utils.castView(view, R.id.send_authenticode, "field 'mBtnSendCode'", Button.class);
    sendCodeView = view;
    // ButterKnife's debouncing listener ignores further clicks posted before the current one is
    // handled, which limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSendClick();
      }
    });
    target.mInputAuthenticode = Utils.findRequiredViewAsType(source, R.id.input_authenticode_ll, "field 'mInputAuthenticode'", LinearLayout.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'mTvPhoneNum'", TextView.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'mInput'", VerificationCodeInputView.class);
    target.mReSend = Utils.findRequiredViewAsType(source, R.id.resend, "field 'mReSend'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The back view gets only a click handler, no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPswInputPhoneActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPhoneNum = null;
    target.mEtPhoneNum = null;
    target.mBtnSendCode = null;
    target.mInputAuthenticode = null;
    target.mTvPhoneNum = null;
    target.mInput = null;
    target.mReSend = null;
    target.mTitle = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // on to it.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
