/*
 * Binds and releases the three views of an ErrorBusSiteListAdapter row holder. The constructor
 * looks each view up by id in the source view and stores it on the holder, and unbind nulls the
 * stored target and all three fields, so the holder stops referencing the views.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ErrorBusSiteListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ErrorBusSiteListAdapter.MyViewHolder target;

  public ErrorBusSiteListAdapter$MyViewHolder_ViewBinding(ErrorBusSiteListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // uses the quoted field name in that message.
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    target.tv_error_detail = Utils.findRequiredViewAsType(source, R.id.tv_error_detail, "field 'tv_error_detail'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ErrorBusSiteListAdapter.MyViewHolder target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_site_name = null;
    target.tv_error_detail = null;
    target.ll_item = null;
  }
}
