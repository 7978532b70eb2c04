/*
 * Creates a new attendance group or edits an existing one. initView fills the form from the
 * launching intent. The two selection buttons open SelectTeacherActivity, and onActivityResult
 * turns the returned members into comma-joined names and ids. The two switches flip flags held in
 * fields, and these fields are the only state the handlers share, so whatever a picker or switch
 * last stored is what gets sent. On submit the fields are validated and passed to
 * RequestUtils.createOrUpdateWorkAttendanceGroup, and a successful reply returns the group data to
 * the caller and closes the screen.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.SelectTeacherActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 1.创建考勤组 2.修改考勤组信息
 */
public class CreateWorkAttendanceGroupActivity extends BaseActivity {

    /**
     * UPDATE_GROUP carries the id of the group being edited. The make-up and outside sign-in keys
     * carry that group's current settings so the form opens pre-filled.
     */
    public static final String UPDATE_GROUP = "UPDATE_GROUP";
    public static final String SP_GROUPID = "SP_GROUPID";
    public static final String GROUPID = "GROUPID";
    public static final String IS_PERMIT_REVISE = "IS_PERMIT_REVISE";
    public static final String REVISE_MAX_COUNT = "REVISE_MAX_COUNT";
    public static final String REVISE_TEAC_NAMES = "REVISE_TEAC_NAMES";
    public static final String REVISE_TEAC_IDS = "REVISE_TEAC_IDS";
    public static final String IS_OUTSIDE_SIGN_IN = "IS_OUTSIDE_SIGN_IN";

    @BindView(R.id.nextBtn)
    TextView mTvNext;

    @BindView(butterknife.R.id.title)
    TextView mTvTitle;


    @BindView(R.id.is_outside_sign_in)
    ImageView mImgIsOutsideSignIn;
    @BindView(R.id.is_permit_revise)
    ImageView mImgIsPermitRevise;

    @BindView(R.id.edit_name)
    EditText mEtGroupName;
    @BindView(R.id.et_revise_max_count)
    EditText mEtMaxCount;

    @BindView(R.id.tv_group_leader)
    TextView mTvTeacherName;

    @BindView(R.id.choose_check_revise_teac_ll)
    LinearLayout mLLReviseTeac;
    @BindView(R.id.choose_check_revise_teac)
    TextView mTvReviseTeacNames;

    @BindView(R.id.revise_max_count_ll)
    LinearLayout mLLMaxCount;

    /**
     * Group id from UPDATE_GROUP. A value above 0 switches the title to editing, and -1 blocks
     * submission.
     */
    int mCurrentGroupId;

