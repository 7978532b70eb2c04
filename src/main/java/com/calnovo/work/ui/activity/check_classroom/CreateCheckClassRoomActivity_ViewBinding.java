/*
 * Connects CreateCheckClassRoomActivity to its layout. The constructor finds each required view by
 * id and stores it in the activity's fields. It also attaches a DebouncingOnClickListener to the
 * two radio buttons, back, the class row and the submit button, each forwarding to the activity's
 * onClick. The five clicked views are kept so that unbind can remove their listeners. unbind
 * clears every field and may be called only once.
 */
package com.calnovo.work.ui.activity.check_classroom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

/**
 * Holds the activity from construction until unbind, when the reference is dropped.
 */
public class CreateCheckClassRoomActivity_ViewBinding implements Unbinder {
  private CreateCheckClassRoomActivity target;

  /**
   * The clicked views, kept only so unbind can detach their listeners.
   */
  private View view2131297392;

  private View view2131297387;

  private View view2131296417;

  private View view2131297479;

  private View view2131296459;

  public CreateCheckClassRoomActivity_ViewBinding(CreateCheckClassRoomActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCheckClassRoomActivity_ViewBinding(final CreateCheckClassRoomActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the view is absent or of
    // the wrong type.
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mEtScore = Utils.findRequiredViewAsType(source, R.id.et_make_score, "field 'mEtScore'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEtContent'", EditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    // Each radio button is both a field and a click target, so it is found once, cast, stored and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.rbtn_increase, "field 'mRBtnIncrease' and method 'onClick'");
    target.mRBtnIncrease = Utils.castView(view, R.id.rbtn_increase, "field 'mRBtnIncrease'", RadioButton.class);
    view2131297392 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the pending
    // one. A rapid double tap on submit therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_decrease, "field 'mRBtnDecrease' and method 'onClick'");
    target.mRBtnDecrease = Utils.castView(view, R.id.rbtn_decrease, "field 'mRBtnDecrease'", RadioButton.class);
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvScoreTitle = Utils.findRequiredViewAsType(source, R.id.score, "field 'mTvScoreTitle'", TextView.class);
    target.mTvScoreType = Utils.findRequiredViewAsType(source, R.id.tv_score_type, "field 'mTvScoreType'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTvTitle'", TextView.class);
    target.mIvNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    // Back, the class row and submit have no fields and only get click listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_class, "method 'onClick'");
    view2131297479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_check_classroom, "method 'onClick'");
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateCheckClassRoomActivity target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.mTvClassName = null;
    target.mEtScore = null;
    target.mEtContent = null;
    target.mRadioGroup = null;
    target.mRBtnIncrease = null;
    target.mRBtnDecrease = null;
    target.mTvScoreTitle = null;
    target.mTvScoreType = null;
    target.mTvTitle = null;
    target.mIvNext = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
