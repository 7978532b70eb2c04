/*
 * Binds CreateMemoActivity's title and content views and sends taps on the back and save views to
 * its onClick. The two-argument constructor looks up each id under the given root and throws if
 * one is missing; the one-argument form uses the window's decor view as that root. unbind clears
 * the fields and listeners and may run only once, since a second call throws.
 */
package com.calnovo.work.ui.activity.memo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class CreateMemoActivity_ViewBinding implements Unbinder {
  private CreateMemoActivity target;

  private View view_back;
  private View view_tv_memo_save;

  @UiThread
  public CreateMemoActivity_ViewBinding(CreateMemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMemoActivity_ViewBinding(final CreateMemoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_memo_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap is delivered only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_memo_save, "method 'onClick'");
    view_tv_memo_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtContent = null;

    view_back.setOnClickListener(null);
    view_back = null;
    view_tv_memo_save.setOnClickListener(null);
    view_tv_memo_save = null;
  }
}
