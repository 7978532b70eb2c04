/*
 * Binds CreateClaimActivity's list view and routes taps on the back and create_notify views to its
 * onClick; unbind undoes both. A missing view makes the required-view lookups throw, and a second
 * unbind throws because target is already null.
 */
package com.calnovo.work.ui.activity.claim;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class CreateClaimActivity_ViewBinding implements Unbinder {
    private CreateClaimActivity target;
    private View backView;
    private View createNotifyView;

    public CreateClaimActivity_ViewBinding(CreateClaimActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CreateClaimActivity_ViewBinding(final CreateClaimActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'",
                ListView.class);
        View view  = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        // The debouncing listener lets a burst of taps in the same frame call onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_notify, "method 'onClick'");
        createNotifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateClaimActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the activity.
        backView.setOnClickListener(null);
        backView = null;
        createNotifyView.setOnClickListener(null);
        createNotifyView = null;
    }
}
