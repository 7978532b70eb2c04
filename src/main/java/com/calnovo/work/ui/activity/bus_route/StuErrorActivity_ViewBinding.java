/*
 * Routes debounced clicks on a StuErrorActivity's back view to its onClick and removes that
 * listener in unbind. No view fields are filled here. A second unbind throws IllegalStateException
 * because the first one clears target.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class StuErrorActivity_ViewBinding implements Unbinder {
  private StuErrorActivity target;

  private View backClick;

  public StuErrorActivity_ViewBinding(StuErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StuErrorActivity_ViewBinding(final StuErrorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener releases the captured activity reference.
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
