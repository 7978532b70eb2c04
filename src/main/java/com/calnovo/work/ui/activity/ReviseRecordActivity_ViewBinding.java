/*
 * Connects ReviseRecordActivity to its layout. It looks up the recycler view by id into
 * mRecyclerView and attaches a debounced click listener to the back view that forwards to the
 * activity's onClick. The one-argument constructor binds against the window's decor view. unbind
 * nulls the field and detaches the listener, and it throws IllegalStateException when called a
 * second time.
 */
package com.calnovo.work.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class ReviseRecordActivity_ViewBinding implements Unbinder {
  private ReviseRecordActivity target;

  /**
   * Kept so unbind can detach the back view's listener.
   */
  private View view2131296417;

  public ReviseRecordActivity_ViewBinding(ReviseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviseRecordActivity_ViewBinding(final ReviseRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReviseRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
