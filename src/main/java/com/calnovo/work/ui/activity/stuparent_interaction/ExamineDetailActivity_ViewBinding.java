/*
 * Binds ExamineDetailActivity's views with ButterKnife: it finds mRecyclerView and tv_feedback
 * under a source view and sends taps on tv_feedback and back to target.onClick through
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and both listeners.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class ExamineDetailActivity_ViewBinding implements Unbinder {
    private ExamineDetailActivity target;

    private View view7f0900a1;
    private View view7f090658;

    public ExamineDetailActivity_ViewBinding(ExamineDetailActivity target) {
        // Without an explicit source, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ExamineDetailActivity_ViewBinding(final ExamineDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        // The Required lookups fail with an error built from the quoted description when the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback' and method 'onClick'");
        target.tv_feedback = Utils.castView(view, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
        view7f090658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        ExamineDetailActivity target = this.target;
        // Bindings can be cleared once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tv_feedback = null;

        // Removing the listeners stops their anonymous classes from keeping the activity
        // reachable.
        view7f090658.setOnClickListener(null);
        view7f090658 = null;
        view7f0900a1.setOnClickListener(null);
        view7f0900a1 = null;
    }
}
