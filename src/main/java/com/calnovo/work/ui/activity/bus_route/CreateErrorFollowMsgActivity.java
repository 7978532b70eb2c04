/*
 * Takes a follow-up note for one abnormal ride record and submits it for the record id passed in
 * the RECORD_ID extra. The note is trimmed and refused when empty; otherwise createErrorFollowMsg
 * sends it with the teacher id behind a loading dialog. On a success status it notifies through
 * two channels, the static StuBusErrorMsgActivity.isRefresh flag and a StuErrorFollowEvent on the
 * default EventBus, then closes; any other status leaves the note in place.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.eventbus.StuErrorFollowEvent;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 给一条乘车异常记录（RECORD_ID）写后续措施。
 * 提交成功后通知异常列表（StuBusErrorMsgActivity / StuErrorFragment）重新加载。
 */
public class CreateErrorFollowMsgActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText et_content;

    int mRecordId;
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_error_follow_msg);
        // Defaults to -1 when the extra is missing, and that value is sent as it stands.
        mRecordId = getIntent().getIntExtra("RECORD_ID", -1);
    }

    @OnClick({R.id.back, R.id.btn_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_push:
                // Trimming first means a note of only spaces counts as empty, and the text is sent
                // without surrounding whitespace.
                String content = et_content.getText().toString().trim();
                if (content.length() == 0) {
                    ToastUtil.toShortToast(this, "请输入后续措施");
                } else {
                    createErrorFollowMsg(content);
                }
                break;
        }
    }

    private void createErrorFollowMsg(String content) {
        mLoadingDialog = new LoadingDialog(this, "正在提交...");
        mLoadingDialog.show();
        RequestUtils.getInstance().createErrorFollowMsg(getTeacherId(), mRecordId, content, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createErrorFollowMsg===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    ToastUtil.toShortToast(getBaseContext(), jsonObject.getString("statusHint"));
                    if (jsonObject.getInt("statusCode") == 1) {
                        // Both notifications are issued before finish, so they are already in
                        // place when the previous screen comes back.
                        StuBusErrorMsgActivity.isRefresh = true;
                        EventBus.getDefault().post(new StuErrorFollowEvent());
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createErrorFollowMsg-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createErrorFollowMsg-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createErrorFollowMsg-onFinished===========");
                // Runs after success, error or cancel, so the loading dialog never outlives the
                // request.
                mLoadingDialog.dismiss();
            }
        });
    }
}
