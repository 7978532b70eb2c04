/*
 * Binds the views of MemberDetailActivity, in the style of ButterKnife-generated code, and
 * attaches click and long-click handlers to the phone row. The constructor finds each required
 * view by id, assigns it to the activity field, and keeps the phone row so unbind can detach both
 * listeners after clearing the fields.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.ShapeImageView;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  private MemberDetailActivity target;

  /**
   * Kept only so unbind can remove both listeners from the phone row.
   */
  private View phoneNumView;

  /**
   * Looks up views from the activity's decor view.
   */
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    View view;
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
    target.loading_fail = Utils.findRequiredViewAsType(source, R.id.loading_fail, "field 'loading_fail'", TextView.class);
    target.mLoadingLL = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLL'", LinearLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'mLinearLayout'", LinearLayout.class);
    target.mShapeImageView = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'mShapeImageView'", ShapeImageView.class);
    target.mTeacher_name = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'mTeacher_name'", TextView.class);
    target.mTelephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'mTelephone'", TextView.class);
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.department_content, "field 'mDepartment'", TextView.class);
    // One lookup of the phone row serves both the tap and the long-press methods.
    view = Utils.findRequiredView(source, R.id.phone_num_ll, "method 'onPhoneNumClick' and method 'onPhoneNumLongClick'");
    phoneNumView = view;
    // A debounced tap goes to onPhoneNumClick, which places the call or requests the permission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneNumClick();
      }
    });
    // The long click returns the activity's result; true marks the event as consumed, so no normal
    // click follows it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onPhoneNumLongClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberDetailActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIndicatorView = null;
    target.loading_fail = null;
    target.mLoadingLL = null;
    target.mLinearLayout = null;
    target.mShapeImageView = null;
    target.mTeacher_name = null;
    target.mTelephone = null;
    target.mDepartment = null;

    // Both listeners are removed so the row no longer references the activity.
    phoneNumView.setOnClickListener(null);
    phoneNumView.setOnLongClickListener(null);
    phoneNumView = null;
  }
}
