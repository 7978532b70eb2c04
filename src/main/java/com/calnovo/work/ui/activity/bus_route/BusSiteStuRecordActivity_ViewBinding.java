/*
 * Binds the activity's view fields and click handlers. The one-argument constructor uses the
 * window's decor view as the root; the two-argument one looks up each required view by id, assigns
 * it to the matching activity field, and gives the back and push buttons debounced listeners that
 * forward to the activity's onClick. unbind clears those fields and listeners and may run only
 * once.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class BusSiteStuRecordActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; its null value marks the bindings as already cleared.
     */
    private BusSiteStuRecordActivity target;

    /**
     * The two clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f0900a1;
    private View view7f0900d3;

    public BusSiteStuRecordActivity_ViewBinding(BusSiteStuRecordActivity target) {
        // Binding against the decor view needs the activity's content to be set already, or the
        // lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public BusSiteStuRecordActivity_ViewBinding(final BusSiteStuRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent from the layout or the view has
        // another type, naming the field in the message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.tv_bus_code = Utils.findRequiredViewAsType(source, R.id.tv_bus_code, "field 'tv_bus_code'", TextView.class);
        target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
        target.tv_follow_teac = Utils.findRequiredViewAsType(source, R.id.tv_follow_teac, "field 'tv_follow_teac'", TextView.class);
        target.tv_date_week = Utils.findRequiredViewAsType(source, R.id.tv_date_week, "field 'tv_date_week'", TextView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.tv_choose_detail = Utils.findRequiredViewAsType(source, R.id.tv_choose_detail, "field 'tv_choose_detail'", TextView.class);
        target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f0900a1 = view;
        // Clicks pass through ButterKnife's debouncing listener, which drops clicks arriving too
        // quickly after one another, then reach the activity's onClick with the view so it can
        // switch on the id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_push, "method 'onClick'");
        view7f0900d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BusSiteStuRecordActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.listView = null;
        target.tv_bus_code = null;
        target.tv_driver_name = null;
        target.tv_follow_teac = null;
        target.tv_date_week = null;
        target.rl_bottom = null;
        target.tv_choose_detail = null;
        target.view_bottom = null;

        // Removing the listeners drops their references to the activity before the view fields are
        // released.
        view7f0900a1.setOnClickListener(null);
        view7f0900a1 = null;
        view7f0900d3.setOnClickListener(null);
        view7f0900d3 = null;
    }
}
