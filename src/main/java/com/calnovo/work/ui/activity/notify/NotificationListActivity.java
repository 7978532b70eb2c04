/*
 * Hosts the notification list fragment inside this screen and links to the notifications the user
 * has sent. On first creation the fragment is added to the container. After re-creation the
 * fragment manager restores it, so it is looked up by container id rather than added a second
 * time.
 */
package com.calnovo.work.ui.activity.notify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calnovo.chat.R;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.fragment.NotifyFragment;

/**
 * 通知列表：推送（5006）打开，页面内放通知列表（NotifyFragment），“我的通知”进入我发的通知。
 */
public class NotificationListActivity extends BaseActivity {

    NotifyFragment mNotifyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_notification_list, R.color.top_bar_bg);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_notify_list, mNotifyFragment = new NotifyFragment()).commit();
        } else {
            mNotifyFragment = (NotifyFragment) getSupportFragmentManager().findFragmentById(R.id.fl_notify_list);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_my_notify:
                startActivity(new Intent(this, MyNotifyListActivity.class));
                break;
        }
    }
}
