/*
 * Shows a member's avatar, name, role and phone, and lets the user call or copy the number.
 * onCreate asks for CALL_PHONE if it is missing, then reads a UserMember and a role name from the
 * intent. If no member was passed, it shows a toast and finishes. A tap calls the number directly.
 * A long press opens CallPhoneDialog, whose callback copies the raw number or goes through the
 * same call path. A denied permission result shows a dialog that can open this app's system
 * settings page.
 */
package com.calnovo.work.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.dialog.CallPhoneDialog;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.ShapeImageView;

public class MemberDetailActivity extends BaseActivity {

    @BindView(R.id.loading_dialog)
    ImageView loadingIndicatorView;

    @BindView(R.id.loading_fail)
    TextView loading_fail;

    @BindView(R.id.loading_ll)
    LinearLayout mLoadingLL;

    @BindView(R.id.all_ll)
    LinearLayout mLinearLayout;

    @BindView(R.id.headPortrait)
    ShapeImageView mShapeImageView;

    @BindView(R.id.teacher_name)
    TextView mTeacher_name;

    @BindView(R.id.telephone)
    TextView mTelephone;

    @BindView(R.id.department_content)
    TextView mDepartment;

    /**
     * Role name from the intent, shown in the department field; stays null if the extra is absent.
     */
    private String mRoleName;
    /**
     * Unformatted mobile number, kept apart from the spaced text shown on screen.
     */
    private String mPhone_Num;

    CallPhoneDialog mCallPhoneDialog;
    /**
     * Handlers for the two actions of the long-press dialog.
     */
    CallPhoneDialog.CallPhoneDialogCallback mCallback = new CallPhoneDialog.CallPhoneDialogCallback() {
        @Override
        public void copy() {
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText(mPhone_Num, mPhone_Num /*text*/);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);

            // The toast confirms that the number was copied.
            ToastUtil.toShortToast(getBaseContext(), "已复制");

            Log.d(TAG, "length:" + mPhone_Num.length());
        }

        @Override
        public void callPhone() {
            requestCallPhone();
        }
    };

    public static final int CALL_PHONE_REQUEST_CODE = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_member_detail);
        // Asks for the permission at start so a later tap can call right away.
        if (!checkPermission(getBaseContext(), Manifest.permission.CALL_PHONE)) {
            requestPermission(Manifest.permission.CALL_PHONE, CALL_PHONE_REQUEST_CODE);
        }
        getDataFromIntent();
    }

    //    获取itent传来的数据
    private void getDataFromIntent() {
        // Both extra keys must match what the starting screen puts in the intent.
        UserMember userMember = getIntent().getParcelableExtra("TEACHER_BEAN");
        String roleName = getIntent().getStringExtra("TO_MDETAIL_ACTIVITY_ROLENAME");

        if (roleName != null) {
            mRoleName = roleName;
        }

        // A missing member ends the screen, so the view setup never runs without data.
        if (userMember != null) {
            setDataToView(userMember);
        } else {
            ToastUtil.toShortToast(this, "数据异常。");
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Asks again every time the activity returns from the background, even if permission is
        // already granted.
        requestPermission(Manifest.permission.CALL_PHONE, CALL_PHONE_REQUEST_CODE);
    }

    @OnLongClick(R.id.phone_num_ll)
    public boolean onPhoneNumLongClick() {
        // The shown text is already spaced: "138  1234  5678" has 15 characters, so changeString
        // returns it unchanged.
        mCallPhoneDialog = new CallPhoneDialog(this, getWindowManager(), changeString(mTelephone.getText().toString().trim()));
        mCallPhoneDialog.setDialogCallback(mCallback);
        mCallPhoneDialog.show();
        return true;
    }

    @OnClick(R.id.phone_num_ll)
    public void onPhoneNumClick() {
        requestCallPhone();
    }

    public void requestCallPhone() {
        if (checkPermission(getBaseContext(), Manifest.permission.CALL_PHONE)) {
            // The URI is built from the displayed text, spaces included, for example "tel:138
            // 1234  5678".
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTelephone.getText().toString().trim()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // Without the permission, no call is placed; the request result arrives in
            // onRequestPermissionsResult.
            requestPermission(Manifest.permission.CALL_PHONE, CALL_PHONE_REQUEST_CODE);
        }
    }

    //   给控件填充数据
    private void setDataToView(UserMember userMember) {
        // The avatar URL is the application's system path plus the member's relative path; the
        // default avatar shows while loading and on error.
        Glide.with(getBaseContext())
                .load(DemoApplication.getSystemPath() + userMember.getHeadPortrait())
                .apply(new RequestOptions()
                .placeholder(R.drawable.default_avatar_circle)
                .error(R.drawable.default_avatar_circle)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform())
                .into(mShapeImageView);

        mTeacher_name.setText(userMember.getTeacherName());
        mDepartment.setText(mRoleName);
        // Formats the number for display, while the raw value goes into mPhone_Num.
        mTelephone.setText(changeString(userMember.getMobile()));

        mPhone_Num = userMember.getMobile();
    }

    /**
     * Only 11-character input is split into groups of 3, 4 and 4 with two spaces between them:
     * "13812345678" becomes "138  1234  5678". Any other length comes back unchanged, and null
     * input throws NullPointerException at length().
     */
    private String changeString(String content) {
        if(content.length() == 11) {
            String one_2_three = content.substring(0,3);
            content = content.substring(0,3) + "  " + content.substring(3,7) + "  " + content.substring(7,11);
        }
        return content;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CALL_PHONE_REQUEST_CODE) {
            // an interrupted request delivers no results
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                // The first permission was denied, so the dialog explains that calling is
                // impossible.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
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
                                        // A package: URI makes the settings screen open this app's
                                        // details page.
                                        Uri packageUri = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .show();
                }
            }
        } else {
            // Other request codes go to the base activity.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
