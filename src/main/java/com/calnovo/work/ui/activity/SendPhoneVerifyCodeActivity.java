/*
 * Takes the phone number from the PHONE_NUM extra and sends a code to it as soon as the screen
 * opens. Each send starts a 60-second countdown that blocks resending, and a failed send stops the
 * countdown early. mCountDownTimer is non-null exactly while a countdown runs; the resend guard,
 * startCountDown, stopCountDown and onDestroy all rely on that. A confirmed code opens
 * SettingPswActivity with the phone, the code and the IS_FORGET_PSW flag, then closes this screen.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 忘记密码第二步：打开时向手机号发送验证码（60秒后可重新获取），验证通过后进入设置新密码页。
 */
public class SendPhoneVerifyCodeActivity extends BaseActivity {
    @BindView(R.id.tv_verify_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.et_verify_code)
    EditText mEtCode;
    @BindView(R.id.btn_verify_code)
    Button mBtnVerify;
    @BindView(R.id.tv_verify_resend)
    TextView mReSend;

    public static final String PHONE_NUM = "PHONE_NUM";
    /**
     * Read with a default of true when the extra is absent, and forwarded unchanged to the next
     * screen.
     */
    public static final String IS_FORGET_PSW = "IS_FORGET_PSW";

    /**
     * 忘记密码时发送短信的类型
     */
    public static final int SMS_TYPE_FORGET_PSW = 2;

    String mCurrentPhone;
    boolean isForgetPsw;
    /**
     * Non-null only while a countdown is running; onFinish, stopCountDown and onDestroy set it
     * back to null.
     */
    CountDownTimer mCountDownTimer;
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_send_phone_verify_code, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // The screen is added to the application's mActivitys list before the phone check, so it
        // is added even when it finishes immediately.
        DemoApplication.getInstance().mActivitys.add(this);

        mCurrentPhone = getIntent().getStringExtra(PHONE_NUM);
        isForgetPsw = getIntent().getBooleanExtra(IS_FORGET_PSW, true);
        // Without a phone number there is nothing to send to: an error toast is shown, the screen
        // closes, and no request is made.
        if (mCurrentPhone == null) {
            ToastDataException(this);
            finish();
            return;
        }
        mTvPhoneNum.setText("验证码已发送至手机：+86 " + mCurrentPhone);
        sendCode();
    }

    @OnClick(R.id.tv_verify_resend)
    public void onReSendClick() {
        //倒计时未结束不能重新获取
        if (mCountDownTimer != null) {
            // The timer check is what blocks a resend during the countdown; the button's clickable
            // state is set too.
            return;
        }
        sendCode();
    }

    @OnClick(R.id.btn_verify_code)
    public void onVerifyClick() {
        String code = mEtCode.getText().toString().trim();
        // After trimming, whitespace-only input counts as empty and sends nothing.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.toShortToast(this, "请输入验证码");
            return;
        }
        verifyCode(mCurrentPhone, code);
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    /**
     * 发送验证码并开始倒计时
     */
    private void sendCode() {
        // The countdown starts before the request, so a resend is blocked while the request is in
        // flight; the failure paths stop it.
        startCountDown();
        RequestUtils.getInstance().getForgetPswVerifyCode(0, mCurrentPhone, SMS_TYPE_FORGET_PSW, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getForgetPswVerifyCode===========" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    // A successful send changes nothing here; the countdown keeps running to its
                    // end.
                    if (statusCode != 1) {
                        stopCountDown();
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    // A malformed response leaves the countdown running, so resending waits the
                    // full 60 seconds.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getForgetPswVerifyCode-onError===========" + ex.toString());
                stopCountDown();
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getForgetPswVerifyCode-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getForgetPswVerifyCode-onFinished===========");
            }
        });
    }

    /**
     * 验证验证码，通过后去设置新密码
     */
    private void verifyCode(final String phoneNum, final String code) {
        // A new dialog is created for each check and dismissed in onFinished on every outcome.
        mLoadingDialog = new LoadingDialog(this, "正在验证...");
        mLoadingDialog.show();
        RequestUtils.getInstance().verityForgetPswPhoneCode(phoneNum, code, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "verityForgetPswPhoneCode===========" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    if (statusCode == 1) {
                        Intent intent = new Intent(SendPhoneVerifyCodeActivity.this, SettingPswActivity.class);
                        intent.putExtra(SettingPswActivity.PHONE_NUM, phoneNum);
                        intent.putExtra(SettingPswActivity.PHONE_CODE, code);
                        intent.putExtra(IS_FORGET_PSW, isForgetPsw);
                        startActivity(intent);
                        // Finishing means pressing back on the new-password screen does not return
                        // here.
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
                Log.d(TAG, "verityForgetPswPhoneCode-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "verityForgetPswPhoneCode-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "verityForgetPswPhoneCode-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 开始60秒倒计时，期间不能重新获取
     */
    private void startCountDown() {
        // Cancelling any running timer first keeps two timers from ticking together; the resend
        // state shown by stopCountDown is overwritten at once by the lines below.
        stopCountDown();
        mReSend.setClickable(false);
        mReSend.setTextColor(getResources().getColor(R.color.color_9));
        mReSend.setText("60s后可重新获取");
        // 60 000 ms total with a tick every 1 000 ms.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before integer division rounds up: 59 990 ms shows "60s", 400 ms
                // shows "1s", so zero is never shown.
                mReSend.setText(((millisUntilFinished + 999) / 1000) + "s后可重新获取");
            }

            @Override
            public void onFinish() {
                // Clearing the field before showReSend lets the resend guard accept the next tap.
                mCountDownTimer = null;
                showReSend();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 停止倒计时，可以重新获取
     */
    private void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Runs even when no timer was active, so a failed first send also re-enables resending.
        showReSend();
    }

    private void showReSend() {
        // Restores the highlight colour, the label and clickability that startCountDown changed.
        mReSend.setTextColor(getResources().getColor(R.color.main_top_bg));
        mReSend.setText("重新获取");
        mReSend.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating views after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
