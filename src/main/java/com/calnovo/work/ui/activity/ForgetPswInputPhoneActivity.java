/*
 * Lets the user type a phone number, checks it on every change, and opens
 * SendPhoneVerifyCodeActivity for the forgot-password flow. The send button stays dimmed and
 * unclickable until the text watcher sees a number that CheckPhoneNumHelper accepts; that number
 * is kept in mCurrentPhone. On click, the time of the last send is read from shared preferences. A
 * second send within 60 seconds shows a "too frequent" dialog. Otherwise the next screen is
 * started with the number and a forgot-password flag, and the current time is stored as the new
 * last-send time.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wynsbin.vciv.VerificationCodeInputView;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.work.utils.CheckPhoneNumHelper;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

public class ForgetPswInputPhoneActivity extends BaseActivity {
    @BindView(R.id.input_phone_num_ll)
    LinearLayout mInputPhoneNum;

    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;

    @BindView(R.id.send_authenticode)
    Button mBtnSendCode;

    @BindView(R.id.input_authenticode_ll)
    LinearLayout mInputAuthenticode;

    @BindView(R.id.phoneNum)
    TextView mTvPhoneNum;

    @BindView(R.id.verificationCodeInput)
    VerificationCodeInputView mInput;

    @BindView(R.id.resend)
    TextView mReSend;

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Set only when the typed text passes the phone check, so the click handler re-checks it
     * before using it.
     */
    String mCurrentPhone;

    /**
     * Intent extra keys read by the screen that sends the verification code.
     */
    public static final String PHONE_NUM = "PHONE_NUM";
    public static final String IS_FORGET_PSW = "IS_FORGET_PSW";

    public final String NO_SEND_CODE_TITLE = "修改密码";
    public final String NO_SEND_CODE_TITLE_FORGET_PSW = "忘记密码";
    public final String SEND_CODE_TITLE = "";

    boolean isForgetPsw;

    /**
     * Preference file and key that hold the time of the last code send, in milliseconds, so the
     * cooldown survives leaving and reopening this screen.
     */
    private final String VERIFY_TIME_SP = "VERIFY_TIME_SP";
    private final String SEND_CODE_TIME = "SEND_CODE_TIME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_forget_psw_input_phone, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // Registers this activity in the application's activity list.
        DemoApplication.getInstance().mActivitys.add(this);

        // The button starts disabled and at half opacity; only the text watcher enables it.
        mBtnSendCode.setClickable(false);
        mBtnSendCode.setAlpha(0.5f);

        mEtPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so deleting a digit from a valid number disables the button
                // again.
                if (CheckPhoneNumHelper.isPhoneNumTrue(s.toString())) {
                    mBtnSendCode.setAlpha(1f);
                    mBtnSendCode.setClickable(true);

                    mCurrentPhone = s.toString();
                } else {
                    mBtnSendCode.setClickable(false);
                    mBtnSendCode.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.send_authenticode)
    public void onBtnSendClick() {
        if (CheckPhoneNumHelper.isPhoneNumTrue(mCurrentPhone)) {
            // Loads the last send time stored by the branch below.
            long old_time = SharedPreferencesUtil.getLongDataFromSP(this, VERIFY_TIME_SP, SEND_CODE_TIME);
            Log.d("SSSSSSSSSSSSSSSSS", "============old_time:" + old_time);
            Log.d("SSSSSSSSSSSSSSSSS", "============System.currentTimeMillis():" + System.currentTimeMillis());
            // Cooldown check: if the last send was at t, a click at t+45000 gives 45000 < 60000
            // and shows the dialog, while a click at t+61000 proceeds.
            if (System.currentTimeMillis() - old_time < 60 * 1000) {
                showNoSendCodeDialog();
            } else {
                Intent intent = new Intent(ForgetPswInputPhoneActivity.this, SendPhoneVerifyCodeActivity.class);
                intent.putExtra(PHONE_NUM, mCurrentPhone);
                intent.putExtra(IS_FORGET_PSW, true);
                startActivity(intent);

                // The new send time is written only on this branch, so a click during the cooldown
                // does not restart the 60-second window.
                SharedPreferencesUtil.setDataToSP(this, VERIFY_TIME_SP, SEND_CODE_TIME, System.currentTimeMillis(), 1);
            }
        } else {
            // Reached when no valid number has been captured yet; the toast says the phone number
            // is wrong.
            ToastUtil.toShortToast(this, "手机号有误。");
        }
    }

    /**
     * Builds a fresh hint dialog on each call with a single confirm button that only dismisses it.
     */
    public void showNoSendCodeDialog() {
        HintDailog dailog = new HintDailog(this);
        dailog.setContent("发送验证码太频繁，请稍候再试!");
        dailog.setNeedOutAnim(false);
        // Passes an empty label and no listener for the negative button.
        dailog.setOnNoBtnClickListener("", null);
        dailog.setOnYesBtnClickListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
            }
        });
        dailog.show();
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }
}
