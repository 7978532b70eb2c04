/*
 * Connects ExamineAnswerDetailActivity's annotated view fields and click handler to views found
 * under a root view, which by default is the window's decor view. The submit button and the back
 * view both send their clicks to the activity's onClick through DebouncingOnClickListener. unbind
 * reverses all of this and may run only once.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class ExamineAnswerDetailActivity_ViewBinding implements Unbinder {
    private ExamineAnswerDetailActivity target;

    private View view2131297964;
    private View view2131296417;

    public ExamineAnswerDetailActivity_ViewBinding(ExamineAnswerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The findRequired lookups throw if an id is missing or the view has the wrong type, and the
     * description string names the field or method in that error.
     */
    public ExamineAnswerDetailActivity_ViewBinding(final ExamineAnswerDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_push_examine, "field 'tv_push_examine' and method 'onClick'");
        target.tv_push_examine = Utils.castView(view, R.id.tv_push_examine, "field 'tv_push_examine'", TextView.class);
        view2131297964 = view;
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
    }

    @Override
    public void unbind() {
        ExamineAnswerDetailActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tv_finish = null;
        target.tv_push_examine = null;

        // Listeners are removed from the views kept in view2131297964 and view2131296417, and then
        // both references are dropped.
        view2131297964.setOnClickListener(null);
        view2131297964 = null;
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
    }
}
