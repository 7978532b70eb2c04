/*
 * Binds InteractionCheckDetailFragment's views from a given root view into the fragment's fields.
 * These are a pie chart and its container, two count text views, two title rows, two recycler
 * views and two hide/show icons. Taps on the two icons and on the remind view all go to the
 * fragment's single onClick through debouncing listeners. The three clickable views are also kept
 * here, so that unbind can remove their listeners after clearing the fragment's fields.
 */
package com.calnovo.work.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calnovo.chat.R;
import com.github.mikephil.charting.charts.PieChart;

public class InteractionCheckDetailFragment_ViewBinding implements Unbinder {
  private InteractionCheckDetailFragment target;

  /**
   * Only views that received a click listener are kept here; the other bound views live only in
   * the fragment's fields.
   */
  private View view_iv_check_hide_show;
  private View view_iv_no_check_hide_show;
  private View view_remind_no_check_people;

  /**
   * There is no activity-style constructor. The caller passes the fragment's inflated root as
   * source, so every id must exist inside that layout or the required lookups throw.
   */
  public InteractionCheckDetailFragment_ViewBinding(final InteractionCheckDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.iv_check_hide_show, "field 'mIvCheckHideShow' and method 'onClick'");
    target.mIvCheckHideShow = Utils.castView(view, R.id.iv_check_hide_show, "field 'mIvCheckHideShow'", ImageView.class);
    view_iv_check_hide_show = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which finds and type-checks in one step because no
    // listener is needed.
    target.mTvNoCheck = Utils.findRequiredViewAsType(source, R.id.tv_no_check, "field 'mTvNoCheck'", TextView.class);
    target.mTvChecked = Utils.findRequiredViewAsType(source, R.id.tv_checked, "field 'mTvChecked'", TextView.class);
    target.mRlCheckedTitle = Utils.findRequiredViewAsType(source, R.id.rl_check_title, "field 'mRlCheckedTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_no_check_hide_show, "field 'mIvNoCheckHideShow' and method 'onClick'");
    target.mIvNoCheckHideShow = Utils.castView(view, R.id.iv_no_check_hide_show, "field 'mIvNoCheckHideShow'", ImageView.class);
    view_iv_no_check_hide_show = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlNoCheckedTitle = Utils.findRequiredViewAsType(source, R.id.rl_no_check_title, "field 'mRlNoCheckedTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewChecked = Utils.findRequiredViewAsType(source, R.id.recycler_view_checked, "field 'mRecyclerViewChecked'", RecyclerView.class);
    target.mPicChartLL = Utils.findRequiredViewAsType(source, R.id.pie_chart_ll, "field 'mPicChartLL'", LinearLayout.class);
    // The remind view is click-only and never stored on the fragment, so this field is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.remind_no_check_people, "method 'onClick'");
    view_remind_no_check_people = view;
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
    InteractionCheckDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a second unbind fail fast on the check above.
    this.target = null;

    target.mChart = null;
    target.mIvCheckHideShow = null;
    target.mTvNoCheck = null;
    target.mTvChecked = null;
    target.mRlCheckedTitle = null;
    target.mIvNoCheckHideShow = null;
    target.mRlNoCheckedTitle = null;
    target.mRecyclerView = null;
    target.mRecyclerViewChecked = null;
    target.mPicChartLL = null;

    // Removing each listener drops the anonymous listener's hold on the fragment from views that
    // may outlive it.
    view_iv_check_hide_show.setOnClickListener(null);
    view_iv_check_hide_show = null;
    view_iv_no_check_hide_show.setOnClickListener(null);
    view_iv_no_check_hide_show = null;
    view_remind_no_check_people.setOnClickListener(null);
    view_remind_no_check_people = null;
  }
}
