/*
 * Looks up the three child views of an onduty score row in the source view, stores them in the
 * holder's fields, and clears them again on unbind. The constructor must run before the holder's
 * fields are read, and unbind may run only once.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class OndutyScoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private OndutyScoreAdapter.MyViewHolder target;

    public OndutyScoreAdapter$MyViewHolder_ViewBinding(OndutyScoreAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view has
        // another type, so a layout that drops one of these ids breaks row creation.
        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        target.tv_class_score = Utils.findRequiredViewAsType(source, R.id.tv_class_score, "field 'tv_class_score'", TextView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    }

    @Override
    public void unbind() {
        OndutyScoreAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_class_name = null;
        target.tv_class_score = null;
        target.iv_delete = null;
    }
}
