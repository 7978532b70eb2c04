/*
 * ButterKnife binding for the repair list screen. It finds the recycler view and tab layout by id
 * under the given root and assigns them to the activity's fields. It also sends clicks on back and
 * on the create icon to the activity's onClick through debouncing listeners. It keeps both click
 * views so unbind can remove their listeners and null the fields.
 */
package com.calnovo.work.ui.activity.report_repair;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class ReportRepairListActivity_ViewBinding implements Unbinder {
	private ReportRepairListActivity target;

	private View view7f0900a1;
	private View view7f0902a9;

	public ReportRepairListActivity_ViewBinding(ReportRepairListActivity target) {
		// With no root given, lookups start from the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public ReportRepairListActivity_ViewBinding(final ReportRepairListActivity target, View source) {
		this.target = target;

		View view;
		// A missing view or a wrong type throws here, with the quoted field name in the error.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
		// Back and create have no fields, only click listeners.
		view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
		view7f0900a1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_create, "method 'onClick'");
		view7f0902a9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ReportRepairListActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.tabLayout = null;

		view7f0900a1.setOnClickListener(null);
		view7f0900a1 = null;
		view7f0902a9.setOnClickListener(null);
		view7f0902a9 = null;
	}
}
