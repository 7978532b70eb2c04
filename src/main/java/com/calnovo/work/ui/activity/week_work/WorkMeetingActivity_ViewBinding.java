/*
 * Binds the views of WorkMeetingActivity's layout to its fields and routes clicks on six views to
 * its onClick method, then undoes both in unbind. The constructor looks up each id under the
 * source view, casts it to the declared type and assigns it straight onto the activity, so the
 * activity's fields are filled only after this object is built. Views that take clicks are also
 * kept in this object's own fields, because unbind must reach them to detach the listeners,
 * including the back and title views that the activity holds no field for. unbind may run at most
 * once; a second call throws.
 */
package com.calnovo.work.ui.activity.week_work;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.yinglan.scrolllayout.ScrollLayout;

public class WorkMeetingActivity_ViewBinding implements Unbinder {
  private WorkMeetingActivity target;

  private View mColumnNameView;

  private View mPushView;

  private View mFootView;

  private View mPushNotesView;

  private View mBackView;

  private View mTitleView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs or the required lookups below fail.
   */
  public WorkMeetingActivity_ViewBinding(WorkMeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkMeetingActivity_ViewBinding(final WorkMeetingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type;
    // the quoted text names the field in that error.
    target.mTvTeacName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvTeacName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_column_name, "field 'mTvColumnName' and method 'onClick'");
    target.mTvColumnName = Utils.castView(view, R.id.tv_column_name, "field 'mTvColumnName'", TextView.class);
    mColumnNameView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // been handled, so one quick double tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same activity method, which has to tell the views apart by
        // the clicked view's id.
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
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", ScrollLayout.class);
    view = Utils.findRequiredView(source, R.id.text_foot, "field 'mTvFoot' and method 'onClick'");
    target.mTvFoot = Utils.castView(view, R.id.text_foot, "field 'mTvFoot'", TextView.class);
    mFootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'mEtNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_push_notes, "field 'tv_push_notes' and method 'onClick'");
    target.tv_push_notes = Utils.castView(view, R.id.tv_push_notes, "field 'tv_push_notes'", TextView.class);
    mPushNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and title views only need a click handler, not a field on the activity, so only
    // this binding keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    mTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkMeetingActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // again.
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
    target.mScrollLayout = null;
    target.mTvFoot = null;
    target.mEtNotes = null;
    target.tv_push_notes = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, each of which
    // reaches the activity through target.
    mColumnNameView.setOnClickListener(null);
    mColumnNameView = null;
    mPushView.setOnClickListener(null);
    mPushView = null;
    mFootView.setOnClickListener(null);
    mFootView = null;
    mPushNotesView.setOnClickListener(null);
    mPushNotesView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mTitleView.setOnClickListener(null);
    mTitleView = null;
  }
}
