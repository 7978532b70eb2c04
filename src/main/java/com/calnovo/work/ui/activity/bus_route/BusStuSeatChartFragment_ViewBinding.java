/*
 * ButterKnife binding for BusStuSeatChartFragment. The constructor looks up recycler_view and
 * tv_middle in the inflated view and stores them on the fragment, and unbind clears them again.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class BusStuSeatChartFragment_ViewBinding implements Unbinder {
  private BusStuSeatChartFragment target;

  @UiThread
  public BusStuSeatChartFragment_ViewBinding(BusStuSeatChartFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes these lookups throw, so the layout must hold
    // both views.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
  }

  @Override
  public void unbind() {
    BusStuSeatChartFragment target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_middle = null;
  }
}
