/*
 * Connects the seven view fields of ExamineDetailItemAdapter.MyViewHolder to views inside an
 * option statistics item, and clears them on unbind. The fields are the serial title, option text,
 * picture and its frame, progress bar, percentage text and content row. The constructor resolves
 * every id in the source view and throws if one is missing or of the wrong class. unbind nulls the
 * same fields and can run only once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

@SuppressWarnings("RedundantSuppression")
public class ExamineDetailItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ExamineDetailItemAdapter.MyViewHolder target;

    @UiThread
    public ExamineDetailItemAdapter$MyViewHolder_ViewBinding(ExamineDetailItemAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        target.fl_pic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'fl_pic'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tv_percentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tv_percentage'", TextView.class);
        // ll_content is the row's tap target in the adapter, so this id must be present in the
        // item layout.
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamineDetailItemAdapter.MyViewHolder target = this.target;
        // Guards against a second unbind, since the first call nulls target before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_content = null;
        target.iv_pic = null;
        target.fl_pic = null;
        target.progressBar = null;
        target.tv_percentage = null;
        target.ll_content = null;
    }
}
