/*
 * Binds BusComeBackFragment to an inflated layout: the recycler view goes into the fragment's
 * field, and taps on the create icon are passed, with the tapped view, to the fragment's onClick.
 * Unbind clears the field and the listener, and throws if called twice.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class BusComeBackFragment_ViewBinding implements Unbinder {
  private BusComeBackFragment target;

  private View view7f0902a9;

  public BusComeBackFragment_ViewBinding(final BusComeBackFragment target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_create, "method 'onClick'");
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because the fragment's handler switches on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusComeBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;

    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
  }
}
