/*
 * Connects the activity's annotated view fields and its single click handler to the views in the
 * layout. The constructor looks up each required view under source, casts it to the field's type,
 * and keeps each clickable view so its listener can be removed later. Every listener is a
 * DebouncingOnClickListener that forwards to target.onClick, which then branches on the view id.
 * unbind clears the fields and listeners, and a second call throws IllegalStateException because
 * target is already null.
 */
package com.calnovo.work.ui.activity.meeting_check_in;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateMeetingCheckInActivity_ViewBinding implements Unbinder {
  private CreateMeetingCheckInActivity target;

  private View meetingDateView;

  private View checkInStartView;

  private View checkInEndView;

  private View teacherNamesView;

  private View needCodeView;

  private View backView;

  private View pushNotificationView;

  public CreateMeetingCheckInActivity_ViewBinding(CreateMeetingCheckInActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateMeetingCheckInActivity_ViewBinding(final CreateMeetingCheckInActivity target,
      View source) {
    this.target = target;

    View view;
    // The title id comes from the butterknife.R imported here, matching the activity's
    // @BindView(butterknife.R.id.title); the other ids come from com.calnovo.chat.R.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mEtMeetingName = Utils.findRequiredViewAsType(source, com.calnovo.chat.R.id.et_title, "field 'mEtMeetingName'", EditText.class);
    // The description string names the field and method that need this view, so a missing view is
    // reported by name.
    view = Utils.findRequiredView(source, com.calnovo.chat.R.id.tv_meeting_date, "field 'mTvMeetingDate' and method 'onClick'");
    target.mTvMeetingDate = Utils.castView(view, com.calnovo.chat.R.id.tv_meeting_date, "field 'mTvMeetingDate'", TextView.class);
    meetingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calnovo.chat.R.id.tv_check_in_start, "field 'mTvCheckInStartTime' and method 'onClick'");
    target.mTvCheckInStartTime = Utils.castView(view, com.calnovo.chat.R.id.tv_check_in_start, "field 'mTvCheckInStartTime'", TextView.class);
    checkInStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calnovo.chat.R.id.tv_check_in_end, "field 'mTvCheckInEndTime' and method 'onClick'");
    target.mTvCheckInEndTime = Utils.castView(view, com.calnovo.chat.R.id.tv_check_in_end, "field 'mTvCheckInEndTime'", TextView.class);
    checkInEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calnovo.chat.R.id.tv_teacher_names, "field 'mTvTeacherNames' and method 'onClick'");
    target.mTvTeacherNames = Utils.castView(view, com.calnovo.chat.R.id.tv_teacher_names, "field 'mTvTeacherNames'", TextView.class);
    teacherNamesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calnovo.chat.R.id.iv_need_code, "field 'mIvNeedCode' and method 'onClick'");
    target.mIvNeedCode = Utils.castView(view, com.calnovo.chat.R.id.iv_need_code, "field 'mIvNeedCode'", ImageView.class);
    needCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and publish views have no field in the activity; they are looked up only to attach
    // the click forwarder.
    view = Utils.findRequiredView(source, com.calnovo.chat.R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.calnovo.chat.R.id.btn_push_notification, "method 'onClick'");
    pushNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateMeetingCheckInActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtMeetingName = null;
    target.mTvMeetingDate = null;
    target.mTvCheckInStartTime = null;
    target.mTvCheckInEndTime = null;
    target.mTvTeacherNames = null;
    target.mIvNeedCode = null;

    // Removing each listener drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    meetingDateView.setOnClickListener(null);
    meetingDateView = null;
    checkInStartView.setOnClickListener(null);
    checkInStartView = null;
    checkInEndView.setOnClickListener(null);
    checkInEndView = null;
    teacherNamesView.setOnClickListener(null);
    teacherNamesView = null;
    needCodeView.setOnClickListener(null);
    needCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    pushNotificationView.setOnClickListener(null);
    pushNotificationView = null;
  }
}
