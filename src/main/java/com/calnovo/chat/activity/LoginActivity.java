/*
 * Runs the login screen in one of two modes, password or SMS code. Both modes send a request
 * through RequestUtils with a LoginCallback, which passes the response to handleLoginResult. When
 * the response holds a non-empty teacher array, the raw array is saved. A single teacher is then
 * saved and MainActivity opens; with several, the array goes to ChooseLoginUserActivity. The page
 * finishes only on that path. Sending a code starts a 60-second countdown held in mCountDownTimer,
 * and while that field is non-null no code can be resent. The countdown is cancelled on a request
 * error, a non-success status or destruction. The static save/get helpers are also used by the
 * identity chooser.
 */
package com.calnovo.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.chat.domain.Teacher;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.work.alipush.AliPushUtil;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.ForgetPswInputPhoneActivity;
import com.calnovo.work.utils.CheckPhoneNumHelper;
import com.calnovo.work.utils.MD5Util;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.utils.UpdateChecker;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 登录页：账号密码登录或手机验证码登录。
 * 登录返回的每一行是账号下的一个老师身份：只有一个时保存后进入主页，有多个时先去选择身份。
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.username)
    EditText usernameEditText;
    @BindView(R.id.password)
    EditText passwordEditText;
    @BindView(R.id.loginBtn)
    RelativeLayout loginBtn;
    @BindView(R.id.tv_version_code)
    TextView tv_version_code;
    @BindView(R.id.clear_phone)
    ImageView mClearPhone;
    @BindView(R.id.btn_send_code)
    Button btn_send_code;
    @BindView(R.id.tv_login_for_code)
    TextView tv_login_for_code;
    @BindView(R.id.rl_send_code)
    RelativeLayout rl_send_code;
    @BindView(R.id.et_send_code)
    EditText et_send_code;

    /**
     * 发送登录验证码时的短信类型
     */
    public static final int SMS_TYPE_LOGIN = 1;

    /**
     * 最近一次登录返回的老师列表（JSON数组字符串），切换身份时从这里读取
     */
    public static final String LOGIN_TEACHER_SP = "LOGIN_TEACHER_SP";
    /**
     * Key inside LOGIN_TEACHER_SP holding the raw JSON array string.
     */
    public static final String LOGIN_TEACHER_LIST = "LOGIN_TEACHER_LIST";

    /**
     * Label shown on the toggle while in password mode, offering to switch to code login;
     * TEXT_LOGIN_FOR_PSW is the reverse.
     */
    public final String TEXT_LOGIN_FOR_CODE = "验证码登录";
    public final String TEXT_LOGIN_FOR_PSW = "密码登录";
    /**
     * Idle label of the send button, restored whenever the countdown ends or is stopped.
     */
    public final String TEXT_SEND_CODE = "获取验证码";

    /**
     * 当前是否为验证码登录
     */
    boolean isCodeLogin = false;
    /**
     * Non-null exactly while a countdown is running; sendCode returns early while it is set.
     */
    CountDownTimer mCountDownTimer;
    /**
     * Dialog of the latest attempt; LoginCallback.onFinished dismisses it.
     */
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_login);
        initView();
    }

    private void initView() {
        // 登录页也放进列表，忘记密码重置成功后logout()会关掉它再打开新的登录页
        DemoApplication.getInstance().mActivitys.add(this);
        tv_version_code.setText("V" + stringIsNull(UpdateChecker.getVersionName(this)));
        // Password mode is the starting state; the call also sets the toggle text to match.
        showCodeLogin(false);
    }

    @OnClick({R.id.loginBtn, R.id.clear_phone, R.id.btn_send_code, R.id.tv_login_for_code, R.id.forget_psw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginBtn:
                // Which request is sent depends on the mode at the moment of the click.
                if (isCodeLogin) {
                    loginForCode();
                } else {
                    loginForPsw();
                }
                break;
            case R.id.clear_phone:
                usernameEditText.setText("");
                break;
            case R.id.btn_send_code:
                sendCode();
                break;
            case R.id.tv_login_for_code:
                //切换密码登录/验证码登录
                showCodeLogin(!isCodeLogin);
                break;
            case R.id.forget_psw:
                startActivity(new Intent(this, ForgetPswInputPhoneActivity.class));
                break;
        }
    }

    /**
     * 验证码登录时显示验证码一行、隐藏密码框；密码登录时相反
     */
    private void showCodeLogin(boolean codeLogin) {
        isCodeLogin = codeLogin;
        if (codeLogin) {
            rl_send_code.setVisibility(View.VISIBLE);
            passwordEditText.setVisibility(View.GONE);
            tv_login_for_code.setText(TEXT_LOGIN_FOR_PSW);
        } else {
            rl_send_code.setVisibility(View.GONE);
            passwordEditText.setVisibility(View.VISIBLE);
            tv_login_for_code.setText(TEXT_LOGIN_FOR_CODE);
        }
    }

    /**
     * 账号密码登录，密码以MD5发送
     */
    private void loginForPsw() {
        // The account is trimmed, but the password is used exactly as typed, so leading or
        // trailing spaces are part of it.
        String account = usernameEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.toShortToast(this, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.toShortToast(this, "请输入密码");
            return;
        }
        mLoadingDialog = new LoadingDialog(this, "正在登录...");
        mLoadingDialog.show();
        // The password goes through MD5Util.MD5Encode with the UTF-8 charset, and only that result
        // is given to the request.
        RequestUtils.getInstance().login(account, MD5Util.MD5Encode(password, "UTF-8"), new LoginCallback("login"));
    }

    /**
     * 手机验证码登录
     */
    private void loginForCode() {
        String mobile = usernameEditText.getText().toString().trim();
        String code = et_send_code.getText().toString().trim();
        // In code mode the username field must hold a phone number accepted by
        // CheckPhoneNumHelper.
        if (!CheckPhoneNumHelper.isPhoneNumTrue(mobile)) {
            ToastUtil.toShortToast(this, "手机号有误。");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.toShortToast(this, "请输入验证码");
            return;
        }
        mLoadingDialog = new LoadingDialog(this, "正在登录...");
        mLoadingDialog.show();
        // The name passed to LoginCallback only labels its log lines.
        RequestUtils.getInstance().loginForCode(mobile, code, new LoginCallback("loginForCode"));
    }

    /**
     * 发送登录验证码，60秒内不能重发
     */
    private void sendCode() {
        //倒计时未结束不能重新获取
        if (mCountDownTimer != null) {
            // A running countdown blocks a second send until it finishes or is stopped.
            return;
        }
        String mobile = usernameEditText.getText().toString().trim();
        if (!CheckPhoneNumHelper.isPhoneNumTrue(mobile)) {
            ToastUtil.toShortToast(this, "手机号有误。");
            return;
        }
        // The countdown starts before the request, so the button is disabled at once and taps
        // during the request hit the guard above.
        startCountDown();
        // Reuses the password-reset verification-code request, with SMS_TYPE_LOGIN as the type.
        RequestUtils.getInstance().getForgetPswVerifyCode(0, mobile, SMS_TYPE_LOGIN, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getForgetPswVerifyCode===========" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    // On status 1 the countdown keeps running; any other status stops it so the
                    // user can retry at once.
                    if (statusCode == 1) {
                        ToastUtil.toShortToast(getBaseContext(), "验证码已发送");
                    } else {
                        stopCountDown();
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    // A malformed response is only printed; the countdown keeps running.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getForgetPswVerifyCode-onError===========" + ex.toString());
                // A network error re-enables the send button straight away.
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
     * 开始60秒倒计时，期间发送按钮不可点
     */
    private void startCountDown() {
        // Cancels any earlier timer so two countdowns never write to the button.
        stopCountDown();
        btn_send_code.setEnabled(false);
        btn_send_code.setText("60s后重新获取");
        // Runs for 60,000 ms with a tick every 1,000 ms.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds; e.g. 58,700 ms left gives (58,700 + 999) / 1000 =
                // 59, and 1 ms left still shows "1s", so "0s" never appears before onFinish.
                btn_send_code.setText(((millisUntilFinished + 999) / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Clearing the reference is what lets sendCode run again.
                mCountDownTimer = null;
                btn_send_code.setEnabled(true);
                btn_send_code.setText(TEXT_SEND_CODE);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 停止倒计时，恢复发送按钮
     */
    private void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Also runs when no timer exists, so the button is always left enabled with its idle
        // label.
        btn_send_code.setEnabled(true);
        btn_send_code.setText(TEXT_SEND_CODE);
    }

    /**
     * 处理登录结果（密码登录和验证码登录相同）
     */
    private void handleLoginResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            int statusCode = object.getInt("statusCode");
            String statusHint = object.getString("statusHint");
            // Any status other than 1 shows the server's hint, and the user stays on the page.
            if (statusCode != 1) {
                ToastUtil.toShortToast(getBaseContext(), statusHint);
                return;
            }
            // isNull is true for both a missing key and a JSON null.
            if (object.isNull("data")) {
                ToastDataException(this);
                return;
            }
            // getJSONArray throws if data is not an array, which lands in the catch below.
            String data = object.getJSONArray("data").toString();
            List<Teacher> teachers = JSON.parseArray(data, Teacher.class);
            if (teachers == null || teachers.size() == 0) {
                ToastDataException(this);
                return;
            }
            // The whole list is saved even for a single teacher, so switching identity from
            // settings can reread it later.
            saveTeacherList(this, data);
            if (teachers.size() == 1) {
                saveTeacher(this, teachers.get(0));
                startActivity(new Intent(this, MainActivity.class));
            } else {
                //账号下有多个老师身份，先选择
                Intent intent = new Intent(this, ChooseLoginUserActivity.class);
                intent.putExtra(ChooseLoginUserActivity.TEACHER_LIST, data);
                startActivity(intent);
            }
            // Reached only after a successful hand-off; every failure path above returns and keeps
            // the page open.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
            ToastDataException(this);
        }
    }

    /**
     * Shared by both login modes, so either mode leads into handleLoginResult and the same error
     * handling.
     */
    private class LoginCallback implements Callback.CommonCallback<String> {
        private final String name;

        LoginCallback(String name) {
            this.name = name;
        }

        @Override
        public void onSuccess(String result) {
            Log.d(TAG, name + "===========" + result);
            handleLoginResult(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            Log.d(TAG, name + "-onError===========" + ex.toString());
            handleException(ex);
        }

        @Override
        public void onCancelled(CancelledException cex) {
            Log.d(TAG, name + "-onCancelled===========" + cex.toString());
        }

        /**
         * In xUtils this runs after success, error or cancel, so the loading dialog is dismissed
         * in every case.
         */
        @Override
        public void onFinished() {
            Log.d(TAG, name + "-onFinished===========");
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here stops later ticks from writing to this page's views after it
        // is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 保存登录返回的老师列表（JSON数组字符串），设置页切换身份时读取
     */
    public static void saveTeacherList(Context context, String teacherListJson) {
        // Stored as a String under the LOGIN_TEACHER_SP file.
        SharedPreferencesUtil.setDataToSP(context, LOGIN_TEACHER_SP, LOGIN_TEACHER_LIST, teacherListJson, SharedPreferencesUtil.SP_STRING);
    }

    /**
     * 读取最近一次登录返回的老师列表，没有时为""
     */
    public static String getTeacherList(Context context) {
        return SharedPreferencesUtil.getStringDataFromSP(context, LOGIN_TEACHER_SP, LOGIN_TEACHER_LIST);
    }

    /**
     * 保存当前登录的老师：老师信息、登录状态、学校服务器地址，并绑定推送账号（老师id）和标签（学校id）
     */
    public static void saveTeacher(Context context, Teacher teacher) {
        // The teacher's mobile number is stored as the ACCOUNT value.
        TeacherInfoPreferences.saveData(context, TeacherInfoPreferences.USER_ID, teacher.getUserId());
        TeacherInfoPreferences.saveData(context, TeacherInfoPreferences.TEACHER_ID, teacher.getTeacherId());
        TeacherInfoPreferences.saveData(context, TeacherInfoPreferences.ACCOUNT, teacher.getMobile());
        TeacherInfoPreferences.saveData(context, TeacherInfoPreferences.TEACHER_NAME, teacher.getTeacherName());
        TeacherInfoPreferences.saveData(context, TeacherInfoPreferences.TEACHER_PIC, teacher.getHeadPortrait());
        TeacherInfoPreferences.saveData(context, TeacherInfoPreferences.USER_KEY, teacher.getUserKey());
        TeacherInfoPreferences.saveData(context, TeacherInfoPreferences.SCHOOL_ID, teacher.getSchoolId());
        // setSystemPath strips trailing slashes, and an empty path clears the stored value back to
        // the default.
        DemoApplication.setSystemPath(teacher.getSystemPath());
        // The login state is set only after all teacher fields and the path are saved.
        TeacherInfoPreferences.saveLoginState(context, true);

        //推送：账号绑定老师id，标签为学校id
        AliPushUtil.getInstance().bindAccount(String.valueOf(teacher.getTeacherId()));
        AliPushUtil.getInstance().bindTag(new String[]{String.valueOf(teacher.getSchoolId())});
    }
}
