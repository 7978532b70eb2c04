/*
 * Wires the seven view fields of a MyTypeUpListAdapter.MyViewHolder, including the SwipeMenuLayout
 * and its two buttons, to the views in its row. The constructor finds each id through
 * ButterKnife's Utils, which throws if an id is missing or holds another view class. unbind nulls
 * the same fields and may run only once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.calnovo.chat.R;

public class MyTypeUpListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyTypeUpListAdapter.MyViewHolder target;

  public MyTypeUpListAdapter$MyViewHolder_ViewBinding(MyTypeUpListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.file_name = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'file_name'", TextView.class);
    target.file_count = Utils.findRequiredViewAsType(source, R.id.file_count, "field 'file_count'", TextView.class);
    // Several ids differ from the field names: img comes from img_folder, menuLayout from
    // swipe_layout, rl from item_type_up_rl, delete from btnDelete and updateState from
    // btnUpdateState.
    target.img = Utils.findRequiredViewAsType(source, R.id.img_folder, "field 'img'", ImageView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'menuLayout'", SwipeMenuLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.item_type_up_rl, "field 'rl'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'delete'", Button.class);
    target.updateState = Utils.findRequiredViewAsType(source, R.id.btnUpdateState, "field 'updateState'", Button.class);
  }

  @Override
  public void unbind() {
    MyTypeUpListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.file_name = null;
    target.file_count = null;
    target.img = null;
    target.menuLayout = null;
    target.rl = null;
    target.delete = null;
    target.updateState = null;
  }
}
