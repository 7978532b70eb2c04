/*
 * Implements ButterKnife's Unbinder for TeacherTalkAdapter.ViewHolder. The constructor finds the
 * nine views of a comment row in the source view by id and stores them in the holder, and unbind
 * nulls the same nine fields.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class TeacherTalkAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is non-null from construction until unbind, which uses the null value
   * to reject a second call.
   */
  private TeacherTalkAdapter.ViewHolder target;

  public TeacherTalkAdapter$ViewHolder_ViewBinding(TeacherTalkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class makes Utils throw, and
    // the description string names the field in the error.
    target.tv_teac_name = Utils.findRequiredViewAsType(source, R.id.tv_teac_name, "field 'tv_teac_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.good_count = Utils.findRequiredViewAsType(source, R.id.good_count, "field 'good_count'", TextView.class);
    target.good_ll = Utils.findRequiredViewAsType(source, R.id.good_ll, "field 'good_ll'", LinearLayout.class);
    target.good = Utils.findRequiredViewAsType(source, R.id.good, "field 'good'", ImageView.class);
    target.img_teac_pic = Utils.findRequiredViewAsType(source, R.id.img_teac_pic, "field 'img_teac_pic'", ImageView.class);
    target.icon_select = Utils.findRequiredViewAsType(source, R.id.icon_select, "field 'icon_select'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeacherTalkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind throws instead of nulling the fields
    // again.
    this.target = null;

    target.tv_teac_name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.good_count = null;
    target.good_ll = null;
    target.good = null;
    target.img_teac_pic = null;
    target.icon_select = null;
    target.comment = null;
  }
}
