/*
 * Binds the week-work list activity's recycler view and create button, and sends taps on the
 * create and back views to its onBackClick. Each clickable view is kept in a field so unbind can
 * detach its listener. unbind clears both activity fields and throws if called a second time.
 */
package com.calnovo.work.ui.activity.week_work.week_work_for_date;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WeekWorkDateListActivity_ViewBinding implements Unbinder {
  private WeekWorkDateListActivity target;

  private View createWeekWorkView;

  private View backView;

  public WeekWorkDateListActivity_ViewBinding(WeekWorkDateListActivity target) {
    // Searches from the decor view, so it works only once the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WeekWorkDateListActivity_ViewBinding(final WeekWorkDateListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    // A missing create_week_work view fails here with an exception naming mTvCreate and
    // onBackClick, not later with a null field.
    view = Utils.findRequiredView(source, R.id.create_week_work, "field 'mTvCreate' and method 'onBackClick'");
    target.mTvCreate = Utils.castView(view, R.id.create_week_work, "field 'mTvCreate'", TextView.class);
    createWeekWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeekWorkDateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvCreate = null;

    // Listeners are removed before the references are dropped, since each one holds the activity.
    createWeekWorkView.setOnClickListener(null);
    createWeekWorkView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
