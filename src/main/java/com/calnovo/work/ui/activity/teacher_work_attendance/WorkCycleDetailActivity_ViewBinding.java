/*
 * Connects WorkCycleDetailActivity to its layout using ButterKnife. The constructor looks up each
 * view by id inside a source view (the window's decor view by default) and stores it in the
 * activity's fields. Ten views get debouncing click listeners that all forward to the activity's
 * single onClick. Those ten views are also kept here, so unbind can later clear their listeners
 * and null both the activity's fields and its own references. unbind works only once; a second
 * call throws IllegalStateException.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WorkCycleDetailActivity_ViewBinding implements Unbinder {
  private WorkCycleDetailActivity target;

  /**
   * The view fields below exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View viewMon;

  private View viewTue;

  private View viewWed;

  private View viewThur;

  private View viewFri;

  private View viewSat;

  private View viewSun;

  private View viewDelete;

  private View viewBack;

  private View viewConfirm;

  public WorkCycleDetailActivity_ViewBinding(WorkCycleDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WorkCycleDetailActivity_ViewBinding(final WorkCycleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing view or a view of the wrong type throws, and the quoted text
    // names the field in the error message.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEtName'", EditText.class);
    // Each clickable weekday view is looked up, cast into its activity field, remembered for
    // unbind, and given a listener that passes the view to onClick, which switches on its id.
    view = Utils.findRequiredView(source, R.id.work_cycle_mon, "field 'mTvMon' and method 'onClick'");
    target.mTvMon = Utils.castView(view, R.id.work_cycle_mon, "field 'mTvMon'", TextView.class);
    viewMon = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the previous
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_cycle_tue, "field 'mTvTue' and method 'onClick'");
    target.mTvTue = Utils.castView(view, R.id.work_cycle_tue, "field 'mTvTue'", TextView.class);
    viewTue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_cycle_wed, "field 'mTvWed' and method 'onClick'");
    target.mTvWed = Utils.castView(view, R.id.work_cycle_wed, "field 'mTvWed'", TextView.class);
    viewWed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_cycle_thur, "field 'mTvThu' and method 'onClick'");
    target.mTvThu = Utils.castView(view, R.id.work_cycle_thur, "field 'mTvThu'", TextView.class);
    viewThur = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_cycle_fri, "field 'mTvFri' and method 'onClick'");
    target.mTvFri = Utils.castView(view, R.id.work_cycle_fri, "field 'mTvFri'", TextView.class);
    viewFri = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_cycle_sat, "field 'mTvSat' and method 'onClick'");
    target.mTvSat = Utils.castView(view, R.id.work_cycle_sat, "field 'mTvSat'", TextView.class);
    viewSat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_cycle_sun, "field 'mTvSun' and method 'onClick'");
    target.mTvSun = Utils.castView(view, R.id.work_cycle_sun, "field 'mTvSun'", TextView.class);
    viewSun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id comes from butterknife.R instead of the app's R.
    target.mTvTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.delete, "field 'mTvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and confirm have no activity field; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkCycleDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mEtName = null;
    target.mTvMon = null;
    target.mTvTue = null;
    target.mTvWed = null;
    target.mTvThu = null;
    target.mTvFri = null;
    target.mTvSat = null;
    target.mTvSun = null;
    target.mTvTitle = null;
    target.mTvDelete = null;

    // Removing each listener drops its reference to the activity before the view reference is
    // cleared.
    viewMon.setOnClickListener(null);
    viewMon = null;
    viewTue.setOnClickListener(null);
    viewTue = null;
    viewWed.setOnClickListener(null);
    viewWed = null;
    viewThur.setOnClickListener(null);
    viewThur = null;
    viewFri.setOnClickListener(null);
    viewFri = null;
    viewSat.setOnClickListener(null);
    viewSat = null;
    viewSun.setOnClickListener(null);
    viewSun = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
