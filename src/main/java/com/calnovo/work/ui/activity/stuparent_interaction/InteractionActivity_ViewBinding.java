/*
 * Binds InteractionActivity's back view with ButterKnife so that taps go to target.onClick through
 * DebouncingOnClickListener, and unbind removes that listener again.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class InteractionActivity_ViewBinding implements Unbinder {
    private InteractionActivity target;

    private View view7f0900a1;

    public InteractionActivity_ViewBinding(InteractionActivity target) {
        // The decor view is the search root when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    public InteractionActivity_ViewBinding(final InteractionActivity target, View source) {
        this.target = target;

        View view;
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
        InteractionActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the listener drops its reference to the activity.
        view7f0900a1.setOnClickListener(null);
        view7f0900a1 = null;
    }
}
