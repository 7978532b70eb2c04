/*
 * Binds views and click handlers of a CreateMyPLessonActivity found under a given root view, and
 * undoes that binding in unbind. The constructor stores eight views into the activity's fields and
 * attaches debounced click listeners to five views, which call three activity methods. Both back
 * and top_back call onBackClick, and both push and submit call onPushClick. Each clickable view is
 * also kept in a field here so that unbind can detach its listener. unbind may be called once
 * only.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateMyPLessonActivity_ViewBinding implements Unbinder {
  private CreateMyPLessonActivity target;

  private View view7f0900a1;

  private View view7f09045b;

  private View view7f090451;

  private View viewTopBack;

  private View viewSubmit;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window
   * rather than one layout.
   */
  public CreateMyPLessonActivity_ViewBinding(CreateMyPLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateMyPLessonActivity_ViewBinding(final CreateMyPLessonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent from the root, so a
    // layout missing any of these ids fails at bind time, not on first use.
    target.mTvTopicTitle = Utils.findRequiredViewAsType(source, R.id.teach_title, "field 'mTvTopicTitle'", TextView.class);
    target.mEtTimeCount = Utils.findRequiredViewAsType(source, R.id.teach_count, "field 'mEtTimeCount'", EditText.class);
    target.mEtType = Utils.findRequiredViewAsType(source, R.id.teach_type, "field 'mEtType'", EditText.class);
    target.mEtPrepare = Utils.findRequiredViewAsType(source, R.id.teach_prepare, "field 'mEtPrepare'", EditText.class);
    target.mContent_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContent_ll'", LinearLayout.class);
    target.mTvTableTitle = Utils.findRequiredViewAsType(source, R.id.create_my_plesson_table_title, "field 'mTvTableTitle'", TextView.class);
    target.mViewLineTop = Utils.findRequiredView(source, R.id.line_top, "field 'mViewLineTop'");
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mViewLineBottom'");
    // Each listener is a DebouncingOnClickListener, which drops clicks that arrive in quick
    // succession, so a double tap reaches the activity only once.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "method 'onPushClick'");
    view7f09045b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.preview, "method 'onPreviewClick'");
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewClick();
      }
    });
    // A second back control wired to the same handler as back, so either view finishes the same
    // way.
    view = Utils.findRequiredView(source, R.id.top_back, "method 'onBackClick'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // submit shares onPushClick with push, so both open the same publish flow.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onPushClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before anything else, so a second unbind call hits
    // the null check and throws instead of clearing twice.
    CreateMyPLessonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopicTitle = null;
    target.mEtTimeCount = null;
    target.mEtType = null;
    target.mEtPrepare = null;
    target.mContent_ll = null;
    target.mTvTableTitle = null;
    target.mViewLineTop = null;
    target.mViewLineBottom = null;

    // The anonymous listeners capture target, so removing them drops each view's reference to the
    // activity.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
