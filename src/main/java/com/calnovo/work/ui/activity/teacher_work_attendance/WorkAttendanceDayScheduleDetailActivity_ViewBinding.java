/*
 * Binds the day schedule detail screen and routes its clicks to two activity methods.
 * onSecondClick(View) receives the twelve start and end time labels, which come in three groups of
 * one, two and three pairs. onClick(View) receives the other nine clickable views, so each handler
 * must branch on the view id. Each clickable view is also kept in a field here so unbind() can
 * detach its listener. unbind() clears all twenty-three activity fields and twenty-one listeners
 * and throws if it is called again.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class WorkAttendanceDayScheduleDetailActivity_ViewBinding implements Unbinder {
  private WorkAttendanceDayScheduleDetailActivity target;

  /**
   * One kept view per click binding; unbind() needs these because back, confirm and the last one
   * have no activity field.
   */
  private View view_delete;
  private View view_one_day_one;
  private View view_one_day_two;
  private View view_one_day_three;
  private View view_first_group_start_work;
  private View view_first_group_end_work;
  private View view_second_group_first_start_work;
  private View view_second_group_first_end_work;
  private View view_second_group_second_start_work;
  private View view_second_group_second_end_work;
  private View view_third_group_first_start_work;
  private View view_third_group_first_end_work;
  private View view_third_group_second_start_work;
  private View view_third_group_second_end_work;
  private View view_third_group_third_start_work;
  private View view_third_group_third_end_work;
  private View view_serious_late_time;
  private View view_absences_from_work_time;
  private View view_back;
  private View view_confirm;
  private View view2131297724;

  @UiThread
  public WorkAttendanceDayScheduleDetailActivity_ViewBinding(WorkAttendanceDayScheduleDetailActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkAttendanceDayScheduleDetailActivity_ViewBinding(final WorkAttendanceDayScheduleDetailActivity target, View source) {
    this.target = target;

    // Reused for every click target: found untyped, cast for the field, stored, then given a
    // listener.
    View view;
    // The delete label is both a field and an onClick target; the description text only appears in
    // the error for a missing id.
    view = Utils.findRequiredView(source, R.id.delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.delete, "field 'mTvDelete'", TextView.class);
    view_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name EditText is bound as a field with no listener.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEtName'", EditText.class);
    // The three radio buttons use a click listener rather than a checked-change listener, so
    // onClick runs on taps but not on setChecked calls from code.
    view = Utils.findRequiredView(source, R.id.one_day_one, "field 'mRbtn_One' and method 'onClick'");
    target.mRbtn_One = Utils.castView(view, R.id.one_day_one, "field 'mRbtn_One'", RadioButton.class);
    view_one_day_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_day_two, "field 'mRbtn_Two' and method 'onClick'");
    target.mRbtn_Two = Utils.castView(view, R.id.one_day_two, "field 'mRbtn_Two'", RadioButton.class);
    view_one_day_two = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_day_three, "field 'mRbtn_Three' and method 'onClick'");
    target.mRbtn_Three = Utils.castView(view, R.id.one_day_three, "field 'mRbtn_Three'", RadioButton.class);
    view_one_day_three = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Time labels go to onSecondClick, so onClick never sees these twelve ids and onSecondClick
    // sees only them.
    view = Utils.findRequiredView(source, R.id.first_group_start_work, "field 'mTvFirstStartWork' and method 'onSecondClick'");
    target.mTvFirstStartWork = Utils.castView(view, R.id.first_group_start_work, "field 'mTvFirstStartWork'", TextView.class);
    view_first_group_start_work = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick(p0);
      }
    });
    // End label of the first group's single pair.
    view = Utils.findRequiredView(source, R.id.first_group_end_work, "field 'mTvFirstEndWork' and method 'onSecondClick'");
    target.mTvFirstEndWork = Utils.castView(view, R.id.first_group_end_work, "field 'mTvFirstEndWork'", TextView.class);
    view_first_group_end_work = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick(p0);
      }
    });
    // The group container is bound after its labels and gets no listener.
    target.mLlFirst = Utils.findRequiredViewAsType(source, R.id.first_group, "field 'mLlFirst'", LinearLayout.class);
    // Second group: two start/end pairs, each label wired to onSecondClick like those of the first
    // group.
    view = Utils.findRequiredView(source, R.id.second_group_first_start_work, "field 'mTvSecondFirstStartWork' and method 'onSecondClick'");
    target.mTvSecondFirstStartWork = Utils.castView(view, R.id.second_group_first_start_work, "field 'mTvSecondFirstStartWork'", TextView.class);
    view_second_group_first_start_work = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_group_first_end_work, "field 'mTvSecondFirstEndWork' and method 'onSecondClick'");
    target.mTvSecondFirstEndWork = Utils.castView(view, R.id.second_group_first_end_work, "field 'mTvSecondFirstEndWork'", TextView.class);
    view_second_group_first_end_work = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick(p0);
      }
    });
    // Second pair of the second group.
    view = Utils.findRequiredView(source, R.id.second_group_second_start_work, "field 'mTvSecondSecondStartWork' and method 'onSecondClick'");
    target.mTvSecondSecondStartWork = Utils.castView(view, R.id.second_group_second_start_work, "field 'mTvSecondSecondStartWork'", TextView.class);
    view_second_group_second_start_work = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_group_second_end_work, "field 'mTvSecondSecondEndWork' and method 'onSecondClick'");
    target.mTvSecondSecondEndWork = Utils.castView(view, R.id.second_group_second_end_work, "field 'mTvSecondSecondEndWork'", TextView.class);
    view_second_group_second_end_work = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick(p0);
      }
    });
    // Container of the second group, a field only.
    target.mLlSecond = Utils.findRequiredViewAsType(source, R.id.second_group, "field 'mLlSecond'", LinearLayout.class);
    // Third group: three start/end pairs, six labels in all.
    view = Utils.findRequiredView(source, R.id.third_group_first_start_work, "field 'mTvThirdFirstStartWork' and method 'onSecondClick'");
    target.mTvThirdFirstStartWork = Utils.castView(view, R.id.third_group_first_start_work, "field 'mTvThirdFirstStartWork'", TextView.class);
    view_third_group_first_start_work = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_group_first_end_work, "field 'mTvThirdFirstEndWork' and method 'onSecondClick'");
    target.mTvThirdFirstEndWork = Utils.castView(view, R.id.third_group_first_end_work, "field 'mTvThirdFirstEndWork'", TextView.class);
    view_third_group_first_end_work = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_group_second_start_work, "field 'mTvThirdSecondStartWork' and method 'onSecondClick'");
    target.mTvThirdSecondStartWork = Utils.castView(view, R.id.third_group_second_start_work, "field 'mTvThirdSecondStartWork'", TextView.class);
    view_third_group_second_start_work = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_group_second_end_work, "field 'mTvThirdSecondEndWork' and method 'onSecondClick'");
    target.mTvThirdSecondEndWork = Utils.castView(view, R.id.third_group_second_end_work, "field 'mTvThirdSecondEndWork'", TextView.class);
    view_third_group_second_end_work = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick(p0);
      }
    });
    // Last pair of the third group; the three groups give 1 + 2 + 3 = 6 pairs and 12 labels.
    view = Utils.findRequiredView(source, R.id.third_group_third_start_work, "field 'mTvThirdThirdStartWork' and method 'onSecondClick'");
    target.mTvThirdThirdStartWork = Utils.castView(view, R.id.third_group_third_start_work, "field 'mTvThirdThirdStartWork'", TextView.class);
    view_third_group_third_start_work = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_group_third_end_work, "field 'mTvThirdThirdEndWork' and method 'onSecondClick'");
    target.mTvThirdThirdEndWork = Utils.castView(view, R.id.third_group_third_end_work, "field 'mTvThirdThirdEndWork'", TextView.class);
    view_third_group_third_end_work = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick(p0);
      }
    });
    // Container of the third group, a field only.
    target.mLlThird = Utils.findRequiredViewAsType(source, R.id.third_group, "field 'mLlThird'", LinearLayout.class);
    // These two labels go back to onClick and are handled with the general buttons, not with the
    // time labels.
    view = Utils.findRequiredView(source, R.id.serious_late_time, "field 'mTvSeriousLate' and method 'onClick'");
    target.mTvSeriousLate = Utils.castView(view, R.id.serious_late_time, "field 'mTvSeriousLate'", TextView.class);
    view_serious_late_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.absences_from_work_time, "field 'mTvAbsencesFromWork' and method 'onClick'");
    target.mTvAbsencesFromWork = Utils.castView(view, R.id.absences_from_work_time, "field 'mTvAbsencesFromWork'", TextView.class);
    view_absences_from_work_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound as a field only.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // back and confirm have no field; only their listeners are kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like back and confirm, this view has no field and only its listener is kept.
    view = Utils.findRequiredView(source, 2131297724, "method 'onClick'");
    view2131297724 = view;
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
    WorkAttendanceDayScheduleDetailActivity target = this.target;
    // Nulling target first makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-three fields set in the constructor are cleared, including those with no
    // listener.
    target.mTvDelete = null;
    target.mEtName = null;
    target.mRbtn_One = null;
    target.mRbtn_Two = null;
    target.mRbtn_Three = null;
    target.mTvFirstStartWork = null;
    target.mTvFirstEndWork = null;
    target.mLlFirst = null;
    target.mTvSecondFirstStartWork = null;
    target.mTvSecondFirstEndWork = null;
    target.mTvSecondSecondStartWork = null;
    target.mTvSecondSecondEndWork = null;
    target.mLlSecond = null;
    target.mTvThirdFirstStartWork = null;
    target.mTvThirdFirstEndWork = null;
    target.mTvThirdSecondStartWork = null;
    target.mTvThirdSecondEndWork = null;
    target.mTvThirdThirdStartWork = null;
    target.mTvThirdThirdEndWork = null;
    target.mLlThird = null;
    target.mTvSeriousLate = null;
    target.mTvAbsencesFromWork = null;
    target.mTitle = null;

    // Each listener holds the activity, so it is removed before the kept view is dropped.
    view_delete.setOnClickListener(null);
    view_delete = null;
    view_one_day_one.setOnClickListener(null);
    view_one_day_one = null;
    view_one_day_two.setOnClickListener(null);
    view_one_day_two = null;
    view_one_day_three.setOnClickListener(null);
    view_one_day_three = null;
    // Time label listeners calling onSecondClick are removed the same way as the onClick ones.
    view_first_group_start_work.setOnClickListener(null);
    view_first_group_start_work = null;
    view_first_group_end_work.setOnClickListener(null);
    view_first_group_end_work = null;
    view_second_group_first_start_work.setOnClickListener(null);
    view_second_group_first_start_work = null;
    view_second_group_first_end_work.setOnClickListener(null);
    view_second_group_first_end_work = null;
    view_second_group_second_start_work.setOnClickListener(null);
    view_second_group_second_start_work = null;
    view_second_group_second_end_work.setOnClickListener(null);
    view_second_group_second_end_work = null;
    view_third_group_first_start_work.setOnClickListener(null);
    view_third_group_first_start_work = null;
    view_third_group_first_end_work.setOnClickListener(null);
    view_third_group_first_end_work = null;
    view_third_group_second_start_work.setOnClickListener(null);
    view_third_group_second_start_work = null;
    view_third_group_second_end_work.setOnClickListener(null);
    view_third_group_second_end_work = null;
    view_third_group_third_start_work.setOnClickListener(null);
    view_third_group_third_start_work = null;
    view_third_group_third_end_work.setOnClickListener(null);
    view_third_group_third_end_work = null;
    // Threshold labels, then back and confirm, in the same order they were bound.
    view_serious_late_time.setOnClickListener(null);
    view_serious_late_time = null;
    view_absences_from_work_time.setOnClickListener(null);
    view_absences_from_work_time = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_confirm.setOnClickListener(null);
    view_confirm = null;
    // After this every kept view field is null, matching the cleared target.
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
  }
}
