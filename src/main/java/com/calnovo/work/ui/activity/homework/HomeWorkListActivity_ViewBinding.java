/*
 * Connects HomeWorkListActivity to its layout. It looks up the list and the date title, stores
 * them in the activity's fields, and sends taps on the date, back and create views to the
 * activity's onClick through debouncing listeners. The three tapped views are kept so that unbind
 * can detach their listeners and drop the references. unbind also nulls the activity fields and
 * may run only once.
 */
package com.calnovo.work.ui.activity.homework;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class HomeWorkListActivity_ViewBinding implements Unbinder {
    private HomeWorkListActivity target;

    private View view2131296637;
    private View view2131296613;
    private View view2131296417;

    public HomeWorkListActivity_ViewBinding(HomeWorkListActivity target) {
        // Without a given root, views are looked up in the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HomeWorkListActivity_ViewBinding(final HomeWorkListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field or method name when the id is missing
        // or has the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The date view is both the mTitle field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.date, "field 'mTitle' and method 'onClick'");
        target.mTitle = Utils.castView(view, R.id.date, "field 'mTitle'", TextView.class);
        view2131296637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_homework, "method 'onClick'");
        view2131296613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeWorkListActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTitle = null;

        view2131296637.setOnClickListener(null);
        view2131296637 = null;
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
        view2131296613.setOnClickListener(null);
        view2131296613 = null;
    }
}
