/*
 * Shows a fixed help page about the attendance sign-in methods: onCreate puts the constant title
 * and body into two TextViews, and the back view closes the page.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.work.ui.activity.BaseActivity;

/**
 * 打卡帮助：说明 Wi-Fi 打卡、定位打卡和外勤拍照打卡。由地图打卡页的“求助”打开。
 */
public class SignInHelpActivity extends BaseActivity {

    public static final String HELP_TITLE = "打卡帮助";

    /**
     * Sections are separated by a blank line ("\n\n") and shown as plain text with no formatting.
     */
    public static final String HELP_CONTENT =
            "1. Wi-Fi打卡：手机连接考勤组设置的Wi-Fi（按路由器MAC地址识别），显示“已进入Wi-Fi考勤范围”后即可打卡。\n\n"
            + "2. 定位打卡：打开手机定位，进入地图上考勤地点的圆圈范围内，显示“已进入考勤范围内”后即可打卡；"
            + "定位不准时点“重新定位”。\n\n"
            + "3. 外勤打卡：不在考勤范围内且考勤规则允许外勤时，可外勤打卡。需拍一张现场照片"
            + "（照片上会加上时间和地点水印）并填写说明后提交。\n\n"
            + "4. 拍照需要相机权限，如未开启，请到系统设置中允许本应用使用相机。";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_sign_in_help);

        tv_title.setText(HELP_TITLE);
        tv_content.setText(HELP_CONTENT);
    }

    /**
     * Wired to R.id.back by SignInHelpActivity_ViewBinding, which calls this with no arguments.
     */
    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }
}
