/*
 * Connects a face gather MyViewHolder to the four views of its row. The constructor looks each
 * view up by id with a type check and stores it, and unbind later clears the fields. unbind throws
 * if the bindings were already cleared, so it runs at most once per binding.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class StuFaceGatherAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StuFaceGatherAdapter.MyViewHolder target;

  public StuFaceGatherAdapter$MyViewHolder_ViewBinding(StuFaceGatherAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws at once, naming the field it was meant for.
    target.iv_head_pic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'iv_head_pic'", ImageView.class);
    target.iv_choose_upload = Utils.findRequiredViewAsType(source, R.id.iv_choose_upload, "field 'iv_choose_upload'", ImageView.class);
    target.tv_stu_name = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tv_stu_name'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StuFaceGatherAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head_pic = null;
    target.iv_choose_upload = null;
    target.tv_stu_name = null;
    target.ll_item = null;
  }
}
