/*
 * Binds GetLatLngMapActivity's view fields and click handler for ButterKnife. The constructor
 * looks up each view by id under the given root and assigns it to the activity, and unbind
 * releases them. The send and back buttons both forward clicks to target.onClick through
 * debouncing listeners.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.calnovo.chat.R;

public class GetLatLngMapActivity_ViewBinding implements Unbinder {
  private GetLatLngMapActivity target;

  private View view2131297568;

  private View view2131296417;

  public GetLatLngMapActivity_ViewBinding(GetLatLngMapActivity target) {
    // The decor view is the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public GetLatLngMapActivity_ViewBinding(final GetLatLngMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, naming the
    // field in the message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mTopBarRl = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBarRl'", RelativeLayout.class);
    target.mTvLatLong = Utils.findRequiredViewAsType(source, R.id.tv_lat_long, "field 'mTvLatLong'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendLatlng, "method 'onClick'");
    // Clickable views are kept so unbind can detach their listeners.
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetLatLngMapActivity target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTopBarRl = null;
    target.mTvLatLong = null;
    target.mTvTitle = null;

    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
