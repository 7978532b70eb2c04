/*
 * Connects WorkMeetingFragment's annotated fields to views found under the fragment's inflated
 * root, and sends clicks on the department and push views to the fragment's onClick. Only those
 * two views get listeners, matching the ids in the fragment's @OnClick, and this object keeps them
 * so unbind can detach the listeners. There is no constructor taking only the fragment, so the
 * caller must pass the view that holds the layout.
 */
package com.calnovo.work.ui.activity.week_work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WorkMeetingFragment_ViewBinding implements Unbinder {
  private WorkMeetingFragment target;

  private View mColumnNameView;

  private View mPushView;

  /**
   * Every lookup is required: a missing id or a view of another type throws, with the quoted text
   * naming the field.
   */
  public WorkMeetingFragment_ViewBinding(final WorkMeetingFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTeacName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvTeacName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_column_name, "field 'mTvColumnName' and method 'onClick'");
    target.mTvColumnName = Utils.castView(view, R.id.tv_column_name, "field 'mTvColumnName'", TextView.class);
    mColumnNameView = view;
    // Debounced, so a quick double tap on the department or push view does not open two dialogs or
    // send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'mTvPush' and method 'onClick'");
    target.mTvPush = Utils.castView(view, R.id.tv_push, "field 'mTvPush'", TextView.class);
    mPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvThisWeek = Utils.findRequiredViewAsType(source, R.id.tv_this_week, "field 'mTvThisWeek'", TextView.class);
    target.mEtThisWeek = Utils.findRequiredViewAsType(source, R.id.et_this_week, "field 'mEtThisWeek'", EditText.class);
    target.mTvNextWeek = Utils.findRequiredViewAsType(source, R.id.tv_next_week, "field 'mTvNextWeek'", TextView.class);
    target.mEtNextWeek = Utils.findRequiredViewAsType(source, R.id.et_next_week, "field 'mEtNextWeek'", EditText.class);
    target.mTvNeedTalk = Utils.findRequiredViewAsType(source, R.id.tv_need_talk, "field 'mTvNeedTalk'", TextView.class);
    target.mEtNeedTalk = Utils.findRequiredViewAsType(source, R.id.et_need_talk, "field 'mEtNeedTalk'", EditText.class);
  }

  @Override
  public void unbind() {
    WorkMeetingFragment target = this.target;
    // unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTeacName = null;
    target.mTvColumnName = null;
    target.mTvPush = null;
    target.mTvThisWeek = null;
    target.mEtThisWeek = null;
    target.mTvNextWeek = null;
    target.mEtNextWeek = null;
    target.mTvNeedTalk = null;
    target.mEtNeedTalk = null;

    // Listeners are removed so the views no longer point at the fragment through the anonymous
    // listeners that use target.
    mColumnNameView.setOnClickListener(null);
    mColumnNameView = null;
    mPushView.setOnClickListener(null);
    mPushView = null;
  }
}
