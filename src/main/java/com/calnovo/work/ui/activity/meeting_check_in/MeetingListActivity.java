/*
 * Shows the current teacher's meeting check-in tasks and lets them check in, open the member list,
 * or delete their own tasks. getMeetingList shows a loading dialog, clears mList and asks the
 * server for the list. On success it adds the parsed rows and calls setData, which builds the
 * adapter and its click listeners on the first call and only refreshes the rows after that. A
 * successful check-in or delete calls getMeetingList again. Each load replaces the one shared
 * mLoadingDialog, and the static isRefresh flag triggers a reload in onRestart.
 */
package com.calnovo.work.ui.activity.meeting_check_in;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.MeetingCheckInAdapter;
import com.calnovo.work.bean.MeetingCheckIn;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class MeetingListActivity extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_create_new)
    TextView mTvCreateNew;

    LoadingDialog mLoadingDialog;

    MeetingCheckInAdapter mAdapter;
    /**
     * Rows for the current load; it is cleared at the start of every getMeetingList call and
     * filled only from a successful response.
     */
    ArrayList<MeetingCheckIn> mList;

    /**
     * Set once in initView from the "BigDirector" value stored under "TEACHER_PERMISSION"; only
     * the value 1 counts as true.
     */
    boolean isBigDirector;  //是否是校长

    /**
     * Static, so the flag is shared by every instance; onRestart reloads only while it is true and
     * then resets it.
     */
    public static boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_meeting_list, R.color.top_bar_bg);
        initView();
    }

    private void initView() {

        //判断是否是校长角色
        if (SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION", "BigDirector") == 1) {
            isBigDirector = true;
        } else {
            isBigDirector = false;
            // Only the role that reads 1 keeps the create button visible.
            mTvCreateNew.setVisibility(View.GONE);
        }


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getMeetingList();
        // The flag is reset right after the first load so that an earlier value does not cause a
        // second reload on the first restart.
        isRefresh = false;
    }

    @OnClick({R.id.back, R.id.tv_create_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_create_new:
                //创建签到任务
                startActivity(new Intent(this, CreateMeetingCheckInActivity.class));
                break;
        }
    }

    public void getMeetingList() {
        //显示加载框
        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(this, "正在加载中...");
        mLoadingDialog.show();

        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
            // The adapter is notified right after the clear so the screen is redrawn without the
            // previous rows while the request runs.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

        RequestUtils.getInstance().getMeetingList(getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getMeetingList=======result:" + result.toString());
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    // Only a statusCode of 1 counts as success; any other value shows statusHint
                    // as a toast.
                    if (statusCode == 1) {
                        if (!object.isNull("data")) {
                            // The data array is turned back into text so fastjson can parse it
                            // into MeetingCheckIn objects.
                            List<MeetingCheckIn> checkInList = JSONArray.parseArray(object.getJSONArray("data").toString(), MeetingCheckIn.class);
                            mList.addAll(checkInList);
                            setData();
                        } else {
                            // A null data field means an empty list; an existing adapter is only
                            // redrawn, and no adapter is created.
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                    } else {
                        // If statusCode is not 1, mList stays cleared and the adapter, already
                        // notified when the list was cleared, shows no rows.
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getMeetingList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getMeetingList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getMeetingList-onFinished===========");
                //销毁加载框
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    // The dialog is closed after a short delay at the end of the request, once the
                    // result has been handled.
                    mLoadingDialog.dismissDelayed400ms();
                }
            }
        });
    }

    /**
     * On the first call this creates the adapter, gives it the current user id, the role flag and
     * the rows, and registers all three click listeners. Later calls only pass the rows again and
     * redraw, so the listeners are registered once.
     */
    private void setData() {

        if (mAdapter == null) {
            mAdapter = new MeetingCheckInAdapter();
            mAdapter.setCurrentUserId(getTeacherId());
            mAdapter.setBigDirector(isBigDirector);
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);

            //老师签到
            mAdapter.setCheckInClickListener(new ViewItemClickListener() {
                @Override
                public void click(int ordinal, Object object) {
                    MeetingCheckIn meetingCheckIn = (MeetingCheckIn) object;
                    //判断当前是否到签到时间
                    String curTime = meetingCheckIn.getMeetingDate() + " " + meetingCheckIn.getStartTime() + ":00";
                    DateTimeUtil.getTimeFormatDateTime(curTime);
                    // Check-in is allowed only once the current time is later than the meeting
                    // start; before that a toast is shown.
                    if (System.currentTimeMillis() > DateTimeUtil.getTimeFormatDateTime(curTime)) {
                        if (meetingCheckIn.getHasCode() == 1) { //1：有签到码；0：没有签到码
                            showCheckInDialog(meetingCheckIn.getOrderId());
                        } else {
                            // A meeting without a code is checked in directly, with a null code.
                            teacherCheckIn(meetingCheckIn.getOrderId(), null);
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), "还未到签到时间，请稍后重试。");
                    }
                }
            });
            mAdapter.setItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int ordinal, Object object) {
                    MeetingCheckIn meetingCheckIn = (MeetingCheckIn) object;
                    // The list opens for the task's creator or for the role read from preferences
                    // with the value 1; for anyone else a tap does nothing.
                    if (getTeacherId() == meetingCheckIn.getCreateUserId() || SharedPreferencesUtil.getIntDataFromSP(getBaseContext(), "TEACHER_PERMISSION", "BigDirector") == 1) {
                        //创建人或校长可查看签到名单
                        Intent intent = new Intent(MeetingListActivity.this, CheckInMemberListActivity.class);
                        // The whole MeetingCheckIn object goes into the Intent as an extra, so the
                        // bean must be Parcelable or Serializable.
                        intent.putExtra("MEETING_MSG", meetingCheckIn);
                        startActivity(intent);
                    }
                }
            });
            mAdapter.setItemLongClickListener(new ViewItemClickListener() {
                @Override
                public void click(int ordinal, Object object) {
                    MeetingCheckIn meetingCheckIn = (MeetingCheckIn) object;
                    // A long press does something only for the task's creator; nobody else gets
                    // the delete prompt.
                    if (getTeacherId() == meetingCheckIn.getCreateUserId()) {
                        //创建人可以删除
                        showDeleteDialog(meetingCheckIn.getOrderId());
                    }
                }
            });
        } else {
            mAdapter.setDatas(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除签到任务确认框
     */
    public void showDeleteDialog(int recordId) {
        // Cancel only closes the prompt; confirm closes it and then starts deleteCheckIn with the
        // given id.
        final HintDailog dialog = new HintDailog(this);
        dialog.setContent("删除该签到任务？");

        dialog.setNeedOutAnim(false);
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
                deleteCheckIn(recordId);
            }
        });
        dialog.show();
    }

    /**
     * 教师签到
     */
    public void teacherCheckIn(int orderId, String code) {
        // No loading dialog is shown for check-in; the result is reported only through a toast.
        RequestUtils.getInstance().teacherCheckIn(getTeacherId(), orderId, code, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "teacherCheckIn=======result:" + result.toString());
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    // The server hint is shown whatever the status; the list is reloaded only when
                    // statusCode is 1.
                    ToastUtil.toLongToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        getMeetingList();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "teacherCheckIn-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "teacherCheckIn-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "teacherCheckIn-onFinished===========");
            }
        });
    }

    /**
     * 删除签到任务
     */
    public void deleteCheckIn(int orderId) {
        //显示加载框
        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
            mLoadingDialog.dismiss();
        }
        // Replaces any loading dialog still showing, the same way getMeetingList does, with a
        // deleting message.
        mLoadingDialog = new LoadingDialog(this, "正在删除...");
        mLoadingDialog.show();

        RequestUtils.getInstance().deleteMeetingCheckIn(orderId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The dialog is closed here on success, and in onError or onCancelled otherwise.
                // getMeetingList is called while it is being dismissed and then builds its own
                // dialog.
                mLoadingDialog.dismiss();
                Log.d(TAG, "deleteMeetingCheckIn=======result:" + result.toString());
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        // After a successful delete the list is reloaded, and that reload shows
                        // its own loading dialog.
                        getMeetingList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mLoadingDialog.dismiss();
                Log.d(TAG, "deleteMeetingCheckIn-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                mLoadingDialog.dismiss();
                Log.d(TAG, "deleteMeetingCheckIn-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deleteMeetingCheckIn-onFinished===========");
            }
        });
    }

    /**
     * 填写签到码弹框
     */
    protected void showCheckInDialog(int orderId) {
        // The layout is inflated with no parent because the AlertDialog becomes its container
        // through setView.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_check_in, null);
        EditText etCode = view.findViewById(R.id.et_meeting_code);
        TextView tv_check_in = view.findViewById(R.id.tv_check_in);

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(view);

        //立即签到
        tv_check_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code keeps the dialog open and shows a toast. A non-empty code sends
                // the request and closes the dialog without waiting for the result.
                if (etCode.getText().toString().length() > 0) {
                    teacherCheckIn(orderId, etCode.getText().toString());
                    alertDialog.dismiss();
                } else {
                    ToastUtil.toShortToast(getBaseContext(), "签到码不能为空");
                }
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The reload runs on return to this screen only when the static flag is set, and the flag
        // is reset afterwards.
        if (isRefresh) {
            getMeetingList();
            isRefresh = false;
        }
    }
}
