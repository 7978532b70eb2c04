/*
 * Connects the seven view fields of ExamineDetailAdapter.ViewHolder to views inside a question
 * card and releases them on unbind. The fields are the title, the question text, two nested
 * RecyclerViews, and the percentage row with its text and progress bar. All lookups happen once,
 * in the constructor, against the source view. unbind nulls the same fields and throws if it is
 * called again.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

@SuppressWarnings("RedundantSuppression")
public class ExamineDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExamineDetailAdapter.ViewHolder target;

    @UiThread
    public ExamineDetailAdapter$ViewHolder_ViewBinding(ExamineDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_question_content = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tv_question_content'", TextView.class);
        // These are two different lists. recyclerView holds the question's options and
        // recycler_pic its attached pictures, and both ids must exist in the card layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recycler_pic = Utils.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
        target.ll_percentage = Utils.findRequiredViewAsType(source, R.id.ll_percentage, "field 'll_percentage'", LinearLayout.class);
        target.tv_percentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tv_percentage'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamineDetailAdapter.ViewHolder target = this.target;
        // target is nulled right after this check, so only the first unbind call clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_question_content = null;
        target.recyclerView = null;
        target.recycler_pic = null;
        target.ll_percentage = null;
        target.tv_percentage = null;
        target.progressBar = null;
    }
}
