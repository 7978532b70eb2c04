/*
 * Connects DepartmentMemberActivity's five annotated fields to the views in its layout and clears
 * them again on unbind; this binding sets no click listeners. Each lookup throws if its id is
 * missing or its view has another type. The one-argument constructor uses the window's decor view
 * as the root.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.chat.widget.TopBar;

public class DepartmentMemberActivity_ViewBinding implements Unbinder {
  private DepartmentMemberActivity target;

  public DepartmentMemberActivity_ViewBinding(DepartmentMemberActivity target) {
    this(target,target.getWindow().getDecorView());
  }

  public DepartmentMemberActivity_ViewBinding(DepartmentMemberActivity target, View source) {
    this.target = target;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_department_member, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingLL = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLL'", LinearLayout.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
    target.loading_fail = Utils.findRequiredViewAsType(source, R.id.loading_fail, "field 'loading_fail'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    DepartmentMemberActivity target = this.target;
    // A repeated unbind throws, since the first call cleared target. After unbind the activity's
    // bound fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyclerView = null;
    target.mLoadingLL = null;
    target.loadingIndicatorView = null;
    target.loading_fail = null;
    target.topBar = null;
  }
}
