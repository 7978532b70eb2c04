/*
 * Binds a SetActingItemDetailActivity to its layout with Butter Knife. The constructor fills the
 * activity's fields with three recycler views for class teacher, duty and car follow, plus one for
 * lessons, and with various labels, images and layouts. It also puts a debounced listener that
 * calls the activity's onClick on four views. Three of those views are fields of the activity;
 * back is not. unbind nulls every field it set, removes the four listeners and refuses to run
 * twice.
 */
package com.calnovo.work.ui.activity.teacher_leave;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class SetActingItemDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, so a later unbind fails at once.
     */
    private SetActingItemDetailActivity target;

    /**
     * The four click targets are kept here so that unbind can detach each listener, even where the
     * activity also holds the view.
     */
    private View tvPushView;
    private View tvGoToSignView;
    private View rlCheckMsgView;
    private View backView;

    public SetActingItemDetailActivity_ViewBinding(SetActingItemDetailActivity target) {
        // Resolves the ids against the whole window decor view of the activity.
        this(target, target.getWindow().getDecorView());
    }

    public SetActingItemDetailActivity_ViewBinding(final SetActingItemDetailActivity target, View source) {
        this.target = target;

        View view;
        // Every findRequiredViewAsType call throws if its id is missing or its view has another
        // type, so the binding succeeds only when all of these views exist.
        target.mRecyclerViewReplaceLesson = Utils.findRequiredViewAsType(source, R.id.recycler_view_lesson, "field 'mRecyclerViewReplaceLesson'", RecyclerView.class);
        target.mIvTeacPic = Utils.findRequiredViewAsType(source, R.id.iv_teac_pic, "field 'mIvTeacPic'", ImageView.class);
        target.mTvTeacName = Utils.findRequiredViewAsType(source, R.id.tv_teac_name, "field 'mTvTeacName'", TextView.class);
        target.mTvTeacJobName = Utils.findRequiredViewAsType(source, R.id.tv_teac_job_name, "field 'mTvTeacJobName'", TextView.class);
        // A view that is both a field and a click target is found once; castView then checks its
        // type and assigns it to the field.
        view = Utils.findRequiredView(source, R.id.tv_push, "field 'mTvPush' and method 'onClick'");
        target.mTvPush = Utils.castView(view, R.id.tv_push, "field 'mTvPush'", TextView.class);
        tvPushView = view;
        // Each listener forwards the clicked view to the same onClick, which has to tell the views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three recycler views below are fields only; they get no listener.
        target.mRecyclerViewReClassLeader = Utils.findRequiredViewAsType(source, R.id.recycler_view_class_leader, "field 'mRecyclerViewReClassLeader'", RecyclerView.class);
        target.mRecyclerViewReOnduty = Utils.findRequiredViewAsType(source, R.id.recycler_view_onduty, "field 'mRecyclerViewReOnduty'", RecyclerView.class);
        target.mRecyclerViewReFollowCar = Utils.findRequiredViewAsType(source, R.id.recycler_view_follow_car, "field 'mRecyclerViewReFollowCar'", RecyclerView.class);
        target.mLinearLayoutAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'mLinearLayoutAll'", LinearLayout.class);
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
        target.mTvClassTeacherTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_teacher_title, "field 'mTvClassTeacherTitle'", TextView.class);
        target.mTvOndutyTitle = Utils.findRequiredViewAsType(source, R.id.tv_onduty_title, "field 'mTvOndutyTitle'", TextView.class);
        target.mTvFollowCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_follow_car_title, "field 'mTvFollowCarTitle'", TextView.class);
        target.mLlCheckSign = Utils.findRequiredViewAsType(source, R.id.ll_check_sign, "field 'mLlCheckSign'", LinearLayout.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        target.mSignImg = Utils.findRequiredViewAsType(source, R.id.iv_sign_img, "field 'mSignImg'", ImageView.class);
        // tv_go_to_sign follows the same find, cast and listen pattern as tv_push.
        view = Utils.findRequiredView(source, R.id.tv_go_to_sign, "field 'mTvGoToSign' and method 'onClick'");
        target.mTvGoToSign = Utils.castView(view, R.id.tv_go_to_sign, "field 'mTvGoToSign'", TextView.class);
        tvGoToSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlCheckMsg = Utils.findRequiredViewAsType(source, R.id.ll_check_msg, "field 'mLlCheckMsg'", LinearLayout.class);
        // The rl_check_msg row is cast to RelativeLayout; the lookup fails if the layout declares
        // another type for that id.
        view = Utils.findRequiredView(source, R.id.rl_check_msg, "field 'mRlCheckMsg' and method 'onClick'");
        target.mRlCheckMsg = Utils.castView(view, R.id.rl_check_msg, "field 'mRlCheckMsg'", RelativeLayout.class);
        rlCheckMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvCheckMsg = Utils.findRequiredViewAsType(source, R.id.tv_check_msg, "field 'mTvCheckMsg'", TextView.class);
        target.mIvNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mIvNext'", ImageView.class);
        // Back is the only click target that is not stored in the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetActingItemDetailActivity target = this.target;
        // target is read and then nulled before any clearing, so a repeated call throws before it
        // touches the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so views that are left held do not
        // outlive the binding.
        target.mRecyclerViewReplaceLesson = null;
        target.mIvTeacPic = null;
        target.mTvTeacName = null;
        target.mTvTeacJobName = null;
        target.mTvPush = null;
        target.mRecyclerViewReClassLeader = null;
        target.mRecyclerViewReOnduty = null;
        target.mRecyclerViewReFollowCar = null;
        target.mLinearLayoutAll = null;
        target.mTvCourseTitle = null;
        target.mTvClassTeacherTitle = null;
        target.mTvOndutyTitle = null;
        target.mTvFollowCarTitle = null;
        target.mLlCheckSign = null;
        target.mTvCreateTime = null;
        target.mSignImg = null;
        target.mTvGoToSign = null;
        target.mLlCheckMsg = null;
        target.mRlCheckMsg = null;
        target.mTvCheckMsg = null;
        target.mIvNext = null;

        // Listeners are removed before the private references are dropped, so the views stop
        // calling back into the activity.
        tvPushView.setOnClickListener(null);
        tvPushView = null;
        tvGoToSignView.setOnClickListener(null);
        tvGoToSignView = null;
        rlCheckMsgView.setOnClickListener(null);
        rlCheckMsgView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
