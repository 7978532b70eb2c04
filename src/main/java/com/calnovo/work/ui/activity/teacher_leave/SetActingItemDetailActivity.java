/*
 * Shows one leave record's substitute arrangements in four sections (courses, class teacher, on
 * duty, bus following) and, depending on an entry mode passed in the intent, lets the user pick
 * substitute teachers or record an approval with a comment and a signature. The data arrives
 * either as a JSON array string in DATA_JSON or is fetched from the server by RECORD_ID, and both
 * paths fill the four lists and bind one adapter per section. Tapping a selectable row stores its
 * section and position and opens the teacher picker. The returned teacher is written into that row
 * and into mChooseTeacReplaceMap, whose values the push button submits. Users whose stored
 * HasLeaveCheckPower is 1 instead submit a review through checkLeave, using the signature image
 * written to path1.
 */
package com.calnovo.work.ui.activity.teacher_leave;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.ReplaceTeacLeaveAdapter;
import com.calnovo.work.bean.ReplaceTeacLeave;
import com.calnovo.work.dialog.CheckLeaveDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.LandscapeActivity;
import com.calnovo.work.ui.activity.SelectTeacherActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 安排代课
 */
public class SetActingItemDetailActivity extends BaseActivity {

    // 再跳的传参
    public static final String ACTING_TYPE = "ACTING_TYPE";
    /**
     * Key for a JSON array string whose first object holds the four section lists. When it is
     * absent, RECORD_ID is used to fetch data of the same shape from the server.
     */
    public static final String DATA_JSON = "DATA_JSON";
    /**
     * Read into isMyLeave by initView, with false when the extra is missing.
     */
    public static final String IS_MY_LEAVE = "IS_MY_LEAVE";
    /**
     * Int extra holding the leave record id. initView defaults it to -1, and -1 makes it show the
     * data error toast instead of sending a request.
     */
    public static final String RECORD_ID = "RECORD_ID";

    // Activity的类型值定义
    public static final int ACTING_TYPE_LEAVE_NEW_CREATE = 1;// 教师发起请假——安排代课
    public static final int ACTING_TYPE_MY_LEAVE_LIST = 2;// 教师我的请假
    public static final int ACTING_TYPE_CHECK_EDIT = 3;// 审核——我的审批——修改
    public static final int ACTING_TYPE_CHECK_PUSH = 4;// 审核——我的审批——提交
    public static final int ACTING_TYPE_LEAVE_REFER = 5;// 请假/审核——审批详情

    // 当前的Activity的类型
    int mCurrentActingType;
    /**
     * Set from IS_MY_LEAVE in initView.
     */
    boolean isMyLeave; // 是否来自于我的请假列表的进入
    /**
     * Raw DATA_JSON string. A non-null value means no network request is made.
     */
    String mJsonData; // 传入的数据
    /**
     * Filled only on the RECORD_ID path and passed to checkLeave as the record being reviewed.
     */
    int mCurrentRecordId;// 请假记录ID

    @BindView(R.id.ll_all)
    LinearLayout mLinearLayoutAll;
    @BindView(R.id.iv_teac_pic)
    ImageView mIvTeacPic;
    @BindView(R.id.tv_teac_name)
    TextView mTvTeacName;
    @BindView(R.id.tv_teac_job_name)
    TextView mTvTeacJobName;
    @BindView(R.id.tv_push)
    TextView mTvPush;

    // 排课
    @BindView(R.id.recycler_view_lesson)
    RecyclerView mRecyclerViewReplaceLesson;
    /**
     * Course rows. handleCourseData binds them to the adapter, and onActivityResult edits them in
     * place when section 1 returns a teacher.
     */
    ArrayList<ReplaceTeacLeave> mCourseList;
    /**
     * Built once by handleCourseData with section code 1. Later calls only refresh it.
     */
    ReplaceTeacLeaveAdapter mCourseAdapter;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;

    // 班主任
    @BindView(R.id.recycler_view_class_leader)
    RecyclerView mRecyclerViewReClassLeader;
    /**
     * Class teacher rows, section code 2 in onActivityResult.
     */
    ArrayList<ReplaceTeacLeave> mClassTeacherList;
    ReplaceTeacLeaveAdapter mClassTeacherAdapter;
    @BindView(R.id.tv_class_teacher_title)
    TextView mTvClassTeacherTitle;

    // 值班
    @BindView(R.id.recycler_view_onduty)
    RecyclerView mRecyclerViewReOnduty;
    /**
     * On-duty rows, section code 3 in onActivityResult.
     */
    ArrayList<ReplaceTeacLeave> mOndutyList;
    ReplaceTeacLeaveAdapter mOndutyAdapter;
    @BindView(R.id.tv_onduty_title)
    TextView mTvOndutyTitle;

    // 跟车——乘车点老师
    @BindView(R.id.recycler_view_follow_car)
    RecyclerView mRecyclerViewReFollowCar;
    /**
     * Bus-following rows, section code 4 in onActivityResult.
     */
    ArrayList<ReplaceTeacLeave> mFollowCarList;
    ReplaceTeacLeaveAdapter mFollowAdapter;
    @BindView(R.id.tv_follow_car_title)
    TextView mTvFollowCarTitle;

