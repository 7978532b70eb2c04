/*
 * Assigns ScheduleDetailActivity's content, start, end and reminder text fields from the given
 * root and routes the back, edit and delete views to its onClick, each through a debouncing
 * listener. unbind nulls those four fields, removes the three listeners and can run only once.
 */
package com.calnovo.work.ui.activity.teacher_schedule;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class ScheduleDetailActivity_ViewBinding implements Unbinder {
  private ScheduleDetailActivity target;

  /**
   * Held only so unbind can detach the listeners from these views.
   */
  private View view_back;
  private View view_tv_sd_edit;
  private View view_tv_sd_delete;

  @UiThread
  public ScheduleDetailActivity_ViewBinding(ScheduleDetailActivity target) {
    // The window's decor view is the root, so the layout has to be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleDetailActivity_ViewBinding(final ScheduleDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, with the field name in the message.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_sd_content, "field 'mTvContent'", TextView.class);
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_sd_start_date, "field 'mTvStartDate'", TextView.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_sd_end_date, "field 'mTvEndDate'", TextView.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_sd_remind, "field 'mTvRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sd_edit, "method 'onClick'");
    view_tv_sd_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sd_delete, "method 'onClick'");
    view_tv_sd_delete = view;
    // Debouncing drops clicks before its posted reset runs, so a quick double tap on delete opens
    // one confirmation dialog.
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
    ScheduleDetailActivity target = this.target;
    // target is nulled first; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mTvRemind = null;

    view_back.setOnClickListener(null);
    view_back = null;
    view_tv_sd_edit.setOnClickListener(null);
    view_tv_sd_edit = null;
    view_tv_sd_delete.setOnClickListener(null);
    view_tv_sd_delete = null;
  }
}
