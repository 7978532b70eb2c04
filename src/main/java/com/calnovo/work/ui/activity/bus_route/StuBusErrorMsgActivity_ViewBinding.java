/*
 * Connects a StuBusErrorMsgActivity to its layout by filling five view fields and sending clicks
 * on the date, back and class-choice views to its onClick, and unbind undoes all of this. The
 * one-argument constructor searches under the activity window's decor view, while the two-argument
 * one accepts any root view. Utils.findRequiredView makes construction fail when any of these ids
 * is missing from the layout. unbind may run once only: it clears target first, so a second call
 * throws IllegalStateException.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class StuBusErrorMsgActivity_ViewBinding implements Unbinder {
  private StuBusErrorMsgActivity target;

  /**
   * Click-source views are kept only so that unbind can detach their listeners.
   */
  private View dateClick;
  private View backClick;
  private View chooseClassClick;

  public StuBusErrorMsgActivity_ViewBinding(StuBusErrorMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StuBusErrorMsgActivity_ViewBinding(final StuBusErrorMsgActivity target, View source) {
    this.target = target;

    View view;
    // The date view is both the mTvDate field and a click source, so it is looked up once, cast
    // for the field and stored in dateClick.
    view = Utils.findRequiredView(source, R.id.date, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = Utils.castView(view, R.id.date, "field 'mTvDate'", TextView.class);
    dateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvChooseClass = Utils.findRequiredViewAsType(source, R.id.tv_choose_class, "field 'mTvChooseClass'", TextView.class);
    target.mViewBg = Utils.findRequiredView(source, R.id.v_bg, "field 'mViewBg'");
    target.mIvChooseClass = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'mIvChooseClass'", ImageView.class);
    // Back and ll_choose_class have no field and are bound only for clicks; each debounced
    // listener forwards the tapped view to the same onClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_class, "method 'onClick'");
    chooseClassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StuBusErrorMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mRecyclerView = null;
    target.mTvChooseClass = null;
    target.mViewBg = null;
    target.mIvChooseClass = null;

    // Removing each listener drops the anonymous object that captured target, so the views no
    // longer refer to the activity.
    dateClick.setOnClickListener(null);
    dateClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    chooseClassClick.setOnClickListener(null);
    chooseClassClick = null;
  }
}
