/*
 * Connects CreateWeekWorkDateActivity's annotated view fields to views under a root view and
 * routes clicks on the date, executor, push and back views to its single onClick. unbind reverses
 * this by clearing those fields and detaching every listener it set, and can run only once per
 * binding.
 */
package com.calnovo.work.ui.activity.week_work.week_work_for_date;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateWeekWorkDateActivity_ViewBinding implements Unbinder {
  private CreateWeekWorkDateActivity target;

  private View tvDateView;
  private View tvExecutorView;
  private View btnPushView;
  private View backView;

  /**
   * Searches from the activity window's decor view, so the content view must already be set when
   * this runs.
   */
  public CreateWeekWorkDateActivity_ViewBinding(CreateWeekWorkDateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateWeekWorkDateActivity_ViewBinding(final CreateWeekWorkDateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong type, and the
    // quoted text names the field or method it was needed for.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_executor, "field 'tv_executor' and method 'onClick'");
    target.tv_executor = Utils.castView(view, R.id.tv_executor, "field 'tv_executor'", TextView.class);
    tvExecutorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_push, "field 'btn_push' and method 'onClick'");
    target.btn_push = Utils.castView(view, R.id.btn_push, "field 'btn_push'", Button.class);
    btnPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has no field on the activity; its view is kept here only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateWeekWorkDateActivity target = this.target;
    // A second call finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_content = null;
    target.tv_date = null;
    target.tv_executor = null;
    target.tv_title = null;
    target.btn_push = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvExecutorView.setOnClickListener(null);
    tvExecutorView = null;
    btnPushView.setOnClickListener(null);
    btnPushView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
