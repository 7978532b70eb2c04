/*
 * Connects a PreviewPLessonActivity to its layout: it fills the header text fields, the row
 * container, the toolbar, two line views, the scroll view and the full content area from views
 * found by id. Taps on the content area go to OnScrollViewClick, and taps on the back view go to
 * onBackClick. Those two views are kept in fields so unbind can detach their listeners after it
 * clears every bound field.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.ObservableScrollView;

public class PreviewPLessonActivity_ViewBinding implements Unbinder {
	private PreviewPLessonActivity target;

	private View view7f090087;
	private View view7f0900a1;

	public PreviewPLessonActivity_ViewBinding(PreviewPLessonActivity target) {
		// Uses the decor view as the lookup root; the layout must be set first, since each
		// required lookup throws when its id is not found.
		this(target, target.getWindow().getDecorView());
	}

	public PreviewPLessonActivity_ViewBinding(final PreviewPLessonActivity target, View source) {
		this.target = target;

		View view;
		target.mTv_teach_title = Utils.findRequiredViewAsType(source, R.id.teach_title, "field 'mTv_teach_title'", TextView.class);
		target.mTv_teach_count = Utils.findRequiredViewAsType(source, R.id.teach_count, "field 'mTv_teach_count'", TextView.class);
		target.mTv_teach_type = Utils.findRequiredViewAsType(source, R.id.teach_type, "field 'mTv_teach_type'", TextView.class);
		target.mTv_teach_prepare = Utils.findRequiredViewAsType(source, R.id.teach_prepare, "field 'mTv_teach_prepare'", TextView.class);
		target.mContent_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContent_ll'", LinearLayout.class);
		target.mTvTableTitle = Utils.findRequiredViewAsType(source, R.id.preview_plesson_table_title, "field 'mTvTableTitle'", TextView.class);
		target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_rl, "field 'mRlToolbar'", RelativeLayout.class);
		// The two line views are bound as plain View with no type check.
		target.mViewLineTop = Utils.findRequiredView(source, R.id.line_top, "field 'mViewLineTop'");
		target.mViewLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mViewLineBottom'");
		target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ObservableScrollView.class);
		// The content area is both a field and a click target, so one lookup serves the cast and
		// the listener.
		view = Utils.findRequiredView(source, R.id.all_content_ll, "field 'mAllContent_ll' and method 'OnScrollViewClick'");
		target.mAllContent_ll = Utils.castView(view, R.id.all_content_ll, "field 'mAllContent_ll'", LinearLayout.class);
		view7f090087 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnScrollViewClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
		view7f0900a1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick();
			}
		});
	}

	@Override
	public void unbind() {
		PreviewPLessonActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind fail at the check above rather than reach
		// the already-nulled listener fields.
		this.target = null;

		target.mTv_teach_title = null;
		target.mTv_teach_count = null;
		target.mTv_teach_type = null;
		target.mTv_teach_prepare = null;
		target.mContent_ll = null;
		target.mTvTableTitle = null;
		target.mRlToolbar = null;
		target.mViewLineTop = null;
		target.mViewLineBottom = null;
		target.mScrollView = null;
		target.mAllContent_ll = null;

		view7f090087.setOnClickListener(null);
		view7f090087 = null;
		view7f0900a1.setOnClickListener(null);
		view7f0900a1 = null;
	}
}
