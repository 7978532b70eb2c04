/*
 * Binds the views and click handlers of a CreateExamineActivity layout into the activity, using
 * ButterKnife's Utils lookups, and later releases them. The constructor finds each required view
 * by resource id under a root view. It stores the typed views in the activity's fields. For seven
 * clickable views it also keeps its own reference and attaches a DebouncingOnClickListener that
 * forwards to target.onClick. unbind clears the activity fields and detaches those listeners; it
 * is meant to run once, and a second call throws IllegalStateException.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateExamineActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a null value marks the bindings as
   * already released.
   */
  private CreateExamineActivity target;

  /**
   * Each of the seven view fields is held only so unbind can remove the click listener attached to
   * that view in the constructor.
   */
  private View view7f0902a4;

  private View view7f0900a1;

  private View view7f090130;

  private View view7f0900ca;

  private View view7f090552;

  private View view7f0901cd;

  private View view7f090632;

  public CreateExamineActivity_ViewBinding(CreateExamineActivity target) {
    // Lookups search under the activity window's decor view, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateExamineActivity_ViewBinding(final CreateExamineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only goes into that error message.
    target.mStartDate_tv = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDate_tv'", TextView.class);
    target.mEndDate_tv = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'mEndDate_tv'", TextView.class);
    target.tv_stu_parent_name = Utils.findRequiredViewAsType(source, R.id.tv_stu_parent_name, "field 'tv_stu_parent_name'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEtContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_choose_hide_name, "field 'iv_choose_hide_name' and method 'onClick'");
    target.iv_choose_hide_name = Utils.castView(view, R.id.iv_choose_hide_name, "field 'iv_choose_hide_name'", ImageView.class);
    view7f0902a4 = view;
    // All seven listeners forward to the same target.onClick, which must tell the views apart by
    // id; the debouncing base class drops clicks repeated in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only carry a click handler and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_stu, "method 'onClick'");
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_date_rl, "method 'onClick'");
    view7f090552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_rl, "method 'onClick'");
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_question, "method 'onClick'");
    view7f090632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateExamineActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail later on the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after the bindings are released.
    target.mStartDate_tv = null;
    target.mEndDate_tv = null;
    target.tv_stu_parent_name = null;
    target.mEtContent = null;
    target.recyclerView = null;
    target.iv_choose_hide_name = null;

    // Removing the listeners drops the anonymous objects that capture target; each view reference
    // is cleared right after.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f090552.setOnClickListener(null);
    view7f090552 = null;
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f090632.setOnClickListener(null);
    view7f090632 = null;
  }
}
