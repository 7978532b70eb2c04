/*
 * Fills the six view fields of a ChooseClassAdapter.MyViewHolder by id from its row view, and
 * later clears them again. The constructor does the lookups, and unbind undoes them. unbind is
 * allowed only once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ChooseClassAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChooseClassAdapter.MyViewHolder target;

  @UiThread
  public ChooseClassAdapter$MyViewHolder_ViewBinding(ChooseClassAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from the row layout or the view
    // has another type. The quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.grade_name, "field 'name'", TextView.class);
    target.img_spread = Utils.findRequiredViewAsType(source, R.id.img_spread, "field 'img_spread'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.checkBox_rl = Utils.findRequiredViewAsType(source, R.id.checkbox_rl, "field 'checkBox_rl'", RelativeLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseClassAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.img_spread = null;
    target.rl = null;
    target.checkBox_rl = null;
    target.checkbox = null;
    target.recyclerView = null;
  }
}
