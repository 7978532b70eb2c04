/*
 * Connects a ClipImageActivity to its views. It stores the clip layout in clipViewLayout1 and
 * wires the back view to onBackClick and the clip_finish view to onFinishClick. unbind clears the
 * field, detaches both listeners and throws if it is called a second time.
 */
package com.calnovo.work.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.ClipViewLayout;

public class ClipImageActivity_ViewBinding implements Unbinder {
  private ClipImageActivity target;

  private View view7f0900a1;

  private View view7f090141;

  public ClipImageActivity_ViewBinding(ClipImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClipImageActivity_ViewBinding(final ClipImageActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the view with id clipViewLayout is absent or is not a ClipViewLayout;
    // the field name differs from the id.
    target.clipViewLayout1 = Utils.findRequiredViewAsType(source, R.id.clipViewLayout, "field 'clipViewLayout1'", ClipViewLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clip_finish, "method 'onFinishClick'");
    view7f090141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClipImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipViewLayout1 = null;

    // Listeners are removed before the fields are nulled, because these fields are the only
    // references kept to those views.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
  }
}
