/*
 * Binds and releases the six child views of a HomeworkListAdapter.MyViewHolder, including the
 * custom CanDoBlankGridView that holds a row's pictures. The constructor looks each view up by id
 * in the row view and assigns it to the holder. unbind() clears the fields and the stored target,
 * so it works only once per binding.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.CanDoBlankGridView;

public class HomeworkListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeworkListAdapter.MyViewHolder target;

  public HomeworkListAdapter$MyViewHolder_ViewBinding(HomeworkListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup fail with an exception naming the
    // field.
    target.homework_title = Utils.findRequiredViewAsType(source, R.id.homework_title, "field 'homework_title'", TextView.class);
    target.homework_content = Utils.findRequiredViewAsType(source, R.id.homework_content, "field 'homework_content'", TextView.class);
    target.check_count = Utils.findRequiredViewAsType(source, R.id.check_count, "field 'check_count'", TextView.class);
    target.can_do_gridview = Utils.findRequiredViewAsType(source, R.id.can_do_gridview, "field 'can_do_gridview'", CanDoBlankGridView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_prepare_content = Utils.findRequiredViewAsType(source, R.id.tv_prepare_content, "field 'tv_prepare_content'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkListAdapter.MyViewHolder target = this.target;
    // Guards against a double unbind, because the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homework_title = null;
    target.homework_content = null;
    target.check_count = null;
    target.can_do_gridview = null;
    target.ll_item = null;
    target.tv_prepare_content = null;
  }
}
