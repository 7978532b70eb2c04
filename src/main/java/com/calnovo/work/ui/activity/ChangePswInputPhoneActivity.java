/*
 * Reads the logged-in phone number when the screen is created and shows it. A tap then runs three
 * steps in order: a format check, a 60-second throttle read from a stored timestamp, and a server
 * check. The server check runs under a loading dialog. Only when the server returns statusCode 1
 * does the screen start SendPhoneVerifyCodeActivity with the number and a flag, and then store the
 * current time as the last send time. Any screen that uses the same preference entry shares the
 * 60-second window.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.utils.CheckPhoneNumHelper;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 修改密码第一步：显示当前登录账号的手机号，确认该手机号已注册后进入 SendPhoneVerifyCodeActivity
 * （由它发送并验证验证码，再进入设置新密码页，IS_FORGET_PSW 为 false）。与忘记密码共用60秒内只能发送一次的限制。
 */
public class ChangePswInputPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_change_psw_phone)
    TextView mTvPhoneNum;

    @BindView(R.id.btn_change_psw_send_code)
    Button mBtnSendCode;

    /**
     * Keys for the extras put on the intent to SendPhoneVerifyCodeActivity. They are public so
     * other classes can use the same strings.
     */
    public static final String PHONE_NUM = "PHONE_NUM";
    public static final String IS_FORGET_PSW = "IS_FORGET_PSW";

    /**
     * 当前登录账号的手机号（TeacherInfoPreferences 第4项）
     */
    String mCurrentPhone;
    /**
     * A new instance is created for each check; onFinished dismisses it.
     */
    LoadingDialog mLoadingDialog;

    /**
     * 与 ForgetPswInputPhoneActivity 相同的文件和键：记录上一次发送验证码的时间（毫秒）。
     */
    private final String VERIFY_TIME_SP = "VERIFY_TIME_SP";
    private final String SEND_CODE_TIME = "SEND_CODE_TIME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_change_psw_input_phone, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // 修改成功后 logout() 会关闭登记过的页面
        DemoApplication.getInstance().mActivitys.add(this);

        mCurrentPhone = getUserMobile();
        mTvPhoneNum.setText("当前账号绑定的手机号：" + stringIsNull(mCurrentPhone));
    }

    @OnClick(R.id.btn_change_psw_send_code)
    public void onBtnSendClick() {
        // An invalid number stops here with a toast, before any request is made and before the
        // timestamp is touched.
        if (!CheckPhoneNumHelper.isPhoneNumTrue(mCurrentPhone)) {
            ToastUtil.toShortToast(this, "手机号有误。");
            return;
        }
        long old_time = SharedPreferencesUtil.getLongDataFromSP(this, VERIFY_TIME_SP, SEND_CODE_TIME);
        // For example, with a stored time T, a tap at T + 45 s gives 45000 < 60000 and shows the
        // wait dialog. A tap at T + 61 s gives 61000 and goes on to the server check.
        if (System.currentTimeMillis() - old_time < 60 * 1000) {
            showNoSendCodeDialog();
        } else {
            checkPhoneNum(mCurrentPhone);
        }
    }

    /**
     * 检查手机号是否为已注册的老师账号，是则去发送验证码
     */
    private void checkPhoneNum(final String phoneNum) {
        // Shown before the request starts and dismissed in onFinished, whatever the outcome.
        mLoadingDialog = new LoadingDialog(this, "正在验证...");
        mLoadingDialog.show();
        RequestUtils.getInstance().checkPhoneNum(phoneNum, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "checkPhoneNum===========" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    // statusCode 1 means the number belongs to a registered account. Any other
                    // code shows statusHint as a toast, and no timestamp is written, so the user
                    // can try again at once.
                    if (statusCode == 1) {
                        Intent intent = new Intent(ChangePswInputPhoneActivity.this, SendPhoneVerifyCodeActivity.class);
                        intent.putExtra(PHONE_NUM, phoneNum);
                        intent.putExtra(IS_FORGET_PSW, false);
                        startActivity(intent);

                        // 下一页打开时即发送验证码，从此刻起60秒内不能再发送
                        SharedPreferencesUtil.setDataToSP(ChangePswInputPhoneActivity.this, VERIFY_TIME_SP, SEND_CODE_TIME, System.currentTimeMillis(), 1);
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    // A reply missing statusCode or statusHint, or one that is not JSON, lands
                    // here. It is only printed, so nothing is shown and the throttle stays
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "checkPhoneNum-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "checkPhoneNum-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "checkPhoneNum-onFinished===========");
                // xUtils calls onFinished after success, error or cancel, so the loading dialog
                // closes in every case.
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Offers only a confirm button that closes the hint. The no button is given empty text and a
     * null listener.
     */
    public void showNoSendCodeDialog() {
        final HintDailog dailog = new HintDailog(this);
        dailog.setContent("发送验证码太频繁，请稍候再试!");
        dailog.setNeedOutAnim(false);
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
