/*
 * The constructor finds the two views under source and attaches debouncing listeners that call
 * onBtnSendClick and onBackClick on the activity. Required lookups fail during construction if
 * either id is missing from the layout. The send button is stored both in the activity's field and
 * here, while back is kept only here, so that unbind can remove both listeners. unbind clears the
 * activity's two view fields and may run only once.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

/**
 * Binds the phone label and the send button of ChangePswInputPhoneActivity and routes the send and
 * back clicks to it.
 */
public class ChangePswInputPhoneActivity_ViewBinding implements Unbinder {
  private ChangePswInputPhoneActivity target;

  private View sendCodeView;
  private View backView;

  public ChangePswInputPhoneActivity_ViewBinding(ChangePswInputPhoneActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePswInputPhoneActivity_ViewBinding(final ChangePswInputPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_change_psw_phone, "field 'mTvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_psw_send_code, "field 'mBtnSendCode' and method 'onBtnSendClick'");
    // castView checks that the view found under the send id is a Button before assigning it to the
    // activity.
    target.mBtnSendCode = Utils.castView(view, R.id.btn_change_psw_send_code, "field 'mBtnSendCode'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSendClick();
      }
    });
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
    ChangePswInputPhoneActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneNum = null;
    target.mBtnSendCode = null;

    // Removing the listeners means neither view keeps the listeners that capture the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
