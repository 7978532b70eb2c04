/*
 * Fills a ShareClassPerformanceAdapter.MyViewHolder's five views from the row layout by id: the
 * nested list, the title, the close text, and the title and content layouts. The constructor keeps
 * the holder and assigns each typed view. unbind nulls the stored holder before the fields, so a
 * second call finds it null and throws IllegalStateException.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ShareClassPerformanceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShareClassPerformanceAdapter.MyViewHolder target;

  public ShareClassPerformanceAdapter$MyViewHolder_ViewBinding(
      ShareClassPerformanceAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a row layout missing any of these ids fails at bind time
    // instead of leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareClassPerformanceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
    target.tv_close = null;
    target.rl_title = null;
    target.rl_content = null;
  }
}
