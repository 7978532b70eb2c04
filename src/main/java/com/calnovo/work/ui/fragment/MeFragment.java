/*
 * Shows the current teacher's circular avatar, name and idea text, and opens one of four screens
 * when a drawer row is tapped. onCreateView inflates the layout, binds the annotated views with
 * ButterKnife, and then fills them through initView. The binding must come first because initView
 * writes into the bound fields. updateHeadPic repeats only the avatar load, so the picture can be
 * reloaded without rebuilding the view.
 */
package com.calnovo.work.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.SettingActivity;
import com.calnovo.work.ui.activity.PersonalPicActivity;
import com.calnovo.work.ui.activity.memo.MemoListActivity;
import com.calnovo.work.ui.activity.teacher_schedule.CalendarActivity;
import com.calnovo.work.utils.DataUtil;

public class MeFragment extends BaseFragment {

    /**
     * Filled by ButterKnife from the inflated layout, and null until the bind in onCreateView has
     * run.
     */
    @BindView(R.id.avatarIv)
    ImageView mIvTeacherPic;
    @BindView(R.id.nameTv)
    TextView mTvTeaceherName;
    @BindView(R.id.tv_teacher_idea)
    TextView mTvTeacherIdea;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_me_layout, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // CircleCrop makes the avatar round, and the same default drawable is shown while the
        // image loads and when the load fails.
        RequestOptions options = new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.default_avatar_circle).error(R.drawable.default_avatar_circle);
        // The image source is the application's base path joined directly to the teacher picture
        // value, with no separator added here.
        Glide.with(this)
                .load(DemoApplication.getSystemPath() + getTeacherPic())
                .apply(options)
                .into(mIvTeacherPic);
        // Both the name and the idea pass through DataUtil.stringIsNull before a fixed suffix or
        // label is joined to them.
        mTvTeaceherName.setText(DataUtil.stringIsNull(getTeacherName()) + "老师");
        mTvTeacherIdea.setText("理念：" + DataUtil.stringIsNull(getTeacherIdea()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * One handler serves the four drawer rows listed here and picks the activity to start by the
     * clicked view's id.
     */
    @OnClick({R.id.ll_drawer_schedule, R.id.ll_drawer_memo, R.id.ll_drawer_pic,
            R.id.ll_drawer_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_drawer_schedule://课表
                startActivity(new Intent(getActivity(), CalendarActivity.class));
                break;
            case R.id.ll_drawer_memo://备忘
                startActivity(new Intent(getActivity(), MemoListActivity.class));
                break;
            case R.id.ll_drawer_pic://画报
                startActivity(new Intent(getActivity(), PersonalPicActivity.class));
                break;
            case R.id.ll_drawer_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            // Any id other than the four rows starts nothing.
            default:
                break;
        }
    }

    /**
     * 重新加载头像
     */
    public void updateHeadPic() {
        // Uses the same options as initView, so a reload keeps the circular crop and the fallback
        // drawable.
        RequestOptions options = new RequestOptions().transform(new CircleCrop())
                .placeholder(R.drawable.default_avatar_circle)
                .error(R.drawable.default_avatar_circle);
        Glide.with(this)
                .load(DemoApplication.getSystemPath() + getTeacherPic())
                .apply(options)
                .into(mIvTeacherPic);
    }

}
