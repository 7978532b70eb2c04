/*
 * Connects PraiseListActivity to its layout. The constructor looks up the recycler view and tab
 * layout by id into the activity's fields, and attaches debounced click listeners to the back and
 * create views that both forward to the activity's onClick. The one-argument constructor binds
 * against the window's decor view, so the content view must already be set. unbind clears the
 * fields and listeners and may run only once; a second call throws IllegalStateException.
 */
package com.calnovo.work.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class PraiseListActivity_ViewBinding implements Unbinder {
  private PraiseListActivity target;

  /**
   * Kept so unbind can detach the listener from the create view.
   */
  private View view2131296937;

  /**
   * Kept so unbind can detach the listener from the back view.
   */
  private View view2131296417;

  public PraiseListActivity_ViewBinding(PraiseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PraiseListActivity_ViewBinding(final PraiseListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_create, "method 'onClick'");
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PraiseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tabLayout = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
  }
}
