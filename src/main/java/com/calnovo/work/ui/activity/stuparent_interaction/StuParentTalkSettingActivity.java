/*
 * Edits a talk's end time or ends the talk at once. Each action calls updateSetting, which sends
 * the change through RequestUtils.updateTalkSetting. Only when the reply has statusCode 1 does it
 * store the new time in mEndTime, refresh the label and call onSettingChanged. mEndTime holds the
 * text 不限时 to mean no limit, and the listeners compare against it to pick the picker's start value
 * and to skip clearing an unset time. Subclasses override onSettingChanged to notify a different
 * screen.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.eventbus.StuParentTalkEvent;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.CustomDatePicker;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 讨论设置：修改结束时间（可不限时），或立即结束讨论。改好后通知讨论页重新加载。活动设置与它相同，只是通知活动详情页。
 */
public class StuParentTalkSettingActivity extends BaseActivity {

    TextView mTvEndTime;
    int mTalkId;
    String mEndTime;
    CustomDatePicker mEndDatePicker;
    LoadingDialog loadingDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_stu_parent_talk_setting);
        // Defaults to -1 when the intent carries no TALK_ID; that value is still sent with every
        // update.
        mTalkId = getIntent().getIntExtra("TALK_ID", -1);
        mEndTime = getIntent().getStringExtra("END_TIME");
        // A missing or empty END_TIME becomes 不限时, the same marker the success handler writes when
        // endTime is null.
        if (mEndTime == null || mEndTime.length() == 0) {
            mEndTime = "不限时";
        }
        mTvEndTime = (TextView) findViewById(R.id.tv_end_time);
        mTvEndTime.setText(mEndTime);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.rl_end_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no limit set, the picker opens at the current date instead of trying to
                // parse the marker text.
                if ("不限时".equals(mEndTime)) {
                    mEndDatePicker.show(DateTimeUtil.getCurrentDate());
                } else {
                    mEndDatePicker.show(mEndTime);
                }
            }
        });
        findViewById(R.id.tv_finish_talk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即结束：状态改为5（已结束），结束时间为现在
                updateSetting(5, DateTimeUtil.getCurrentDateTime());
            }
        });
        mEndDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandlerHaveDialog() {
            @Override
            public void handle(String time, Dialog mDialog) {
                mDialog.dismiss();
                // The picked value has minutes only, so :00 is appended: a choice ending 18:30 is
                // sent as 18:30:00. Status -1 leaves the talk's state unchanged.
                updateSetting(-1, time + ":00");
            }
        }, DateTimeUtil.getCurrentDate() + " 00:00", "2050-12-31 23:59");
        mEndDatePicker.setIsLoop(false);
        mEndDatePicker.setOnCancelOrSelectListener("不限时", "确定", new CustomDatePicker.onCancelOrSelectListener() {
            @Override
            public void onCancel() {
                if (!"不限时".equals(mEndTime)) {
                    // The cancel button is labelled 不限时, so cancelling clears the end time by
                    // sending null, but only when a time is currently set.
                    updateSetting(-1, null);
                }
            }
        });
    }

    /**
     * 改好后：讨论页按新的结束时间重新加载
     */
    protected void onSettingChanged() {
        // Writes StuParentTalkActivity's static mEndTime before posting, so the talk page can read
        // the new value when it handles the event.
        StuParentTalkActivity.mEndTime = mEndTime;
        EventBus.getDefault().post(new StuParentTalkEvent(mTalkId));
    }

    /**
     * @param status  -1不改状态，5结束
     * @param endTime 结束时间，null为不限时
     */
    private void updateSetting(final int status, final String endTime) {
        loadingDailog = new LoadingDialog(this, "正在修改...");
        loadingDailog.show();
        RequestUtils.getInstance().updateTalkSetting(getTeacherId(), mTalkId, status, endTime, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "updateTalkSetting_result==========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String statusHint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    // Any other status code only shows statusHint; mEndTime, the label and the
                    // listeners stay unchanged.
                    if (jsonObject.getInt("statusCode") == 1) {
                        mEndTime = endTime == null ? "不限时" : endTime;
                        mTvEndTime.setText(mEndTime);
                        onSettingChanged();
                        // Only an immediate end closes this screen; changing the time keeps it
                        // open for further edits.
                        if (status == 5) {
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "updateTalkSetting-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the loading dialog is
                // dismissed on every outcome.
                loadingDailog.dismiss();
            }
        });
    }
}