    // 审批意见
    @BindView(R.id.rl_check_msg)
    RelativeLayout mRlCheckMsg;
    /**
     * Holds either the placeholder text, a past decision built from checkRecord, or the text
     * returned by CheckLeaveDialog. The push check reads it.
     */
    @BindView(R.id.tv_check_msg)
    TextView mTvCheckMsg;
    // 签名
    @BindView(R.id.iv_next)
    ImageView mIvNext;
    @BindView(R.id.iv_sign_img)
    ImageView mSignImg;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_go_to_sign)
    TextView mTvGoToSign;
    @BindView(R.id.ll_check_sign)
    LinearLayout mLlCheckSign;
    @BindView(R.id.ll_check_msg)
    LinearLayout mLlCheckMsg;
    /**
     * A new dialog is created on every tap of the comment row, so no state carries over between
     * openings.
     */
    CheckLeaveDialog mCheckLeaveDialog;

    // 自定义判断值
    boolean isChanged;// 任何修改则为 true
    /**
     * Maps a row's replace id to a new ReplaceTeacLeave that carries just that id and the chosen
     * teacher id. Picking twice for the same row overwrites the entry, so two picks for replace id
     * 7 submit one item with the later teacher. The values are submitted by the push button.
     */
    HashMap<Integer, ReplaceTeacLeave> mChooseTeacReplaceMap;

    /**
     * Signature file read after the signing screen returns result 101. The same path is sent as
     * signPic by checkLeave. The string is built once, when the class loads, from the external
     * storage directory.
     */
    public static String path1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xyt_teacher/SignFiles/sign.png";
    /**
     * Parent folder of path1.
     */
    public static String path2 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xyt_teacher/SignFiles";

    /**
     * Stays null until the signing screen returns. An approver's submit is refused while it is
     * null.
     */
    String mSignPicPath = null;
    /**
     * Filled by the CheckLeaveDialog callback: dialog type 1 gives 1 and any other type gives 2.
     * Passed to checkLeave as the result.
     */
    int mCurrentLeaveType;// 审核结果 1 通过 2，不通过
    /**
     * Set by toSelectTeac just before the picker opens. onActivityResult reads it back to find the
     * row inside the list chosen by mCurrentType.
     */
    int mCurrentPos;// 当前点击第几个的请假人数据
    /**
     * Set by each section's row click listener. It routes the picker result to the matching list
     * and adapter.
     */
    int mCurrentType;// 类型 1为排课 2为班主任 3为值班 4 为跟车
    boolean isShowSign;

    /**
     * At most one loading dialog is kept. Each request dismisses any showing dialog before
     * creating its own.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView works on the views of this layout, so the layout is set first.
        setContentViewAndStatusBar(this, R.layout.activity_set_acting_item_detail, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // Reset on every creation, so back closes directly until a teacher has been picked.
        isChanged = false;
        // Created here before any data arrives, so it is non-null for the back and push checks.
        mChooseTeacReplaceMap = new HashMap<>();
        // 获取当前的类型
        if (getIntent().getIntExtra(ACTING_TYPE, -1) == -1) {
            ToastDataException(this);
            // finish is posted with a 1000 ms delay rather than called at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SetActingItemDetailActivity.this.finish();
                }
            }, 1000);
        } else {
            mCurrentActingType = getIntent().getIntExtra(ACTING_TYPE, -1);
        }
        // 根据不同的类型进行显示
        switch (mCurrentActingType) {
            // Modes 1 to 3 disable taps on the comment row. Mode 1 and mode 3 also relabel the
            // push button as submit, and mode 2 hides the push button.
            case ACTING_TYPE_LEAVE_NEW_CREATE:// 教师发起请假——安排代课
                // 文本编辑
                mTvPush.setText("提交");
                // 审批意见视图判断
                mRlCheckMsg.setClickable(false);
                break;
            case ACTING_TYPE_MY_LEAVE_LIST:// 教师我的请假
                mTvPush.setVisibility(View.GONE);
                mRlCheckMsg.setClickable(false);
                break;
            case ACTING_TYPE_CHECK_EDIT:// 审核——我的审批——修改
                mTvPush.setText("提交");
                mRlCheckMsg.setClickable(false);
                break;
            // The only mode where the comment row is tappable and the signature and comment blocks
            // are made visible. Approvers fill them before pushing.
            case ACTING_TYPE_CHECK_PUSH:// 审核——我的审批——提交
                // 审批意见视图判断
                mLlCheckSign.setVisibility(View.VISIBLE);
                mLlCheckMsg.setVisibility(View.VISIBLE);
                mRlCheckMsg.setClickable(true);
                break;
            // Read-only detail: the push button, signing block and arrow are hidden, and only the
            // comment block stays.
            case ACTING_TYPE_LEAVE_REFER:// 请假/审核——审批详情
                mTvPush.setVisibility(View.GONE);
                mLlCheckSign.setVisibility(View.GONE);
                mLlCheckMsg.setVisibility(View.VISIBLE);
                mIvNext.setVisibility(View.GONE);
                mRlCheckMsg.setClickable(false);
                break;
            default:
                break;
        }

        // Each of the four lists gets its own vertical layout manager before handleXData attaches
        // adapters.
        mRecyclerViewReplaceLesson.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewReClassLeader.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewReOnduty.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewReFollowCar.setLayoutManager(new LinearLayoutManager(this));
        isMyLeave = getIntent().getBooleanExtra(IS_MY_LEAVE, false);
        // Reads the same key as the DATA_JSON constant, as a literal.
        mJsonData = getIntent().getStringExtra("DATA_JSON");
        if (mJsonData != null) {
            try {
                // Only the first element of the array is read. An empty array throws
                // JSONException, which the catch below logs, and the content layout is then never
                // made visible here.
                JSONArray jsonArray = new JSONArray(mJsonData);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                // 排课
                List<ReplaceTeacLeave> courseTeacherList = com.alibaba.fastjson.JSONArray.parseArray(jsonObject.getJSONArray("courseList").toString(), ReplaceTeacLeave.class);
                // Copied into a fresh ArrayList, which the adapter and onActivityResult then
                // share.
                mCourseList = new ArrayList<>();
                mCourseList.addAll(courseTeacherList);
                // An empty section hides its title and never builds its adapter, so its rows can
                // never be clicked.
                if (mCourseList.size() == 0) {
                    mTvCourseTitle.setVisibility(View.GONE);
                } else {
                    mTvCourseTitle.setVisibility(View.VISIBLE);
                    handleCourseData();
                }
                // 请假老师信息
                if (!jsonObject.isNull("leaveRecord")) {
                    Glide.with(getBaseContext()).load(DemoApplication.getSystemPath() +
                            jsonObject.getJSONObject("leaveRecord").getString("headPortrait")).apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.default_avatar_circle)).into(mIvTeacPic);
                    mTvTeacName.setText(jsonObject.getJSONObject("leaveRecord").getString("teacherName"));
                    mTvTeacJobName.setText(jsonObject.getJSONObject("leaveRecord").getString("roleName"));
                }
                // 班主任
                List<ReplaceTeacLeave> classTeacherList = com.alibaba.fastjson.JSONArray.parseArray(jsonObject.getJSONArray("classTeacherList").toString(), ReplaceTeacLeave.class);
                mClassTeacherList = new ArrayList<>();
                mClassTeacherList.addAll(classTeacherList);
                if (mClassTeacherList.size() == 0) {
                    mTvClassTeacherTitle.setVisibility(View.GONE);
                } else {
                    mTvClassTeacherTitle.setVisibility(View.VISIBLE);
                    handleClassTeacherData();
                }
                // 值班
                List<ReplaceTeacLeave> ondutyList = com.alibaba.fastjson.JSONArray.parseArray(jsonObject.getJSONArray("ondutyList").toString(), ReplaceTeacLeave.class);
                mOndutyList = new ArrayList<>();
                mOndutyList.addAll(ondutyList);
                if (mOndutyList.size() == 0) {
                    mTvOndutyTitle.setVisibility(View.GONE);
                } else {
                    mTvOndutyTitle.setVisibility(View.VISIBLE);
                    handleOndutyData();
                }
                // 跟车
                List<ReplaceTeacLeave> followCarList = com.alibaba.fastjson.JSONArray.parseArray(jsonObject.getJSONArray("followCarList").toString(), ReplaceTeacLeave.class);
                mFollowCarList = new ArrayList<>();
                mFollowCarList.addAll(followCarList);
                if (mFollowCarList.size() == 0) {
                    mTvFollowCarTitle.setVisibility(View.GONE);
                } else {
                    mTvFollowCarTitle.setVisibility(View.VISIBLE);
                    handleFollowCarData();
                }
                // The content layout becomes visible only after all four sections parsed without
                // an exception.
                mLinearLayoutAll.setVisibility(View.VISIBLE);
                // 审批人信息
                JSONArray checkTeacherArray = jsonObject.getJSONArray("checkTeacherList");
                List<String> data = new ArrayList<>();
                List<String> phones = new ArrayList<>();
                for (int i = 0; i < checkTeacherArray.length(); i++) {
                    JSONObject checkTeacherJson = checkTeacherArray.getJSONObject(i);
                    // An approver entry is kept only when both userName and mobile are non-null.
                    // It becomes a "name, two tabs, mobile" line, and the mobile is also collected
                    // on its own.
                    if (!checkTeacherJson.isNull("userName") && !checkTeacherJson.isNull("mobile")) {
                        data.add(checkTeacherJson.getString("userName") + "\t\t" + checkTeacherJson.getString("mobile"));
                        phones.add(checkTeacherJson.getString("mobile"));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // 先拿数据
            mCurrentRecordId = getIntent().getIntExtra(RECORD_ID, -1);
            if (mCurrentRecordId != -1) {
                getAllActingItem(mCurrentRecordId);
            } else {
                ToastDataException(this);
            }
        }
    }

    /**
     * Dials the number directly when CALL_PHONE is held. Otherwise it asks for the permission with
     * request code 10000, the code onRequestPermissionsResult looks for.
     */
    public void requestCallPhone(String number) {
        boolean ischeckPhone = SetActingItemDetailActivity.this.checkPermission(SetActingItemDetailActivity.this, Manifest.permission.CALL_PHONE);
        if (ischeckPhone) {
            // 具有拨打电话的权限
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            // NEW_TASK flag is set on the call intent before it is started.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // 判断拨打电话的权限，并获取
            SetActingItemDetailActivity.this.requestPermission(Manifest.permission.CALL_PHONE, 10000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 10000 is handled here. Every other code is passed to the superclass.
        if (requestCode == 10000) {
            // Taken as a whole, the dialog appears only when at least one result came back and the
            // first result is not PERMISSION_GRANTED.
            if (grantResults.length > 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[0] != PackageManager.PERMISSION_DENIED)
                    && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(this)
                        .setTitle("无法拨打电话")
                        .setMessage("原因：您未开启电话权限，请前往设置权限页面设置允许电话权限。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // A package URI makes the settings screen open this app's own
                                    // details page. Any exception from starting it is only logged.
                                    Uri auth = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, auth);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick({R.id.back, R.id.tv_go_to_sign, R.id.tv_push, R.id.rl_check_msg})
    public void onClick(View view) {
        // Handles back, go-to-sign, push and the comment row. All four are bound through
        // ButterKnife's OnClick.
        switch (view.getId()) {
            case R.id.back:
                // The map is always non-null after initView, so in practice isChanged alone
                // decides between the dialog and finishing.
                if (mChooseTeacReplaceMap != null && isChanged) {
                    showFinishDialog();
                } else {
                    finish();
                }
                break;
            case R.id.tv_go_to_sign:
                // Request code 1 is also used by the teacher picker. onActivityResult tells the
                // two apart only by result code: RESULT_OK for the picker and 101 for signing.
                startActivityForResult(new Intent(SetActingItemDetailActivity.this, LandscapeActivity.class), 1);
                break;
            case R.id.tv_push:
                // A stored HasLeaveCheckPower of 1 selects the review path. Any other stored value
                // submits the chosen substitute teachers instead.
                if (SharedPreferencesUtil.getIntDataFromSP(SetActingItemDetailActivity.this, "TEACHER_PERMISSION", "HasLeaveCheckPower") == 1) {
                    // The placeholder text counts as no comment, and so does text that is blank
                    // after trimming.
                    if ("添加审批意见".equals(mTvCheckMsg.getText().toString()) || mTvCheckMsg.getText().toString().trim().length() == 0) {
                        ToastUtil.toShortToast(this, "请添加审批意见");
                        return;
                    } else {
                        // Second gate: a signature must have come back from the signing screen.
                        if (mSignPicPath == null) {
                            ToastUtil.toShortToast(this, "请确认签名");
                            return;
                        } else {
                            // Sends the record id, the pass or fail code from the dialog, the
                            // trimmed comment and the local signature file path.
                            checkLeave(mCurrentRecordId, mCurrentLeaveType, mTvCheckMsg.getText().toString().trim(), mSignPicPath);
                        }
                    }
                } else {
                    // 无检查审批权限
                    if (mChooseTeacReplaceMap != null && mChooseTeacReplaceMap.size() > 0) {
                        List<ReplaceTeacLeave> list = new ArrayList<>();
                        for (Map.Entry<Integer, ReplaceTeacLeave> entry : mChooseTeacReplaceMap.entrySet()) {
                            list.add(entry.getValue());
                        }
                        updateActingTeacherMsg(JSON.toJSONString(list));
                    } else {
                        // Nothing was picked since the screen opened, so there is nothing to
                        // submit.
                        ToastUtil.toShortToast(this, "无可安排项提交。");
                    }
                }
                break;
            case R.id.rl_check_msg:
                mCheckLeaveDialog = new CheckLeaveDialog(SetActingItemDetailActivity.this, getWindowManager());
                mCheckLeaveDialog.setDialogCallback(new CheckLeaveDialog.DialogCallback() {
                    @Override
                    public void onCheckLeaveResult(String result, int type) {
                        // The dialog's text replaces whatever the comment row showed, including
                        // the placeholder.
                        mTvCheckMsg.setText(result);
                        // Type 1 is stored as result 1, and every other type is stored as 2.
                        if (type == 1) {
                            mCurrentLeaveType = 1;
                        } else {
                            mCurrentLeaveType = 2;
                        }
                    }
                });
                mCheckLeaveDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Confirms discarding picks. The "no" button, labelled to continue back, closes both the
     * dialog and the activity; the "yes" button, labelled to think again, only closes the dialog.
     */
    public void showFinishDialog() {
        final HintDailog hintDialog = new HintDailog(SetActingItemDetailActivity.this);
        hintDialog.setContent("你有新的修改还未提交，返回则修改无效,确定要返回？");
        hintDialog.setNeedOutAnim(false);
        hintDialog.setOnNoBtnClickListener("继续返回", R.color.color_6, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
                finish();
            }
        });
        hintDialog.setOnYesBtnClickListener("我再想想", R.color.main_top_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 还有修改
                hintDialog.dismiss();
            }
        });
        hintDialog.show();
    }

    /**
     * 获取请假记录中需要安排代课的项目
     */
    public void getAllActingItem(int id) {
        // Reset before the request, then replaced again on success with the parsed list.
        mCourseList = new ArrayList<>();
        // Any loading dialog still showing is closed before a new one is created, so only one is
        // on screen.
        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(SetActingItemDetailActivity.this, "加载中");
        mLoadingDialog.show();
        // Fetches the items of record id that need a substitute. The response wraps the DATA_JSON
        // shape under data, plus an optional checkRecord.
        RequestUtils.getInstance().getAllNeedReplaceItemList(id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String o) {
                Log.d(TAG, "getAllNeedReplaceItemList===========date:" + id + "----" + o.toString());
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // statusCode 1 means success. Any other code only toasts statusHint.
                    if (statusCode == 1) {
                        // A null data field leaves the content layout hidden.
                        if (!jsonObject.isNull("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            JSONObject jsonObjectData = jsonArray.getJSONObject(0);
                            // The same four arrays as the DATA_JSON path are parsed, with the same
                            // hide-title-when-empty rule.
                            JSONArray courseArray = jsonObjectData.getJSONArray("courseList");
                            Log.d(TAG, "getAllNeedReplaceItemList===========1111111date:" + courseArray.toString());
                            // 排课
                            List<ReplaceTeacLeave> courseTeacherList = com.alibaba.fastjson.JSONArray.parseArray(courseArray.toString(), ReplaceTeacLeave.class);
                            mCourseList = new ArrayList<>();
                            mCourseList.addAll(courseTeacherList);
                            if (mCourseList.size() == 0) {
                                mTvCourseTitle.setVisibility(View.GONE);
                            } else {
                                mTvCourseTitle.setVisibility(View.VISIBLE);
                                handleCourseData();
                            }

                            // 请假老师信息
                            if (!jsonObjectData.isNull("leaveRecord")) {
                                Glide.with(getBaseContext()).load(DemoApplication.getSystemPath() +
                                        jsonObjectData.getJSONObject("leaveRecord").getString("headPortrait")).apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.default_avatar_circle)).into(mIvTeacPic);
                                mTvTeacName.setText(jsonObjectData.getJSONObject("leaveRecord").getString("teacherName"));
                                mTvTeacJobName.setText(jsonObjectData.getJSONObject("leaveRecord").getString("roleName"));
                            }

                            // 班主任
                            List<ReplaceTeacLeave> classTeacherList = com.alibaba.fastjson.JSONArray.parseArray(jsonObjectData.getJSONArray("classTeacherList").toString(), ReplaceTeacLeave.class);
                            mClassTeacherList = new ArrayList<>();
                            mClassTeacherList.addAll(classTeacherList);
                            if (mClassTeacherList.size() == 0) {
                                mTvClassTeacherTitle.setVisibility(View.GONE);
                            } else {
                                mTvClassTeacherTitle.setVisibility(View.VISIBLE);
                                handleClassTeacherData();
                            }

                            // 值班
                            List<ReplaceTeacLeave> ondutyList = com.alibaba.fastjson.JSONArray.parseArray(jsonObjectData.getJSONArray("ondutyList").toString(), ReplaceTeacLeave.class);
                            mOndutyList = new ArrayList<>();
                            mOndutyList.addAll(ondutyList);
                            if (mOndutyList.size() == 0) {
                                mTvOndutyTitle.setVisibility(View.GONE);
                            } else {
                                mTvOndutyTitle.setVisibility(View.VISIBLE);
                                handleOndutyData();
                            }

                            // 跟车
                            List<ReplaceTeacLeave> followCarList = com.alibaba.fastjson.JSONArray.parseArray(jsonObjectData.getJSONArray("followCarList").toString(), ReplaceTeacLeave.class);
                            mFollowCarList = new ArrayList<>();
                            mFollowCarList.addAll(followCarList);
                            if (mFollowCarList.size() == 0) {
                                mTvFollowCarTitle.setVisibility(View.GONE);
                            } else {
                                mTvFollowCarTitle.setVisibility(View.VISIBLE);
                                handleFollowCarData();
                            }


                            // 审批字段隐藏显示
                            if (!jsonObjectData.isNull("checkRecord")) {
                                // 审批意见
                                JSONObject checkRecord = jsonObjectData.getJSONObject("checkRecord");
                                // 签名图片
                                Glide.with(getBaseContext()).load(DemoApplication.getSystemPath() + checkRecord.getString("signPic")).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).priority(Priority.HIGH)).into(mSignImg);
                                // 签名时间
                                mTvCreateTime.setText(checkRecord.getString("checkTime").substring(0, 10));
                                // Hides the go-to-sign button once a review is shown.
                                mTvGoToSign.setVisibility(View.GONE);
                                // 审批意见的填写
                                if (mCurrentActingType != ACTING_TYPE_CHECK_EDIT) {
                                    // 已经审批了的
                                    if (checkRecord.isNull("checkContent") || checkRecord.isNull("checkState")) {
                                        mTvCheckMsg.setText("");
                                    } else {
                                        // checkState 1 gets the approved prefix, and any other
                                        // value gets the not-approved prefix, both wrapping the
                                        // content in parentheses.
                                        if (checkRecord.getInt("checkState") == 1) {
                                            mTvCheckMsg.setText("批准（原因：" + stringIsNull(checkRecord.getString("checkContent")) + ")");
                                        } else {
                                            mTvCheckMsg.setText("不批准（原因：" + stringIsNull(checkRecord.getString("checkContent")) + ")");
                                        }
                                    }
                                } else {
                                    mTvCheckMsg.setText("添加审批意见");
                                }
                            }

                            // Shown even when checkRecord is absent, once all sections parsed.
                            mLinearLayoutAll.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(TAG, "getAllNeedReplaceItemList-onError===========" + throwable.toString());
                // handleException comes from the base class. The dialog is dismissed here, and
                // onFinished dismisses it again.
                handleException(throwable);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.d(TAG, "getAllNeedReplaceItemList-onCancelled===========" + e.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getAllNeedReplaceItemList-onFinished===========");
                // Closes the loading dialog after whichever outcome callback ran.
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Sends the JSON array of picks with the current teacher id. statusCode 1 closes the activity;
     * any other code keeps it open with the hint, so the picks can be sent again.
     */
    public void updateActingTeacherMsg(String json) {
        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(SetActingItemDetailActivity.this, "正在提交");
        mLoadingDialog.show();
        RequestUtils.getInstance().updateActingTeacherMsg(getTeacherId(), json, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String o) {
                Log.d(TAG, "updateActingTeacherMsg===========result:" + o.toString());
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        SetActingItemDetailActivity.this.finish();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(TAG, "updateActingTeacherMsg-onError===========" + throwable.toString());
                handleException(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.d(TAG, "updateActingTeacherMsg-onCancelled===========" + e.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "updateActingTeacherMsg-onFinished===========");
                // The loading dialog is closed here only, for success, error and cancel alike.
                mLoadingDialog.dismiss();
            }
        });
    }

    // ============================================ 数据处理 ============================================== //

    private void toSelectTeac(int pos, Object o) {
        // Only the position is kept; the row object is not passed to the picker. The result
        // returns to onActivityResult with request code 1.
        mCurrentPos = pos;
        Intent intent = new Intent(SetActingItemDetailActivity.this, SelectTeacherActivity.class);
        // Asks the picker for a single teacher, whose TEACHER_ID and TEACHER_NAME come back in the
        // result intent.
        intent.putExtra("IS_SINGLE_CHOOSE", true);
        startActivityForResult(intent, 1);
    }

    /**
     * Builds the course adapter on the first call with section code 1 and a selectable flag. On
     * later calls it only refreshes.
     */
    private void handleCourseData() {
        if (mCourseAdapter == null) {
            // Modes 5, 4 and 2 are read-only and mode 1 is selectable. Mode 3, and any other value
            // including 0, uses HasLeaveCheckCourse: with it set to 1 the rows are selectable,
            // otherwise not.
            if (mCurrentActingType == ACTING_TYPE_LEAVE_REFER) {// 不可选老师
                mCourseAdapter = new ReplaceTeacLeaveAdapter(1, false);
            } else if (mCurrentActingType == ACTING_TYPE_LEAVE_NEW_CREATE) {// 可选老师
                mCourseAdapter = new ReplaceTeacLeaveAdapter(1, true);
            } else if (mCurrentActingType == ACTING_TYPE_CHECK_PUSH) {// 不可选老师
                mCourseAdapter = new ReplaceTeacLeaveAdapter(1, false);
            } else if (mCurrentActingType == ACTING_TYPE_MY_LEAVE_LIST) {// 不可选老师
                mCourseAdapter = new ReplaceTeacLeaveAdapter(1, false);
            } else {
                if (SharedPreferencesUtil.getIntDataFromSP(SetActingItemDetailActivity.this, "TEACHER_PERMISSION", "HasLeaveCheckCourse") == 1) {
                    // 可选老师
                    mCourseAdapter = new ReplaceTeacLeaveAdapter(1, true);
                } else {
                    // 不可用
                    mCourseAdapter = new ReplaceTeacLeaveAdapter(1, false);
                }
            }
            // Data is set before the adapter is attached to the RecyclerView.
            mCourseAdapter.setDatas(mCourseList);
            mRecyclerViewReplaceLesson.setAdapter(mCourseAdapter);
            // The click tags section 1 before opening the picker, so the result edits mCourseList.
            mCourseAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int pos, Object o) {
                    mCurrentType = 1;
                    toSelectTeac(pos, o);
                }
            });
        } else {
            // Refreshes whatever list the adapter already holds; setDatas is not called again.
            mCourseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same rules as handleCourseData with section code 2. The mode 3 flag comes from
     * HasLeaveCheckClassTeacher.
     */
    private void handleClassTeacherData() {
        if (mClassTeacherAdapter == null) {
            if (mCurrentActingType == ACTING_TYPE_LEAVE_REFER) {// 不可选老师
                mClassTeacherAdapter = new ReplaceTeacLeaveAdapter(2, false);
            } else if (mCurrentActingType == ACTING_TYPE_LEAVE_NEW_CREATE) {// 可选老师
                mClassTeacherAdapter = new ReplaceTeacLeaveAdapter(2, true);
            } else if (mCurrentActingType == ACTING_TYPE_CHECK_PUSH) {// 不可选老师
                mClassTeacherAdapter = new ReplaceTeacLeaveAdapter(2, false);
            } else if (mCurrentActingType == ACTING_TYPE_MY_LEAVE_LIST) {// 不可选老师
                mClassTeacherAdapter = new ReplaceTeacLeaveAdapter(2, false);
            } else {
                if (SharedPreferencesUtil.getIntDataFromSP(SetActingItemDetailActivity.this, "TEACHER_PERMISSION", "HasLeaveCheckClassTeacher") == 1) {
                    // 班主任可选
                    mClassTeacherAdapter = new ReplaceTeacLeaveAdapter(2, true);
                } else {
                    // 班主任不可选
                    mClassTeacherAdapter = new ReplaceTeacLeaveAdapter(2, false);
                }
            }

            mClassTeacherAdapter.setDatas(mClassTeacherList);
            mRecyclerViewReClassLeader.setAdapter(mClassTeacherAdapter);
            // The click tags section 2, so the result edits mClassTeacherList.
            mClassTeacherAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int pos, Object o) {
                    mCurrentType = 2;
                    toSelectTeac(pos, o);
                }
            });
        } else {
            mClassTeacherAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same rules with section code 3, and the mode 3 flag comes from HasLeaveCheckOnduty.
     */
    private void handleOndutyData() {
        if (mOndutyAdapter == null) {
            if (mCurrentActingType == ACTING_TYPE_LEAVE_REFER) {// 不可选老师
                mOndutyAdapter = new ReplaceTeacLeaveAdapter(3, false);
            } else if (mCurrentActingType == ACTING_TYPE_LEAVE_NEW_CREATE) {// 可选老师
                mOndutyAdapter = new ReplaceTeacLeaveAdapter(3, true);
            } else if (mCurrentActingType == ACTING_TYPE_CHECK_PUSH) {// 不可选老师
                mOndutyAdapter = new ReplaceTeacLeaveAdapter(3, false);
            } else if (mCurrentActingType == ACTING_TYPE_MY_LEAVE_LIST) {// 不可选老师
                mOndutyAdapter = new ReplaceTeacLeaveAdapter(3, false);
            } else {
                if (SharedPreferencesUtil.getIntDataFromSP(SetActingItemDetailActivity.this, "TEACHER_PERMISSION", "HasLeaveCheckOnduty") == 1) {
                    // 可选
                    mOndutyAdapter = new ReplaceTeacLeaveAdapter(3, true);
                } else {
                    // 不可选
                    mOndutyAdapter = new ReplaceTeacLeaveAdapter(3, false);
                }
            }
            mOndutyAdapter.setDatas(mOndutyList);
            mRecyclerViewReOnduty.setAdapter(mOndutyAdapter);
            // The click tags section 3, so the result edits mOndutyList.
            mOndutyAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int pos, Object o) {
                    mCurrentType = 3;
                    toSelectTeac(pos, o);
                }
            });
        } else {
            mOndutyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same rules with section code 4, and the mode 3 flag comes from HasLeaveCheckFollowCar.
     */
    private void handleFollowCarData() {
        if (mFollowAdapter == null) {
            if (mCurrentActingType == ACTING_TYPE_LEAVE_REFER) {// 不可选老师
                mFollowAdapter = new ReplaceTeacLeaveAdapter(4, false);
            } else if (mCurrentActingType == ACTING_TYPE_LEAVE_NEW_CREATE) {// 可选老师
                mFollowAdapter = new ReplaceTeacLeaveAdapter(4, true);
            } else if (mCurrentActingType == ACTING_TYPE_CHECK_PUSH) {// 不可选老师
                mFollowAdapter = new ReplaceTeacLeaveAdapter(4, false);
            } else if (mCurrentActingType == ACTING_TYPE_MY_LEAVE_LIST) {// 不可选老师
                mFollowAdapter = new ReplaceTeacLeaveAdapter(4, false);
            } else {
                if (SharedPreferencesUtil.getIntDataFromSP(SetActingItemDetailActivity.this, "TEACHER_PERMISSION", "HasLeaveCheckFollowCar") == 1) {
                    // 可用
                    mFollowAdapter = new ReplaceTeacLeaveAdapter(4, true);
                } else {
                    // 不可用
                    mFollowAdapter = new ReplaceTeacLeaveAdapter(4, false);
                }
            }
            mFollowAdapter.setDatas(mFollowCarList);
            mRecyclerViewReFollowCar.setAdapter(mFollowAdapter);
            // The click tags section 4, so the result edits mFollowCarList.
            mFollowAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int pos, Object o) {
                    mCurrentType = 4;
                    toSelectTeac(pos, o);
                }
            });
        } else {
            mFollowAdapter.notifyDataSetChanged();
        }

    }

    // ============================================ 数据处理 ============================================== //

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK comes from the teacher picker and 101 from the signing screen, both on request
        // code 1. Any other result code changes nothing.
        if (resultCode == RESULT_OK) {
            // Set before the id check, so even a result whose id is -1 makes back ask for
            // confirmation.
            isChanged = true;
            int replaceUserId = data.getIntExtra("TEACHER_ID", -1);
            String replaceUserName = data.getStringExtra("TEACHER_NAME");
            // -1 means the result carried no TEACHER_ID, and then no row is changed.
            if (replaceUserId != -1) {
                // 修改数据
                switch (mCurrentType) {
                    case 1:// 排课
                        // The row shows the new name, and its replace user id is set as well.
                        mCourseList.get(mCurrentPos).setReplaceUserName(replaceUserName);
                        mCourseList.get(mCurrentPos).setReplaceUserId(replaceUserId);
                        // 更新数据
                        mChooseTeacReplaceMap.put(mCourseList.get(mCurrentPos).getReplaceId(), new ReplaceTeacLeave(mCourseList.get(mCurrentPos).getReplaceId(), replaceUserId));
                        mCourseAdapter.notifyDataSetChanged();
                        break;
                    case 2:// 班主任
                        mClassTeacherList.get(mCurrentPos).setReplaceUserName(replaceUserName);
                        mClassTeacherList.get(mCurrentPos).setReplaceUserId(replaceUserId);
                        // 更新数据
                        mChooseTeacReplaceMap.put(mClassTeacherList.get(mCurrentPos).getReplaceId(), new ReplaceTeacLeave(mClassTeacherList.get(mCurrentPos).getReplaceId(), replaceUserId));
                        mClassTeacherAdapter.notifyDataSetChanged();
                        break;
                    case 3:// 值班
                        mOndutyList.get(mCurrentPos).setReplaceUserName(replaceUserName);
                        mOndutyList.get(mCurrentPos).setReplaceUserId(replaceUserId);
                        // 更新数据
                        mChooseTeacReplaceMap.put(mOndutyList.get(mCurrentPos).getReplaceId(), new ReplaceTeacLeave(mOndutyList.get(mCurrentPos).getReplaceId(), replaceUserId));
                        mOndutyAdapter.notifyDataSetChanged();
                        break;
                    case 4:// 跟车
                        mFollowCarList.get(mCurrentPos).setReplaceUserName(replaceUserName);
                        mFollowCarList.get(mCurrentPos).setReplaceUserId(replaceUserId);
                        // 更新数据
                        mChooseTeacReplaceMap.put(mFollowCarList.get(mCurrentPos).getReplaceId(), new ReplaceTeacLeave(mFollowCarList.get(mCurrentPos).getReplaceId(), replaceUserId));
                        mFollowAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        } else if (resultCode == 101) {
            // 签好名，返回的数据
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 decodes at half width and half height, which is a quarter of the
            // pixels.
            options.inSampleSize = 2;// 设置缩放比例
            Bitmap bitmap2 = BitmapFactory.decodeFile(path1, options);
            mSignImg.setImageBitmap(bitmap2);
            // Recording the path unlocks the approver's submit in onClick.
            mSignPicPath = path1;
        }
    }

    /**
     * Submits a review. On statusCode 1 it sets TeacherLeaveCheckActivity.isRefresh and closes the
     * activity; the status hint is toasted for every response that parses.
     */
    public void checkLeave(int recordId, int result, String checkContent, String signPic) {
        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(SetActingItemDetailActivity.this, "正在提交...");
        mLoadingDialog.show();
        // The signature is passed as the local file path kept in mSignPicPath.
        RequestUtils.getInstance().pushLeaveResult(recordId, getTeacherId(), result, checkContent, signPic, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String o) {
                Log.d(TAG, "pushLeaveResult=======result:" + o.toString());
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // Static flag set on the other activity before this one finishes.
                        TeacherLeaveCheckActivity.isRefresh = true;
                        SetActingItemDetailActivity.this.finish();
                    }
                    // Runs after finish as well, so the success hint is still shown.
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(TAG, "pushLeaveResult-onError===========" + throwable.toString());
                // Unlike getAllActingItem, errors here leave dismissing to onFinished.
                handleException(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.d(TAG, "pushLeaveResult-onCancelled===========" + e.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "pushLeaveResult-onFinished===========");
                // The guard skips dismissing when no dialog is showing.
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
}
