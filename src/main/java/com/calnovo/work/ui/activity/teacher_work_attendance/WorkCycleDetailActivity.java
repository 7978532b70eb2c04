/*
 * Lets a user create a weekly shift cycle, or edit or delete an existing one, by assigning one
 * shift to each of the seven weekdays. The intent extras decide the mode. If a cycle JSON is
 * present, its names and shift ids fill the form and the delete button is shown; otherwise every
 * day starts with the first shift in the shift-list JSON. Tapping a day opens a picker built from
 * that shift list, and the choice updates both the label and the matching slot of weekIds. Confirm
 * sends the trimmed name and weekIds to the create or update request, and delete asks for
 * confirmation first. Each request shows a loading dialog and toasts the server's statusHint; on
 * statusCode 1 it closes the screen and sets WorkCycleListActivity.isNeedRefresh.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.WorkCycle;
import com.calnovo.work.bean.WorkTimeDetail;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 创建或编辑排班周期
 */
public class WorkCycleDetailActivity extends BaseActivity {
    @BindView(R.id.edit_name)
    EditText mEtName;
    @BindView(R.id.work_cycle_mon)
    TextView mTvMon;
    @BindView(R.id.work_cycle_tue)
    TextView mTvTue;
    @BindView(R.id.work_cycle_wed)
    TextView mTvWed;
    @BindView(R.id.work_cycle_thur)
    TextView mTvThu;
    @BindView(R.id.work_cycle_fri)
    TextView mTvFri;
    @BindView(R.id.work_cycle_sat)
    TextView mTvSat;
    @BindView(R.id.work_cycle_sun)
    TextView mTvSun;
    @BindView(butterknife.R.id.title)
    TextView mTvTitle;
    @BindView(R.id.delete)
    TextView mTvDelete;

    /**
     * JSON array of WorkTimeDetail entries; it is parsed again each time a picker opens, so the
     * picker order matches this array.
     */
    String mShiftJsonStr;
    /**
     * Cycle JSON from the intent; a non-null value puts the screen in edit mode.
     */
    String mCycleJsonStr;
    /**
     * Group id read from shared preferences; in create mode, confirm closes the screen when it is
     * -1.
     */
    int mGroupId;
    /**
     * Stays -1 in create mode; in edit mode it takes the loaded cycle's id, and confirm closes the
     * screen if it is still -1.
     */
    int mCycleId = -1;


