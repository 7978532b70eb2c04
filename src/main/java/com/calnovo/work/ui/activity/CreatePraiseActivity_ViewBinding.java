/*
 * Attaches CreatePraiseActivity's views and click handling to a root view, and detaches them
 * again. The two-argument constructor looks up each required view by id and stores it in the
 * activity's field. It then attaches one debouncing listener per clickable id, each forwarding to
 * onClick. unbind reverses both steps and may be called only once.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

/**
 * Binds the views of CreatePraiseActivity and routes its clicks to onClick.
 */
public class CreatePraiseActivity_ViewBinding implements Unbinder {
  private CreatePraiseActivity target;

  /**
   * Holds the click views in the same order as the ids array, so unbind can remove each listener.
   */
  private View[] clickViews;

  public CreatePraiseActivity_ViewBinding(CreatePraiseActivity target) {
    // The single-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CreatePraiseActivity_ViewBinding(final CreatePraiseActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type, so a layout change surfaces here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvTypeTeacher = Utils.findRequiredViewAsType(source, R.id.tv_praise_teacher, "field 'mTvTypeTeacher'", TextView.class);
    target.mTvTypeStudent = Utils.findRequiredViewAsType(source, R.id.tv_praise_student, "field 'mTvTypeStudent'", TextView.class);
    target.mLlTeacher = Utils.findRequiredViewAsType(source, R.id.ll_praise_teacher, "field 'mLlTeacher'", LinearLayout.class);
    target.mLlStudent = Utils.findRequiredViewAsType(source, R.id.ll_praise_student, "field 'mLlStudent'", LinearLayout.class);
    target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_choose_teacher, "field 'mTvTeacher'", TextView.class);
    target.mEtScore = Utils.findRequiredViewAsType(source, R.id.et_praise_score, "field 'mEtScore'", EditText.class);
    target.mTvStudent = Utils.findRequiredViewAsType(source, R.id.tv_choose_student, "field 'mTvStudent'", TextView.class);
    target.mEtHonour = Utils.findRequiredViewAsType(source, R.id.et_praise_honour, "field 'mEtHonour'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_praise_content, "field 'mEtContent'", EditText.class);
    target.mEtInscribe = Utils.findRequiredViewAsType(source, R.id.et_praise_inscribe, "field 'mEtInscribe'", EditText.class);
    // Must list the same ids as the @OnClick annotation on CreatePraiseActivity.onClick, since
    // this loop is what actually attaches the handler.
    int[] ids = {R.id.back, R.id.tv_praise_teacher, R.id.tv_praise_student, R.id.tv_choose_teacher, R.id.tv_choose_student, R.id.tv_praise_submit};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i] = view;
      // Each view gets its own debouncing listener, which drops clicks arriving before it
      // re-enables itself and forwards the view to onClick, where it is matched by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    CreatePraiseActivity target = this.target;
    // Guards against a second unbind; target is nulled first so the guard holds afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvTypeTeacher = null;
    target.mTvTypeStudent = null;
    target.mLlTeacher = null;
    target.mLlStudent = null;
    target.mTvTeacher = null;
    target.mEtScore = null;
    target.mTvStudent = null;
    target.mEtHonour = null;
    target.mEtContent = null;
    target.mEtInscribe = null;

    // Listeners are removed before the array is dropped, so the views stop referring back to the
    // activity through them.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
