/*
 * Connects a ClassScheduleActivity to its views. It fills the recycler view, loading panel,
 * loading image, retry label and title fields from the source view. The retry label is wired to
 * onLoadingFailClick and the back view to onBackClick. unbind clears those five fields, detaches
 * both click listeners and works only once.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ClassScheduleActivity_ViewBinding implements Unbinder {
  private ClassScheduleActivity target;

  private View view7f090371;

  private View view7f0900a1;

  public ClassScheduleActivity_ViewBinding(ClassScheduleActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClassScheduleActivity_ViewBinding(final ClassScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_schedule_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLL = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLL'", LinearLayout.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
    // The retry label is both a bound field and a click source, so one lookup serves for the field
    // and for the listener.
    view = Utils.findRequiredView(source, R.id.loading_fail, "field 'loading_fail' and method 'onLoadingFailClick'");
    target.loading_fail = Utils.castView(view, R.id.loading_fail, "field 'loading_fail'", TextView.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadingFailClick();
      }
    });
    // title is bound to a field but gets no click listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClassScheduleActivity target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingLL = null;
    target.loadingIndicatorView = null;
    target.loading_fail = null;
    target.title = null;

    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
