/*
 * Connects a PrepareLessonActivity to its layout: it fills the activity's list, tab, background,
 * loading, no-data, container and search fields from views found by id, and wires five clickable
 * views to three activity methods. Both back and iv_back call onBackClick, and both
 * prepare_lesson_my and tv_update_list call onUpdateClick, so either view of a pair has the same
 * effect. Every clicked view is remembered in a field so unbind can remove its listener; unbind
 * also clears the activity's fields and may run only once.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.ExpandTabView;

public class PrepareLessonActivity_ViewBinding implements Unbinder {
	private PrepareLessonActivity target;

	/**
	 * Clickable views held only so unbind can detach their listeners; each is set exactly once in
	 * the constructor.
	 */
	private View view7f090371;
	private View view7f0900a1;
	private View view7f090450;
	private View viewIvBack;
	private View viewTvUpdateList;

	public PrepareLessonActivity_ViewBinding(PrepareLessonActivity target) {
		// Looks views up under the window's decor view, so the layout must be in place before
		// construction.
		this(target, target.getWindow().getDecorView());
	}

	public PrepareLessonActivity_ViewBinding(final PrepareLessonActivity target, View source) {
		this.target = target;

		View view;
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.p_lesson_recycleview, "field 'mRecyclerView'", RecyclerView.class);
		target.mExpandableView = Utils.findRequiredViewAsType(source, R.id.expandable_listview, "field 'mExpandableView'", ExpandTabView.class);
		// Bound as a plain View with no cast, so any view type with this id is accepted.
		target.mV_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'mV_bg'");
		target.mLoadingLL = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLL'", LinearLayout.class);
		target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
		// The loading-failure label is both a field and a click target, so one lookup feeds the
		// cast and the listener; a tap on it calls onLoadingFailClick.
		view = Utils.findRequiredView(source, R.id.loading_fail, "field 'loading_fail' and method 'onLoadingFailClick'");
		target.loading_fail = Utils.castView(view, R.id.loading_fail, "field 'loading_fail'", TextView.class);
		view7f090371 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onLoadingFailClick();
			}
		});
		target.loading_no_data = Utils.findRequiredViewAsType(source, R.id.loading_no_data, "field 'loading_no_data'", TextView.class);
		target.mAll = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'mAll'", LinearLayout.class);
		target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edittext_search, "field 'mEtSearch'", EditText.class);
		view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
		view7f0900a1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.prepare_lesson_my, "method 'onUpdateClick'");
		view7f090450 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onUpdateClick();
			}
		});
		// A second back control that reaches the same onBackClick as the back view above.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
		viewIvBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick();
			}
		});
		// A second update control that reaches the same onUpdateClick as prepare_lesson_my.
		view = Utils.findRequiredView(source, R.id.tv_update_list, "method 'onUpdateClick'");
		viewTvUpdateList = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onUpdateClick();
			}
		});
	}

	@Override
	public void unbind() {
		PrepareLessonActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first means a repeated unbind fails the check above instead of touching
		// already-cleared views.
		this.target = null;

		target.mRecyclerView = null;
		target.mExpandableView = null;
		target.mV_bg = null;
		target.mLoadingLL = null;
		target.loadingIndicatorView = null;
		target.loading_fail = null;
		target.loading_no_data = null;
		target.mAll = null;
		target.mEtSearch = null;

		view7f090371.setOnClickListener(null);
		view7f090371 = null;
		view7f0900a1.setOnClickListener(null);
		view7f0900a1 = null;
		view7f090450.setOnClickListener(null);
		view7f090450 = null;
		viewIvBack.setOnClickListener(null);
		viewIvBack = null;
		viewTvUpdateList.setOnClickListener(null);
		viewTvUpdateList = null;
	}
}
