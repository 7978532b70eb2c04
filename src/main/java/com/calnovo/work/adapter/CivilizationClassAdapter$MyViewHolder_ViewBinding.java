/*
 * Binds the group-name text, the nested honour RecyclerView and the ll_civi container of a
 * civilization-class row into its MyViewHolder, each found by ID and checked by type. unbind drops
 * those references and the target, and a second call throws IllegalStateException.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CivilizationClassAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CivilizationClassAdapter.MyViewHolder target;

  public CivilizationClassAdapter$MyViewHolder_ViewBinding(CivilizationClassAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each failed lookup throws with the field name in its message, so a missing ID surfaces here
    // at bind time.
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_civi = Utils.findRequiredViewAsType(source, R.id.ll_civi, "field 'll_civi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CivilizationClassAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_group_name = null;
    target.recyclerView = null;
    target.ll_civi = null;
  }
}
