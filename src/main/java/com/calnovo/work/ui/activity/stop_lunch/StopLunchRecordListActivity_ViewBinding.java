/*
 * Connects StopLunchRecordListActivity to its layout. The constructor looks up recycler_view and
 * tv_create by id under source, stores them in the activity's fields, and sends clicks on
 * tv_create and on the back view to the activity's onClick through debouncing listeners. unbind
 * nulls the fields and removes both listeners, and a second call throws IllegalStateException.
 */
package com.calnovo.work.ui.activity.stop_lunch;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class StopLunchRecordListActivity_ViewBinding implements Unbinder {
	private StopLunchRecordListActivity target;

	private View view7f09062b;
	private View view7f0900a1;

	public StopLunchRecordListActivity_ViewBinding(StopLunchRecordListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public StopLunchRecordListActivity_ViewBinding(final StopLunchRecordListActivity target, View source) {
		this.target = target;

		View view;
		target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
		// tv_create serves as both a field and a click target, so one lookup feeds the cast and
		// the listener.
		view = Utils.findRequiredView(source, R.id.tv_create, "field 'tv_create' and method 'onClick'");
		target.tv_create = Utils.castView(view, R.id.tv_create, "field 'tv_create'", TextView.class);
		view7f09062b = view;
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
		StopLunchRecordListActivity target = this.target;
		// target is cleared below, so a null here means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recycler_view = null;
		target.tv_create = null;

		view7f09062b.setOnClickListener(null);
		view7f09062b = null;
		view7f0900a1.setOnClickListener(null);
		view7f0900a1 = null;
	}
}
