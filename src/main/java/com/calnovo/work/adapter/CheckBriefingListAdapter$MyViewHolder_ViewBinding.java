/*
 * Connects the three text views of the briefing-memo row holder to an inflated row and nulls them
 * again on unbind; ButterKnife.bind in MyViewHolder's constructor reaches this class.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CheckBriefingListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CheckBriefingListAdapter.MyViewHolder target;

  public CheckBriefingListAdapter$MyViewHolder_ViewBinding(CheckBriefingListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A view missing from source, or of another type, fails construction with an exception naming
    // the field.
    target.tv_create_name = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tv_create_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckBriefingListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.tv_create_name = null;
    target.tv_content = null;
    target.tv_time = null;
  }
}
