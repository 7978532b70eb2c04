/*
 * Connects CreateTeacherTalkActivity's view fields to views in its layout and sends clicks on
 * eight views to the activity's single onClick(View). The constructor looks up each view under a
 * root view, which is the window's decor view by default, and throws if a required view is missing
 * or has the wrong type. It keeps every clickable view in a field of its own. unbind() undoes this
 * once: it clears the activity's fields, detaches each listener and drops the kept views, so
 * nothing keeps the activity's views reachable after teardown.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;

public class CreateTeacherTalkActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind() sets this to null, which is how a repeated unbind() is
   * detected.
   */
  private CreateTeacherTalkActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners; four of them
   * (create button, type row, subject chooser, back) have no activity field at all.
   */
  private View view_tv_choose_lesson_type_next;
  private View view_tv_choose_coach_teacher_next;
  private View view_tv_choose_date_next;
  private View view_tv_choose_class_next;
  private View view_btn_create_talk;
  private View view_rl_choose_type;
  private View view_choose_subject;
  private View view_back;

  @UiThread
  public CreateTeacherTalkActivity_ViewBinding(CreateTeacherTalkActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTeacherTalkActivity_ViewBinding(final CreateTeacherTalkActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEtContent'", EditText.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'mTvSubject'", TextView.class);
    target.mTvChooseType = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'mTvChooseType'", TextView.class);
    target.mLLShareClassContent = Utils.findRequiredViewAsType(source, R.id.ll_share_class_content, "field 'mLLShareClassContent'", LinearLayout.class);
    // A view that is both a field and a click target is found untyped, cast for the field, stored,
    // then given a listener; the description string only appears in the error raised when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_choose_lesson_type_next, "field 'mTvChooseLessonType' and method 'onClick'");
    target.mTvChooseLessonType = Utils.castView(view, R.id.tv_choose_lesson_type_next, "field 'mTvChooseLessonType'", TextView.class);
    view_tv_choose_lesson_type_next = view;
    // The debouncing listener drops further clicks that arrive before its posted re-enable task
    // runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the activity must branch on the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_coach_teacher_next, "field 'mTvChooseCoachTeacher' and method 'onClick'");
    target.mTvChooseCoachTeacher = Utils.castView(view, R.id.tv_choose_coach_teacher_next, "field 'mTvChooseCoachTeacher'", TextView.class);
    view_tv_choose_coach_teacher_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_date_next, "field 'mTvChooseDate' and method 'onClick'");
    target.mTvChooseDate = Utils.castView(view, R.id.tv_choose_date_next, "field 'mTvChooseDate'", TextView.class);
    view_tv_choose_date_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_class_next, "field 'mTvChooseClass' and method 'onClick'");
    target.mTvChooseClass = Utils.castView(view, R.id.tv_choose_class_next, "field 'mTvChooseClass'", TextView.class);
    view_tv_choose_class_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two lesson EditTexts are fields only, with no listener.
    target.mEtLessonId = Utils.findRequiredViewAsType(source, R.id.et_lesson_id, "field 'mEtLessonId'", EditText.class);
    target.mEtLessonContent = Utils.findRequiredViewAsType(source, R.id.et_lesson_content, "field 'mEtLessonContent'", EditText.class);
    // From here on the views are click targets only; no activity field refers to them.
    view = Utils.findRequiredView(source, R.id.btn_create_talk, "method 'onClick'");
    view_btn_create_talk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_type, "method 'onClick'");
    view_rl_choose_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_subject, "method 'onClick'");
    view_choose_subject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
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
    // Read into a local and clear the field first, so a second unbind() throws instead of touching
    // released views.
    CreateTeacherTalkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping its views reachable after teardown.
    target.mRecyclerView = null;
    target.mEtContent = null;
    target.mTvSubject = null;
    target.mTvChooseType = null;
    target.mLLShareClassContent = null;
    target.mTvChooseLessonType = null;
    target.mTvChooseCoachTeacher = null;
    target.mTvChooseDate = null;
    target.mTvChooseClass = null;
    target.mEtLessonId = null;
    target.mEtLessonContent = null;

    // Each anonymous listener holds the activity, so it is detached before the kept view is
    // dropped.
    view_tv_choose_lesson_type_next.setOnClickListener(null);
    view_tv_choose_lesson_type_next = null;
    view_tv_choose_coach_teacher_next.setOnClickListener(null);
    view_tv_choose_coach_teacher_next = null;
    view_tv_choose_date_next.setOnClickListener(null);
    view_tv_choose_date_next = null;
    view_tv_choose_class_next.setOnClickListener(null);
    view_tv_choose_class_next = null;
    view_btn_create_talk.setOnClickListener(null);
    view_btn_create_talk = null;
    view_rl_choose_type.setOnClickListener(null);
    view_rl_choose_type = null;
    view_choose_subject.setOnClickListener(null);
    view_choose_subject = null;
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
