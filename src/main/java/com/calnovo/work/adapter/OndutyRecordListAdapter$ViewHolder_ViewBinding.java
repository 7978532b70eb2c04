/*
 * Ties an OndutyRecordListAdapter.ViewHolder to the eight views of a duty record row, including
 * the picture grid and the nested score list, and later releases them. Construction assigns all
 * fields from the source view, and unbind sets them to null and can run only once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.CanDoBlankGridView;

public class OndutyRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OndutyRecordListAdapter.ViewHolder target;

  public OndutyRecordListAdapter$ViewHolder_ViewBinding(OndutyRecordListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has a different class,
    // and names the field in the message.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The view must be a CanDoBlankGridView, to match the holder's declared type.
    target.can_do_gridview = Utils.findRequiredViewAsType(source, R.id.can_do_gridview, "field 'can_do_gridview'", CanDoBlankGridView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_teac_name = Utils.findRequiredViewAsType(source, R.id.tv_teac_name, "field 'tv_teac_name'", TextView.class);
    target.iv_teac_pic = Utils.findRequiredViewAsType(source, R.id.iv_teac_pic, "field 'iv_teac_pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    OndutyRecordListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_time = null;
    target.can_do_gridview = null;
    target.recyclerView = null;
    target.ll_item = null;
    target.tv_title = null;
    target.tv_teac_name = null;
    target.iv_teac_pic = null;
  }
}
