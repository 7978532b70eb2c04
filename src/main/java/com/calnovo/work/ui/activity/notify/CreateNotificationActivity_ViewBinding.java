/*
 * Connects CreateNotificationActivity to its form layout. The constructor stores ten views in the
 * activity's fields and sends clicks from eight views to the activity's single onClick, passing
 * along the view that was clicked. Views that only take clicks are kept in private fields here and
 * not in the activity, so unbind can detach every listener after it nulls the activity's fields.
 * unbind may run only once; a second call throws.
 */
package com.calnovo.work.ui.activity.notify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.NoEmojiEditText;

public class CreateNotificationActivity_ViewBinding implements Unbinder {

  private CreateNotificationActivity target;

  public CreateNotificationActivity_ViewBinding(CreateNotificationActivity target) {
    // With no root view given, the decor view is searched, so the activity's content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CreateNotificationActivity_ViewBinding(final CreateNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is missing or the view has another
    // type, so a layout mismatch fails as soon as the screen binds.
    target.mTitile = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitile'", EditText.class);
    // The view with this id must be a NoEmojiEditText, not a plain EditText.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContent'", NoEmojiEditText.class);
    target.mFrom = Utils.findRequiredViewAsType(source, R.id.et_from, "field 'mFrom'", EditText.class);
    // tv_to is both a field and a click target, so it is found once as a plain View and then cast
    // for the field. The same View gets the listener and is remembered in viewTo.
    view = Utils.findRequiredView(source, R.id.tv_to, "field 'mTo' and method 'onClick'");
    target.mTo = Utils.castView(view, R.id.tv_to, "field 'mTo'", TextView.class);
    viewTo = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    // Handled like tv_to: one lookup feeds the field mIvPermitLoop, the listener and
    // viewPermitLoop.
    view = Utils.findRequiredView(source, R.id.iv_permit_loop, "field 'mIvPermitLoop' and method 'onClick'");
    target.mIvPermitLoop = Utils.castView(view, R.id.iv_permit_loop, "field 'mIvPermitLoop'", ImageView.class);
    viewPermitLoop = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    // These four labels and mLlLoop are stored but get no listener; taps on the rows
    // start_date_rl, end_date_rl, weeknum_rl and time_rl reach onClick instead.
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    target.mTvWeekNum = Utils.findRequiredViewAsType(source, R.id.tv_week_num, "field 'mTvWeekNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlLoop = Utils.findRequiredViewAsType(source, R.id.ll_loop, "field 'mLlLoop'", LinearLayout.class);
    // The back button, the push button and the four rows are click-only: the activity gets no
    // field for them, and only the View kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    view = Utils.findRequiredView(source, R.id.btn_push_notification, "method 'onClick'");
    viewPushNotification = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    view = Utils.findRequiredView(source, R.id.start_date_rl, "method 'onClick'");
    viewStartDateRl = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    view = Utils.findRequiredView(source, R.id.end_date_rl, "method 'onClick'");
    viewEndDateRl = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    view = Utils.findRequiredView(source, R.id.weeknum_rl, "method 'onClick'");
    viewWeeknumRl = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    view = Utils.findRequiredView(source, R.id.time_rl, "method 'onClick'");
    viewTimeRl = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
  }

  @Override
  public void unbind() {
    CreateNotificationActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The activity's ten view fields are cleared first; the private fields below are used only to
    // remove the listeners afterwards.
    target.mTitile = null;
    target.mContent = null;
    target.mFrom = null;
    target.mTo = null;
    target.mIvPermitLoop = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mTvWeekNum = null;
    target.mTvTime = null;
    target.mLlLoop = null;

    viewTo.setOnClickListener(null);
    viewTo = null;
    viewPermitLoop.setOnClickListener(null);
    viewPermitLoop = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPushNotification.setOnClickListener(null);
    viewPushNotification = null;
    viewStartDateRl.setOnClickListener(null);
    viewStartDateRl = null;
    viewEndDateRl.setOnClickListener(null);
    viewEndDateRl = null;
    viewWeeknumRl.setOnClickListener(null);
    viewWeeknumRl = null;
    viewTimeRl.setOnClickListener(null);
    viewTimeRl = null;
  }

  /**
   * These hold the click targets only so unbind can detach their listeners. viewTo and
   * viewPermitLoop are the same objects as the activity's mTo and mIvPermitLoop.
   */
  private View viewTo;
  private View viewPermitLoop;
  private View viewBack;
  private View viewPushNotification;
  private View viewStartDateRl;
  private View viewEndDateRl;
  private View viewWeeknumRl;
  private View viewTimeRl;
}
