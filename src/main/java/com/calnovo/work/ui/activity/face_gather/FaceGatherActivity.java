/*
 * Shows a class's students in a three-column grid so a teacher can photograph each face and upload
 * the chosen photos. initData resolves the class number, and getStuFaceList fetches the roster and
 * attaches each student's locally saved photo path. The adapter's click listener either opens
 * FaceGatherCameraActivity or toggles selection, depending on whether the adapter is in choose
 * mode. onActivityResult writes the returned path to the student at mCurrentIndex and to
 * SharedPreferences. uploadPic sends mSelectStuList; on success it clears those saved paths,
 * resets the selection UI and reloads the list. mStuList, mSelectStuList and each Student's select
 * flag are kept in step by these paths.
 */
package com.calnovo.work.ui.activity.face_gather;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.StuFaceGatherAdapter;
import com.calnovo.work.bean.Student;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.Constants;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Description:[学生人脸采集]
 */
public class FaceGatherActivity extends BaseActivity {
    /**
     * Label of tv_select while choose mode is off ("submit"); STR_CANCEL ("cancel") is shown while
     * it is on. onClick compares the label text to decide which way to switch, so the label itself
     * is the mode state.
     */
    public static final String STR_CHOOSE = "提交";
    public static final String STR_CANCEL = "取消";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.bottom_upload_rl)
    RelativeLayout bottom_upload_rl;
    @BindView(R.id.iv_choose_all)
    ImageView iv_choose_all;
    @BindView(R.id.tv_choose_count)
    TextView tv_choose_count;
    /**
     * Roster from the last load; each getStuFaceList call clears and refills this same instance.
     */
    ArrayList<Student> mStuList;
    StuFaceGatherAdapter mAdapter;
    /**
     * Class id used for loading the roster and again for the reload after a successful upload.
     */
    public int classNum;
    LoadingDialog mLoadingDialog;
    /**
     * Grid position of the student being photographed; set just before the camera starts and read
     * back in onActivityResult to know whose path arrived.
     */
    public int mCurrentIndex;
    /**
     * Choose-all toggle state; flipped by ll_choose_all and set back to false when single-item
     * deselection empties the selection.
     */
    boolean isChooseAll = false;
    /**
     * Students picked for upload; stays null when initData finishes the activity for lack of a
     * class number.
     */
    List<Student> mSelectStuList;
    /**
     * Passed as the request code when starting the camera screen and matched against requestCode
     * on return.
     */
    public static final int RESULTCODE = 1111;
    /**
     * Intent extra key under which the camera screen returns the saved photo path.
     */
    public static final String PATH = "PATH";
    /**
     * SharedPreferences file for local photo paths, keyed by student id concatenated with name,
     * e.g. id 12 and name "Li" give key "12Li".
     */
    public static final String SP_LOCAL_PATH = "SP_LOCAL_PATH";
    public static final String STU_NAME = "STU_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_face_gather, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        initData();
    }

    private void initData() {
        // The intent value wins; -1 means the caller passed no class.
        classNum = getIntent().getIntExtra("CLASS_NUM", -1);
        if (classNum == -1) {
            // Falls back to the teacher's stored class number when the intent has none.
            classNum = SharedPreferencesUtil.getIntDataFromSP(getBaseContext(), "TEACHER_PERMISSION", "TeachClassNum");
            if (classNum == -1) {
                // Neither source gave a class, so there is nothing to load.
                ToastDataException(FaceGatherActivity.this);
                finish();
            } else {
                // The selection list must exist before loading, since the click handlers and
                // upload button use it.
                mSelectStuList = new ArrayList<>();
                getStuFaceList(classNum);
            }
        } else {
            mSelectStuList = new ArrayList<>();
            getStuFaceList(classNum);
        }
    }

    @OnClick({R.id.back, R.id.tv_select, R.id.ll_choose_all, R.id.btn_start_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_select:
                if (STR_CHOOSE.equals(tv_select.getText().toString())) {
                    tv_select.setText(STR_CANCEL);
                    bottom_upload_rl.setVisibility(View.VISIBLE);
                    if (mAdapter != null) {
                        // Before the roster loads the adapter is null, so only the label and the
                        // bottom bar switch.
                        mAdapter.setShowChooseView(true);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    tv_select.setText(STR_CHOOSE);
                    bottom_upload_rl.setVisibility(View.GONE);
                    if (mAdapter != null) {
                        mAdapter.setShowChooseView(false);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.ll_choose_all:
                isChooseAll = !isChooseAll;
                if (isChooseAll) {
                    // Clearing first stops students already picked one by one from being added
                    // twice.
                    mSelectStuList.clear();
                    iv_choose_all.setImageResource(R.drawable.ic_file_select);
                    for (Student student : mStuList) {
                        // Only students with a non-empty local photo path become selected; the
                        // rest are left untouched.
                        if (student.getLocalPicPath() != null && student.getLocalPicPath().length() > 0) {
                            student.setSelect(true);
                            mSelectStuList.add(student);
                        }
                    }
                    tv_choose_count.setText("已选择" + mSelectStuList.size() + "人");
                    mAdapter.notifyDataSetChanged();
                } else {
                    iv_choose_all.setImageResource(R.drawable.ic_file_normal);
                    for (Student student : mStuList) {
                        if (student.getLocalPicPath() != null && student.getLocalPicPath().length() > 0) {
                            student.setSelect(false);
                        }
                    }
                    mSelectStuList.clear();
                    tv_choose_count.setText("已选择" + 0 + "人");
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_start_upload:
                // An empty selection only shows a hint; no request is sent.
                if (mSelectStuList.size() == 0) {
                    ToastUtil.toShortToast(this, "请选择要上传的图片");
                } else {
                    uploadPic(mSelectStuList);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the camera screen started with RESULTCODE is handled.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULTCODE) {
                String path = data.getStringExtra(PATH);
                // The lookup and save run in a try so any exception shows a toast with its message
                // instead of ending the activity.
                try {
                    mStuList.get(mCurrentIndex).setLocalPicPath(path);
                    // Saving the path under the same key getStuFaceList reads lets the photo
                    // survive a reload.
                    SharedPreferencesUtil.setDataToSP(FaceGatherActivity.this, SP_LOCAL_PATH, mStuList.get(mCurrentIndex).getStudentId() + mStuList.get(mCurrentIndex).getStudentName(), path, 3);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    Log.d("TTTTTTTTTT", "=============" + path);
                } catch (Exception e) {
                    ToastUtil.toShortToast(FaceGatherActivity.this, "错误：" + e.getMessage());
                }
            }
        }

    }


    public void getStuFaceList(int classId) {
        mLoadingDialog = new LoadingDialog(this, "正在加载中...");
        mLoadingDialog.show();
        // The same list instance is reused, so earlier entries vanish before the new response
        // arrives.
        if (mStuList == null) {
            mStuList = new ArrayList<>();
        } else {
            mStuList.clear();
        }
        // Whatever the outcome, onFinished dismisses the loading dialog shown above.
        RequestUtils.getInstance().getStuFaceList(classId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getStuList=======result:" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    final String statusHint = jsonObject.getString("statusHint");
                    // statusCode 1 means success; any other code shows statusHint as a toast.
                    if (statusCode == 1) {
                        // A null data field leaves the list empty and the adapter untouched.
                        if (!jsonObject.isNull("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Student student = com.alibaba.fastjson.JSONObject.parseObject(jsonArray.getJSONObject(i).toString(), Student.class);
                                String tempPic = null;
                                // With hasPhoto 0 the path comes from SharedPreferences if
                                // non-empty, else from a cached PNG if it exists, else stays null;
                                // e.g. id 12, name "Li" checks FILE_IMG_CACHE + "12Li.png".
                                // Otherwise the stored string is used as it is.
                                if (student.getHasPhoto() == 0) {
                                    if (SharedPreferencesUtil.getStringDataFromSP(FaceGatherActivity.this.getBaseContext(), SP_LOCAL_PATH, student.getStudentId() + student.getStudentName()).length() > 0) {
                                        tempPic = SharedPreferencesUtil.getStringDataFromSP(FaceGatherActivity.this.getBaseContext(), SP_LOCAL_PATH, student.getStudentId() + student.getStudentName());
                                    } else if (new File(Constants.FILE_IMG_CACHE + student.getStudentId() + student.getStudentName() + ".png").exists()) {
                                        tempPic = Constants.FILE_IMG_CACHE + student.getStudentId() + student.getStudentName() + ".png";
                                    }
                                } else {
                                    tempPic = SharedPreferencesUtil.getStringDataFromSP(FaceGatherActivity.this.getBaseContext(), SP_LOCAL_PATH, student.getStudentId() + student.getStudentName());
                                }
                                student.setLocalPicPath(tempPic);
                                mStuList.add(student);
                            }
                            // A new adapter gets the list and click listener and is attached; an
                            // existing one is only notified.
                            if (mAdapter == null) {
                                mAdapter = new StuFaceGatherAdapter();
                                mAdapter.setDatas(mStuList);
                                mAdapter.setItemClickListener(new ViewItemClickListener() {
                                    @Override
                                    public void click(int position, Object o) {
                                        Student student = (Student) o;
                                        // In choose mode a tap toggles selection; otherwise it
                                        // opens the camera for that student.
                                        if (mAdapter.isShowChooseView()) {
                                            // Only students whose local path is longer than one
                                            // character can be toggled.
                                            if (student.getLocalPicPath() != null && student.getLocalPicPath().length() > 1) {
                                                // The flag is read before it is flipped below, so an
                                                // unselected student is added and a selected one
                                                // removed.
                                                if (!student.isSelect()) {
                                                    mSelectStuList.add(student);
                                                } else {
                                                    mSelectStuList.remove(student);
                                                }
                                                tv_choose_count.setText("已选择" + mSelectStuList.size() + "人");
                                                // Emptying the selection by hand also turns the
                                                // choose-all toggle off.
                                                if (mSelectStuList.size() == 0) {
                                                    iv_choose_all.setImageResource(R.drawable.ic_file_normal);
                                                    isChooseAll = false;
                                                }
                                                student.setSelect(!student.isSelect());
                                                mAdapter.notifyItemChanged(position);
                                            }
                                        } else {//拍照采集人脸
                                            // Without camera permission the camera is not opened;
                                            // only a permission request is made, and the user must
                                            // tap again.
                                            if (!BaseActivity.checkPermission(FaceGatherActivity.this.getBaseContext(), Manifest.permission.CAMERA)) {
                                                requestPermission(Manifest.permission.CAMERA, 18);
                                            } else {
                                                Intent intent = new Intent(FaceGatherActivity.this, FaceGatherCameraActivity.class);
                                                intent.putExtra(STU_NAME, student.getStudentName());
                                                intent.putExtra("STU_ID", student.getStudentId());
                                                // Recorded before starting so onActivityResult
                                                // updates the right student.
                                                mCurrentIndex = position;
                                                startActivityForResult(intent, RESULTCODE);
                                            }
                                        }
                                    }
                                });
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        ToastUtil.toShortToast(FaceGatherActivity.this.getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getStuList-onError===========" + ex.toString());
                // Network failures go to the shared handler; the dialog closes in onFinished.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getStuList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getStuList-onFinished===========");
                // The isDismiss check avoids dismissing a dialog that is already closed.
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    public void uploadPic(List<Student> studentList) {
        // Replaces the field's dialog, so a later list load's dialog takes this slot in turn.
        mLoadingDialog = new LoadingDialog(this, "正在提交中...");
        mLoadingDialog.show();
        RequestUtils.getInstance().uploadStuFaceList(getTeacherId(), studentList, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // onSuccess, onError and onCancelled dismiss this dialog. onFinished for the upload
                // does not, since onSuccess may already have shown the list loading dialog.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                Log.d(TAG, "uploadStuFaceList=======result:" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    final String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // Clearing the uploaded students' saved paths stops the reload from
                        // restoring them from SharedPreferences.
                        for (Student student : studentList) {
                            SharedPreferencesUtil.clearSPOneData(FaceGatherActivity.this.getBaseContext(), SP_LOCAL_PATH, student.getStudentId() + student.getStudentName());
                        }
                        tv_select.setText(STR_CHOOSE);
                        iv_choose_all.setImageResource(R.drawable.ic_file_normal);
                        tv_choose_count.setText("已选择" + 0 + "人");
                        bottom_upload_rl.setVisibility(View.GONE);
                        mSelectStuList.clear();
                        // Nulling the adapter makes getStuFaceList build and attach a fresh one
                        // with a new listener.
                        mAdapter = null;
                        getStuFaceList(classNum);
                    } else {
                        ToastUtil.toShortToast(FaceGatherActivity.this.getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "uploadStuFaceList-onError===========" + ex.toString());
                // Unlike the list load, the upload dismisses its dialog here and in onSuccess and
                // onCancelled.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "uploadStuFaceList-onCancelled===========" + cex.toString());
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "uploadStuFaceList-onFinished===========");
            }
        });
    }
}
