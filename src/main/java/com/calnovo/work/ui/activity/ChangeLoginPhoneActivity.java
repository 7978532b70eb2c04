/*
 * Changes the logged-in teacher's phone number in two steps on one layout: a phone-entry panel,
 * then a code-entry panel. Next validates the number, switches panels, asks the server for a code
 * and starts a 60-second resend countdown. When the code input is complete it is verified; on
 * success the new number is bound, the screen finishes and the user is logged out so they sign in
 * again. The back button returns from the code panel to the phone panel before it closes the
 * screen. timer and timerTask are shared by startTimer and stopTimer, and countdown ticks are
 * applied on the UI thread.
 */
package com.calnovo.work.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.chat.utils.KeyboardUtil;
import com.calnovo.work.utils.CheckPhoneNumHelper;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class ChangeLoginPhoneActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.old_phone_num)
    TextView mTvOldPhoneNum;
    @BindView(R.id.ed_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.phoneNum)
    TextView mTvPhoneNum;
    @BindView(R.id.next)
    TextView mTvNext;
    @BindView(R.id.verificationCodeInput)
    VerificationCodeInput mInput;//验证码输入框
    @BindView(R.id.input_authenticode_ll)
    LinearLayout mInputAuthenticode;//输入验证码
    @BindView(R.id.input_phone_num_ll)
    LinearLayout mInputPhoneNum;//输入手机号
    @BindView(R.id.resend)
    TextView mReSend;//重新获取手机验证码
    /**
     * Kept between countdowns and recreated only after stopTimer cancels it, because a cancelled
     * Timer accepts no new tasks.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left on the resend countdown; it is only changed on the UI thread.
     */
    private int timess;

    /**
     * Number from the last accepted Next; resend reuses it.
     */
    String mCurrentPhone;
    /**
     * Each dialog is created anew per request and dismissed in that request's onFinished.
     */
    LoadingDialog mLoadingDialog, mCodeLoadingDialog;
    String mPhoneCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_change_login_phone, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // Next starts disabled and half transparent until the watcher sees enough characters.
        mTvNext.setAlpha(0.5f);
        mTvNext.setClickable(false);
        mTitle.setText("更改手机号");
        mTvOldPhoneNum.setText("更换手机号后，下次登录可使用新手机号登录。当前手机号：" + getUserMobile());
        mEtPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked here, e.g. 10 characters keep Next disabled and 11
                // enable it; the number format is checked in onNextClick.
                if(s.length()<11){
                    mTvNext.setAlpha(0.5f);
                    mTvNext.setClickable(false);
                }else{
                    mTvNext.setAlpha(1f);
                    mTvNext.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        // Code panel shown with the phone panel gone steps back to phone entry and restores the
        // title and Next; the opposite state closes the screen. Any other combination does
        // nothing.
        if (mInputAuthenticode.getVisibility() == View.VISIBLE && mInputPhoneNum.getVisibility() == View.GONE) {
            mInputAuthenticode.setVisibility(View.GONE);
            mInputPhoneNum.setVisibility(View.VISIBLE);
            mTitle.setText("更改手机号");
            mTvNext.setVisibility(View.VISIBLE);
        } else if (mInputAuthenticode.getVisibility() == View.GONE && mInputPhoneNum.getVisibility() == View.VISIBLE) {
            finish();
        }
    }

    @OnClick(R.id.test)
    public void onTestClick(){
        // Created on the main thread, so the delayed runnable runs on the main looper and opens
        // the keyboard on the code input's current field after 50 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //打开软键盘
                KeyboardUtil.openKeybord(mInput.getCurrentEditText(), getBaseContext());
            }
        }, 50);
    }

    @OnClick(R.id.next)
    public void onNextClick() {
        mCurrentPhone = mEtPhoneNum.getText().toString();
        if (CheckPhoneNumHelper.isPhoneNumTrue(mCurrentPhone)) {
            mTitle.setText("发送验证码");
            mTvNext.setVisibility(View.GONE);
            mInputPhoneNum.setVisibility(View.GONE);
            mInputAuthenticode.setVisibility(View.VISIBLE);
            mTvPhoneNum.setText("验证码已发送至手机：+86 " + mCurrentPhone);
            mTitle.setText("输入验证码");
            // The panel switches before sendCode starts the countdown and sends the request.
            sendCode(mCurrentPhone);
        }else{
            ToastUtil.toShortToast(this,"手机号码输入有误!");
        }

    }

    @OnClick(R.id.resend)
    public void onReSendClick() {
        // Sends to mCurrentPhone again; startTimer cancels any running task, so the countdown
        // restarts at 60.
        sendCode(mCurrentPhone);
    }

    /**
     * 开启计时
     */
    private void startTimer() {
        // The first tick comes after 1000 ms, e.g. 60 is shown at once, 59 after one second, and
        // on the 60th tick timess reaches 0 and stopTimer restores the resend text. Clickability
        // is not changed here; only verityCode turns it off and stopTimer turns it back on.
        timess = 60;
        mReSend.setTextColor(getResources().getColor(R.color.color_9));
        mReSend.setText(timess + "s后可重新获取");
        // A TimerTask can only be scheduled once, and a second schedule throws
        // IllegalStateException. So any task still counting down is cancelled and a fresh one
        // is created.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's background thread, so the decrement and the
                    // text update are moved to the main thread, where views may be touched.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timess--;
                            if (timess <= 0) {
                                // 取消定时器
                                stopTimer();
                            } else {
                                // 刷新倒计时
                                mReSend.setText(timess + "s后可重新获取");
                            }
                        }
                    });
                }
            };
        }
        // timer is null on the first start and after stopTimer, so a new one is made only then.
        if (timer == null) {
            timer = new Timer();
        }
        // 每秒执行一次
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * 停止计时
     */
    private void stopTimer() {
        // Both are nulled so the next startTimer builds a fresh Timer and task.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        mReSend.setTextColor(getResources().getColor(R.color.main_top_bg));
        mReSend.setText("重新获取");
        mReSend.setClickable(true);
    }

    public void sendCode(final String phoneNum) {
        // The completion listener is replaced on every send, so a finished code is verified
        // against the phoneNum of the latest send.
        startTimer();
        getPhoneCode(phoneNum);
        mInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                verityCode(phoneNum, content);
            }
        });
    }


    /**
     * 更改绑定手机号
     */
    public void updateBindingPhone(String phoneNum) {
        // A new dialog per call; onFinished dismisses it on every outcome.
        mLoadingDialog = new LoadingDialog(this, "正在更改...");
        mLoadingDialog.show();
        RequestUtils.getInstance().updateBindingPhone(getTeacherId(), phoneNum, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "updateBindingPhone===========" + result.toString());
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    // On success the screen finishes and logout clears the login state, closes the
                    // tracked activities and opens the login screen. The toast uses the base
                    // context because this activity is closing.
                    if (statusCode == 1) {
                        finish();
                        logout();
                        ToastUtil.toShortToast(getBaseContext(), "修改成功");
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean arg1) {
                Log.d(TAG, "updateBindingPhone-onError===========" + throwable.toString());
                handleException(throwable);
            }

            @Override
            public void onCancelled(CancelledException arg0) {
                Log.d(TAG, "updateBindingPhone-onCancelled===========" + arg0.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "updateBindingPhone-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }


    /**
     * 获取手机验证码
     */
    public void getPhoneCode(String phoneNum) {
        // On success nothing is shown; only a statusCode other than 1 shows the server's hint.
        RequestUtils.getInstance().getPhoneCode(getTeacherId(), phoneNum, 4, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getPhoneCode===========" + result.toString());
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    if (statusCode != 1) {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean arg1) {
                Log.d(TAG, "getPhoneCode-onError===========" + throwable.toString());
                handleException(throwable);
                // Two toasts follow in turn: handleException's general message, then this one.
                ToastUtil.toShortToast(getBaseContext(), "获取验证码失败，请稍后再试。");
            }

            @Override
            public void onCancelled(CancelledException arg0) {
                Log.d(TAG, "getPhoneCode-onCancelled===========" + arg0.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getPhoneCode-onFinished===========");
            }
        });
    }

    public void verityCode(final String mobile, String code) {
        mCodeLoadingDialog = new LoadingDialog(this, "正在验证...");
        // Resend stays unclickable while the code is checked, until stopTimer re-enables it after
        // a rejected code.
        mReSend.setClickable(false);
        RequestUtils.getInstance().verityChangePswPhoneCode(mobile, code, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "verityChangePswPhoneCode===========" + result.toString());
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    // An accepted code chains into the binding update with the same number. A
                    // rejected code ends the countdown at once so a new code can be requested.
                    if (statusCode == 1) {
                        updateBindingPhone(mobile);
                    } else {
                        stopTimer();
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean arg1) {
                Log.d(TAG, "verityChangePswPhoneCode-onError===========" + throwable.toString());
                handleException(throwable);
                ToastUtil.toShortToast(getBaseContext(), "获取验证码失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException arg0) {
                Log.d(TAG, "verityChangePswPhoneCode-onCancelled===========" + arg0.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "verityChangePswPhoneCode-onFinished===========");
                // onFinished runs after success, error or cancel, so the dialog is dismissed in
                // every case.
                mCodeLoadingDialog.dismiss();
            }

        });
    }

}