    private String mWAName;
    private String mLeaderNames;
    /**
     * Comma-joined leader ids. The value starts from the intent and is replaced by a selection in
     * onActivityResult, and the leader check on submit reads only this field.
     */
    String mIds;
    /**
     * Whether make-up sign-in is on. It is kept in step with the visibility of the approver and
     * max-count rows.
     */
    private boolean mIsPermitRevise;
    /**
     * mReviseIds and mReviseMaxCount start from the intent, while mNames is filled only by a
     * leader selection.
     */
    String mNames, mReviseIds, mReviseNames, mReviseMaxCount;
    /**
     * Outside sign-in flag, sent to the server as 0 or 1. Any non-zero value from the intent shows
     * the switch as on.
     */
    int mCurrentAllowLegwork = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_work_attendance_group, R.color.top_bar_bg);
        initView();
    }

    private void initView() {

        // Without a group id (the office tile) the form creates a group: groupId 0 is new to the
        // server. A -1 passed in (no group loaded) still only shows the data error toast.
        mCurrentGroupId = getIntent().getIntExtra(UPDATE_GROUP, 0);
        mWAName = getIntent().getStringExtra("WORK_ATTENDANCE_NAME");
        mLeaderNames = getIntent().getStringExtra("WORK_ATTENDANCE_LEADERS_NAME");
        mIds = getIntent().getStringExtra("WORK_ATTENDANCE_LEADERS_ID");

        mIsPermitRevise = getIntent().getBooleanExtra(IS_PERMIT_REVISE, false);
        mReviseNames = getIntent().getStringExtra(REVISE_TEAC_NAMES);
        mReviseIds = getIntent().getStringExtra(REVISE_TEAC_IDS);
        mReviseMaxCount = getIntent().getStringExtra(REVISE_MAX_COUNT);
        mCurrentAllowLegwork = getIntent().getIntExtra(IS_OUTSIDE_SIGN_IN, 0);

        if (mIsPermitRevise) {
            mImgIsPermitRevise.setImageResource(R.drawable.button_on);
            mLLMaxCount.setVisibility(View.VISIBLE);
            mLLReviseTeac.setVisibility(View.VISIBLE);

            // The approver names and the monthly limit are shown only when make-up is enabled, but
            // mReviseIds keeps the ids either way.
            mEtMaxCount.setText(mReviseMaxCount);
            mTvReviseTeacNames.setText(mReviseNames);

        } else {
            mImgIsPermitRevise.setImageResource(R.drawable.button_off);
            mLLMaxCount.setVisibility(View.GONE);
            mLLReviseTeac.setVisibility(View.GONE);
        }

        // A group id of 0 or -1 keeps the layout's own title.
        if (mCurrentGroupId > 0) {
            mTvTitle.setText("修改考勤组信息");
        }

        if (mWAName != null) {
            mEtGroupName.setText(mWAName);
            mEtGroupName.setSelection(mWAName.length());
        }

        // Leader names are shown only when both names and ids were passed in.
        if (mLeaderNames != null && mIds != null) {
            mTvTeacherName.setText(mLeaderNames);
        }

        if (mCurrentAllowLegwork == 0) {
            mImgIsOutsideSignIn.setImageResource(R.drawable.button_off);
        } else {
            mImgIsOutsideSignIn.setImageResource(R.drawable.button_on);
        }
    }

    @OnClick({R.id.back, R.id.nextBtn, R.id.tv_group_leader, R.id.is_permit_revise, R.id.choose_check_revise_teac, R.id.is_outside_sign_in})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_group_leader:
                Intent intent = new Intent(this, SelectTeacherActivity.class);

                // Passing the current ids lets the picker pre-select them. Request code 11 marks
                // the reply as a leader selection.
                if (mIds != null && mIds.length() > 0) {
                    //回显已添加管理员
                    intent.putExtra("NOTIFY_IDS", mIds);
                }
                startActivityForResult(intent, 11);
                break;

            case R.id.choose_check_revise_teac:
                Intent reviseIntent = new Intent(this, SelectTeacherActivity.class);
                if (mReviseIds != null && mReviseIds.length() > 0) {
                    //回显已添加审批人
                    reviseIntent.putExtra("NOTIFY_IDS", mReviseIds);
                }
                // Request code 12 marks the reply as an approver selection.
                startActivityForResult(reviseIntent, 12);
                break;
            case R.id.nextBtn:

                // Checks run in order: name, then leaders, then the monthly limit and approvers
                // only when make-up is on. The first failure shows its toast and stops the submit.
                if (mCurrentGroupId != -1) {
                    //修改考勤组基础数据

                    if (mEtGroupName.getText().toString().trim().length() == 0) {
                        ToastUtil.toShortToast(this, "考勤组名称不能为空。");
                        return;
                    }

                    if (mIds != null && mIds.length() > 0) {

                        if (mIsPermitRevise) {

                            if (mEtMaxCount.getText().toString().isEmpty()) {
                                ToastUtil.toShortToast(this, "每月最大补卡数不能为空。");
                                return;
                            }

                            if (mReviseIds != null && mReviseIds.length() > 0) {
                                // The max-count text is parsed as an int, and make-up is sent as
                                // 1.
                                createOrUpdateWorkAttendanceGroup(mCurrentGroupId, mEtGroupName.getText().toString().trim(), mIds, 1, mCurrentAllowLegwork, mReviseIds, Integer.parseInt(mEtMaxCount.getText().toString()));
                            } else {
                                ToastUtil.toShortToast(this, "补卡审批负责人不能为空。");
                                return;
                            }

                        } else {
                            // With make-up off, a null approver list and a limit of -1 are sent,
                            // and any approvers chosen earlier are left out.
                            createOrUpdateWorkAttendanceGroup(mCurrentGroupId, mEtGroupName.getText().toString().trim(), mIds, 0, mCurrentAllowLegwork, null, -1);
                        }

                    } else {
                        ToastUtil.toShortToast(this, "考勤组管理员不能为空。");
                        return;
                    }


                } else {
                    ToastDataException(this);
                }
                break;

            case R.id.is_permit_revise:

                // The approver row's visibility serves as the current state, and both branches set
                // the image, both rows and the flag together. Switching off keeps the chosen
                // approvers and limit, so switching back on shows them again.
                if (mLLReviseTeac.getVisibility() == View.VISIBLE) {
                    mImgIsPermitRevise.setImageResource(R.drawable.button_off);

                    mLLReviseTeac.setVisibility(View.GONE);
                    mLLMaxCount.setVisibility(View.GONE);
                    mIsPermitRevise = false;
                } else {
                    mImgIsPermitRevise.setImageResource(R.drawable.button_on);
                    mLLReviseTeac.setVisibility(View.VISIBLE);
                    mLLMaxCount.setVisibility(View.VISIBLE);
                    mIsPermitRevise = true;
                }
                break;

            case R.id.is_outside_sign_in:

                // Any value other than 1 becomes 1, so an intent value of 2 turns into 1 on the
                // first tap.
                if (mCurrentAllowLegwork == 1) {
                    mImgIsOutsideSignIn.setImageResource(R.drawable.button_off);
                    mCurrentAllowLegwork = 0;
                } else {
                    mImgIsOutsideSignIn.setImageResource(R.drawable.button_on);
                    mCurrentAllowLegwork = 1;
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 is the picker's confirmation. Any other result leaves the current
        // selection unchanged.
        if (requestCode == 11 && resultCode == 10) {
            ArrayList<UserMember> userMembers = data.getParcelableArrayListExtra("SELECT_TEACHER");
            // An empty or missing list keeps the previous names and ids. Otherwise both are
            // rebuilt, with a comma after every member but the last, so members A (1001) and B
            // (1002) give names A,B and ids 1001,1002.
            if (userMembers != null && userMembers.size() != 0) {
                mNames = "";
                mIds = "";
                for (int i = 0; i < userMembers.size(); i++) {
                    if (i < userMembers.size() - 1) {
                        mNames += userMembers.get(i).getTeacherName() + ",";
                        mIds += userMembers.get(i).getTeacherId() + ",";
                    } else if (i == userMembers.size() - 1) {
                        mNames += userMembers.get(i).getTeacherName();
                        mIds += userMembers.get(i).getTeacherId();
                    }
                }
                if (mNames.length() > 0 && mIds.length() > 0) {
                    mTvTeacherName.setText(mNames);
                }
            }

        } else if (requestCode == 12 && resultCode == 10) {
            ArrayList<UserMember> userMembers = data.getParcelableArrayListExtra("SELECT_TEACHER");
            if (userMembers != null && userMembers.size() != 0) {
                mReviseNames = "";
                mReviseIds = "";
                for (int i = 0; i < userMembers.size(); i++) {
                    if (i < userMembers.size() - 1) {
                        mReviseNames += userMembers.get(i).getTeacherName() + ",";
                        mReviseIds += userMembers.get(i).getTeacherId() + ",";
                    } else if (i == userMembers.size() - 1) {
                        mReviseNames += userMembers.get(i).getTeacherName();
                        mReviseIds += userMembers.get(i).getTeacherId();
                    }
                }
                if (mReviseNames.length() > 0 && mReviseIds.length() > 0) {
                    mTvReviseTeacNames.setText(mReviseNames);
                }
            }

        }
    }


    /**
     * @param groupId        考勤组ID
     * @param groupName      考勤组名称
     * @param leadersId      考勤组负责人ID (多个负责人时用逗号隔开 1001,1002)
     * @param isPermitRevise 是否允许补卡 0=不允许 1=允许
     * @param allowLegwork   是否允许外勤 0=不允许 1=允许
     * @param auditorId      补卡审批人(多个用逗号隔开 1001,1002)
     * @param limitCount     每月最大补卡次数(=-1时为不限制次数)
     */
    public void createOrUpdateWorkAttendanceGroup(int groupId, final String groupName, String leadersId, int isPermitRevise, int allowLegwork, String auditorId, int limitCount) {

        // The current teacher's id from getTeacherId is sent first, and groupId goes out as it
        // stands.
        RequestUtils.getInstance().createOrUpdateWorkAttendanceGroup(getTeacherId(), groupId, groupName, leadersId, isPermitRevise, allowLegwork, auditorId, limitCount, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Log.d(TAG, "createOrUpdateWorkAttendanceGroup===========" + result.toString());

                try {
                    final JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // The server's hint is shown whatever the status.
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    // On status 1, the group name, the leader ids and the leader label text go
                    // back with result code 103. The static isRefresh flag on
                    // WorkAttendanceRulesSettingActivity is set to true before the screen closes.
                    if (statusCode == 1) {

                        Intent intent = new Intent();
                        intent.putExtra("WORK_ATTENDANCE_NAME", groupName);
                        intent.putExtra("WORK_ATTENDANCE_LEADERS_ID", leadersId);
                        intent.putExtra("WORK_ATTENDANCE_LEADERS_NAME", mTvTeacherName.getText().toString());
                        setResult(103, intent);

                        WorkAttendanceRulesSettingActivity.isRefresh = true;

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
                // This request shows no dialog, so an error is only passed to handleException.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createOrUpdateWorkAttendanceGroup_finish===========");
            }
        });

    }


}
