/*
 * Binds a question row's seven views into a CreateQuestionListAdapter.MyViewHolder: the title,
 * content field, picture and picture frame, plus the delete, add-picture and delete-picture icons.
 * The constructor looks each one up by id in the source view with a checked type. unbind() nulls
 * the same fields and can run only once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateQuestionListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CreateQuestionListAdapter.MyViewHolder target;

  public CreateQuestionListAdapter$MyViewHolder_ViewBinding(CreateQuestionListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent from the layout or the view has
    // another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_create_pic = Utils.findRequiredViewAsType(source, R.id.iv_create_pic, "field 'iv_create_pic'", ImageView.class);
    target.iv_delete_pic = Utils.findRequiredViewAsType(source, R.id.iv_delete_pic, "field 'iv_delete_pic'", ImageView.class);
    target.fl_pic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'fl_pic'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CreateQuestionListAdapter.MyViewHolder target = this.target;
    // The first unbind() sets target to null, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_content = null;
    target.iv_pic = null;
    target.iv_delete = null;
    target.iv_create_pic = null;
    target.iv_delete_pic = null;
    target.fl_pic = null;
  }
}
