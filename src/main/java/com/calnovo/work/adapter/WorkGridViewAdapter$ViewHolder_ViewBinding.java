/*
 * Looks up the image, the title text and the work_ll layout in a grid cell and stores them on the
 * holder. The title uses the butterknife.R title id, while the other two use the app's ids. unbind
 * nulls all three fields.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WorkGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkGridViewAdapter.ViewHolder target;

  public WorkGridViewAdapter$ViewHolder_ViewBinding(WorkGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'tv_title'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.work_ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkGridViewAdapter.ViewHolder target = this.target;
    // Repeat unbind calls throw, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_title = null;
    target.ll = null;
  }
}
