/*
 * Connects a PraiseListAdapter row holder to its views. The constructor looks up each required
 * view in the inflated row by id, casts it to the field's widget type and stores it on the holder;
 * unbind later drops those references. The two calls pair up once per binding, and unbind can run
 * only once because it clears the stored holder first.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class PraiseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PraiseListAdapter.MyViewHolder target;

  public PraiseListAdapter$MyViewHolder_ViewBinding(PraiseListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or belongs to
    // another view class, so a row layout missing any of these six ids breaks when the holder is
    // created.
    target.tv_be_praise_name = Utils.findRequiredViewAsType(source, R.id.tv_be_praise_name, "field 'tv_be_praise_name'", TextView.class);
    target.tv_praise_content = Utils.findRequiredViewAsType(source, R.id.tv_praise_content, "field 'tv_praise_content'", TextView.class);
    target.tv_from_and_date = Utils.findRequiredViewAsType(source, R.id.tv_from_and_date, "field 'tv_from_and_date'", TextView.class);
    target.iv_honor = Utils.findRequiredViewAsType(source, R.id.iv_honor, "field 'iv_honor'", ImageView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.item_ll = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'item_ll'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PraiseListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_be_praise_name = null;
    target.tv_praise_content = null;
    target.tv_from_and_date = null;
    target.iv_honor = null;
    target.tv_score = null;
    target.item_ll = null;
  }
}
