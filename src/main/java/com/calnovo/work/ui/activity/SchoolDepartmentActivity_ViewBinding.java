/*
 * Connects SchoolDepartmentActivity's annotated fields to views found by id under a source view,
 * and sends clicks on tv_class_phone, back and tv_refresh to the activity's single onClick through
 * debouncing listeners. The constructor must run before the fields are used; unbind reverses it,
 * clearing the fields and listeners, and a second unbind throws.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class SchoolDepartmentActivity_ViewBinding implements Unbinder {
  private SchoolDepartmentActivity target;

  private View tvClassPhoneView;
  private View backView;
  private View tvRefreshView;

  public SchoolDepartmentActivity_ViewBinding(SchoolDepartmentActivity target) {
    // Searches the activity's whole window for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolDepartmentActivity_ViewBinding(final SchoolDepartmentActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_schooldepartment, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'mEtSearch'", EditText.class);
    // The phone view is both a field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_class_phone, "field 'mTvClassPhone' and method 'onClick'");
    target.mTvClassPhone = Utils.castView(view, R.id.tv_class_phone, "field 'mTvClassPhone'", TextView.class);
    tvClassPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolDepartmentActivity target = this.target;
    // target is nulled on the first unbind, which makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewSearch = null;
    target.mEtSearch = null;
    target.mTvClassPhone = null;

    tvClassPhoneView.setOnClickListener(null);
    tvClassPhoneView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
