/*
 * Binds and clears the single tv_content TextView of a StringAdapter row holder; ButterKnife.bind
 * in the holder's constructor creates it, and unbind may run only once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class StringAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StringAdapter.MyViewHolder target;

  public StringAdapter$MyViewHolder_ViewBinding(StringAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    StringAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail at the check above.
    this.target = null;

    target.tv_content = null;
  }
}
