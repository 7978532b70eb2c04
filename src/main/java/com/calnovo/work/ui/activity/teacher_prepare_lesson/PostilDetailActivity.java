/*
 * Shows one annotation ("postil") whose text, description, author name, creation time and ids all
 * arrive as intent extras, with nothing fetched. initdata copies the extras into fields, and
 * initView writes them to the views. The delete button is shown only when the annotation's teacher
 * id matches the current teacher. Deleting goes through a confirmation dialog and then a request
 * by postil id. Success closes the screen with a toast, and any other status code shows the
 * server's hint.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calnovo.chat.R;
import com.calnovo.work.dialog.DeleteDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class PostilDetailActivity extends BaseActivity {
    @BindView(R.id.postil_teacher_name)
    TextView mTv_TeacherName;
    @BindView(R.id.postil_desc)
    TextView mTv_PostilDesc;
    @BindView(R.id.postil_content)
    TextView mTv_PostilContent;
    @BindView(R.id.create_time)
    TextView mTv_CreateTime;
    @BindView(R.id.delete_postil)
    TextView mTv_delete;
    @BindView(R.id.loading_dialog)
    ImageView loadingIndicatorView;
    @BindView(R.id.loading_fl)
    FrameLayout loading_fl;

    /**
     * Each field stays null when its extra is absent.
     */
    String mPostilId = null;
    String mPostilContent = null;
    String mPostilDesc = null;
    String mPostilCreateTiem = null;
    String mPostilteacherName = null;
    String mPostilteacherId = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_postil_detail);
        // initdata must run before initView, which reads the fields that initdata sets.
        initdata();
        initView();
    }

    private void initdata() {
        if (getIntent().getStringExtra("POSTIL_ID") != null) {
            mPostilId = getIntent().getStringExtra("POSTIL_ID");
        }
        if (getIntent().getStringExtra("POSTIL_CONTENT") != null) {
            mPostilContent = getIntent().getStringExtra("POSTIL_CONTENT");
        }
        if (getIntent().getStringExtra("POSTIL_DESC") != null) {
            mPostilDesc = getIntent().getStringExtra("POSTIL_DESC");
        }
        if (getIntent().getStringExtra("POSTIL_TEACHER_NAME") != null) {
            mPostilteacherName = getIntent().getStringExtra("POSTIL_TEACHER_NAME");
        }
        if (getIntent().getStringExtra("POSTIL_CREATE_TIME") != null) {
            mPostilCreateTiem = getIntent().getStringExtra("POSTIL_CREATE_TIME");
        }
        if (getIntent().getStringExtra("POSTIL_TEACHER_ID") != null) {
            mPostilteacherId = getIntent().getStringExtra("POSTIL_TEACHER_ID");
        }
    }

    private void initView() {
        mTv_TeacherName.setText(mPostilteacherName);
        mTv_PostilDesc.setText(mPostilDesc);
        mTv_PostilContent.setText(mPostilContent);
        // Drops the last two characters of the create time, so "abcdef" becomes "abcd"; the extra
        // must be present and at least two characters long.
        mTv_CreateTime.setText(mPostilCreateTiem.substring(0, mPostilCreateTiem.length() - 2));
        // The current teacher id is turned into a string for comparison, so id 42 matches only
        // "42"; POSTIL_TEACHER_ID must be present.
        if (!mPostilteacherId.equals(getTeacherId() + "")) {
            mTv_delete.setVisibility(View.GONE);
        } else {
            mTv_delete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back})
    public void onBackClick() {
        finish();
    }


    @OnClick(R.id.delete_postil)
    public void onDeleteClick() {
        // The request starts only from the dialog's delete callback, so dismissing the dialog
        // sends nothing.
        DeleteDialog deleteDialog = new DeleteDialog(this, getWindowManager(), "删除批注");
        deleteDialog.setDialogCallback(new DeleteDialog.DeleteDialogCallback() {
            @Override
            public void delete() {
                //删除批注
                deletePostil(mPostilId);
            }
        });
        deleteDialog.show();
    }

    /**
     * 删除批注
     */
    private void deletePostil(String postilId) {
        // The overlay and the Glide indicator are shown while the delete is in flight.
        loading_fl.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.ic_loading).into(loadingIndicatorView);
        // mPostilId from the intent is the only key sent; a null id is passed through as is.
        RequestUtils.getInstance().deletePostil(postilId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deletePostil===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // statusCode 1 means the annotation was deleted; any other value shows
                    // statusHint and leaves the screen open.
                    if (statusCode == 1) {
                        //成功
                        finish();
                        ToastUtil.toShortToast(getBaseContext(), getResources().getString(R.string.postil_detail_delete_success));
                    } else {
                        //失败
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                    // The overlay is hidden after either status branch, but only once parsing has
                    // got this far.
                    loading_fl.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deletePostil-onError===========" + ex.toString());
                loading_fl.setVisibility(View.GONE);
                // Errors go to handleException with the throwable, after the overlay is hidden.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deletePostil-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deletePostil-onFinished===========");
            }
        });
    }
}
