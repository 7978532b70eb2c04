/*
 * Fills the fourteen view fields of a StuParentTalkAdapter.ViewHolder from one row's layout, and
 * later clears them again. The constructor looks up each view by its id under the source view.
 * Every lookup requires the view to exist and to have the named type. unbind then nulls the same
 * fields and may run only once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.CanDoBlankGridView;

public class StuParentTalkAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private StuParentTalkAdapter.ViewHolder target;

  public StuParentTalkAdapter$ViewHolder_ViewBinding(StuParentTalkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a field description, so a missing id or a view of the wrong class fails
    // with an error naming that field, e.g. field 'tv_teac_name'.
    target.tv_teac_name = Utils.findRequiredViewAsType(source, R.id.tv_teac_name, "field 'tv_teac_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.good_count = Utils.findRequiredViewAsType(source, R.id.good_count, "field 'good_count'", TextView.class);
    target.good_ll = Utils.findRequiredViewAsType(source, R.id.good_ll, "field 'good_ll'", LinearLayout.class);
    target.good = Utils.findRequiredViewAsType(source, R.id.good, "field 'good'", ImageView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    target.img_teac_pic = Utils.findRequiredViewAsType(source, R.id.img_teac_pic, "field 'img_teac_pic'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ImageView.class);
    target.iv_voice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.rl_voice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rl_voice'", RelativeLayout.class);
    target.can_do_gridview = Utils.findRequiredViewAsType(source, R.id.can_do_gridview, "field 'can_do_gridview'", CanDoBlankGridView.class);
    target.icon_select = Utils.findRequiredViewAsType(source, R.id.icon_select, "field 'icon_select'", ImageView.class);
  }

  @Override
  public void unbind() {
    StuParentTalkAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is dropped before the fields are cleared; the local copy still reaches them below.
    this.target = null;

    target.tv_teac_name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.good_count = null;
    target.good_ll = null;
    target.good = null;
    target.img_delete = null;
    target.img_teac_pic = null;
    target.comment = null;
    target.iv_voice = null;
    target.tv_length = null;
    target.rl_voice = null;
    target.can_do_gridview = null;
    target.icon_select = null;
  }
}
