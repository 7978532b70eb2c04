/*
 * Connects the notify check-count screen's views to its activity. The constructor finds each view
 * under the given root and stores it in the activity's fields. Taps on the two count tabs and the
 * back button all go to the activity's single onClick. unbind later clears those fields and
 * listeners. Every lookup is required, so the layout must contain all four ids before the
 * constructor runs.
 */
package com.calnovo.work.ui.activity.notify;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class NotifyCheckCountActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how unbind rejects a second call.
   */
  private NotifyCheckCountActivity target;

  /**
   * Kept only for views that carry a click listener, so unbind can remove the listener from
   * exactly those views.
   */
  private View view_tv_no_check;
  private View view_tv_checked;
  private View view_back;

  @UiThread
  public NotifyCheckCountActivity_ViewBinding(NotifyCheckCountActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifyCheckCountActivity_ViewBinding(final NotifyCheckCountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method so that
    // error says what was expected.
    view = Utils.findRequiredView(source, R.id.tv_no_check, "field 'mTvNoCheck' and method 'onClick'");
    target.mTvNoCheck = Utils.castView(view, R.id.tv_no_check, "field 'mTvNoCheck'", TextView.class);
    view_tv_no_check = view;
    // The debouncing listener drops a repeat tap that arrives before the previous tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checked, "field 'mTvChecked' and method 'onClick'");
    target.mTvChecked = Utils.castView(view, R.id.tv_checked, "field 'mTvChecked'", TextView.class);
    view_tv_checked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notify_check_user, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_check_empty, "field 'mTvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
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
    NotifyCheckCountActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoCheck = null;
    target.mTvChecked = null;
    target.mRecyclerView = null;
    target.mTvEmpty = null;

    view_tv_no_check.setOnClickListener(null);
    view_tv_no_check = null;
    view_tv_checked.setOnClickListener(null);
    view_tv_checked = null;
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
