/*
 * Fills the seven view fields of a StuQuestionnaireAdapter.MyViewHolder from one questionnaire
 * row, and later clears them again. The constructor finds each view by id under the source view. A
 * view that is absent or of another type fails with a message naming its field. unbind nulls the
 * same fields and throws if it is called a second time.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class StuQuestionnaireAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is what a repeat call checks.
   */
  private StuQuestionnaireAdapter.MyViewHolder target;

  public StuQuestionnaireAdapter$MyViewHolder_ViewBinding(
      StuQuestionnaireAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_body_normal = Utils.findRequiredViewAsType(source, R.id.iv_body_normal, "field 'iv_body_normal'", ImageView.class);
    target.iv_family_body_normal = Utils.findRequiredViewAsType(source, R.id.iv_family_body_normal, "field 'iv_family_body_normal'", ImageView.class);
    target.iv_go_ncp_place = Utils.findRequiredViewAsType(source, R.id.iv_go_ncp_place, "field 'iv_go_ncp_place'", ImageView.class);
    target.iv_meet_ncp_people = Utils.findRequiredViewAsType(source, R.id.iv_meet_ncp_people, "field 'iv_meet_ncp_people'", ImageView.class);
    target.tv_ncp_remark = Utils.findRequiredViewAsType(source, R.id.tv_ncp_remark, "field 'tv_ncp_remark'", TextView.class);
    target.tv_questionnaire_card = Utils.findRequiredViewAsType(source, R.id.tv_questionnaire_card, "field 'tv_questionnaire_card'", TextView.class);
  }

  @Override
  public void unbind() {
    StuQuestionnaireAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder link is dropped first, and the local copy still reaches the fields below.
    this.target = null;

    target.tv_name = null;
    target.iv_body_normal = null;
    target.iv_family_body_normal = null;
    target.iv_go_ncp_place = null;
    target.iv_meet_ncp_people = null;
    target.tv_ncp_remark = null;
    target.tv_questionnaire_card = null;
  }
}
