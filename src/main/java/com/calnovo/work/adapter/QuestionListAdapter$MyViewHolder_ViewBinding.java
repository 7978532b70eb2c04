/*
 * Binds the six views of a QuestionListAdapter row holder, including two nested RecyclerViews, and
 * releases them. The constructor finds each id in the row and casts the view to the field's type.
 * unbind clears the stored holder and then nulls every field, and it may be called at most once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class QuestionListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestionListAdapter.MyViewHolder target;

  public QuestionListAdapter$MyViewHolder_ViewBinding(QuestionListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_edit_content = Utils.findRequiredViewAsType(source, R.id.tv_edit_content, "field 'tv_edit_content'", TextView.class);
    target.tv_question_content = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tv_question_content'", TextView.class);
    // The option list and the title-picture grid are both looked up as RecyclerView, so the row
    // layout has to use that class for both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionListAdapter.MyViewHolder target = this.target;
    // Reaching here with a null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_delete = null;
    target.tv_edit_content = null;
    target.tv_question_content = null;
    target.recyclerView = null;
    target.recycler_pic = null;
  }
}
