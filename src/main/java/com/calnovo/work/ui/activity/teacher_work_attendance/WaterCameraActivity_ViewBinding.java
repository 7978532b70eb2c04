/*
 * Fills WaterCameraActivity's title, address and CameraSurfaceView fields and sends clicks on
 * back, change_camera and tack_pic to the activity's single onClick(View), which switches on the
 * id. The three clickable views are kept so that unbind() can remove their listeners. unbind()
 * also clears the three fields and throws on a second call.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.CameraSurfaceView;

public class WaterCameraActivity_ViewBinding implements Unbinder {
  private WaterCameraActivity target;

  /**
   * Kept only for unbind(); none of the three clickable views has a field on the activity.
   */
  private View viewBack;

  private View viewChangeCamera;

  private View viewTackPic;

  @UiThread
  public WaterCameraActivity_ViewBinding(WaterCameraActivity target) {
    // Decor view lookup, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterCameraActivity_ViewBinding(final WaterCameraActivity target, View source) {
    this.target = target;

    View view;
    // The activity reads these fields in onCreate, so they must be filled before that code runs.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", CameraSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_camera, "method 'onClick'");
    viewChangeCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tack_pic, "method 'onClick'");
    viewTackPic = view;
    // Debouncing here drops quick repeat taps on the shutter, alongside the activity's own
    // isTaking guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterCameraActivity target = this.target;
    // Target is nulled before clearing, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_address = null;
    // Only the field is cleared; the activity's onDestroy releases the camera itself.
    target.mSurfaceView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChangeCamera.setOnClickListener(null);
    viewChangeCamera = null;
    viewTackPic.setOnClickListener(null);
    viewTackPic = null;
  }
}
