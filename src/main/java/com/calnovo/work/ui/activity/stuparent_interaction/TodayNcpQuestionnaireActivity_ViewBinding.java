/*
 * Wires a TodayNcpQuestionnaireActivity to its layout through Butter Knife and undoes that wiring
 * later. The constructor looks up each view by id in a source view and either stores it in a field
 * of the activity or keeps it privately. It gives three views a debounced listener that calls the
 * activity's onClick. unbind clears the activity's fields and those listeners, and it can succeed
 * only once per binding.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;

public class TodayNcpQuestionnaireActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; unbind sets it to null, so a null here means the bindings are
     * already cleared.
     */
    private TodayNcpQuestionnaireActivity target;

    /**
     * The three private view fields are kept only so that unbind can detach the click listeners it
     * installed.
     */
    private View tvPushExamineView;
    private View backView;
    private View tvExamineListView;

    public TodayNcpQuestionnaireActivity_ViewBinding(TodayNcpQuestionnaireActivity target) {
        // Binds against the activity's whole window decor view, so the ids are searched across
        // everything the window holds.
        this(target, target.getWindow().getDecorView());
    }

    public TodayNcpQuestionnaireActivity_ViewBinding(final TodayNcpQuestionnaireActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text only names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        // A single lookup serves both the tv_push_examine field and its click listener, so the
        // listener sits on the same view the activity holds.
        view = Utils.findRequiredView(source, R.id.tv_push_examine, "field 'tv_push_examine' and method 'onClick'");
        target.tv_push_examine = Utils.castView(view, R.id.tv_push_examine, "field 'tv_push_examine'", TextView.class);
        tvPushExamineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back and tv_examine_list views get a listener but no activity field; they are
        // reachable only through these private references.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_examine_list, "method 'onClick'");
        tvExamineListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TodayNcpQuestionnaireActivity target = this.target;
        // A second unbind fails here before any field is touched, because the first call set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tv_finish = null;
        target.tv_push_examine = null;

        tvPushExamineView.setOnClickListener(null);
        tvPushExamineView = null;
        backView.setOnClickListener(null);
        backView = null;
        tvExamineListView.setOnClickListener(null);
        tvExamineListView = null;
    }
}
