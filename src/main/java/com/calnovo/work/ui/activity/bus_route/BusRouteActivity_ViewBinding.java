/*
 * Binds BusRouteActivity's annotated views and click handlers, and undoes that binding on unbind.
 * The constructor finds the map, title and chooser views in the given root. It stores the two
 * clickable views and gives each a debounced listener that calls the activity's onClick. unbind
 * clears the activity's fields and those listeners, and works only once.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.calnovo.chat.R;

public class BusRouteActivity_ViewBinding implements Unbinder {
  private BusRouteActivity target;

  private View view7f090612;

  private View view7f0900a1;

  public BusRouteActivity_ViewBinding(BusRouteActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BusRouteActivity_ViewBinding(final BusRouteActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_route, "field 'mTvChooseRoute' and method 'onClick'");
    target.mTvChooseRoute = Utils.castView(view, R.id.tv_choose_route, "field 'mTvChooseRoute'", TextView.class);
    // Kept so that unbind can detach the listener.
    view7f090612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusRouteActivity target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTvTitle = null;
    target.mTvChooseRoute = null;

    view7f090612.setOnClickListener(null);
    view7f090612 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
