/*
 * Connects NotifyDetailActivity's annotated view fields and its two click handlers to the views
 * found under a root view, and keeps the clickable views so unbind can later release everything.
 * The constructor does every lookup and listener setup at once; unbind clears the fields and
 * listeners and may run only once.
 */
package com.calnovo.work.ui.activity.notify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.LineTextView;
import com.calnovo.work.widget.ObservableScrollView;

public class NotifyDetailActivity_ViewBinding implements Unbinder {
  private NotifyDetailActivity target;

  /**
   * The clickable views are held so unbind can detach their listeners.
   */
  private View view2131296417;

  private View view2131296391;

  public NotifyDetailActivity_ViewBinding(NotifyDetailActivity target) {
    // Using the window's decor view as the root lets lookups reach every view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NotifyDetailActivity_ViewBinding(final NotifyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted string names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mFromAndTime = Utils.findRequiredViewAsType(source, R.id.from_and_time, "field 'mFromAndTime'", TextView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.actionBar_Group, "field 'mRlToolbar'", RelativeLayout.class);
    target.mLlRedTitle = Utils.findRequiredViewAsType(source, R.id.ll_red_title, "field 'mLlRedTitle'", LinearLayout.class);
    target.mRedTitle = Utils.findRequiredViewAsType(source, R.id.red_title, "field 'mRedTitle'", LineTextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view2131296417 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so one tap
    // triggers at most one finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_content_ll, "method 'OnScrollViewClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnScrollViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotifyDetailActivity target = this.target;
    // A second unbind call fails here because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mFromAndTime = null;
    target.mRlToolbar = null;
    target.mLlRedTitle = null;
    target.mRedTitle = null;
    target.mScrollView = null;

    // Removing the listeners drops their references to the activity.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
