/*
 * Binds the single image view of a TeacherTalkPicRecyclerAdapter.MyViewHolder to its pic field by
 * id, and clears that field again on unbind, which throws an IllegalStateException on a second
 * call.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class TeacherTalkPicRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeacherTalkPicRecyclerAdapter.MyViewHolder target;

  @UiThread
  public TeacherTalkPicRecyclerAdapter$MyViewHolder_ViewBinding(
      TeacherTalkPicRecyclerAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no ImageView with this id.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherTalkPicRecyclerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
