/*
 * Connects StopLunchDetailActivity to its layout. The two-argument constructor looks up six views
 * by id under source and stores them in the activity's fields, then sends clicks on the back view
 * to the activity's onClick through a debouncing listener. The one-argument form uses the window's
 * decor view as source. unbind nulls those fields and detaches the listener; calling it a second
 * time throws IllegalStateException.
 */
package com.calnovo.work.ui.activity.stop_lunch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class StopLunchDetailActivity_ViewBinding implements Unbinder {
	private StopLunchDetailActivity target;

	/**
	 * Holds the back view so unbind can remove its click listener.
	 */
	private View view7f0900a1;

	public StopLunchDetailActivity_ViewBinding(StopLunchDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public StopLunchDetailActivity_ViewBinding(final StopLunchDetailActivity target, View source) {
		this.target = target;

		View view;
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
		target.mTvBreakfast = Utils.findRequiredViewAsType(source, R.id.tv_breakfast_count, "field 'mTvBreakfast'", TextView.class);
		target.mTvLunch = Utils.findRequiredViewAsType(source, R.id.tv_lunch_count, "field 'mTvLunch'", TextView.class);
		target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
		target.mTvBottomSix = Utils.findRequiredViewAsType(source, R.id.tv_bottom_six, "field 'mTvBottomSix'", TextView.class);
		target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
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
		StopLunchDetailActivity target = this.target;
		// target is cleared below, so a null here means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mTvBreakfast = null;
		target.mTvLunch = null;
		target.mTvDelete = null;
		target.mTvBottomSix = null;
		target.mTvDate = null;

		view7f0900a1.setOnClickListener(null);
		view7f0900a1 = null;
	}
}
