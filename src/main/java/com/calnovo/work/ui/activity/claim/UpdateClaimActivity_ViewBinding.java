/*
 * Binds UpdateClaimActivity's recycler view and three text views, and routes taps on the
 * choose-all, push and back views to its onClick. The choose-all and push views are both fields
 * and click targets. Each is found once, cast for the field, and also kept here for unbind. unbind
 * clears the four fields and detaches the three listeners, and throws if called a second time.
 */
package com.calnovo.work.ui.activity.claim;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class UpdateClaimActivity_ViewBinding implements Unbinder {
    private UpdateClaimActivity target;
    private View chooseAllView;
    private View pushView;
    private View backView;

    public UpdateClaimActivity_ViewBinding(UpdateClaimActivity target) {
        // Uses the decor view of the activity's window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateClaimActivity_ViewBinding(final UpdateClaimActivity target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'",
                RecyclerView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'",
                TextView.class);
        // The description strings name the field and method. They appear in the exception thrown
        // when the view is missing or of the wrong type.
        View sourceView = Utils.findRequiredView(source, R.id.tv_choose_all, "field 'mTvChooseAll' and" +
                " method 'onClick'");
        target.mTvChooseAll = Utils.castView(sourceView, R.id.tv_choose_all,
                "field 'mTvChooseAll'", TextView.class);
        this.chooseAllView = sourceView;
        // The debounced listener forwards the tapped view, so the activity's onClick can switch on
        // its id.
        sourceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        sourceView = Utils.findRequiredView(source, R.id.tv_push, "field 'mTvPush' and "+
                "method 'onClick'");
        target.mTvPush = Utils.castView(sourceView, R.id.tv_push, "field 'mTvPush'",
                TextView.class);
        this.pushView = sourceView;
        sourceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        sourceView  = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        this.backView = sourceView;
        sourceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateClaimActivity target = this.target;
        // target doubles as the bound flag: it is null only after a first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.mTvName = null;
        target.mTvChooseAll = null;
        target.mTvPush = null;

        // Listeners are removed before the view references are dropped, so later taps no longer
        // reach the activity.
        chooseAllView.setOnClickListener(null);
        chooseAllView = null;
        pushView.setOnClickListener(null);
        pushView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
