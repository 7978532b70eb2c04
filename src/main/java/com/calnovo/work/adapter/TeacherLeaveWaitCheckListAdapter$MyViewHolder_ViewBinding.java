/*
 * Binds a TeacherLeaveWaitCheckListAdapter.MyViewHolder to ten views of one inflated row through
 * ButterKnife's Unbinder. The constructor finds each view by id and stores it in the matching
 * holder field, and unbind releases them.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class TeacherLeaveWaitCheckListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TeacherLeaveWaitCheckListAdapter.MyViewHolder target;

    /**
     * Each lookup throws when the id is absent or the view has another type, and the message
     * includes the quoted field name. iv_edit and tv_check_detail are both required, even though
     * the adapter shows only one of them per row.
     */
    public TeacherLeaveWaitCheckListAdapter$MyViewHolder_ViewBinding(TeacherLeaveWaitCheckListAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        myViewHolder.read_status = Utils.findRequiredViewAsType(view, R.id.read_status, "field 'read_status'", ImageView.class);
        myViewHolder.ask_for_leave_reason = Utils.findRequiredViewAsType(view, R.id.ask_for_leave_reason, "field 'ask_for_leave_reason'", TextView.class);
        myViewHolder.create_time = Utils.findRequiredViewAsType(view, R.id.create_time, "field 'create_time'", TextView.class);
        myViewHolder.iv_teac_pic = Utils.findRequiredViewAsType(view, R.id.iv_teac_pic, "field 'iv_teac_pic'", ImageView.class);
        myViewHolder.tv_teac_name = Utils.findRequiredViewAsType(view, R.id.tv_teac_name, "field 'tv_teac_name'", TextView.class);
        myViewHolder.tv_teac_job_name = Utils.findRequiredViewAsType(view, R.id.tv_teac_job_name, "field 'tv_teac_job_name'", TextView.class);
        myViewHolder.iv_edit = Utils.findRequiredViewAsType(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
        myViewHolder.tv_check_detail = Utils.findRequiredViewAsType(view, R.id.tv_check_detail, "field 'tv_check_detail'", TextView.class);
        myViewHolder.tv_check_advise = Utils.findRequiredViewAsType(view, R.id.tv_check_advise, "field 'tv_check_advise'", TextView.class);
        // item_ll is looked up as a FrameLayout, so the layout's view with that id must be a
        // FrameLayout or a subclass of it.
        myViewHolder.item_ll = Utils.findRequiredViewAsType(view, R.id.item_ll, "field 'item_ll'", FrameLayout.class);
    }

    /**
     * Clears target before the fields, so a repeated call sees null and throws
     * IllegalStateException instead of clearing twice.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        TeacherLeaveWaitCheckListAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.read_status = null;
            myViewHolder.ask_for_leave_reason = null;
            myViewHolder.create_time = null;
            myViewHolder.iv_teac_pic = null;
            myViewHolder.tv_teac_name = null;
            myViewHolder.tv_teac_job_name = null;
            myViewHolder.iv_edit = null;
            myViewHolder.tv_check_detail = null;
            myViewHolder.tv_check_advise = null;
            myViewHolder.item_ll = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
