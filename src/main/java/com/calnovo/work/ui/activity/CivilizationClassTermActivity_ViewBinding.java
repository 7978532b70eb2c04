/*
 * Connects a CivilizationClassTermActivity to its views. The constructor looks up the recycler
 * view and the term label in a source view and stores them in the activity's fields. Clicks on the
 * term label and on the back view are routed to the activity's onClick. unbind reverses this once,
 * nulling the fields and detaching both listeners.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CivilizationClassTermActivity_ViewBinding implements Unbinder {
  private CivilizationClassTermActivity target;

  private View view7f0900a1;

  private View view7f0906e2;

  public CivilizationClassTermActivity_ViewBinding(CivilizationClassTermActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CivilizationClassTermActivity_ViewBinding(final CivilizationClassTermActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_term, "field 'mTvTerm' and method 'onClick'");
    target.mTvTerm = Utils.castView(view, R.id.tv_term, "field 'mTvTerm'", TextView.class);
    // Kept so that unbind can detach the listener later; DebouncingOnClickListener drops repeated
    // clicks that arrive in quick succession.
    view7f0906e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CivilizationClassTermActivity target = this.target;
    // A second unbind call fails here instead of touching the listener fields that the first call
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvTerm = null;

    view7f0906e2.setOnClickListener(null);
    view7f0906e2 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
