/*
 * Attaches TeachListByTermActivity's term title view and back button, forwards both clicks to the
 * activity's onClick, and undoes this in unbind.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class TeachListByTermActivity_ViewBinding implements Unbinder {
  private TeachListByTermActivity target;

  private View view2131297811;

  private View view2131296417;

  public TeachListByTermActivity_ViewBinding(TeachListByTermActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeachListByTermActivity_ViewBinding(final TeachListByTermActivity target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click target. It is cast into mTvTitle and also kept so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_choose_term, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = Utils.castView(view, R.id.tv_choose_term, "field 'mTvTitle'", TextView.class);
    view2131297811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeachListByTermActivity target = this.target;
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    view2131297811.setOnClickListener(null);
    view2131297811 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
