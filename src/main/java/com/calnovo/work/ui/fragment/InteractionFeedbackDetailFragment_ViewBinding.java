/*
 * Connects views in an inflated layout to fields of InteractionFeedbackDetailFragment and sends
 * clicks on three of those views to the fragment's onClick. The constructor finds each view by id
 * in source, casts it to the field's type and assigns it. A missing view or a view of the wrong
 * type makes that lookup throw, with the quoted description in the message. The three clickable
 * views are kept in fields so that unbind can detach their listeners. unbind clears every field
 * and listener and works only once per binding.
 */
package com.calnovo.work.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.calnovo.chat.R;

public class InteractionFeedbackDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings as cleared, which makes any later unbind call
   * throw.
   */
  private InteractionFeedbackDetailFragment target;

  /**
   * The same view as mIvCheckHideShow, kept here only so unbind can remove its listener.
   */
  private View checkHideShowClickView;

  private View noCheckHideShowClickView;

  private View remindNoCheckClickView;

  public InteractionFeedbackDetailFragment_ViewBinding(
      final InteractionFeedbackDetailFragment target, View source) {
    this.target = target;

    target.mPicChartLL = Utils.findRequiredViewAsType(source, R.id.pie_chart_ll, "field 'mPicChartLL'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", PieChart.class);
    target.mTvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_checked, "field 'mTvFeedback'", TextView.class);
    target.mTvNoFeedback = Utils.findRequiredViewAsType(source, R.id.tv_no_check, "field 'mTvNoFeedback'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewChecked = Utils.findRequiredViewAsType(source, R.id.recycler_view_checked, "field 'mRecyclerViewChecked'", RecyclerView.class);
    target.mRlCheckedTitle = Utils.findRequiredViewAsType(source, R.id.rl_check_title, "field 'mRlCheckedTitle'", RelativeLayout.class);
    target.mRlNoCheckedTitle = Utils.findRequiredViewAsType(source, R.id.rl_no_check_title, "field 'mRlNoCheckedTitle'", RelativeLayout.class);
    // The view is looked up once as a plain View, so the same instance serves both the field and
    // the click listener.
    View checkHideShowView = Utils.findRequiredView(source, R.id.iv_check_hide_show, "field 'mIvCheckHideShow' and method 'onClick'");
    target.mIvCheckHideShow = Utils.castView(checkHideShowView, R.id.iv_check_hide_show, "field 'mIvCheckHideShow'", ImageView.class);
    checkHideShowClickView = checkHideShowView;
    // The debouncing listener ignores a quick repeat click, so a double tap does not reach onClick
    // twice.
    checkHideShowClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same target.onClick, which must tell them apart by the id of v.
        target.onClick(v);
      }
    });
    View noCheckHideShowView = Utils.findRequiredView(source, R.id.iv_no_check_hide_show, "field 'mIvNoCheckHideShow' and method 'onClick'");
    target.mIvNoCheckHideShow = Utils.castView(noCheckHideShowView, R.id.iv_no_check_hide_show, "field 'mIvNoCheckHideShow'", ImageView.class);
    noCheckHideShowClickView = noCheckHideShowView;
    noCheckHideShowClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound only for its click, and no fragment field holds it.
    remindNoCheckClickView = Utils.findRequiredView(source, R.id.remind_no_check_people, "method 'onClick'");
    remindNoCheckClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InteractionFeedbackDetailFragment target = this.target;
    // A second unbind fails here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicChartLL = null;
    target.mChart = null;
    target.mTvFeedback = null;
    target.mTvNoFeedback = null;
    target.mRecyclerView = null;
    target.mRecyclerViewChecked = null;
    target.mRlCheckedTitle = null;
    target.mRlNoCheckedTitle = null;
    target.mIvCheckHideShow = null;
    target.mIvNoCheckHideShow = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the view
    // tree no longer keeps the fragment reachable.
    checkHideShowClickView.setOnClickListener(null);
    checkHideShowClickView = null;
    noCheckHideShowClickView.setOnClickListener(null);
    noCheckHideShowClickView = null;
    remindNoCheckClickView.setOnClickListener(null);
    remindNoCheckClickView = null;
  }
}
