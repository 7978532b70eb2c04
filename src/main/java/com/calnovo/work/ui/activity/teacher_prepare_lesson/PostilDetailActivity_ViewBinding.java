/*
 * Connects a PostilDetailActivity to its layout: it looks up the teacher name, description,
 * content, time, delete label, loading image and loading frame by id and stores them in the
 * activity's fields. It then routes taps on the delete label to onDeleteClick and taps on the back
 * view to onBackClick. The two clicked views are kept in fields so unbind can detach their
 * listeners. Binding happens in the constructor, and unbind may run only once afterwards.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class PostilDetailActivity_ViewBinding implements Unbinder {
	private PostilDetailActivity target;

	private View view7f090193;
	private View view7f0900a1;

	public PostilDetailActivity_ViewBinding(PostilDetailActivity target) {
		// Uses the window's decor view as the lookup root, so the activity's content view must
		// already be set before this runs, or the required lookups throw.
		this(target, target.getWindow().getDecorView());
	}

	public PostilDetailActivity_ViewBinding(final PostilDetailActivity target, View source) {
		this.target = target;

		View view;
		target.mTv_TeacherName = Utils.findRequiredViewAsType(source, R.id.postil_teacher_name, "field 'mTv_TeacherName'", TextView.class);
		target.mTv_PostilDesc = Utils.findRequiredViewAsType(source, R.id.postil_desc, "field 'mTv_PostilDesc'", TextView.class);
		target.mTv_PostilContent = Utils.findRequiredViewAsType(source, R.id.postil_content, "field 'mTv_PostilContent'", TextView.class);
		target.mTv_CreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'mTv_CreateTime'", TextView.class);
		// One lookup serves both the field and the click handler; the description string names
		// both for the error raised if the id is absent.
		view = Utils.findRequiredView(source, R.id.delete_postil, "field 'mTv_delete' and method 'onDeleteClick'");
		target.mTv_delete = Utils.castView(view, R.id.delete_postil, "field 'mTv_delete'", TextView.class);
		view7f090193 = view;
		// DebouncingOnClickListener drops taps that arrive before the previous one has been
		// processed.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDeleteClick();
			}
		});
		target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
		target.loading_fl = Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loading_fl'", FrameLayout.class);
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
		PostilDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the field resets makes a second unbind call hit the check above
		// and throw.
		this.target = null;

		target.mTv_TeacherName = null;
		target.mTv_PostilDesc = null;
		target.mTv_PostilContent = null;
		target.mTv_CreateTime = null;
		target.mTv_delete = null;
		target.loadingIndicatorView = null;
		target.loading_fl = null;

		view7f090193.setOnClickListener(null);
		view7f090193 = null;
		view7f0900a1.setOnClickListener(null);
		view7f0900a1 = null;
	}
}
