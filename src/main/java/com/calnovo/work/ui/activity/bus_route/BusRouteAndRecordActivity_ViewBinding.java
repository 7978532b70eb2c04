/*
 * Connects BusRouteAndRecordActivity to its layout: the constructor finds each required view by
 * id, stores it in the activity's matching field, and attaches debouncing click listeners that
 * forward to the activity's onClick. It keeps the three clicked views so unbind can detach their
 * listeners and null every bound field, after which the binding cannot be reused.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;
import com.calnovo.work.widget.ViewPagerSlide;

public class BusRouteAndRecordActivity_ViewBinding implements Unbinder {
    private BusRouteAndRecordActivity target;

    private View view7f090693;
    private View view7f0900a1;
    private View view7f090612;

    public BusRouteAndRecordActivity_ViewBinding(BusRouteAndRecordActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public BusRouteAndRecordActivity_ViewBinding(final BusRouteAndRecordActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPagerSlide.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.tv_need_module_name = Utils.findRequiredViewAsType(source, R.id.tv_need_name, "field 'tv_need_module_name'", TextView.class);
        // tv_need_setting is both a field and a click target, so it is found once, cast to
        // TextView, and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_need_setting, "field 'tv_need_setting' and method 'onClick'");
        target.tv_need_setting = Utils.castView(view, R.id.tv_need_setting, "field 'tv_need_setting'", TextView.class);
        view7f090693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back and tv_choose_route are click targets only; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f0900a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_route, "method 'onClick'");
        view7f090612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BusRouteAndRecordActivity target = this.target;
        // A second unbind throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.viewPager = null;
        target.recycler_view = null;
        target.tv_need_module_name = null;
        target.tv_need_setting = null;

        // Listeners are removed before the references are dropped, so these views no longer hold
        // listeners that reference the activity.
        view7f090693.setOnClickListener(null);
        view7f090693 = null;
        view7f0900a1.setOnClickListener(null);
        view7f0900a1 = null;
        view7f090612.setOnClickListener(null);
        view7f090612 = null;
    }
}
