/*
 * Binds an on-duty activity's tab strip, pager and date text from a source view, and sends clicks
 * on the date, back and create-record views to the activity's single onClick handler through
 * debouncing listeners. The one-argument constructor uses the window's decor view as that source.
 * unbind must run at most once: it nulls the activity's bound fields, detaches the three listeners
 * and clears the target, so a second call throws.
 */
package com.calnovo.work.ui.activity.onduty;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calnovo.chat.R;

public class OndutyAndRecordActivity_ViewBinding implements Unbinder {
  private OndutyAndRecordActivity target;

  private View viewDate;

  private View viewBack;

  private View viewCreateOndutyRecord;

  public OndutyAndRecordActivity_ViewBinding(OndutyAndRecordActivity target) {
    // Binding against the decor view means the activity's content must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public OndutyAndRecordActivity_ViewBinding(final OndutyAndRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The description string only feeds the error raised when the id is absent or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.date, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = Utils.castView(view, R.id.date, "field 'mTvDate'", TextView.class);
    viewDate = view;
    // All three clickable views share one target method, so the activity must tell them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_onduty_record, "method 'onClick'");
    viewCreateOndutyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OndutyAndRecordActivity target = this.target;
    // target doubles as the bound flag: it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mTvDate = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCreateOndutyRecord.setOnClickListener(null);
    viewCreateOndutyRecord = null;
  }
}
