/*
 * Wires the registration screen's views to the activity's fields and sends five clicks to its
 * single onClick, which switches on the view id. The date, escort type and student views are both
 * fields and click targets, so one lookup is cast and also given a listener; back and submit only
 * get listeners and are kept in private fields solely so unbind can detach them. unbind clears the
 * target before anything else, so a second call throws, and then nulls the activity's fields and
 * removes each listener.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

/**
 * Binds the registration fields and routes the five clicks to onClick; debouncing drops rapid repeat taps.
 */
public class BusStuExceptionActivity_ViewBinding implements Unbinder {
  private BusStuExceptionActivity target;

  private View backView;
  private View tvDateView;
  private View tvEscortTypeView;
  private View tvStudentView;
  private View btnPushView;

  /**
   * Searches the window's decor view, so every bound id must be inside the activity's content.
   */
  public BusStuExceptionActivity_ViewBinding(BusStuExceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusStuExceptionActivity_ViewBinding(final BusStuExceptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type.
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    // castView reuses the view just found rather than searching again.
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_escort_type, "field 'tv_escort_type' and method 'onClick'");
    target.tv_escort_type = Utils.castView(view, R.id.tv_escort_type, "field 'tv_escort_type'", TextView.class);
    tvEscortTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student, "field 'tv_student' and method 'onClick'");
    target.tv_student = Utils.castView(view, R.id.tv_student, "field 'tv_student'", TextView.class);
    tvStudentView = view;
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
    BusStuExceptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_escort_type = null;
    target.tv_student = null;
    target.et_reason = null;
    target.et_content = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are already null.
    backView.setOnClickListener(null);
    backView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvEscortTypeView.setOnClickListener(null);
    tvEscortTypeView = null;
    tvStudentView.setOnClickListener(null);
    tvStudentView = null;
    btnPushView.setOnClickListener(null);
    btnPushView = null;
  }
}
