/*
 * Reuses the talk settings screen unchanged, but after a successful change posts an ActiveEvent
 * carrying the talk id.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import com.calnovo.work.bean.eventbus.ActiveEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动设置：与讨论设置相同（修改结束时间或立即结束），改好后通知活动详情页重新加载。
 */
public class ActiveSettingActivity extends StuParentTalkSettingActivity {

    @Override
    protected void onSettingChanged() {
        EventBus.getDefault().post(new ActiveEvent(mTalkId));
    }
}
