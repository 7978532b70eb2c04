/*
 * Binds the views of the week-work date detail screen to fields of its activity, and routes taps
 * on nine views to the activity's single onBackClick handler. The constructor looks each id up
 * under a root view, casts it to the declared widget type, assigns it to the activity and keeps
 * every clickable view in a private field. unbind later nulls the fourteen activity fields and
 * detaches the nine listeners. The calls must come in that order: construct once after the layout
 * is inflated, then unbind once.
 */
package com.calnovo.work.ui.activity.week_work.week_work_for_date;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WeekWorkDateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; nulling it marks the binding as cleared, so a second unbind throws.
   */
  private WeekWorkDateDetailActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. The first five also
   * reach the activity as typed fields; the last four reach it only as click sources.
   */
  private View ivCreateView;

  private View tvCancelView;

  private View llChooseDateView;

  private View tvPushView;

  private View llChooseExecutorView;

  private View backView;

  private View rlChooseView;

  private View btnCheckAllView;

  private View btnToCheckView;

  public WeekWorkDateDetailActivity_ViewBinding(WeekWorkDateDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WeekWorkDateDetailActivity_ViewBinding(final WeekWorkDateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from the layout, rather than leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up untyped first so the same view can both be cast for the field and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_create, "field 'mIvCreate' and method 'onBackClick'");
    target.mIvCreate = Utils.castView(view, R.id.iv_create, "field 'mIvCreate'", ImageView.class);
    ivCreateView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled. It passes the clicked view on, so the one handler can tell the nine sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onBackClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.ll_choose_date_and_executor = Utils.findRequiredViewAsType(source, R.id.ll_choose_date_and_executor, "field 'll_choose_date_and_executor'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_executor = Utils.findRequiredViewAsType(source, R.id.tv_executor, "field 'tv_executor'", TextView.class);
    target.check_box_all = Utils.findRequiredViewAsType(source, R.id.check_box_all, "field 'check_box_all'", CheckBox.class);
    target.check_box_executor = Utils.findRequiredViewAsType(source, R.id.check_box_executor, "field 'check_box_executor'", CheckBox.class);
    target.check_box_date = Utils.findRequiredViewAsType(source, R.id.check_box_date, "field 'check_box_date'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_date, "field 'll_choose_date' and method 'onBackClick'");
    target.ll_choose_date = Utils.castView(view, R.id.ll_choose_date, "field 'll_choose_date'", LinearLayout.class);
    llChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'tv_push' and method 'onBackClick'");
    target.tv_push = Utils.castView(view, R.id.tv_push, "field 'tv_push'", TextView.class);
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_executor, "field 'll_choose_executor' and method 'onBackClick'");
    target.ll_choose_executor = Utils.castView(view, R.id.ll_choose_executor, "field 'll_choose_executor'", LinearLayout.class);
    llChooseExecutorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // Views bound by method only are not assigned to the activity; the description string names
    // just the method for the error message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose, "method 'onBackClick'");
    rlChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_all, "method 'onBackClick'");
    btnCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_check, "method 'onBackClick'");
    btnToCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing so the activity's fields can still be reached after
    // this.target is nulled.
    WeekWorkDateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references, so the views are not kept beyond
    // the binding's life.
    target.mRecyclerView = null;
    target.mIvCreate = null;
    target.mTvTitle = null;
    target.iv_show = null;
    target.tv_cancel = null;
    target.ll_choose_date_and_executor = null;
    target.tv_date = null;
    target.tv_executor = null;
    target.check_box_all = null;
    target.check_box_executor = null;
    target.check_box_date = null;
    target.ll_choose_date = null;
    target.tv_push = null;
    target.ll_choose_executor = null;

    // Listeners are removed before the fields are dropped, because each anonymous listener holds
    // the activity and a view left attached would keep it reachable.
    ivCreateView.setOnClickListener(null);
    ivCreateView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llChooseDateView.setOnClickListener(null);
    llChooseDateView = null;
    tvPushView.setOnClickListener(null);
    tvPushView = null;
    llChooseExecutorView.setOnClickListener(null);
    llChooseExecutorView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlChooseView.setOnClickListener(null);
    rlChooseView = null;
    btnCheckAllView.setOnClickListener(null);
    btnCheckAllView = null;
    btnToCheckView.setOnClickListener(null);
    btnToCheckView = null;
  }
}
