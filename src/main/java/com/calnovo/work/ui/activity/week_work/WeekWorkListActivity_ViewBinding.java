/*
 * Attaches WeekWorkListActivity's annotated fields from the activity's decor view, or from a given
 * root view, and wires four click targets through debouncing listeners. The create, empower and
 * back views call onBackClick, and the failure text calls onLoadingFailClick. unbind sets the
 * fields to null, removes each listener, and may run only once.
 */
package com.calnovo.work.ui.activity.week_work;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class WeekWorkListActivity_ViewBinding implements Unbinder {
    private WeekWorkListActivity target;

    /**
     * These fields keep the clickable views so unbind can remove their listeners after the
     * activity's fields are set to null.
     */
    private View mCreateWeekWorkView;
    private View mEmpowerView;
    private View mLoadingFailView;
    private View mBackView;

    /**
     * Uses the window's decor view as the root, so every id must be inside the activity's content.
     */
    public WeekWorkListActivity_ViewBinding(WeekWorkListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WeekWorkListActivity_ViewBinding(final WeekWorkListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.recycleview_week_work, "field 'mRecyclerView'", RecyclerView.class);

        // The view is found, and then cast to TextView with a message naming the field, so a wrong
        // type is reported against that field.
        target.mTvCreate = Utils.castView(Utils.findRequiredView(source,
                R.id.create_week_work, "field 'mTvCreate' and method 'onBackClick'"),
                R.id.create_week_work,
                "field 'mTvCreate'", TextView.class);
        this.mCreateWeekWorkView = target.mTvCreate;
        mCreateWeekWorkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });

        target.mTvEmpower = Utils.castView(Utils.findRequiredView(source,
                R.id.empower, "field 'mTvEmpower' and method 'onBackClick'"),
                R.id.empower,
                "field 'mTvEmpower'", TextView.class);
        this.mEmpowerView = target.mTvEmpower;
        mEmpowerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });

        target.mTvLine = Utils.findRequiredViewAsType(source,
                R.id.line, "field 'mTvLine'", TextView.class);
        target.mLoadingLL = Utils.findRequiredViewAsType(source,
                R.id.loading_ll, "field 'mLoadingLL'", LinearLayout.class);
        target.loadingIndicatorView = Utils.findRequiredViewAsType(source,
                R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
        target.loading_fail = Utils.castView(Utils.findRequiredView(source,
                R.id.loading_fail, "field 'loading_fail' and method 'onLoadingFailClick'"),
                R.id.loading_fail, "field 'loading_fail'", TextView.class);
        this.mLoadingFailView = target.loading_fail;
        mLoadingFailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoadingFailClick();
            }
        });

        // The back view has no field in the activity. It is kept only here, so its listener can be
        // removed later.
        this.mBackView = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        mBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeekWorkListActivity target = this.target;
        // The target is cleared first, so any later call finds null and throws instead of
        // repeating the clean-up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvCreate = null;
        target.mTvEmpower = null;
        target.mTvLine = null;
        target.mLoadingLL = null;
        target.loadingIndicatorView = null;
        target.loading_fail = null;

        mCreateWeekWorkView.setOnClickListener(null);
        mCreateWeekWorkView = null;
        mEmpowerView.setOnClickListener(null);
        mEmpowerView = null;
        mLoadingFailView.setOnClickListener(null);
        mLoadingFailView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
    }
}
