/*
 * Binds the camera activity's views. Each required view is found in the source view and stored in
 * the activity's package-visible fields. Five clickable views are wired to the activity's onClick
 * through debouncing listeners. References to those five views are kept so that unbind can detach
 * their listeners, clear every bound field and mark the binding as used up.
 */
package com.calnovo.work.ui.activity.face_gather;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.CameraSurfaceView;

public class FaceGatherCameraActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the bound flag: non-null until unbind, which clears it.
   */
  private FaceGatherCameraActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View viewChangeCamera;

  private View viewTackPic;

  private View viewCancel;

  private View viewConfirm;

  private View viewTakePicAgain;

  @UiThread
  public FaceGatherCameraActivity_ViewBinding(FaceGatherCameraActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceGatherCameraActivity_ViewBinding(final FaceGatherCameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", CameraSurfaceView.class);
    target.rl_camera_buttom = Utils.findRequiredViewAsType(source, R.id.rl_camera_buttom, "field 'rl_camera_buttom'", RelativeLayout.class);
    target.rl_pic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rl_pic'", RelativeLayout.class);
    target.rl_pic_bottom = Utils.findRequiredViewAsType(source, R.id.rl_pic_bottom, "field 'rl_pic_bottom'", RelativeLayout.class);
    // Clickable views are found first and then cast, so the same View can get both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.change_camera, "field 'change_camera' and method 'onClick'");
    target.change_camera = Utils.castView(view, R.id.change_camera, "field 'change_camera'", ImageView.class);
    viewChangeCamera = view;
    // DebouncingOnClickListener drops repeat clicks that come in too fast, so a double tap does
    // not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tack_pic, "field 'tack_pic' and method 'onClick'");
    target.tack_pic = Utils.castView(view, R.id.tack_pic, "field 'tack_pic'", ImageView.class);
    viewTackPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.ll_people_pic_title = Utils.findRequiredViewAsType(source, R.id.ll_people_pic_title, "field 'll_people_pic_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take_pic_again, "field 'tv_take_pic_again' and method 'onClick'");
    target.tv_take_pic_again = Utils.castView(view, R.id.tv_take_pic_again, "field 'tv_take_pic_again'", TextView.class);
    viewTakePicAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceGatherCameraActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mSurfaceView = null;
    target.rl_camera_buttom = null;
    target.rl_pic = null;
    target.rl_pic_bottom = null;
    target.change_camera = null;
    target.tack_pic = null;
    target.img_pic = null;
    target.ll_people_pic_title = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
    target.tv_take_pic_again = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewChangeCamera.setOnClickListener(null);
    viewChangeCamera = null;
    viewTackPic.setOnClickListener(null);
    viewTackPic = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewTakePicAgain.setOnClickListener(null);
    viewTakePicAgain = null;
  }
}
