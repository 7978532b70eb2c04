/*
 * Binds AllTypeUpActivity to its layout. The constructor looks up each required view, stores it in
 * the activity's fields and attaches click listeners to the retry text and back button. It keeps
 * those two views so unbind can detach their listeners and null every bound field. The binding can
 * be cleared only once.
 */
package com.calnovo.work.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calnovo.chat.R;

public class AllTypeUpActivity_ViewBinding implements Unbinder {
    private AllTypeUpActivity target;

    private View loadingFailView;
    private View backView;

    public AllTypeUpActivity_ViewBinding(AllTypeUpActivity activity) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    public AllTypeUpActivity_ViewBinding(final AllTypeUpActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadingLL = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'mLoadingLL'", LinearLayout.class);
        target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loadingIndicatorView'", ImageView.class);
        // This view is both a field and a click target, so it is fetched once, cast, and kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.loading_fail, "field 'loading_fail' and method 'onLoadingFailClick'");
        target.loading_fail = Utils.castView(view, R.id.loading_fail, "field 'loading_fail'", TextView.class);
        loadingFailView = view;
        // The debouncing listener ignores rapid repeat taps before forwarding to the activity
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoadingFailClick();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);

        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        AllTypeUpActivity target = this.target;
        // A null target means unbind already ran; a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLoadingLL = null;
        target.loadingIndicatorView = null;
        target.loading_fail = null;
        target.tabLayout = null;

        loadingFailView.setOnClickListener(null);
        loadingFailView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
