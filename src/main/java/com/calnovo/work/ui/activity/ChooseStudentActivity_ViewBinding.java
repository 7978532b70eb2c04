/*
 * Wires a ChooseStudentActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the matching activity field, and attaches click handlers that all
 * forward to the activity's single onClick(View); unbind() undoes both. The four View fields keep
 * the clickable views so their listeners can be removed later. Build the binding only after the
 * content view is set, because every lookup is required and fails when an id is absent, and call
 * unbind() at most once.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ChooseStudentActivity_ViewBinding implements Unbinder {
	private ChooseStudentActivity target;

	private View view7f090605;
	private View view7f090623;
	private View view7f0900a1;
	private View view7f0906b4;

	/**
	 * Searches the whole window decor view, so the layout must already be attached to the
	 * activity's window.
	 */
	public ChooseStudentActivity_ViewBinding(ChooseStudentActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ChooseStudentActivity_ViewBinding(final ChooseStudentActivity target, View source) {
		this.target = target;

		// Scratch reference for views that need both a field assignment and a click listener.
		View view;
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.rl_choose_all = Utils.findRequiredViewAsType(source, R.id.rl_choose_all, "field 'rl_choose_all'", RelativeLayout.class);
		target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
		target.mRecyclerViewSelected = Utils.findRequiredViewAsType(source, R.id.recyclerView_selected, "field 'mRecyclerViewSelected'", RecyclerView.class);
		target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'mEtSearch'", EditText.class);
		target.mImgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'mImgSearch'", ImageView.class);
		target.ll_view_group = Utils.findRequiredViewAsType(source, R.id.ll_choose_student, "field 'll_view_group'", LinearLayout.class);
		// The view is found as a plain View first, so the same instance can be cast into the field
		// and also kept in view7f090605 for removing its listener later.
		view = Utils.findRequiredView(source, R.id.tv_choose_all, "field 'tv_choose_all' and method 'onClick'");
		target.tv_choose_all = Utils.castView(view, R.id.tv_choose_all, "field 'tv_choose_all'", TextView.class);
		view7f090605 = view;
		// The debouncing wrapper filters rapid repeated taps, so onClick gets one event per burst.
		// All four buttons share onClick, and the activity tells them apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
		target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
		target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
		view7f090623 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
		// back and tv_refresh have no activity field and only get a listener, so the kept
		// reference is the only handle for clearing it.
		view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
		view7f0900a1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
		view7f0906b4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ChooseStudentActivity target = this.target;
		// target is cleared just below, so a second call throws here instead of dereferencing view
		// fields that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.rl_choose_all = null;
		target.mRecyclerViewSearch = null;
		target.mRecyclerViewSelected = null;
		target.mEtSearch = null;
		target.mImgSearch = null;
		target.ll_view_group = null;
		target.tv_choose_all = null;
		target.tv_count = null;
		target.title = null;
		target.tv_confirm = null;
		target.ll_search = null;

		// Detaching the listeners drops the anonymous classes that capture target, so the views no
		// longer keep the activity reachable.
		view7f090605.setOnClickListener(null);
		view7f090605 = null;
		view7f090623.setOnClickListener(null);
		view7f090623 = null;
		view7f0900a1.setOnClickListener(null);
		view7f0900a1 = null;
		view7f0906b4.setOnClickListener(null);
		view7f0906b4 = null;
	}
}
