/*
 * Fills ReviseSignInListActivity's two tab labels, their underline views and the XRecyclerView
 * from the layout, and sends clicks on the two tabs and the back view to the activity's
 * onClick(View). The three clickable views are kept so that unbind() can remove their listeners.
 * unbind() also clears the activity's five fields and throws if it is called twice.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReviseSignInListActivity_ViewBinding implements Unbinder {
  private ReviseSignInListActivity target;

  /**
   * Kept only for unbind(); the back view has no field on the activity.
   */
  private View view_tv_all;
  private View view_tv_wait_check;
  private View view_back;

  @UiThread
  public ReviseSignInListActivity_ViewBinding(ReviseSignInListActivity target) {
    // Uses the decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviseSignInListActivity_ViewBinding(final ReviseSignInListActivity target, View source) {
    this.target = target;

    View view;
    // Each tab is both a field and a click target, so it is found once, cast for the field and
    // then given a listener; the description text only shows up in the error for a missing id.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    view_tv_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Underline views are fields only, with no listener.
    target.mTvAllLine = Utils.findRequiredViewAsType(source, R.id.all_line, "field 'mTvAllLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wait_check, "field 'mTvWaitCheck' and method 'onClick'");
    target.mTvWaitCheck = Utils.castView(view, R.id.tv_wait_check, "field 'mTvWaitCheck'", TextView.class);
    view_tv_wait_check = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvWaitCheckLine = Utils.findRequiredViewAsType(source, R.id.wait_check_line, "field 'mTvWaitCheckLine'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so the activity tells tabs and back apart by
        // id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviseSignInListActivity target = this.target;
    // Target is nulled first so a repeated unbind() fails loudly instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAll = null;
    target.mTvAllLine = null;
    target.mTvWaitCheck = null;
    target.mTvWaitCheckLine = null;
    target.mRecyclerView = null;

    // Removing the listeners breaks the path from each view back to the activity.
    view_tv_all.setOnClickListener(null);
    view_tv_all = null;
    view_tv_wait_check.setOnClickListener(null);
    view_tv_wait_check = null;
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
