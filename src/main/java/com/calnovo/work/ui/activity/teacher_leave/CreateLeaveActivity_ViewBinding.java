/*
 * Binds a CreateLeaveActivity to its layout with Butter Knife. The constructor fills the
 * activity's two date labels and three input fields by id. It also gives four views a debounced
 * listener that calls the activity's onClick. unbind clears those fields, detaches the four
 * listeners and marks the binding as spent.
 */
package com.calnovo.work.ui.activity.teacher_leave;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateLeaveActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means this binding has already been released.
     */
    private CreateLeaveActivity target;

    /**
     * These four views are held only so that unbind can remove the listeners placed on them.
     */
    private View startDateRlView;
    private View endDateRlView;
    private View btnPushNotificationView;
    private View backView;

    public CreateLeaveActivity_ViewBinding(CreateLeaveActivity target) {
        // Searches the activity's window decor view, so the ids must appear somewhere in that
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public CreateLeaveActivity_ViewBinding(final CreateLeaveActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view's class does not match; the
        // quoted text only names the field in the error.
        target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mTvStartDate'", TextView.class);
        target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'mTvEndDate'", TextView.class);
        target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
        target.mEtDayCount = Utils.findRequiredViewAsType(source, R.id.et_day_count, "field 'mEtDayCount'", EditText.class);
        target.mEtHourCount = Utils.findRequiredViewAsType(source, R.id.et_hour_count, "field 'mEtHourCount'", EditText.class);
        // The clickable rows, the submit button and back are not stored in the activity; they
        // exist here only as listener holders.
        view = Utils.findRequiredView(source, R.id.start_date_rl, "method 'onClick'");
        startDateRlView = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after one already
        // handled, so a fast double tap on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_date_rl, "method 'onClick'");
        endDateRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_push_notification, "method 'onClick'");
        btnPushNotificationView = view;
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
    }

    @Override
    public void unbind() {
        CreateLeaveActivity target = this.target;
        // Checking and clearing target first makes any second unbind fail before it reaches the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStartDate = null;
        target.mTvEndDate = null;
        target.mEtReason = null;
        target.mEtDayCount = null;
        target.mEtHourCount = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        startDateRlView.setOnClickListener(null);
        startDateRlView = null;
        endDateRlView.setOnClickListener(null);
        endDateRlView = null;
        btnPushNotificationView.setOnClickListener(null);
        btnPushNotificationView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
