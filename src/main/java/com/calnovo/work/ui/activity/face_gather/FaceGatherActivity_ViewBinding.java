/*
 * Connects FaceGatherActivity's annotated fields and onClick method to views found under a root
 * view, and undoes the wiring in unbind. The single-argument constructor uses the window's decor
 * view as that root. Each clickable view gets a debouncing listener that forwards to
 * target.onClick, and is kept in a field so unbind can detach it. unbind nulls the target first,
 * so a second call throws.
 */
package com.calnovo.work.ui.activity.face_gather;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class FaceGatherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; it doubles as the flag that detects a repeated unbind.
   */
  private FaceGatherActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View tvSelectView;
  private View backView;
  private View llChooseAllView;
  private View btnStartUploadView;

  public FaceGatherActivity_ViewBinding(FaceGatherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceGatherActivity_ViewBinding(final FaceGatherActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type throws at once rather than leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_select is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    tvSelectView = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom_upload_rl = Utils.findRequiredViewAsType(source, R.id.bottom_upload_rl, "field 'bottom_upload_rl'", RelativeLayout.class);
    target.tv_choose_count = Utils.findRequiredViewAsType(source, R.id.tv_choose_count, "field 'tv_choose_count'", TextView.class);
    target.iv_choose_all = Utils.findRequiredViewAsType(source, R.id.iv_choose_all, "field 'iv_choose_all'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_all, "method 'onClick'");
    llChooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_upload, "method 'onClick'");
    btnStartUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceGatherActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_title = null;
    target.tv_select = null;
    target.bottom_upload_rl = null;
    target.tv_choose_count = null;
    target.iv_choose_all = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    backView.setOnClickListener(null);
    backView = null;
    llChooseAllView.setOnClickListener(null);
    llChooseAllView = null;
    btnStartUploadView.setOnClickListener(null);
    btnStartUploadView = null;
  }
}
