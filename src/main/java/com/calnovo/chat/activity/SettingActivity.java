/*
 * Settings screen that shows the app version and current cache size when it is created. Clicks
 * from seven rows are dispatched through one onClick switch. These rows clear the cache after
 * confirmation, check for updates, open the password, login-phone, identity and privacy screens,
 * or log out. The activity adds itself to the application's shared activity list. logout walks
 * that list to finish every listed activity before opening the login screen.
 */
package com.calnovo.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.ChangeLoginPhoneActivity;
import com.calnovo.work.ui.activity.ChangePswInputPhoneActivity;
import com.calnovo.work.ui.activity.PrivacyPolicyActivity;
import com.calnovo.work.utils.DataCleanManager;
import com.calnovo.work.utils.UpdateChecker;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.version)
    TextView mTvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_setting);
        setStatusBarTextColorBlack(this);
        // Registering here is what lets logout finish this screen along with the others in the
        // list.
        DemoApplication.getInstance().mActivitys.add(this);
        // The label is the fixed prefix, a tab, then the version name read from the package.
        mTvVersion.setText("教师端通用版V\t"+UpdateChecker.getVersionName(this));
        // getTotalCacheSize is declared to throw, so on failure the label keeps its layout text
        // and the error is only printed.
        try {
            mTvCacheSize.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cache is cleared only from the yes button; the no button just dismisses the dialog.
     */
    public void showClearCacheDialog() {
        final HintDailog dialog = new HintDailog(this);
        dialog.setContent("确认清除缓存?");
        dialog.setNeedOutAnim(false);
        dialog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnYesBtnClickListener("立即清除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The cache is cleared first and the size is read again afterwards, so the label
                // shows the size left after clearing.
                DataCleanManager.clearAllCache(getBaseContext());
                try {
                    mTvCacheSize.setText(DataCleanManager.getTotalCacheSize(getBaseContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Every id listed here must also have a case below, or its click is silently ignored.
     */
    @OnClick({R.id.rl_clear_cache, R.id.change_psw, R.id.check_update, R.id.logout, R.id.tv_change_login_phone,R.id.change_user,R.id.tv_privacy_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.logout:
                logout();
                break;
            case R.id.check_update:
                //检查更新
                UpdateChecker checker = new UpdateChecker(this, 3);
                // The checker is created on each click, so every tap runs a new update check.
                checker.updataApp();
                break;

            case R.id.change_psw:
                startActivity(new Intent(this, ChangePswInputPhoneActivity.class));
                break;

            case R.id.tv_change_login_phone:
                startActivity(new Intent(this, ChangeLoginPhoneActivity.class));
                break;
            case R.id.change_user:
                //切换身份
                startActivity(new Intent(this, ChooseLoginUserActivity.class));
                break;
            case R.id.tv_privacy_policy:
                //隐私政策
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
        }
    }

    @Override
    public void logout() {
        //切换账号登录时，清楚相关数据
        DemoApplication.getInstance().getDaoSession().getUserMemberDao().deleteAll();
        DemoApplication.getInstance().getDaoSession().getSchoolDepartmentDao().deleteAll();
        DemoApplication.getInstance().getDaoSession().getInteractionMemberDao().deleteAll();

        //清除状态
        TeacherInfoPreferences.saveLoginState(getBaseContext(), false);
        // The list includes this activity, added in onCreate, so the settings screen is finished
        // too.
        for(Activity activity : DemoApplication.getInstance().mActivitys){
            activity.finish();
        }


        // finish() only schedules teardown, so starting the login screen from this activity still
        // works after the loop.
        startActivity(new Intent(getBaseContext(), LoginActivity.class));
    }
}
