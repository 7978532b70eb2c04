/*
 * Binds the attendance-group creation screen's views into the activity's fields and sends clicks
 * on six views to the activity's single onClick method. The constructor looks up each view by id
 * in the source tree and casts it to the field's type. For clickable views, it also keeps the view
 * in a private field so unbind can detach the listener later. The target reference doubles as the
 * "still bound" flag, so unbind may run only once.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateWorkAttendanceGroupActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which makes a second unbind call fail
   * instead of clearing twice.
   */
  private CreateWorkAttendanceGroupActivity target;

  /**
   * This field and the other view fields below exist only so unbind can remove each click listener
   * again.
   */
  private View tvGroupLeaderView;

  private View nextBtnView;

  private View isPermitReviseView;

  private View isOutsideSignInView;

  private View chooseCheckReviseTeacView;

  private View backView;

  public CreateWorkAttendanceGroupActivity_ViewBinding(
      CreateWorkAttendanceGroupActivity target) {
    // Uses the activity window's decor view as the root, so ids are searched across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public CreateWorkAttendanceGroupActivity_ViewBinding(
      final CreateWorkAttendanceGroupActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.mEtGroupName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEtGroupName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_group_leader, "field 'mTvTeacherName' and method 'onClick'");
    target.mTvTeacherName = Utils.castView(view, R.id.tv_group_leader, "field 'mTvTeacherName'", TextView.class);
    tvGroupLeaderView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once. Each listener passes the clicked view, so onClick must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.nextBtn, "field 'mTvNext'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the library's R class rather than the app's, so the layout must use that
    // resource id for its title.
    target.mTvTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.is_permit_revise, "field 'mImgIsPermitRevise' and method 'onClick'");
    target.mImgIsPermitRevise = Utils.castView(view, R.id.is_permit_revise, "field 'mImgIsPermitRevise'", ImageView.class);
    isPermitReviseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_outside_sign_in, "field 'mImgIsOutsideSignIn' and method 'onClick'");
    target.mImgIsOutsideSignIn = Utils.castView(view, R.id.is_outside_sign_in, "field 'mImgIsOutsideSignIn'", ImageView.class);
    isOutsideSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtMaxCount = Utils.findRequiredViewAsType(source, R.id.et_revise_max_count, "field 'mEtMaxCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_check_revise_teac, "field 'mTvReviseTeacNames' and method 'onClick'");
    target.mTvReviseTeacNames = Utils.castView(view, R.id.choose_check_revise_teac, "field 'mTvReviseTeacNames'", TextView.class);
    chooseCheckReviseTeacView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLLMaxCount = Utils.findRequiredViewAsType(source, R.id.revise_max_count_ll, "field 'mLLMaxCount'", LinearLayout.class);
    target.mLLReviseTeac = Utils.findRequiredViewAsType(source, R.id.choose_check_revise_teac_ll, "field 'mLLReviseTeac'", LinearLayout.class);
    // The back view has no field; it is looked up only to attach a listener and kept only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateWorkAttendanceGroupActivity target = this.target;
    // Calling unbind twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared first so the activity no longer points at the views.
    target.mEtGroupName = null;
    target.mTvTeacherName = null;
    target.mTvNext = null;
    target.mTvTitle = null;
    target.mImgIsPermitRevise = null;
    target.mImgIsOutsideSignIn = null;
    target.mEtMaxCount = null;
    target.mTvReviseTeacNames = null;
    target.mLLMaxCount = null;
    target.mLLReviseTeac = null;

    // Listeners are detached so the views no longer hold the anonymous classes that capture the
    // activity.
    tvGroupLeaderView.setOnClickListener(null);
    tvGroupLeaderView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    isPermitReviseView.setOnClickListener(null);
    isPermitReviseView = null;
    isOutsideSignInView.setOnClickListener(null);
    isOutsideSignInView = null;
    chooseCheckReviseTeacView.setOnClickListener(null);
    chooseCheckReviseTeacView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
