/*
 * Binds ChooseSubjectActivity's recycler view field and routes taps on back and tv_confirm to its
 * onClick(View). unbind() clears the field and both listeners, and throws if called a second time.
 * Every lookup is required, so the layout must contain all three ids when the binding is built.
 */
package com.calnovo.work.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ChooseSubjectActivity_ViewBinding implements Unbinder {
	private ChooseSubjectActivity target;

	private View view7f0900a1;
	private View view7f090623;

	public ChooseSubjectActivity_ViewBinding(ChooseSubjectActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each button is kept in a field only so unbind can detach its listener; neither button is
	 * stored on the activity.
	 */
	public ChooseSubjectActivity_ViewBinding(final ChooseSubjectActivity target, View source) {
		this.target = target;

		View view;
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
		view7f0900a1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
		view7f090623 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ChooseSubjectActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;

		view7f0900a1.setOnClickListener(null);
		view7f0900a1 = null;
		view7f090623.setOnClickListener(null);
		view7f090623 = null;
	}
}
