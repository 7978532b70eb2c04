/*
 * Finds SignInHelpActivity's title and content TextViews and wires the back view to onBackClick().
 * unbind() clears those two fields, removes the listener and throws if it is called a second time.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class SignInHelpActivity_ViewBinding implements Unbinder {
  private SignInHelpActivity target;

  /**
   * Kept so unbind() can detach the listener; the activity has no field for this view.
   */
  private View viewBack;

  @UiThread
  public SignInHelpActivity_ViewBinding(SignInHelpActivity target) {
    // Binds against the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInHelpActivity_ViewBinding(final SignInHelpActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The description appears only in the error raised if R.id.back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    viewBack = view;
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
    SignInHelpActivity target = this.target;
    // Nulling target first makes a second call fail instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
