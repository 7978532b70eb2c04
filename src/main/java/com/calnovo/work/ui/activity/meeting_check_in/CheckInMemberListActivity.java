/*
 * Shows the sign-in list for one meeting, passed in as a Parcelable under MEETING_MSG, with the
 * meeting name at the top. The meeting's date and end time are joined into one timestamp for the
 * adapter, which uses it to mark late sign-ins. The members are then fetched by the meeting's
 * order id. When the current teacher created the meeting, tapping the name opens
 * CreateMeetingCheckInActivity in update mode with the same meeting and closes this screen.
 */
package com.calnovo.work.ui.activity.meeting_check_in;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.CheckInMemberAdapter;
import com.calnovo.work.bean.CheckInMember;
import com.calnovo.work.bean.MeetingCheckIn;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 会议签到名单：MeetingListActivity传入会议（MEETING_MSG），列出参会老师及签到时间，迟到的标红
 */
public class CheckInMemberListActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    TextView mTvMeetingName;

    MeetingCheckIn mCheckIn;
    CheckInMemberAdapter mAdapter;
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_check_in_member_list, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleview);
        mTvMeetingName = (TextView) findViewById(R.id.tv_meeting_name);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without this extra there is nothing to show or request, so the screen reports a data
        // error and closes; the return keeps the null mCheckIn from being used below.
        mCheckIn = getIntent().getParcelableExtra("MEETING_MSG");
        if (mCheckIn == null) {
            ToastDataException(this);
            finish();
            return;
        }
        mTvMeetingName.setText(stringIsNull(mCheckIn.getMeetingName()));
        // Only the creator gets the click listener; for everyone else the name is plain text.
        if (getTeacherId() == mCheckIn.getCreateUserId()) {
            //创建人点会议名称可修改会议签到
            mTvMeetingName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CheckInMemberListActivity.this, CreateMeetingCheckInActivity.class)
                            .putExtra(CreateMeetingCheckInActivity.IS_UPDATE, true).putExtra("MEETING_MSG", mCheckIn));
                    // Closing here means the edit screen replaces this one rather than sitting on
                    // top of it.
                    finish();
                }
            });
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The end time given to the adapter below is the meeting date, a space, the end time and
        // ":00"; an end time of "09:30" makes the string end in "09:30:00", adding seconds to the
        // hours and minutes.
        mAdapter = new CheckInMemberAdapter();
        //签到结束时间之后签到的算迟到
        mAdapter.setEndTime(mCheckIn.getMeetingDate() + " " + mCheckIn.getEndTime() + ":00");
        mRecyclerView.setAdapter(mAdapter);
        getTeacherCheckInList();
    }

    /**
     * 获取该会议的签到名单
     */
    public void getTeacherCheckInList() {
        mLoadingDialog = new LoadingDialog(this, "正在加载中...");
        mLoadingDialog.show();
        // The list is requested by the meeting's order id, not by the current teacher.
        RequestUtils.getInstance().getTeacherCheckInList(mCheckIn.getOrderId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getTeacherCheckInList=======result:" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    if (statusCode == 1) {
                        // A null data field leaves the adapter's current rows as they are rather
                        // than clearing them.
                        if (!object.isNull("data")) {
                            List<CheckInMember> list = JSONArray.parseArray(object.getJSONArray("data").toString(), CheckInMember.class);
                            mAdapter.setDatas(list);
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getTeacherCheckInList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getTeacherCheckInList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
}
