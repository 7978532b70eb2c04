/*
 * Finds the RecyclerView with id recycler_view under the given root and stores it in the
 * fragment's recycler_view; unbind drops the target before clearing the field, so a second call
 * throws instead of clearing twice.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

/**
 * Binds the fragment's absence list.
 */
public class BusStuExceptionFragment_ViewBinding implements Unbinder {
  private BusStuExceptionFragment target;

  public BusStuExceptionFragment_ViewBinding(final BusStuExceptionFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusStuExceptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
