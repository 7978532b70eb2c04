/*
 * Lets a user create an outside duty record in three steps that share state on this activity.
 * Tapping the location row fetches the list of types from the server and shows them in a chooser,
 * which fills mCurrentTypeId and the type label. Tapping the picture opens the WaterCameraActivity
 * camera screen once camera permission is held, and the returned file path fills picPath and the
 * preview. Send stays blocked until both a type and a photo are set, then posts the type id,
 * remark and photo path. A success raises the refresh flag on OndutyAndRecordActivity and closes
 * the screen.
 */
package com.calnovo.work.ui.activity.onduty;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.WaterCameraActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 新增外出值勤界面
 */
public class CreateOutsideOndutyActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.edit_content)
    EditText mEtContent;
    @BindView(R.id.img_outside_pic)
    ImageView mIvOutside;

    LoadingDialog mLoadingDialog;
    /**
     * A value of 0 means nothing is chosen yet, and the send check relies on it. A type whose id
     * is 0, or an entry skipped because a field was null, therefore can never be sent.
     */
    int mCurrentTypeId; //当前选择值日点的type_id

    /**
     * typeNames and typeIds are parallel arrays rebuilt on each fetch: the item at dialog position
     * i maps to typeIds[i].
     */
    String[] typeNames;
    int[] typeIds;
    /**
     * Stays null until the camera screen returns a path, and send refuses to run while it is null.
     */
    String picPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_outside_onduty);
        initView();
    }

    @OnClick({R.id.back, R.id.rl_choose_place, R.id.btn_send, R.id.img_outside_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_choose_place:
                getOutsideOnDutyType();
                break;
            case R.id.btn_send:
                // The checks run in order, type first and then photo, so each tap shows at most
                // one toast.
                if (mCurrentTypeId == 0) {
                    ToastUtil.toShortToast(this, "请选择值日地点。");
                } else if (picPath == null){
                    ToastUtil.toShortToast(this, "请上传图片，确认值日地点。");
                }else {
                    createOutsideOnDutyRecord(mCurrentTypeId, mEtContent.getText().toString(), picPath);
                }
                break;
            case R.id.img_outside_pic:
                openCamera();
                break;
        }
    }

    /**
     * 开启相机
     */
    public void openCamera() {
        // When the permission is missing, only the request is made: nothing reopens the camera
        // after a grant, so the user taps the picture again.
        boolean hasAllowFood = checkPermission(this, Manifest.permission.CAMERA);
        if (!hasAllowFood) {
            requestPermission(Manifest.permission.CAMERA, 18);
        } else {
            Intent intent = new Intent(this, WaterCameraActivity.class);
            // Passes the static MainActivity.mCurrentAddress to the camera screen. Request code
            // 111 must match the check in onActivityResult.
            intent.putExtra("SIGN_IN_ADDRESS", MainActivity.mCurrentAddress);
            intent.putExtra("TITLE", "地点确认");
            startActivityForResult(intent, 111);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 18, the camera request from openCamera, is handled here.
        if (requestCode == 18) {
            // The condition is true for any result other than PERMISSION_GRANTED, so only an
            // explicit grant or an empty result (an interrupted request) skips the dialog.
            if (grantResults.length > 0 && (!(grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[0] == PackageManager.PERMISSION_DENIED)
                    || grantResults[0] == PackageManager.PERMISSION_DENIED)) {

                new AlertDialog.Builder(this)
                        .setTitle("无法拍照或录制")
                        .setMessage("原因：您未开启相机权限，请前往设置权限页面设置允许相机权限。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                try {
                                    // The "package:" URI opens this app's details page in system
                                    // settings. Any exception is printed instead of crashing the
                                    // screen.
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .show();

            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera screen, or any other request code, leaves the previous picPath and
        // preview untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            String tempPath = data.getStringExtra("path");
            try {
                // picPath is assigned before the load, so a load that throws still keeps the new
                // path. An asynchronous load failure shows img_placeholder instead.
                picPath = tempPath;
                Glide.with(this).load(tempPath).apply(new RequestOptions().error(R.drawable.img_placeholder)).into(mIvOutside);
            } catch (Exception e) {
                ToastUtil.toShortToast(this, "错误：" + e.getMessage());
            }
        }
    }

    private void createOutsideOnDutyRecord(int typeId, String remark, String path) {
        // Each call creates a new dialog and stores it in the shared field. The callbacks dismiss
        // whatever the field holds when they run.
        mLoadingDialog = new LoadingDialog(this, "正在发送...");
        mLoadingDialog.show();

        Log.d(TAG, "createOutsideOnDutyRecord===========" + typeId + "============" + path);
        // Sends the teacher id from BaseActivity along with the type, the remark (which may be
        // empty) and the local photo path.
        RequestUtils.getInstance().createOutsideOnDutyRecord(
                getTeacherId(),
                typeId,
                remark,
                path,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "createOutsideOnDutyRecord===========" + result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int statusCode = jsonObject.getInt("statusCode");

                            String statusHint = jsonObject.getString("statusHint");
                            // A statusCode of 1 means success. The toast below still shows the
                            // server's hint on both success and failure, using the base context
                            // because the activity may already be finishing.
                            if (statusCode == 1) {
                                OndutyAndRecordActivity.isRefreshOutside = true;
                                finish();
                            }
                            ToastUtil.toShortToast(getBaseContext(), statusHint);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "createOutsideOnDutyRecord-onError===========" + ex.toString());
                        handleException(ex);
                        // Dismissed here and again in onFinished, which also runs after an error.
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "createOutsideOnDutyRecord-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "createOutsideOnDutyRecord-onFinished===========");
                        // Runs after success or error, so the loading dialog closes on either
                        // path.
                        mLoadingDialog.dismiss();
                    }
                }
        );
    }

    private void getOutsideOnDutyType() {
        mLoadingDialog = new LoadingDialog(this, "正在加载...");
        mLoadingDialog.show();

        RequestUtils.getInstance().getOutsideOndutyType(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getOutsideOndutyType===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");

                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            JSONArray object = jsonObject.getJSONArray("data");
                            // The arrays are sized to the full data length. An entry whose
                            // typeName or typeId is null keeps null and 0, yet still appears as an
                            // item, and choosing it leaves mCurrentTypeId at 0.
                            typeNames = new String[object.length()];
                            typeIds = new int[object.length()];
                            for (int i = 0; i < object.length(); i++) {
                                JSONObject object1 = object.getJSONObject(i);
                                if (!object1.isNull("typeName") && !object1.isNull("typeId")) {
                                    typeNames[i] = object1.getString("typeName");
                                    typeIds[i] = object1.getInt("typeId");
                                }
                            }
                            // The chooser opens only after the whole list has been parsed.
                            showChooseTypeDialog();
                        } else {
                            // A success status with null data is reported through BaseActivity's
                            // ToastDataException, and no dialog is shown.
                            ToastDataException(getBaseContext());
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getOutsideOndutyType-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getOutsideOndutyType-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getOutsideOndutyType-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });

    }

    private void showChooseTypeDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle("选择新增类型");
        ab.setItems(typeNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's index, used for both arrays, so the id and the label
                // always come from the same server entry.
                mCurrentTypeId = typeIds[which];
                mTvType.setText(stringIsNull(typeNames[which]));
            }
        });
        ab.show();//显示所有列表
    }

    /**
     * Empty, because views and click handlers are wired by CreateOutsideOndutyActivity_ViewBinding
     * rather than here.
     */
    private void initView() {

    }

}
