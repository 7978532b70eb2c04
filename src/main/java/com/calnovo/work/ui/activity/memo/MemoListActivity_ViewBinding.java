/*
 * Connects MemoListActivity to its layout. The constructor finds the list view and stores it in
 * the activity, then sends clicks on the back and create buttons to the activity's onClick. Both
 * buttons are also kept here so unbind can remove their listeners. unbind also clears the
 * activity's field and may run only once.
 */
package com.calnovo.work.ui.activity.memo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class MemoListActivity_ViewBinding implements Unbinder {

  private MemoListActivity target;

  public MemoListActivity_ViewBinding(MemoListActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MemoListActivity_ViewBinding(final MemoListActivity target, View source) {
    this.target = target;

    // The quoted description only appears in the exception thrown when the id is missing or the
    // view has another type.
    target.mRecyclerView = Utils
            .findRequiredViewAsType(source, R.id.XRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
    view = Utils.findRequiredView(source, R.id.iv_create, "method 'onClick'");
    viewIvCreate = view;
    view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override
              public void doClick(View p0) {
                target.onClick(p0);
              }
            });
  }

  @Override
  public void unbind() {
    MemoListActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvCreate.setOnClickListener(null);
    viewIvCreate = null;
  }

  private View viewBack;
  private View viewIvCreate;
}
