/*
 * Lets the user set a new password for the phone number passed in the launching Intent, either as
 * a change or as a forgotten-password reset chosen by the IS_FORGET_PSW extra. initView reads the
 * extras and ties the submit button's enabled look to the trimmed input length, caching that
 * trimmed text in mCurrentPsw. On submit, onChangePswClick checks for letters and digits, then
 * routes to changePsw or forgetPsw. Both hash the password with MD5Util, send it through
 * RequestUtils and show a loading dialog that onFinished dismisses. A statusCode of 1 calls
 * logout(), and any other code shows the server's statusHint.
 */
package com.calnovo.work.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.utils.MD5Util;
import com.calnovo.work.utils.PwdCheckUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class SettingPswActivity extends BaseActivity {
    @BindView(R.id.btn_change_psw)
    Button mBtnChangePsw;
    @BindView(R.id.new_psw)
    EditText mEtPsw;
    @BindView(R.id.display_psw)
    ImageView mDisPlayPsw;

    /**
     * Intent extra keys. Callers put the phone number under PHONE_NUM; when it is null, initView
     * shows a data-error toast and calls finish().
     */
    public static final String PHONE_NUM ="PHONE_NUM";
    public static final String PHONE_CODE ="PHONE_CODE";
    /**
     * Toggle state for onDisPlayPswClick. It flips after each tap, so the first tap applies
     * PasswordTransformationMethod and the hide icon.
     */
    boolean isPswTextHide = false;
    boolean isForgetPsw;
    String mCurrentPhoneNum;
    String mCurrentPhoneCode;
    /**
     * Trimmed text of the password field, written by the TextWatcher only while that text is at
     * least 6 characters long; this value, not the raw field, is what gets hashed and sent.
     */
    String mCurrentPsw;
    /**
     * A new dialog is created for each request, and the callback's onFinished dismisses whichever
     * instance is current.
     */
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewAndStatusBar(this, R.layout.activity_setting_psw, R.color.top_bar_bg);

        initView();
    }

    private void initView() {

        DemoApplication.getInstance().mActivitys.add(this);

        mCurrentPhoneNum = getIntent().getStringExtra(PHONE_NUM);
        mCurrentPhoneCode = getIntent().getStringExtra(PHONE_CODE);
        if (mCurrentPhoneNum == null) {
            ToastDataException(this);
            finish();
        }
        // Selects the request used on submit: true sends forgetPassword, and false sends
        // changePsw. False is also the default when the extra is absent.
        isForgetPsw = getIntent().getBooleanExtra("IS_FORGET_PSW", false);

        // The button starts non-clickable and dimmed to half alpha until the input reaches the
        // length threshold below.
        mBtnChangePsw.setClickable(false);
        mBtnChangePsw.setAlpha(0.5F);
        mEtPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The threshold counts characters after trimming, so "  abc12 " (5 after trim)
                // keeps the button disabled, while "abc123" enables it and becomes mCurrentPsw.
                // When the text drops below 6, mCurrentPsw keeps its last long-enough value.
                if (s.toString().trim().length() >= 6) {
                    mBtnChangePsw.setClickable(true);
                    mBtnChangePsw.setAlpha(1.0f);
                    mCurrentPsw = s.toString().trim();
                } else {
                    mBtnChangePsw.setClickable(false);
                    mBtnChangePsw.setAlpha(0.5F);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick(R.id.display_psw)
    public void onDisPlayPswClick() {
        // When the flag is false, the field is masked and the hide icon is shown; when it is true,
        // the text is shown plain with the display icon.
        if (!this.isPswTextHide) {
            mDisPlayPsw.setImageResource(R.drawable.ic_psw_hide);
            mEtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            mDisPlayPsw.setImageResource(R.drawable.ic_psw_display);
            mEtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Changing the transformation method moves the cursor, so it is placed back at the end of
        // any non-empty text.
        if (mEtPsw.getText().toString().length() > 0) {
            mEtPsw.setSelection(mEtPsw.getText().toString().length());
        }
        //切换密码是否显示的状态
        this.isPswTextHide = !this.isPswTextHide;
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.btn_change_psw)
    public void onChangePswClick() {

        // Checks the untrimmed field text with PwdCheckUtil; on failure, a toast asks for both
        // digits and letters and no request is sent.
        if (!PwdCheckUtil.isLetterDigit(mEtPsw.getText().toString())) {
            ToastUtil.toShortToast(SettingPswActivity.this, "登录密码必须含有数字和字母！");
        } else {
            if (isForgetPsw) {
                forgetPsw(mCurrentPhoneNum, mCurrentPsw, mCurrentPhoneCode);
            } else {
                changePsw(mCurrentPhoneNum, mCurrentPsw, mCurrentPhoneCode);
            }

        }
    }

    /**
     * Hashes the new password with MD5Util using the UTF-8 charset and posts the digest with the
     * phone number through RequestUtils.changePsw. The loading dialog stays up until onFinished.
     */
    public void changePsw(final String phoneNum, String currentPsw, final String phoneCode) {
        mLoadingDialog = new LoadingDialog(SettingPswActivity.this, "正在修改...");
        mLoadingDialog.show();
        String mdPsw = MD5Util.MD5Encode(currentPsw, "UTF-8");
        RequestUtils.getInstance().changePsw(phoneNum, mdPsw, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "changePsw===========" + result.toString());
                try {
                    JSONObject object = new JSONObject(result);
                    // The reply is read as JSON with an int statusCode and a string statusHint. A
                    // missing key or malformed body raises JSONException, which is only printed,
                    // so no toast appears.
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    if (statusCode == 1) {
                        // Status 1 means success and triggers logout() from the base activity
                        // before the success toast.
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
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "changePsw-onError===========" + ex.toString());
                // Network or server failures are passed to the base activity's handleException.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "changePsw-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "changePsw-onFinished===========");
                // xUtils calls onFinished after success, error or cancel, so the dialog is
                // dismissed on every outcome.
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Follows the same flow as changePsw, but posts to RequestUtils.forgetPassword and uses reset
     * wording in the dialog and the success toast.
     */
    public void forgetPsw(String phoneNum, String currentPsw, String phoneCode) {
        mLoadingDialog = new LoadingDialog(SettingPswActivity.this, "正在重置...");
        mLoadingDialog.show();
        String mdPsw = MD5Util.MD5Encode(currentPsw, "UTF-8");
        RequestUtils.getInstance().forgetPassword(phoneNum, mdPsw, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "forgetPassword===========" + result.toString());
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    if (statusCode == 1) {
                        logout();
                        ToastUtil.toShortToast(getBaseContext(), "重置成功");
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "forgetPassword-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "forgetPassword-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "forgetPassword-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }


}
