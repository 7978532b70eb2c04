/*
 * Wires a MapActivity to its layout. The two-argument constructor looks up each required view
 * under the given root and casts it to the expected type. It stores the result in the activity's
 * fields and attaches click listeners that forward to the activity's handler methods. Each view
 * that gets a listener is also kept in this object's own fields, so unbind can detach the listener
 * later. The one-argument constructor uses the window's decor view as the root, so the activity's
 * content view must already be set.
 */
package com.calnovo.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.calnovo.chat.R;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private MapActivity target;

  private View view2131296490;

  private View view2131297076;

  private View view2131296318;

  private View view2131296332;

  private View view2131296512;

  /**
   * Kept only so unbind can remove its listener; this view and the one in view2131296512 both
   * route to onBackClick.
   */
  private View viewImageViewBack;

  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing from the layout
    // or the view has another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // findRequiredView and castView are split so the same view can be both stored in a field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.search_tv_rl, "field 'mSearchRl' and method 'onSearchTextClick'");
    target.mSearchRl = Utils.castView(view, R.id.search_tv_rl, "field 'mSearchRl'", RelativeLayout.class);
    // Keeping the view here lets unbind clear its listener even after the activity's field has
    // been nulled.
    view2131296490 = view;
    // The debouncing listener from ButterKnife ignores a click that arrives before an earlier
    // debounced click has been handled, so a double tap runs onSearchTextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchTextClick();
      }
    });
    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.search_ed_ll, "field 'mSearchLl'", LinearLayout.class);
    target.mEdInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mEdInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearTextBtn, "field 'mClearText' and method 'onClearTextClick'");
    target.mClearText = Utils.castView(view, R.id.clearTextBtn, "field 'mClearText'", ImageView.class);
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearTextClick();
      }
    });
    target.map_fl = Utils.findRequiredViewAsType(source, R.id.map_fl, "field 'map_fl'", FrameLayout.class);
    target.mTopBarRl = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBarRl'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.sendAddress, "field 'mTvSend' and method 'onSendMapAddressClick'");
    target.mTvSend = Utils.castView(view, R.id.sendAddress, "field 'mTvSend'", TextView.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMapAddressClick();
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    // The cancel view is looked up only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // A second back control calls the same onBackClick, so either view closes the screen in the
    // same way.
    view = Utils.findRequiredView(source, R.id.image_view_back, "method 'onBackClick'");
    viewImageViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so an exception later in the method still
    // leaves this binding marked as cleared.
    this.target = null;

    // Nulling the activity's view fields stops it from keeping the view tree reachable after
    // unbinding.
    target.mMapView = null;
    target.mSearchRl = null;
    target.mSearchLl = null;
    target.mEdInput = null;
    target.mClearText = null;
    target.map_fl = null;
    target.mTopBarRl = null;
    target.listView = null;
    target.mTvSend = null;
    target.mTvAddress = null;
    target.mLlAddress = null;

    // Listeners are removed as well, because each anonymous listener holds the activity and would
    // otherwise keep it reachable through the views.
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
  }
}
