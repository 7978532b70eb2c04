/*
 * Fills the four view fields of a QuestionItemAdapter row holder from the inflated row and clears
 * them again. The constructor looks up each id and casts the view to the field's type. unbind,
 * which is allowed only once, nulls the holder's references so the row views are no longer held
 * through it.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class QuestionItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestionItemAdapter.MyViewHolder target;

  public QuestionItemAdapter$MyViewHolder_ViewBinding(QuestionItemAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes this lookup fail with a message naming
    // the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.fl_pic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'fl_pic'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QuestionItemAdapter.MyViewHolder target = this.target;
    // Because target is cleared before the fields, any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.iv_pic = null;
    target.fl_pic = null;
  }
}
