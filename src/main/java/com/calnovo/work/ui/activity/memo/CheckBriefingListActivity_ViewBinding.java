/*
 * Connects CheckBriefingListActivity's views using ButterKnife: recycler_view goes into
 * mRecyclerView, and tv_date and tv_my_brief go into their fields. It attaches
 * DebouncingOnClickListener instances to tv_date, tv_my_brief and back, and all three call the
 * activity's onClick, which switches on the view id. tv_date and tv_my_brief are both fields and
 * click targets, so each is found once, cast to TextView and kept for unbind. unbind throws if
 * called twice, nulls the three fields, removes the three listeners and drops the stored views.
 */
package com.calnovo.work.ui.activity.memo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CheckBriefingListActivity_ViewBinding implements Unbinder {
  private CheckBriefingListActivity target;

  private View view2131297844;

  private View view2131297932;

  private View view2131296417;

  /**
   * Uses the window's decor view as the root searched for every id below.
   */
  public CheckBriefingListActivity_ViewBinding(CheckBriefingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckBriefingListActivity_ViewBinding(final CheckBriefingListActivity target,
          View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws, quoting the description, if the layout lacks the id; castView then
    // checks that the same view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_brief, "field 'tv_my_brief' and method 'onClick'");
    target.tv_my_brief = Utils.castView(view, R.id.tv_my_brief, "field 'tv_my_brief'", TextView.class);
    view2131297932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    CheckBriefingListActivity target = this.target;
    // Nulling target below is what makes a repeated unbind fail here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_date = null;
    target.tv_my_brief = null;

    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
