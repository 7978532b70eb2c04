/*
 * Fills the single-type activity's recycler view and tab layout fields by id, and wires its back
 * view to the activity's onClick. unbind clears the fields and the listener once.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class InteractionSingleTypeActivity_ViewBinding implements Unbinder {
  private InteractionSingleTypeActivity target;

  private View view2131296417;

  @UiThread
  public InteractionSingleTypeActivity_ViewBinding(InteractionSingleTypeActivity target) {
    // Uses the activity window's decor view as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteractionSingleTypeActivity_ViewBinding(final InteractionSingleTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing XRecyclerView id, or a view of a different class, makes this throw an error that
    // names mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296417 = view;
    // Clicks pass through a debouncing listener, which filters repeated rapid clicks before
    // calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionSingleTypeActivity target = this.target;
    // Unbinding is allowed only once; a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tabLayout = null;

    // The back view is kept in a field so its listener can be removed here.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
