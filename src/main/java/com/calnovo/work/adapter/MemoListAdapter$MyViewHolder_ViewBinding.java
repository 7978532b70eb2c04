/*
 * Fills the content text, time text and row container of MemoListAdapter.MyViewHolder from one
 * memo row by id, and clears them on unbind. A missing or mistyped view makes the constructor
 * throw with the field's name. A second unbind throws, because the first drops the target.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class MemoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MemoListAdapter.MyViewHolder target;

  @UiThread
  public MemoListAdapter$MyViewHolder_ViewBinding(MemoListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // ll_item is the view the adapter attaches both its click and long-click handlers to.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_time = null;
    target.ll_item = null;
  }
}
