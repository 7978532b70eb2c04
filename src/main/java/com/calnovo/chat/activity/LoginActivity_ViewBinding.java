/*
 * Looks up the login screen's views by resource id, stores them in the activity's fields, and
 * routes clicks on five of them to the activity's single onClick method through debouncing
 * listeners. The constructor must run after the activity's layout is set, because each lookup is
 * required and fails when an id is absent. Keeping the clickable views in fields of its own lets
 * unbind detach those listeners and drop every reference once; a second call throws.
 */
package com.calnovo.chat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks bindings that were already released.
   */
  private LoginActivity target;

  private View viewLoginBtn;

  private View viewClearPhone;

  private View viewSendCode;

  private View viewLoginForCode;

  private View viewForgetPsw;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * are found.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
    // The description string goes into the failure message when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", RelativeLayout.class);
    viewLoginBtn = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has handled
    // the first, so a double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick, so the activity has to tell the views apart by
        // v's id.
        target.onClick(v);
      }
    });
    target.tv_version_code = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tv_version_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_phone, "field 'mClearPhone' and method 'onClick'");
    target.mClearPhone = Utils.castView(view, R.id.clear_phone, "field 'mClearPhone'", ImageView.class);
    viewClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code' and method 'onClick'");
    target.btn_send_code = Utils.castView(view, R.id.btn_send_code, "field 'btn_send_code'", Button.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_for_code, "field 'tv_login_for_code' and method 'onClick'");
    target.tv_login_for_code = Utils.castView(view, R.id.tv_login_for_code, "field 'tv_login_for_code'", TextView.class);
    viewLoginForCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_send_code = Utils.findRequiredViewAsType(source, R.id.rl_send_code, "field 'rl_send_code'", RelativeLayout.class);
    target.et_send_code = Utils.findRequiredViewAsType(source, R.id.et_send_code, "field 'et_send_code'", EditText.class);
    // The forget-password view has no activity field; only its listener is bound, and
    // viewForgetPsw is the sole reference used later to detach it.
    view = Utils.findRequiredView(source, R.id.forget_psw, "method 'onClick'");
    viewForgetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reading the target and then nulling it makes unbind single-use: a second call finds null and
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEditText = null;
    target.passwordEditText = null;
    target.loginBtn = null;
    target.tv_version_code = null;
    target.mClearPhone = null;
    target.btn_send_code = null;
    target.tv_login_for_code = null;
    target.rl_send_code = null;
    target.et_send_code = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewClearPhone.setOnClickListener(null);
    viewClearPhone = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewLoginForCode.setOnClickListener(null);
    viewLoginForCode = null;
    viewForgetPsw.setOnClickListener(null);
    viewForgetPsw = null;
  }
}
