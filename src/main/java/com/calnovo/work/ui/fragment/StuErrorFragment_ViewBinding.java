package com.calnovo.work.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class StuErrorFragment_ViewBinding implements Unbinder {
  private StuErrorFragment target;

  private View view_ll_choose_class;
  private View view_ll_choose_date;

  public StuErrorFragment_ViewBinding(final StuErrorFragment target, View source) {
    this.target = target;

    View view;
    target.mIvChooseDate = Utils.findRequiredViewAsType(source, R.id.iv_choose_date, "field 'mIvChooseDate'", ImageView.class);
    target.mTvChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_choose_date, "field 'mTvChooseDate'", TextView.class);
    target.mIvChooseClass = Utils.findRequiredViewAsType(source, R.id.iv_choose_class, "field 'mIvChooseClass'", ImageView.class);
    target.mTvChooseClass = Utils.findRequiredViewAsType(source, R.id.tv_choose_class, "field 'mTvChooseClass'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewBg = Utils.findRequiredViewAsType(source, R.id.v_bg, "field 'mViewBg'", View.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_class, "method 'onClick'");
    view_ll_choose_class = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_date, "method 'onClick'");
    view_ll_choose_date = view;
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
    StuErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChooseDate = null;
    target.mTvChooseDate = null;
    target.mIvChooseClass = null;
    target.mTvChooseClass = null;
    target.mRecyclerView = null;
    target.mViewBg = null;

    view_ll_choose_class.setOnClickListener(null);
    view_ll_choose_class = null;
    view_ll_choose_date.setOnClickListener(null);
    view_ll_choose_date = null;
  }
}
