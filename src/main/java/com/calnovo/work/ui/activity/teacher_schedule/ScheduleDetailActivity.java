/*
 * Shows one schedule's content, start, end and reminder settings, read from the copy saved in
 * SharedPreferences, and offers edit and delete. Edit opens CreateScheduleActivity in edit mode
 * and, on return, reloads the row with the same _Id from the local table when the shared update
 * flag is set. Delete asks for confirmation, calls the server by calendarId and, on success,
 * removes the local rows and the saved copy and sets the flag for CalendarActivity.
 */
package com.calnovo.work.ui.activity.teacher_schedule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldevex.greendao.gen.ScheduleDao;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.Schedule;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 日程详情：显示SharedPreferences中保存的当前日程（日历点击日程时保存，日程提醒推送5003也打开本页），
 * 可编辑（进入CreateScheduleActivity编辑模式，它同样读取该日程）或删除。
 */
public class ScheduleDetailActivity extends BaseActivity {
    @BindView(R.id.tv_sd_content)
    TextView mTvContent;
    @BindView(R.id.tv_sd_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_sd_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_sd_remind)
    TextView mTvRemind;

    /**
     * Starts as the SharedPreferences copy and is swapped for the local database row after an
     * edit.
     */
    private Schedule mSchedule;
    private ScheduleDao mScheduleDao;
    /**
     * A field rather than a local, so onFinished can reach it; each deleteSchedule call replaces
     * it.
     */
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_schedule_detail, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        mScheduleDao = DemoApplication.getInstance().getDaoSession().getScheduleDao();
        mSchedule = SharedPreferencesUtil.getCurrentScheduleFromSp(this);
        // 没有保存过日程时calendarId读出为-1
        if (mSchedule.getCalendarId() == -1) {
            ToastUtil.toShortToast(this, "日程不存在或已删除");
            // finish does not stop this method, hence the return, which keeps setDataToView from
            // running for a missing schedule.
            finish();
            return;
        }
        setDataToView();
    }

    private void setDataToView() {
        mTvContent.setText(mSchedule.getContent());
        mTvStartDate.setText("开始：" + DateTimeUtil.getWeekStr(mSchedule.getStartDate()));
        mTvEndDate.setText("结束：" + DateTimeUtil.getWeekStr(mSchedule.getEndDate()));
        // Only isRemind 1 shows details; any other value shows the no-reminder text.
        if (mSchedule.getIsRemind() == 1) {
            // 提醒时间存为HH:mm:ss，只显示时和分
            String time = stringIsNull(mSchedule.getRemindTime());
            // Example: "08:30:00" becomes "08:30"; a value of five characters or fewer is shown as
            // is.
            if (time.length() > 5) {
                time = time.substring(0, 5);
            }
            // Example: advanceNum "15" puts 15 into the minutes-ahead text, while "0" picks the
            // on-time text.
            String advance = "0".equals(mSchedule.getAdvanceNum()) ? "准时提醒"
                    : "提前" + stringIsNull(mSchedule.getAdvanceNum()) + "分钟提醒";
            mTvRemind.setText("提醒：" + time + "，" + DateTimeUtil.bubbleSort(mSchedule.getRepeatMode()) + "，" + advance);
        } else {
            mTvRemind.setText("提醒：不提醒");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 编辑保存后CreateScheduleActivity把服务器返回的日程写回同一_Id的本地行，从那里重新读取
        if (mSchedule != null && DemoApplication.getInstance().isUpdateSdList()) {
            Schedule local = mScheduleDao.load(mSchedule.get_Id());
            // If the row is gone, the screen keeps the old data instead of blanking.
            if (local != null) {
                mSchedule = local;
                // Writing the fresh row back keeps SharedPreferences in step for a second edit
                // from this screen.
                SharedPreferencesUtil.setScheduleDataToSp(this, mSchedule);
                setDataToView();
            }
        }
    }

    @OnClick({R.id.back, R.id.tv_sd_edit, R.id.tv_sd_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sd_edit:
                Intent intent = new Intent(this, CreateScheduleActivity.class);
                // No schedule goes in the intent; the edit screen reads the same SharedPreferences
                // copy.
                intent.putExtra("INTENT_TO_CREATE_SCHEDULE_", "FROM_EDIT");
                startActivity(intent);
                break;
            case R.id.tv_sd_delete:
                showDeleteDialog();
                break;
        }
    }

    /**
     * Listeners are attached after show; the cancel button only closes, the delete button closes
     * and then starts deleteSchedule.
     */
    public void showDeleteDialog() {
        final HintDailog dialog = new HintDailog(this);
        dialog.setContent("确认删除该日程?");
        dialog.setNeedOutAnim(false);
        dialog.show();
        dialog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteSchedule();
            }
        });
    }

    /**
     * 成功后删除本地记录、清除保存的当前日程，置日程列表刷新标记并关闭
     */
    public void deleteSchedule() {
        mLoadingDialog = new LoadingDialog(this, "正在删除...");
        mLoadingDialog.show();
        // The server delete is keyed by calendarId, not the local _Id.
        RequestUtils.getInstance().deleteSchedule(mSchedule.getCalendarId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteSchedule===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // Every local row with this calendarId is removed, including any
                        // duplicates beyond the first one keepLocal reuses.
                        mScheduleDao.deleteInTx(mScheduleDao.queryBuilder()
                                .where(ScheduleDao.Properties.CalendarId.eq(mSchedule.getCalendarId())).list());
                        SharedPreferencesUtil.clearSPData(getBaseContext(), SharedPreferencesUtil.SCHEDULE_SP);
                        // Sets the flag CalendarActivity checks in onRestart to reload dots and
                        // the day list.
                        DemoApplication.getInstance().setUpdateSdList(true);
                        ToastUtil.toShortToast(getBaseContext(), "删除成功");
                        // The screen closes only on success; a non-1 status or an unparsable reply
                        // leaves it open.
                        finish();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteSchedule-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deleteSchedule-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deleteSchedule-onFinished===========");
                // Dismissed whether the delete succeeded, failed or was cancelled.
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
}
