/*
 * Attaches the views of WeekWorkFragment's layout to the fragment's fields, given the root view
 * the fragment passes in, and sends clicks on the push view to onPushClick. Each lookup is
 * required, so a missing id or a wrong view type stops the binding with an error that quotes the
 * description string. unbind reverses everything, and a second call is rejected.
 */
package com.calnovo.work.ui.activity.week_work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WeekWorkFragment_ViewBinding implements Unbinder {
    private WeekWorkFragment target;

    /**
     * Kept apart from target.mPush so unbind can still remove the listener after the fragment
     * field is set to null.
     */
    private View mPushView;

    public WeekWorkFragment_ViewBinding(final WeekWorkFragment target, View source) {
        this.target = target;

        target.mViewLineTop = Utils.findRequiredView(source, R.id.line_top, "field 'mViewLineTop'");
        target.mViewLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mViewLineBottom'");
        target.mContent_ll = Utils.findRequiredViewAsType(source,
                R.id.content_ll, "field 'mContent_ll'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source,
                R.id.week_work_table_title, "field 'mTvTitle'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source,
                R.id.week_work_date, "field 'mTvDate'", TextView.class);
        target.mTitleExecutor = Utils.findRequiredViewAsType(source,
                R.id.tv_executor, "field 'mTitleExecutor'", TextView.class);

        // The view is found once by id and then cast. The description names both the field and the
        // handler, so a lookup failure points at either use.
        target.mPush = Utils.castView(Utils.findRequiredView(source,
                R.id.push, "field 'mPush' and method 'onPushClick'"),
                R.id.push, "field 'mPush'", TextView.class);
        this.mPushView = target.mPush;
        // A debouncing listener drops taps that arrive too close together, so quick repeated taps
        // give at most one onPushClick.
        mPushView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPushClick();
            }
        });
    }

    @Override
    public void unbind() {
        WeekWorkFragment target = this.target;
        // The target reference is the marker for being bound: it is cleared first, so a second
        // unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewLineTop = null;
        target.mViewLineBottom = null;
        target.mContent_ll = null;
        target.mTvTitle = null;
        target.mTvDate = null;
        target.mTitleExecutor = null;
        target.mPush = null;

        // The listener is removed here so the view no longer holds the click handler that refers
        // to the fragment.
        mPushView.setOnClickListener(null);
        mPushView = null;
    }
}
