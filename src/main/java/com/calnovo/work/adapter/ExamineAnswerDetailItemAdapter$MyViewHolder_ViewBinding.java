/*
 * Connects the six view fields of ExamineAnswerDetailItemAdapter.MyViewHolder to the matching
 * children of an option item view through ButterKnife, and clears them again. The constructor
 * looks up each id in the source view and stores it on the holder. unbind nulls the same fields
 * and works only once per binding.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

@SuppressWarnings("RedundantSuppression")
public class ExamineAnswerDetailItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in. unbind sets this to null, which marks the binding as
     * spent.
     */
    private ExamineAnswerDetailItemAdapter.MyViewHolder target;

    @UiThread
    public ExamineAnswerDetailItemAdapter$MyViewHolder_ViewBinding(ExamineAnswerDetailItemAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source view or the view is not of the
        // named class. The quoted field name goes into that error message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        target.fl_pic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'fl_pic'", FrameLayout.class);
        target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
        target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamineAnswerDetailItemAdapter.MyViewHolder target = this.target;
        // A second call to unbind ends here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder no longer holds its views, and any later use of these fields sees
        // null.
        target.tv_title = null;
        target.tv_content = null;
        target.iv_pic = null;
        target.fl_pic = null;
        target.iv_choose = null;
        target.rl_item = null;
    }
}
