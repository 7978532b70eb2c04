/*
 * Binds a WeekWorkActivity's view fields to the views of its layout, wires seven clickable views
 * to its handler methods, and undoes all of it on unbind. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the target. For clickable views it
 * also keeps the view in a field of its own, so unbind can later remove the listener. Construction
 * must come first, and unbind may run only once, because a second call finds the target already
 * cleared.
 */
package com.calnovo.work.ui.activity.week_work;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.yinglan.scrolllayout.ScrollLayout;

public class WeekWorkActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses a null value here to detect a repeated call.
   */
  private WeekWorkActivity target;

  /**
   * Holds the push view so unbind can remove its click listener; the six view fields below do the
   * same for the loading-failure, meeting, footer, notes-submit, back and title views.
   */
  private View view2131297371;

  private View view2131297139;

  private View view2131297290;

  private View view2131297466;

  private View view2131297474;

  private View view2131296350;

  private View view2131297450;

  /**
   * Uses the activity window's decor view as the search root, so every id below must be found
   * somewhere in the activity's content tree.
   */
  public WeekWorkActivity_ViewBinding(WeekWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeekWorkActivity_ViewBinding(final WeekWorkActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing, so a layout
    // without one of these ids stops binding here rather than leaving a null field behind.
    target.mViewLineTop = Utils.findRequiredView(source, R.id.line_top, "field 'mViewLineTop'");
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mViewLineBottom'");
    target.mContent_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContent_ll'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.week_work_table_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.week_work_date, "field 'mTvDate'", TextView.class);
    target.mTitleExecutor = Utils.findRequiredViewAsType(source, R.id.tv_executor, "field 'mTitleExecutor'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // really is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.push, "field 'mPush' and method 'onPushClick'");
    target.mPush = Utils.castView(view, R.id.push, "field 'mPush'", TextView.class);
    view2131297371 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // start two pushes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushClick();
      }
    });
    target.mLoadingLL = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLL'", LinearLayout.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loading_fail, "field 'loading_fail' and method 'onLoadingFailClick'");
    target.loading_fail = Utils.castView(view, R.id.loading_fail, "field 'loading_fail'", TextView.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadingFailClick();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_meeting_content, "field 'mLlMeeting' and method 'onClick'");
    target.mLlMeeting = Utils.castView(view, R.id.ll_meeting_content, "field 'mLlMeeting'", LinearLayout.class);
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared onClick handler can tell which of the five
        // views fired.
        target.onClick(p0);
      }
    });
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'mScrollLayout'", ScrollLayout.class);
    view = Utils.findRequiredView(source, R.id.text_foot, "field 'mTvFoot' and method 'onClick'");
    target.mTvFoot = Utils.castView(view, R.id.text_foot, "field 'mTvFoot'", TextView.class);
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'mEtNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_push_notes, "field 'tv_push_notes' and method 'onClick'");
    target.tv_push_notes = Utils.castView(view, R.id.tv_push_notes, "field 'tv_push_notes'", TextView.class);
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is bound only for its click, with no field on the target, so only the listener
    // field remembers it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeekWorkActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.mViewLineTop = null;
    target.mViewLineBottom = null;
    target.mContent_ll = null;
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTitleExecutor = null;
    target.mPush = null;
    target.mLoadingLL = null;
    target.loadingIndicatorView = null;
    target.loading_fail = null;
    target.mScrollView = null;
    target.mLlMeeting = null;
    target.mScrollLayout = null;
    target.mTvFoot = null;
    target.mEtNotes = null;
    target.tv_push_notes = null;

    // Removing each listener drops the anonymous listener, which holds the target, so the activity
    // is no longer reachable from its views.
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
  }
}
