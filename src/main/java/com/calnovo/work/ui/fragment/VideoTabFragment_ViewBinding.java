/*
 * Finds the XRecyclerView by id and stores it in mRecyclerView, throwing if the layout lacks it.
 * unbind clears that field and throws when called a second time.
 */
package com.calnovo.work.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class VideoTabFragment_ViewBinding implements Unbinder {
  private VideoTabFragment target;

  public VideoTabFragment_ViewBinding(VideoTabFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
