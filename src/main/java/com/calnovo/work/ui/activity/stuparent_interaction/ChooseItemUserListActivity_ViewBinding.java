/*
 * Wires ChooseItemUserListActivity's RecyclerView and title fields and its back-button handler to
 * the inflated layout, and undoes that on unbind. The one-argument constructor binds against the
 * activity's decor view; the other looks each view up, failing with the given field description if
 * one is missing or of the wrong type, and routes debounced back clicks to target.onClick. unbind
 * clears the fields and the listener.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class ChooseItemUserListActivity_ViewBinding implements Unbinder {
    private ChooseItemUserListActivity target;

    /**
     * Back button view, kept so unbind can remove its click listener.
     */
    private View view2131296417;

    public ChooseItemUserListActivity_ViewBinding(ChooseItemUserListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseItemUserListActivity_ViewBinding(final ChooseItemUserListActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseItemUserListActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvTitle = null;

        view2131296417.setOnClickListener(null);
        view2131296417 = null;
    }
}
