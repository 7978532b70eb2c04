/*
 * ButterKnife binding for the create-repair screen. It finds each required view by id under the
 * given root, assigns the text box, button and clear link to the activity's fields, and sends
 * clicks on push, clear and back to the activity's single onClick through debouncing listeners. It
 * keeps each clicked view so that unbind can detach its listener later.
 */
package com.calnovo.work.ui.activity.report_repair;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateMyRepairActivity_ViewBinding implements Unbinder {
	private CreateMyRepairActivity target;

	/**
	 * Each of these holds a view that got a click listener, so unbind can remove that listener.
	 */
	private View view7f0900d3;
	private View view7f09061c;
	private View view7f0900a1;

	public CreateMyRepairActivity_ViewBinding(CreateMyRepairActivity target) {
		// With no root given, lookups start from the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public CreateMyRepairActivity_ViewBinding(final CreateMyRepairActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted text names the field in that error.
		target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_push, "field 'mBtnPush' and method 'onClick'");
		target.mBtnPush = Utils.castView(view, R.id.btn_push, "field 'mBtnPush'", Button.class);
		view7f0900d3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onClick'");
		target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
		view7f09061c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Back has no field, only a click listener, so it is looked up without a cast.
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
		CreateMyRepairActivity target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEtContent = null;
		target.mBtnPush = null;
		target.mTvClear = null;

		// Removing the listeners drops the anonymous classes that capture target.
		view7f0900d3.setOnClickListener(null);
		view7f0900d3 = null;
		view7f09061c.setOnClickListener(null);
		view7f09061c = null;
		view7f0900a1.setOnClickListener(null);
		view7f0900a1 = null;
	}
}
