/*
 * Connects NotifyFragment's annotated fields and click method to the views of its inflated layout,
 * and undoes that in unbind. The constructor looks up each view by id and fails if one is missing
 * or has the wrong type. Clicks on the create icon reach onCreateClick through a debouncing
 * listener. unbind nulls the fields and removes that listener.
 */
package com.calnovo.work.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class NotifyFragment_ViewBinding implements Unbinder {
  private NotifyFragment target;

  private View ivCreateView;

  public NotifyFragment_ViewBinding(final NotifyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_create, "field 'mIvCreateNotify' and method 'onCreateClick'");
    target.mIvCreateNotify = Utils.castView(view, R.id.iv_create, "field 'mIvCreateNotify'", ImageView.class);
    // The view is kept so unbind can remove its click listener.
    ivCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCreateClick(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    target.spinner_notify_read_state = Utils.findRequiredViewAsType(source, R.id.spinner_notify_read_state, "field 'spinner_notify_read_state'", MaterialSpinner.class);
    target.spinner_notify_type = Utils.findRequiredViewAsType(source, R.id.spinner_notify_type, "field 'spinner_notify_type'", MaterialSpinner.class);
  }

  @Override
  public void unbind() {
    NotifyFragment target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCreateNotify = null;
    target.mRecyclerView = null;
    target.spinner_notify_read_state = null;
    target.spinner_notify_type = null;

    ivCreateView.setOnClickListener(null);
    ivCreateView = null;
  }
}
