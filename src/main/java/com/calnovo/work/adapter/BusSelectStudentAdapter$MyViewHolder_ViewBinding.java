/*
 * Binds the name text view and four image views of a BusSelectStudentAdapter.MyViewHolder to views
 * under a row's root, and sets them back to null on unbind. unbind clears the target reference
 * first, so a second call throws IllegalStateException instead of touching the holder again.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class BusSelectStudentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BusSelectStudentAdapter.MyViewHolder target;

  public BusSelectStudentAdapter$MyViewHolder_ViewBinding(
      BusSelectStudentAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view is not of the named type, and
    // the error reports the quoted field name.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_headPortrait = Utils.findRequiredViewAsType(source, R.id.iv_headPortrait, "field 'iv_headPortrait'", ImageView.class);
    target.iv_checkbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'iv_checkbox'", ImageView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.iv_warn = Utils.findRequiredViewAsType(source, R.id.iv_warn, "field 'iv_warn'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusSelectStudentAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_headPortrait = null;
    target.iv_checkbox = null;
    target.iv_call = null;
    target.iv_warn = null;
  }
}
