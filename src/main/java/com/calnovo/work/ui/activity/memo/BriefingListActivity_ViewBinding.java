/*
 * Connects BriefingListActivity to its layout using ButterKnife: it finds the XRecyclerView into
 * mRecyclerView and routes clicks on back and iv_create to the activity's onClick through
 * DebouncingOnClickListener. The one-argument constructor searches the window's decor view. unbind
 * removes the listeners, clears the field and nulls target, so a second call throws
 * IllegalStateException.
 */
package com.calnovo.work.ui.activity.memo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class BriefingListActivity_ViewBinding implements Unbinder {
  private BriefingListActivity target;

  /**
   * The clicked views are kept only so unbind can detach the listeners set on them.
   */
  private View view2131296417;

  private View view2131296937;

  public BriefingListActivity_ViewBinding(BriefingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BriefingListActivity_ViewBinding(final BriefingListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the given description, if the layout has no view with
    // this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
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
    BriefingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
  }
}
