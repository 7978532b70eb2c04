/*
 * ButterKnife binding for CreateBusComBackActivity. It finds et_content and tv_bus_num, and routes
 * clicks on tv_bus_num, back and btn_push to the activity's onClick, which tells them apart by
 * view id. unbind nulls the fields and removes the listeners, and keeps its own references to the
 * clicked views for that purpose.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateBusComBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private CreateBusComBackActivity target;

  /**
   * Held only so unbind can detach the click listeners.
   */
  private View tvBusNumView;
  private View backView;
  private View btnPushView;

  @UiThread
  public CreateBusComBackActivity_ViewBinding(CreateBusComBackActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateBusComBackActivity_ViewBinding(final CreateBusComBackActivity target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // tv_bus_num is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_bus_num, "field 'tv_bus_num' and method 'onClick'");
    target.tv_bus_num = Utils.castView(view, R.id.tv_bus_num, "field 'tv_bus_num'", TextView.class);
    tvBusNumView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, then forwards to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_push, "method 'onClick'");
    btnPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateBusComBackActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_bus_num = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    tvBusNumView.setOnClickListener(null);
    tvBusNumView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnPushView.setOnClickListener(null);
    btnPushView = null;
  }
}
