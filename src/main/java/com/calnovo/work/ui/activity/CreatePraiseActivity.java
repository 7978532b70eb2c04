/*
 * Collects and validates one praise record and sends it as a create or an update. initView decides
 * the mode from UPDATE_PRAISE_ID and prefills the fields. showType switches between the teacher
 * and student panels according to mTargetType. The picker activities fill mTeacherId or
 * mStudentName through onActivityResult. submit builds a Praise from whichever panel is active and
 * calls createOrUpdatePraise, which closes the screen only on status 1. Values typed into the
 * hidden panel are kept but not sent.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.Praise;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 新建/编辑表扬：教师表扬（选择老师，1-5分）或学生表扬（选择学生作称呼，填写荣誉），
 * 从列表点自己发布的表扬进入时带 UPDATE_PRAISE_* 为编辑。保存成功后置 PraiseListActivity.isRefresh。
 */
public class CreatePraiseActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_praise_teacher)
    TextView mTvTypeTeacher;
    @BindView(R.id.tv_praise_student)
    TextView mTvTypeStudent;
    @BindView(R.id.ll_praise_teacher)
    LinearLayout mLlTeacher;
    @BindView(R.id.ll_praise_student)
    LinearLayout mLlStudent;
    @BindView(R.id.tv_choose_teacher)
    TextView mTvTeacher;
    @BindView(R.id.et_praise_score)
    EditText mEtScore;
    @BindView(R.id.tv_choose_student)
    TextView mTvStudent;
    @BindView(R.id.et_praise_honour)
    EditText mEtHonour;
    @BindView(R.id.et_praise_content)
    EditText mEtContent;
    @BindView(R.id.et_praise_inscribe)
    EditText mEtInscribe;

    /**
     * Request codes that tell onActivityResult which picker answered.
     */
    private static final int REQUEST_TEACHER = 1;
    private static final int REQUEST_STUDENT = 2;

    /**
     * 类型（1：教师奖励；2：学生奖励）
     */
    int mTargetType = 1;
    /**
     * The selected teacher; 0 means none, which submit rejects because it requires a positive id.
     */
    int mTeacherId;
    /**
     * Only the student's name is kept, and it is sent as the appellation; no student id travels
     * with the praise.
     */
    String mStudentName;
    /**
     * 编辑时的表扬id，新建为 -1
     */
    int mPraiseId;
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_praise, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // -1 marks a new praise. The same value is sent as the praise id, and submit uses it to
        // choose insert over update.
        mPraiseId = intent.getIntExtra("UPDATE_PRAISE_ID", -1);
        if (mPraiseId != -1) {
            mTitle.setText("编辑表扬");
            // The type comes from the intent; if the extra is missing, it falls back to teacher
            // praise.
            mTargetType = intent.getIntExtra("UPDATE_PRAISE_TYPE", 1);
            mEtContent.setText(stringIsNull(intent.getStringExtra("UPDATE_PRAISE_CONTENT")));
            mEtInscribe.setText(stringIsNull(intent.getStringExtra("UPDATE_PRAISE_FROM")));
            if (mTargetType == 1) {
                mTeacherId = intent.getIntExtra("UPDATE_PRAISE_USER_ID", 0);
                mTvTeacher.setText(stringIsNull(intent.getStringExtra("UPDATE_PRAISE_USER_NAME")));
                // A missing score extra prefills "0", which submit rejects until a value from 1 to
                // 5 is entered.
                mEtScore.setText(String.valueOf(intent.getIntExtra("UPDATE_PRAISE_SCORE", 0)));
            } else {
                mStudentName = intent.getStringExtra("UPDATE_PRAISE_USER_NAME");
                mTvStudent.setText(stringIsNull(mStudentName));
                mEtHonour.setText(stringIsNull(intent.getStringExtra("UPDATE_PRAISE_HONNOR")));
            }
            // 编辑时不能改类型
            mTvTypeTeacher.setClickable(false);
            mTvTypeStudent.setClickable(false);
        } else {
            mTitle.setText("新建表扬");
        }
        showType();
    }

    /**
     * Both panels and both type labels follow mTargetType: 1 shows the teacher panel with the
     * teacher label highlighted, and any other value shows the student side.
     */
    private void showType() {
        mLlTeacher.setVisibility(mTargetType == 1 ? View.VISIBLE : View.GONE);
        mLlStudent.setVisibility(mTargetType == 1 ? View.GONE : View.VISIBLE);
        mTvTypeTeacher.setTextColor(getResources().getColor(mTargetType == 1 ? R.color.main_top_bg : R.color.color_9));
        mTvTypeStudent.setTextColor(getResources().getColor(mTargetType == 1 ? R.color.color_9 : R.color.main_top_bg));
    }

    @OnClick({R.id.back, R.id.tv_praise_teacher, R.id.tv_praise_student, R.id.tv_choose_teacher, R.id.tv_choose_student, R.id.tv_praise_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_praise_teacher:
                // Switching type only changes what is shown and what submit reads; fields already
                // filled on the other panel are kept.
                mTargetType = 1;
                showType();
                break;
            case R.id.tv_praise_student:
                mTargetType = 2;
                showType();
                break;
            case R.id.tv_choose_teacher:
                Intent teacher = new Intent(this, SelectTeacherActivity.class);
                // A literal extra key here, while the student picker uses its class constant.
                teacher.putExtra("IS_SINGLE_CHOOSE", true);
                startActivityForResult(teacher, REQUEST_TEACHER);
                break;
            case R.id.tv_choose_student:
                Intent student = new Intent(this, ChooseStudentActivity.class);
                student.putExtra(ChooseStudentActivity.IS_SINGLE_CHOOSE, true);
                startActivityForResult(student, REQUEST_STUDENT);
                break;
            case R.id.tv_praise_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is accepted, so a picker that finishes with another code or no
        // intent leaves the current choice unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_TEACHER) {
            mTeacherId = data.getIntExtra("TEACHER_ID", 0);
            mTvTeacher.setText(stringIsNull(data.getStringExtra("TEACHER_NAME")));
        } else if (requestCode == REQUEST_STUDENT && data.getStringExtra(ChooseStudentActivity.CHOOSE_STUDENT) != null) {
            UserMember student = JSON.parseObject(data.getStringExtra(ChooseStudentActivity.CHOOSE_STUDENT), UserMember.class);
            mStudentName = student.getStudentName();
            mTvStudent.setText(stringIsNull(mStudentName));
        }
    }

    /**
     * 检查填写内容后提交
     */
    private void submit() {
        Praise praise = new Praise();
        praise.setTargetType(mTargetType);
        if (mTargetType == 1) {
            if (mTeacherId <= 0) {
                ToastUtil.toShortToast(this, "请选择表扬的老师");
                return;
            }
            // Empty or non-numeric input becomes 0 and is then rejected by the range check: "3"
            // passes, while "6" and "" do not.
            int score = 0;
            try {
                score = Integer.parseInt(mEtScore.getText().toString().trim());
            } catch (NumberFormatException e) {
                score = 0;
            }
            //得分：1-5分
            if (score < 1 || score > 5) {
                ToastUtil.toShortToast(this, "请填写1-5分");
                return;
            }
            praise.setTargetId(mTeacherId);
            praise.setScore(score);
        } else {
            if (TextUtils.isEmpty(mStudentName)) {
                ToastUtil.toShortToast(this, "请选择表扬的学生");
                return;
            }
            // The honour may be empty; only the student name is required on this side.
            praise.setAppellation(mStudentName);
            praise.setHonour(mEtHonour.getText().toString().trim());
        }
        // Content is required for both types. The inscription is optional and is sent trimmed,
        // possibly empty.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.toShortToast(this, "请填写表扬内容");
            return;
        }
        praise.setContent(content);
        praise.setInscribe(mEtInscribe.getText().toString().trim());
        praise.setPraisesId(mPraiseId);
        // mPraiseId == -1 selects insert; any other id updates that praise.
        createOrUpdatePraise(praise, mPraiseId == -1);
    }

    private void createOrUpdatePraise(Praise praise, boolean isInsert) {
        mLoadingDialog = new LoadingDialog(this, "正在提交...");
        mLoadingDialog.show();
        RequestUtils.getInstance().createOrUpdatePraise(getTeacherId(), praise, isInsert, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createOrUpdatePraise===========" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    // The server hint is shown for both success and failure.
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        // A failed status leaves the form open with its input, so the user can
                        // correct it and submit again.
                        PraiseListActivity.isRefresh = true;
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createOrUpdatePraise-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createOrUpdatePraise-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                // Closed in onFinished so it goes away whether the request succeeds, fails or is
                // cancelled.
                mLoadingDialog.dismiss();
            }
        });
    }
}
