/*
 * Lets a user submit a make-up sign-in request for one attendance record. The record id, date and
 * time come from the launching intent and the date and time are shown. A non-empty reason is
 * required, and the request goes through RequestUtils while a loading dialog is up. The screen
 * closes when the server answers with status 1, and a separate button opens ReviseRecordActivity.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.ReviseRecordActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 补签
 */
public class CreateReviseSignInActivity extends BaseActivity {

    /**
     * Intent extra keys the launcher fills; RECORD_ID is read as an int and the other two as
     * strings.
     */
    public static final String REVISE_TIME = "REVISE_TIME";
    public static final String REVISE_DATE = "REVISE_DATE";
    public static final String RECORD_ID = "RECORD_ID";

    @BindView(butterknife.R.id.time)
    TextView mTvTime;
    @BindView(R.id.edit_content)
    EditText mEditContent;

    private String mReviseTime;
    private String mReviseDate;
    private int mRecordId;

    /**
     * A new dialog is created for each submission and dismissed from that request's callback.
     */
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_revise_sign_in, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        mReviseTime = getIntent().getStringExtra(REVISE_TIME);
        mReviseDate = getIntent().getStringExtra(REVISE_DATE);
        mRecordId = getIntent().getIntExtra(RECORD_ID, -1);

        // The screen toasts a data error and closes only when all three extras are missing. If
        // just some are missing it stays open, and a missing record id is sent as -1.
        if (mReviseTime == null && mReviseDate == null && mRecordId == -1) {

            ToastDataException(this);
            finish();
        } else {
            // Shows the date and the time separated by two tab characters.
            mTvTime.setText(mReviseDate + "\t\t" + mReviseTime);
        }

    }

    @OnClick({R.id.back, R.id.btn_create_revise_sign_in, R.id.revise_record})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_create_revise_sign_in:

                // The reason is checked by length only and is not trimmed, so a reason made only
                // of spaces is accepted.
                if (mEditContent.getText().toString().length() > 0) {

                    // Seconds are appended to the time, so a value such as 08:30 is sent as
                    // 08:30:00.
                    createReviseSignIn(mRecordId, mReviseDate, mReviseTime + ":00", mEditContent.getText().toString());
                } else {
                    ToastUtil.toLongToast(CreateReviseSignInActivity.this, "缺卡原因不能为空。");
                }
                break;
            case R.id.revise_record:
                startActivity(new Intent(this, ReviseRecordActivity.class));
                break;
            default:
                break;
        }
    }

    /*
     * @Description: 创建补签
     * @param: [recordId, reviseDate, reviseTime, reason]
     * @return: void
     */
    private void createReviseSignIn(int recordId, String reviseDate, String reviseTime, String reason) {

        mLoadingDialog = new LoadingDialog(this, "正在提交...");
        mLoadingDialog.show();

        RequestUtils.getInstance().createReviseSignIn(recordId, reviseDate, reviseTime, reason, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Log.d(TAG, "createReviseSignIn===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");

                    // Status 1 means the request was accepted and the screen closes. Any other
                    // status keeps the form open for another try. The server's hint text is shown
                    // in both cases, and a malformed reply only prints the parse error.
                    if (statusCode == 1) {
                        finish();
                    }

                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Log.d(TAG, "createReviseSignIn-onError===========" + ex.toString());

                handleException(ex);

                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {

                Log.d(TAG, "createReviseSignIn-onCancelled===========" + cex.toString());

            }

            @Override
            public void onFinished() {

                Log.d(TAG, "createReviseSignIn-onFinished===========");
                // Runs after both success and error, so the dialog also closes when the reply
                // could not be parsed.
                mLoadingDialog.dismiss();
            }
        });
    }

}
