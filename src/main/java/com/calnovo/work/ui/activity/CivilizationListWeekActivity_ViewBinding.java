/*
 * Connects a CivilizationListWeekActivity to its views. It stores the recycler view and the week
 * label in the activity's fields. Clicks on the week label, the back view and the term view go to
 * the activity's onClick, which tells them apart by view id. Each clickable view is also kept in a
 * field so that unbind can detach its listener.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CivilizationListWeekActivity_ViewBinding implements Unbinder {
  private CivilizationListWeekActivity target;

  private View view7f0906fb;

  private View view7f0900a1;

  private View view7f090616;

  public CivilizationListWeekActivity_ViewBinding(CivilizationListWeekActivity target) {
    // The decor view serves as the lookup root, so this must run after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CivilizationListWeekActivity_ViewBinding(final CivilizationListWeekActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The week label is looked up once and serves both as the bound field and as a click source;
    // the cast fails if that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'mTvWeek' and method 'onClick'");
    target.mTvWeek = Utils.castView(view, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    view7f0906fb = view;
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
    view = Utils.findRequiredView(source, R.id.tv_civilization_term, "method 'onClick'");
    view7f090616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CivilizationListWeekActivity target = this.target;
    // Calling unbind twice throws here rather than touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvWeek = null;

    view7f0906fb.setOnClickListener(null);
    view7f0906fb = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f090616.setOnClickListener(null);
    view7f090616 = null;
  }
}
