/*
 * Links TeacherScoreItemAdapter.MyViewHolder to the name, score, portrait and container views of
 * one row through ButterKnife's Unbinder. The constructor assigns each view found by id, and
 * unbind releases them.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class TeacherScoreItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TeacherScoreItemAdapter.MyViewHolder target;

    /**
     * Each required lookup throws, naming the field, if the row lacks the id or the view is of
     * another type.
     */
    public TeacherScoreItemAdapter$MyViewHolder_ViewBinding(TeacherScoreItemAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.tv_teac_name = Utils.findRequiredViewAsType(view, R.id.tv_teac_name, "field 'tv_teac_name'", TextView.class);
        myViewHolder.tv_score = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'tv_score'", TextView.class);
        myViewHolder.img_teac_pic = Utils.findRequiredViewAsType(view, R.id.img_teac_pic, "field 'img_teac_pic'", ImageView.class);
        // rl_item must be a RelativeLayout in the layout, and the adapter attaches the row's click
        // listener to it.
        myViewHolder.rl_item = Utils.findRequiredViewAsType(view, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    }

    /**
     * Nulls target first, so a second call throws IllegalStateException.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        TeacherScoreItemAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.tv_teac_name = null;
            myViewHolder.tv_score = null;
            myViewHolder.img_teac_pic = null;
            myViewHolder.rl_item = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