    /**
     * One field shared by the create, update and delete requests; each request replaces it, and
     * its onFinished dismisses whatever dialog is stored here at that moment.
     */
    LoadingDialog loadingDailog;
    /**
     * Set in initData; on confirm it chooses between createWorkCycle and updateWorkCycle.
     */
    private boolean isNewCreate;
    // 下标0~6依次为周一到周日的班次id
    private int[] weekIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_work_cycle_detail, R.color.top_bar_bg);
        // initData writes into the bound views, so it runs after the layout is set.
        initData();
    }

    private void initData() {
        weekIds = new int[7];
        mGroupId = SharedPreferencesUtil.getIntDataFromSP(this, "SP_GROUPID", "GROUPID");
        mCycleJsonStr = getIntent().getStringExtra("CYCLE_LIST");
        mShiftJsonStr = getIntent().getStringExtra("SHIFT_LIST");
        if (null != mCycleJsonStr) {
            //编辑
            WorkCycle cycle = JSON.parseObject(mCycleJsonStr, WorkCycle.class);
            mTvMon.setText(cycle.getMonShiftName());
            mTvTue.setText(cycle.getTueShiftName());
            mTvWed.setText(cycle.getWedShiftName());
            mTvThu.setText(cycle.getThurShiftName());
            mTvFri.setText(cycle.getFriShiftName());
            mTvSat.setText(cycle.getSatShiftName());
            mTvSun.setText(cycle.getSunShiftName());
            mEtName.setText(cycle.getCycleName());
            // Places the cursor at the end of the name; for a four-character name the selection is
            // 4.
            mEtName.setSelection(cycle.getCycleName().length());

            weekIds[0] = cycle.getMonShiftId();
            weekIds[1] = cycle.getTueShiftId();
            weekIds[2] = cycle.getWedShiftId();
            weekIds[3] = cycle.getThurShiftId();
            weekIds[4] = cycle.getFriShiftId();
            weekIds[5] = cycle.getSatShiftId();
            weekIds[6] = cycle.getSunShiftId();

            // Kept for later updateWorkCycle and deleteWorkCycle calls.
            mCycleId = cycle.getCycleId();
            isNewCreate = false;
            mTvDelete.setVisibility(View.VISIBLE);
            mTvTitle.setText("编辑排班周期");
        } else {
            //创建
            List<WorkTimeDetail> list = JSONArray.parseArray(mShiftJsonStr, WorkTimeDetail.class);
            isNewCreate = true;
            mTvDelete.setVisibility(View.GONE);
            mTvMon.setText(list.get(0).getShiftName());
            mTvTue.setText(list.get(0).getShiftName());
            mTvWed.setText(list.get(0).getShiftName());
            mTvThu.setText(list.get(0).getShiftName());
            mTvFri.setText(list.get(0).getShiftName());
            mTvSat.setText(list.get(0).getShiftName());
            mTvSun.setText(list.get(0).getShiftName());
            weekIds[0] = list.get(0).getShiftId();
            weekIds[1] = list.get(0).getShiftId();
            weekIds[2] = list.get(0).getShiftId();
            weekIds[3] = list.get(0).getShiftId();
            weekIds[4] = list.get(0).getShiftId();
            weekIds[5] = list.get(0).getShiftId();
            weekIds[6] = list.get(0).getShiftId();
        }
    }

    /**
     * Each weekday view passes its label and a fixed index from 0 for Monday to 6 for Sunday, so a
     * pick lands in the matching weekIds slot.
     */
    @OnClick({R.id.work_cycle_mon, R.id.work_cycle_tue, R.id.work_cycle_wed, R.id.work_cycle_thur,
            R.id.work_cycle_fri, R.id.work_cycle_sat, R.id.work_cycle_sun, R.id.delete, R.id.back, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.work_cycle_mon:
                showListDialog(mTvMon, 0);
                break;
            case R.id.work_cycle_tue:
                showListDialog(mTvTue, 1);
                break;
            case R.id.work_cycle_wed:
                showListDialog(mTvWed, 2);
                break;
            case R.id.work_cycle_thur:
                showListDialog(mTvThu, 3);
                break;
            case R.id.work_cycle_fri:
                showListDialog(mTvFri, 4);
                break;
            case R.id.work_cycle_sat:
                showListDialog(mTvSat, 5);
                break;
            case R.id.work_cycle_sun:
                showListDialog(mTvSun, 6);
                break;
            case R.id.delete:
                // Nothing is deleted until the yes button is pressed; that button closes the
                // dialog and then sends the current group and cycle ids.
                final HintDailog hintDialog = new HintDailog(WorkCycleDetailActivity.this);
                hintDialog.setContent("确认删除该排班周期?");
                hintDialog.setNeedOutAnim(false);
                hintDialog.show();
                hintDialog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintDialog.dismiss();
                    }
                });
                hintDialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintDialog.dismiss();
                        deleteWorkCycle(mGroupId, mCycleId);
                    }
                });

                break;
            // Confirm checks the id first, then the name. A missing group id (create mode) or
            // cycle id (edit mode) closes the screen. A name that is blank after trimming, such as
            // "   ", shows a toast and keeps the screen open.
            case R.id.confirm:
                if (isNewCreate) {
                    if (mGroupId == -1) {
                        finish();
                        ToastDataException(this);
                    } else if (mEtName.getText().toString().trim().length() <= 0) {
                        ToastUtil.toShortToast(this, "班次名称不能为空");
                    } else {
                        createWorkCycle(mGroupId, mEtName.getText().toString().trim(), weekIds);
                    }
                } else {
                    if (mCycleId == -1) {
                        finish();
                        ToastDataException(this);
                    } else if (mEtName.getText().toString().trim().length() <= 0) {
                        ToastUtil.toShortToast(this, "班次名称不能为空");
                    } else {
                        updateWorkCycle(mGroupId, mCycleId, mEtName.getText().toString().trim(), weekIds);
                    }
                }
                break;
        }
    }

    private void showListDialog(TextView tv, int weekIndex) {
        // items is built index by index from list, so the picked position which refers to the same
        // shift in both.
        final List<WorkTimeDetail> list = JSONArray.parseArray(mShiftJsonStr, WorkTimeDetail.class);
        final String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i).getShiftName();
        }
        AlertDialog.Builder listDialog = new AlertDialog.Builder(WorkCycleDetailActivity.this);
        listDialog.setTitle("选择班次");
        // Example: on Wednesday (index 2), choosing the second entry sets mTvWed to its name and
        // weekIds[2] to its shiftId.
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv.setText(items[which]);
                weekIds[weekIndex] = list.get(which).getShiftId();
            }
        });
        listDialog.show();
    }


    /**
     * 创建排班周期
     */
    private void createWorkCycle(int groupId, String cycleName, int[] weekIds) {
        // Shows a loading dialog, then sends the teacher id, group id, name and the seven weekday
        // shift ids.
        loadingDailog = new LoadingDialog(this, "正在提交...");
        loadingDailog.show();
        RequestUtils.getInstance().createWorkCycle(getTeacherId(), groupId, cycleName, weekIds, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createWorkCycle_result==========" + result.toString());
                try {
                    // The response must carry statusCode and statusHint; if either is missing, the
                    // JSONException is only printed and the screen stays open.
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // The server's hint is toasted for every parsed response, whether it succeeded
                    // or failed.
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    // Only status 1 counts as success; it closes this screen and sets the list
                    // screen's static refresh flag.
                    if (1 == statusCode) {
                        finish();
                        WorkCycleListActivity.isNeedRefresh = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createWorkCycle-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createWorkCycle-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the loading dialog
                // closes in every case.
                loadingDailog.dismiss();
                Log.d(TAG, "createWorkCycle-onFinished===========");
            }
        });
    }

    /**
     * 编辑排班周期
     */
    private void updateWorkCycle(int groupId, int cycleId, String cycleName, int[] weekIds) {
        // Follows the same flow as createWorkCycle, but it also sends the cycle id of the cycle
        // being edited.
        loadingDailog = new LoadingDialog(this, "正在提交...");
        loadingDailog.show();
        RequestUtils.getInstance().updateWorkCycle(getTeacherId(), groupId, cycleId, cycleName, weekIds, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "updateWorkCycle_result==========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (1 == statusCode) {
                        finish();
                        WorkCycleListActivity.isNeedRefresh = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "updateWorkCycle-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "updateWorkCycle-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                loadingDailog.dismiss();
                Log.d(TAG, "updateWorkCycle-onFinished===========");
            }
        });
    }


    /**
     * 删除排班周期
     */
    private void deleteWorkCycle(int groupId, int cycleId) {
        // Sends only the teacher, group and cycle ids; the response is handled the same way as for
        // create and update.
        loadingDailog = new LoadingDialog(this, "正在删除...");
        loadingDailog.show();
        RequestUtils.getInstance().deleteWorkCycle(getTeacherId(), groupId, cycleId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteWorkCycle_result==========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (1 == statusCode) {
                        finish();
                        WorkCycleListActivity.isNeedRefresh = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteWorkCycle-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deleteWorkCycle-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                // Closes the "正在删除..." dialog whether the delete succeeded, failed or was
                // cancelled.
                loadingDailog.dismiss();
                Log.d(TAG, "deleteWorkCycle-onFinished===========");
            }
        });
    }
}
