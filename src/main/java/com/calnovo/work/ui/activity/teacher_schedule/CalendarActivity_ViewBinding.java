/*
 * Connects CalendarActivity's calendar, date text, list and empty-text fields and its back and
 * create buttons to views in the given root, and undoes all of it in unbind.
 */
package com.calnovo.work.ui.activity.teacher_schedule;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;
import com.necer.ncalendar.calendar.MonthCalendar;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View view_back;
  private View view_iv_create;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    target.mMonthCalendar = Utils.findRequiredViewAsType(source, R.id.month_calendar, "field 'mMonthCalendar'", MonthCalendar.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_calendar_date, "field 'mTvDate'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_schedule, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_schedule_empty, "field 'mTvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    // Both buttons route to target.onClick with the clicked view; the debouncing listener drops
    // clicks that arrive before its posted reset runs, so a quick double tap on create starts one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_create, "method 'onClick'");
    view_iv_create = view;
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
    CalendarActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonthCalendar = null;
    target.mTvDate = null;
    target.mRecyclerView = null;
    target.mTvEmpty = null;

    view_back.setOnClickListener(null);
    view_back = null;
    view_iv_create.setOnClickListener(null);
    view_iv_create = null;
  }
}
