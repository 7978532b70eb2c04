/*
 * Looks up the splash screen's video view, image view, countdown container and countdown text in a
 * view tree and stores them in a SplashActivity's fields. It also routes clicks on the countdown
 * container to the activity's onClick. unbind reverses this: it nulls the fields and detaches the
 * click listener, and it may run only once per binding.
 */
package com.calnovo.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.CustomVideoView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so unbind can remove the click listener from the countdown container later.
   */
  private View view7f090335;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", CustomVideoView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    // One lookup serves both the field and the click binding, so the view must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_count_down, "field 'mLLCountDown' and method 'onClick'");
    target.mLLCountDown = Utils.castView(view, R.id.ll_count_down, "field 'mLLCountDown'", LinearLayout.class);
    view7f090335 = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so rapid
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.imageView = null;
    target.mLLCountDown = null;
    target.mTvCountDown = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
  }
}
