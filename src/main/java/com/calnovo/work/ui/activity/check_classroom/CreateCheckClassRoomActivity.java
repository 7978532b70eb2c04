/*
 * Shows a form for creating or editing one classroom patrol record and sends it to the server
 * through RequestUtils. initView reads the launching Intent once. When IS_NEW_CREATE is true it
 * keeps the roster and session ids. Otherwise it parses the DATA_JSON extra into a RosterListBean
 * and pre-fills the class, score, score sign and content. In create mode the class row opens
 * ChooseClassActivity, and onActivityResult stores the class number and target type that the
 * submit button later sends. A reply with statusCode 1 sets
 * CheckClassroomListActivity.isRefreshData and finishes the activity, and each request shows a
 * LoadingDialog while it runs.
 */
package com.calnovo.work.ui.activity.check_classroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.CheckClassroom;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.ChooseClassActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import org.json.JSONException;
import org.xutils.common.Callback;

/**
 * @Explain:创建巡堂记录
 */
public class CreateCheckClassRoomActivity extends BaseActivity {

    /**
     * CreateCheckClassRoomActivity_ViewBinding assigns these views by id and throws if an id is
     * missing or has the wrong type. They are null before binding and again after unbind.
     */
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.et_make_score)
    EditText mEtScore;
    @BindView(R.id.edit_content)
    EditText mEtContent;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rbtn_increase)
    RadioButton mRBtnIncrease;
    @BindView(R.id.rbtn_decrease)
    RadioButton mRBtnDecrease;
    @BindView(R.id.score)
    TextView mTvScoreTitle;
    @BindView(R.id.tv_score_type)
    TextView mTvScoreType;
    /**
     * This id is resolved from butterknife.R, not from the app's R like the other views.
     */
    @BindView(butterknife.R.id.title)
    TextView mTvTitle;
    @BindView(R.id.iv_next)
    ImageView mIvNext;

    //创建时携带的参数
    private boolean isNewCreate;//是否为新增
    /**
     * Create mode only: read from the ROSTER_ID extra and sent as rosterId. It stays 0 when either
     * required extra is missing.
     */
    private int mCurrentClassroomId;
    private int mSessionId;//会话Id

    //编辑时携带的数据
    private CheckClassroom.RosterListBean mRosterListBean;

    //标识
    public static final int CHOOSE_CLASS_REQUEST_CODE = 1011;
    /**
     * onActivityResult accepts a chooser result only when it carries this code together with
     * CHOOSE_CLASS_REQUEST_CODE.
     */
    public static final int CHOOSE_CLASS_RESULT_CODE = 1012;
    //跳转Activity是携带的数据
    public static final String IS_NEW_CREATE = "IS_NEW_CREATE";
    /**
     * Keys the caller puts on the launching Intent. ROSTER_ID and SESSION_ID are used in create
     * mode, and DATA_JSON holds the record's JSON in edit mode.
     */
    public static final String ROSTER_ID = "ROSTER_ID";
    public static final String SESSION_ID = "SESSION_ID";
    public static final String DATA_JSON = "DATA_JSON";

    /**
     * Keys read from the result Intent that ChooseClassActivity returns.
     */
    public static final String CLASS_NAME = "CLASS_NAME";
    public static final String CLASS_NUM = "CLASS_NUM";
    public static final String TARGET_TYPE = "TARGET_TYPE";

    //加载对话框
    LoadingDialog mLoadingDialog;

    //评分类型 加分 减分
    private int mCurrentScoreType;//1为加分  2为减分

    private int mCurrentScodre;

    //班级标识 目标类型
    private int mClassNum = -1;
    /**
     * -1 in mClassNum means no class chosen yet, and submit refuses to send while it stays -1.
     * mCurrentTargetType changes only in onActivityResult, so edit mode never sets it.
     */
    private int mCurrentTargetType = -1;//巡堂班级类型 1 为“学生”，2 为“老师”

    /**
     * Sent to the server as scoreType. Edit mode compares the stored score type with the literal 1
     * instead of these constants.
     */
    public static final int SCORE_TYPE_INCREATE = 1;//1为加分
    public static final int SCORE_TYPE_DECREASE = 2;//2为减分

    public static final int TARGET_TYPE_STU = 1;//巡堂班级类型 1 为“学生”
    public static final int TARGET_TYPE_TEAC = 2;//巡堂班级类型 2 为“老师”


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The content view is set before initView because initView writes to the bound views.
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_check_class_room);
        initView();
    }

    /**
     * Decides the mode from the IS_NEW_CREATE extra, which defaults to false, so a missing extra
     * means edit mode. It then sets up the views for that mode.
     */
    private void initView() {
        isNewCreate = getIntent().getBooleanExtra(IS_NEW_CREATE, false);
        if (isNewCreate) {//新增
            // -1 marks a missing extra. If either id is absent, only the toast runs and both ids
            // keep their default 0.
            if (getIntent().getIntExtra(ROSTER_ID, -1) == -1 || getIntent().getIntExtra(SESSION_ID, -1) == -1) {
                ToastDataException(CreateCheckClassRoomActivity.this);
            } else {
                mCurrentClassroomId = getIntent().getIntExtra(ROSTER_ID, -1);
                mSessionId = getIntent().getIntExtra(SESSION_ID, -1);
            }
            // The score caption stays hidden until a score is typed, and the sign starts as "—".
            mTvScoreTitle.setVisibility(View.INVISIBLE);
            mTvScoreType.setText("—");
            //实时获取 EditText 值，用于显示
            mEtScore.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().length() > 0) {
                        mTvScoreTitle.setVisibility(View.VISIBLE);
                    } else {
                        mTvScoreTitle.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {//修改
            // Edit mode needs the record JSON. Without it, only the toast runs and no field is
            // pre-filled.
            if (getIntent().getStringExtra(DATA_JSON) == null) {
                ToastDataException(CreateCheckClassRoomActivity.this);
            } else {
                mRosterListBean = JSONObject.parseObject(getIntent().getStringExtra(DATA_JSON), CheckClassroom.RosterListBean.class);
                mTvTitle.setText("编辑巡堂记录");
                // For a teacher target, the label adds the teacher's name and the arrow is hidden.
                // The class row does nothing in edit mode in any case.
                if (mRosterListBean.getTargetType() == TARGET_TYPE_STU) {
                    mTvClassName.setText(mRosterListBean.getClassName());
                } else {
                    mTvClassName.setText(mRosterListBean.getClassName() + "任课老师：" + mRosterListBean.getTeacherName());
                    mIvNext.setVisibility(View.GONE);
                }
                // Taken from the record, so the submit check passes without opening the chooser.
                mClassNum = mRosterListBean.getClassNum();
                mTvScoreTitle.setVisibility(View.VISIBLE);
                // The string concatenation turns the int into text, so a score of 3 becomes "3".
                mEtScore.setText("" + mRosterListBean.getCheckScore());
                // A score type of 1 selects increase, and any other value selects decrease.
                if (mRosterListBean.getScoreType() == 1) {
                    mRBtnIncrease.setChecked(true);
                    mTvScoreType.setText("+");
                } else {
                    mRBtnDecrease.setChecked(true);
                    mTvScoreType.setText("—");
                }
                mEtContent.setText(stringIsNull(mRosterListBean.getContent()));
                // Moves the cursor to the end of the existing text. The check skips null or empty
                // content, where there is nothing to move past.
                if (mRosterListBean.getContent() != null && mRosterListBean.getContent().length() > 0) {
                    mEtContent.setSelection(mRosterListBean.getContent().length());
                }
                //实时获取 EditText 值，用于显示
                mEtScore.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.toString().length() > 0) {
                            mTvScoreTitle.setVisibility(View.VISIBLE);
                        } else {
                            mTvScoreTitle.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }
    }

    @OnClick({R.id.back, R.id.rl_choose_class, R.id.btn_create_check_classroom, R.id.rbtn_increase, R.id.rbtn_decrease})
    public void onClick(View view) {
        // All five bound click targets come through here, forwarded by the binding's debouncing
        // listeners.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_choose_class:
                // The class can be changed only in create mode. In edit mode a tap on this row
                // does nothing.
                if (isNewCreate) {
                    //选择班级
                    Intent intent = new Intent(CreateCheckClassRoomActivity.this, ChooseClassActivity.class);
                    // Extras read by ChooseClassActivity: single selection and showing the patrol
                    // target type.
                    intent.putExtra("IS_SINGLE_CHOOSE", true);//是否单选
                    intent.putExtra("IS_CHOOSE_TYPE", true);//是否显示巡堂班级类型
                    startActivityForResult(intent, CHOOSE_CLASS_REQUEST_CODE);
                }
                break;
            case R.id.btn_create_check_classroom:
                // Checks run in order: class first, then content. The score is optional.
                if (mClassNum == -1) {
                    ToastUtil.toShortToast(CreateCheckClassRoomActivity.this, "请选择班级");
                    break;
                }
                if (mEtContent.getText().toString().length() <= 0) {
                    ToastUtil.toShortToast(CreateCheckClassRoomActivity.this, "请填写巡堂记录");
                    break;
                }

                // The score type comes from the radio group at submit time. If neither button is
                // checked, mCurrentScoreType keeps its earlier value, which is 0 at first.
                if (mRadioGroup.getCheckedRadioButtonId() == R.id.rbtn_decrease) {
                    mCurrentScoreType = SCORE_TYPE_DECREASE;
                } else if (mRadioGroup.getCheckedRadioButtonId() == R.id.rbtn_increase) {
                    mCurrentScoreType = SCORE_TYPE_INCREATE;
                }

                // An empty score field is sent as 0, and otherwise the text is parsed, so "5" is
                // sent as 5. Create mode also sends the roster id, session id and target type.
                if (isNewCreate) {
                    //新增
                    if (mEtScore.getText().toString().length() <= 0) {
                        createCheckClassRoomMsg(mCurrentClassroomId, mSessionId, mCurrentTargetType, mClassNum, mCurrentScoreType, 0, mEtContent.getText().toString());
                    } else {
                        createCheckClassRoomMsg(mCurrentClassroomId, mSessionId, mCurrentTargetType, mClassNum, mCurrentScoreType, Integer.parseInt(mEtScore.getText().toString()), mEtContent.getText().toString());
                    }
                } else {
                    //编辑
                    if (mEtScore.getText().toString().length() <= 0) {
                        // Edit mode sends the record id from the parsed bean instead of roster,
                        // session and target type.
                        updateCheckClassRoomMsg(mRosterListBean.getRecordId(), mClassNum, mCurrentScoreType, 0, mEtContent.getText().toString());
                    } else {
                        updateCheckClassRoomMsg(mRosterListBean.getRecordId(), mClassNum, mCurrentScoreType, Integer.parseInt(mEtScore.getText().toString()), mEtContent.getText().toString());
                    }

                }
                break;
            // These radio clicks only change the sign shown next to the score. The value sent is
            // read from the radio group at submit.
            case R.id.rbtn_decrease:
                mTvScoreType.setText("—");
                break;
            case R.id.rbtn_increase:
                mTvScoreType.setText("+");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a chooser result with the matching request and result codes is handled. That result
        // supplies the class number, target type and class name.
        if (requestCode == CHOOSE_CLASS_REQUEST_CODE && resultCode == CHOOSE_CLASS_RESULT_CODE) {
            mClassNum = data.getIntExtra(CLASS_NUM, -1);
            mCurrentTargetType = data.getIntExtra(TARGET_TYPE, -1);
            // Type 1 shows the class name alone. Type 2 adds "任课老师", so a class name N is shown as
            // N任课老师.
            if (mCurrentTargetType == TARGET_TYPE_STU) {
                mTvClassName.setText(data.getStringExtra(CLASS_NAME));
            } else if (mCurrentTargetType == TARGET_TYPE_TEAC) {
                mTvClassName.setText(data.getStringExtra(CLASS_NAME) + "任课老师");
            } else {
                // Any other target type only shows the toast. mClassNum has already been updated
                // from the result.
                ToastDataException(CreateCheckClassRoomActivity.this);
            }
        }
    }

    //创建巡堂记录
    private void createCheckClassRoomMsg(int rosterId, int sessionId, int targetType, int classNum, int scoreType, int score, final String content) {
        // A new dialog is created for each call. onFinished dismisses it, and onError also
        // dismisses it.
        mLoadingDialog = new LoadingDialog(this, "正在提交...");
        mLoadingDialog.show();
        // The teacher id comes from getTeacherId in BaseActivity and is sent with the form values.
        RequestUtils.getInstance().createCheckClassRoomMsg(rosterId, sessionId, getTeacherId(), targetType, classNum, scoreType, score, content, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createCheckClassRoomMsg===========" + result.toString());
                // The reply must be JSON with statusCode and statusHint. If either is missing, a
                // JSONException is thrown and caught here, and no toast appears.
                try {
                    org.json.JSONObject jObject = new org.json.JSONObject(result);
                    int statusCode = jObject.getInt("statusCode");
                    String statusHint = jObject.getString("statusHint");
                    // statusCode 1 marks success: the list screen is flagged to reload and this
                    // activity closes. statusHint is shown as a toast whether or not the request
                    // succeeded.
                    if (statusCode == 1) {
                        CheckClassroomListActivity.isRefreshData = true;
                        finish();
                    }
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createCheckClassRoomMsg-onError===========" + ex.toString());
                // handleException is BaseActivity's shared error handling for failed requests.
                handleException(ex);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createCheckClassRoomMsg-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createCheckClassRoomMsg-onFinished===========");
                // Dismisses the dialog at the end of the request, whether it succeeded or failed.
                mLoadingDialog.dismiss();
            }
        });
    }

    //编辑巡堂记录
    private void updateCheckClassRoomMsg(int recordId, int classNum, int scoreType, int score, final String content) {
        // Update request, shaped like createCheckClassRoomMsg but keyed by record id and showing a
        // different dialog text.
        mLoadingDialog = new LoadingDialog(this, "正在发送...");
        mLoadingDialog.show();
        RequestUtils.getInstance().updateCheckClassRoomMsg(recordId, getTeacherId(), classNum, scoreType, score, content, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "updateCheckClassRoomMsg===========" + result.toString());
                try {
                    org.json.JSONObject jObject = new org.json.JSONObject(result);
                    int statusCode = jObject.getInt("statusCode");
                    String statusHint = jObject.getString("statusHint");
                    // Same success rule as for create: statusCode 1 sets the refresh flag and
                    // finishes, and the hint is always toasted.
                    if (statusCode == 1) {
                        CheckClassroomListActivity.isRefreshData = true;
                        finish();
                    }
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "updateCheckClassRoomMsg-onError===========" + ex.toString());
                handleException(ex);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "updateCheckClassRoomMsg-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "updateCheckClassRoomMsg-onFinished===========");
                // The dialog is dismissed here after the request ends.
                mLoadingDialog.dismiss();
            }
        });
    }

}
