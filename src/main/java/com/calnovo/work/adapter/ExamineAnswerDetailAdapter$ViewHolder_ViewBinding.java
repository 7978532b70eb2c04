/*
 * Connects the seven views of an ExamineAnswerDetailAdapter question row to its ViewHolder fields
 * and later releases them. The constructor finds each view by id in the row and casts it to the
 * declared type, throwing if one is missing or of another class. unbind nulls the same fields and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ExamineAnswerDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamineAnswerDetailAdapter.ViewHolder target;

  public ExamineAnswerDetailAdapter$ViewHolder_ViewBinding(ExamineAnswerDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
    target.tv_question_content = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tv_question_content'", TextView.class);
    // The row has two RecyclerViews: the adapter fills recyclerView with the answer options and
    // recycler_pic with the question's pictures.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    // The adapter shows or hides this frame against recyclerView depending on the question type.
    target.fl_et_answer = Utils.findRequiredViewAsType(source, R.id.fl_et_answer, "field 'fl_et_answer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExamineAnswerDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_answer = null;
    target.tv_question_content = null;
    target.recyclerView = null;
    target.recycler_pic = null;
    target.tv_answer = null;
    target.fl_et_answer = null;
  }
}
