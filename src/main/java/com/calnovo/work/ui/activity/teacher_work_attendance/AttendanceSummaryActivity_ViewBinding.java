/*
 * Binds AttendanceSummaryActivity's view fields by id and routes clicks on the back view to its
 * onClick. Construction does all the lookups at once; unbind nulls the same fields and detaches
 * the listener, and it may be called only once.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.ncalendar.calendar.MonthCalendar;
import com.calnovo.chat.R;

public class AttendanceSummaryActivity_ViewBinding implements Unbinder {
  private AttendanceSummaryActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backView;

  public AttendanceSummaryActivity_ViewBinding(AttendanceSummaryActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceSummaryActivity_ViewBinding(final AttendanceSummaryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or has the wrong type; the quoted
    // field name is used in that message.
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonth'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mMonthCalendar = Utils.findRequiredViewAsType(source, R.id.month_calendar, "field 'mMonthCalendar'", MonthCalendar.class);
    target.mSignInRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mSignInRecordRecyclerView'", RecyclerView.class);
    target.mChooseRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_recycler_biew, "field 'mChooseRecyclerView'", RecyclerView.class);
    target.mTvMonthSummaryTitle = Utils.findRequiredViewAsType(source, R.id.month_summary_title, "field 'mTvMonthSummaryTitle'", TextView.class);
    target.mTvDayRecordTitle = Utils.findRequiredViewAsType(source, R.id.day_record_title, "field 'mTvDayRecordTitle'", TextView.class);
    target.mLLNoRecord = Utils.findRequiredViewAsType(source, R.id.no_record_ll, "field 'mLLNoRecord'", LinearLayout.class);
    target.mTvNoRecord = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'mTvNoRecord'", TextView.class);
    target.mTvNoSummary = Utils.findRequiredViewAsType(source, R.id.no_summary, "field 'mTvNoSummary'", TextView.class);
    // Only the back view gets a click binding here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceSummaryActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonth = null;
    target.mDate = null;
    target.mMonthCalendar = null;
    target.mSignInRecordRecyclerView = null;
    target.mChooseRecyclerView = null;
    target.mTvMonthSummaryTitle = null;
    target.mTvDayRecordTitle = null;
    target.mLLNoRecord = null;
    target.mTvNoRecord = null;
    target.mTvNoSummary = null;

    // Detaches the listener so the view no longer holds a reference to the activity through it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
