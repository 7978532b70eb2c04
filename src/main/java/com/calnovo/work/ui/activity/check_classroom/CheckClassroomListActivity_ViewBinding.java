/*
 * Connects a CheckClassroomListActivity to its layout by filling mRecyclerView and mTitle and
 * sending debounced clicks on the date and back views to its onClick. unbind clears both fields
 * and detaches both listeners. It may run once only, because it nulls target first and a second
 * call throws IllegalStateException. Any required id missing from the layout makes construction
 * fail.
 */
package com.calnovo.work.ui.activity.check_classroom;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CheckClassroomListActivity_ViewBinding implements Unbinder {
  private CheckClassroomListActivity target;

  private View dateClick;
  private View backClick;

  public CheckClassroomListActivity_ViewBinding(CheckClassroomListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckClassroomListActivity_ViewBinding(final CheckClassroomListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The date view is both the mTitle field and a click source, so it is looked up once, cast,
    // and kept in dateClick for unbind.
    view = Utils.findRequiredView(source, R.id.date, "field 'mTitle' and method 'onClick'");
    target.mTitle = Utils.castView(view, R.id.date, "field 'mTitle'", TextView.class);
    dateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckClassroomListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;

    // Removing the listeners lets go of the anonymous objects that captured the activity.
    dateClick.setOnClickListener(null);
    dateClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
