/*
 * Fills CreateScheduleActivity's title, name field, start and end dates, reminder time, advance
 * and repeat views from the given root, and hooks seven clickable views to its single onClick.
 * Each lookup throws with the field's name when the id is missing or the view has another type, so
 * layout and fields must change together. unbind reverses it: it nulls the nine fields, removes
 * each listener and refuses a second call.
 */
package com.calnovo.work.ui.activity.teacher_schedule;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class CreateScheduleActivity_ViewBinding implements Unbinder {
  private CreateScheduleActivity target;

  /**
   * References to the seven clickable views, held only so unbind can detach their listeners.
   */
  private View view_back;
  private View view_before_start_rl;
  private View view_create_finish;
  private View view_end_date_rl;
  private View view_remind_rl;
  private View view_repeat_rl;
  private View view_start_date_rl;

  @UiThread
  public CreateScheduleActivity_ViewBinding(CreateScheduleActivity target) {
    // Takes the decor view of the activity's window as root, which holds these views only after
    // the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateScheduleActivity_ViewBinding(final CreateScheduleActivity target, View source) {
    this.target = target;

    View view;
    // Every field set here is set back to null in unbind; the two lists must match.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEndDate_tv = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'mEndDate_tv'", TextView.class);
    target.mStartDate_tv = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDate_tv'", TextView.class);
    target.mET_ScheduleName = Utils.findRequiredViewAsType(source, R.id.et_schedule_name, "field 'mET_ScheduleName'", EditText.class);
    target.mRemindTime_tv = Utils.findRequiredViewAsType(source, R.id.remind_time, "field 'mRemindTime_tv'", TextView.class);
    target.mBeforeStartType = Utils.findRequiredViewAsType(source, R.id.before_start_type, "field 'mBeforeStartType'", TextView.class);
    target.mRepeatType = Utils.findRequiredViewAsType(source, R.id.repeat_type, "field 'mRepeatType'", TextView.class);
    target.mRepeatTitle = Utils.findRequiredViewAsType(source, R.id.repeat_title, "field 'mRepeatTitle'", TextView.class);
    target.mBeforeStartTitle = Utils.findRequiredViewAsType(source, R.id.before_start_title, "field 'mBeforeStartTitle'", TextView.class);
    // Each of the seven listeners passes the clicked view to target.onClick, which is all that
    // method gets to tell the rows apart; the debouncing base drops clicks arriving before its
    // posted reset, so rapid taps on the finish row cause one call.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.before_start_rl, "method 'onClick'");
    view_before_start_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_finish, "method 'onClick'");
    view_create_finish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_rl, "method 'onClick'");
    view_end_date_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_rl, "method 'onClick'");
    view_remind_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.repeat_rl, "method 'onClick'");
    view_repeat_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_date_rl, "method 'onClick'");
    view_start_date_rl = view;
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
    CreateScheduleActivity target = this.target;
    // target is nulled before the work below, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEndDate_tv = null;
    target.mStartDate_tv = null;
    target.mET_ScheduleName = null;
    target.mRemindTime_tv = null;
    target.mBeforeStartType = null;
    target.mRepeatType = null;
    target.mRepeatTitle = null;
    target.mBeforeStartTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a path
    // back to the activity.
    view_back.setOnClickListener(null);
    view_back = null;
    view_before_start_rl.setOnClickListener(null);
    view_before_start_rl = null;
    view_create_finish.setOnClickListener(null);
    view_create_finish = null;
    view_end_date_rl.setOnClickListener(null);
    view_end_date_rl = null;
    view_remind_rl.setOnClickListener(null);
    view_remind_rl = null;
    view_repeat_rl.setOnClickListener(null);
    view_repeat_rl = null;
    view_start_date_rl.setOnClickListener(null);
    view_start_date_rl = null;
  }
}
