/*
 * Binds NotificationListActivity's back and tv_my_notify views to its single onClick method, each
 * through its own debouncing listener. Both views are kept in fields so unbind can detach their
 * listeners later.
 */
package com.calnovo.work.ui.activity.notify;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class NotificationListActivity_ViewBinding implements Unbinder {
    private NotificationListActivity target;
    private View view2131296417;
    private View view2131297934;

    /**
     * Looks up both views from the activity window's decor view.
     */
    public NotificationListActivity_ViewBinding(NotificationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotificationListActivity_ViewBinding(final NotificationListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Shares the same onClick entry point as back, so that handler must tell the two apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.tv_my_notify, "method 'onClick'");
        view2131297934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NotificationListActivity target = this.target;
        // Calling unbind twice throws, since target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removes both listeners and drops the view references so neither view keeps calling into
        // the activity.
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
        view2131297934.setOnClickListener(null);
        view2131297934 = null;
    }
}
