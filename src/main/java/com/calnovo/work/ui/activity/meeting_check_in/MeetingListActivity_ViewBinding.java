/*
 * Connects MeetingListActivity's fields and its onClick handler to views in its layout. The
 * constructor looks up the list view and the create button, assigns them to the activity, and
 * gives the create and back views debounced listeners that pass the click to target.onClick.
 * unbind clears those fields and listeners and throws if the bindings were already cleared.
 */
package com.calnovo.work.ui.activity.meeting_check_in;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class MeetingListActivity_ViewBinding implements Unbinder {
  private MeetingListActivity target;

  private View createNewView;

  private View backView;

  public MeetingListActivity_ViewBinding(MeetingListActivity target) {
    // Without a given root view, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingListActivity_ViewBinding(final MeetingListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_new, "field 'mTvCreateNew' and method 'onClick'");
    target.mTvCreateNew = Utils.castView(view, R.id.tv_create_new, "field 'mTvCreateNew'", TextView.class);
    createNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingListActivity target = this.target;
    // A second unbind is rejected because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvCreateNew = null;

    // The listeners are removed so the views no longer hold a path back to the activity after
    // unbind.
    createNewView.setOnClickListener(null);
    createNewView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
