/*
 * Collects a topic text, up to nine images, an optional start and end time and a set of chosen
 * students, then submits them in one createStuParentTalk request. Images come from PictureSelector
 * and are kept both as selectList for the grid adapter and as mCurrentFileList of compressed paths
 * for upload; students come back from ChooseClassStuActivity under request code 10 and are turned
 * into mClassJsonList, the comma-joined mStudentIds and the summary in tv_stu_parent_name. Two
 * CustomDatePicker dialogs keep the start strictly before the end unless either field shows its
 * placeholder text. The create button checks the selection and the text before createActive sends
 * the request; on success a refresh flag is set and the activity closes.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.GridImageAdapter;
import com.calnovo.work.bean.ClassJson;
import com.calnovo.work.bean.InteractionMember;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.ChooseClassStuActivity;
import com.calnovo.work.ui.fragment.InteractionFragment;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.FullyGridLayoutManager;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.CustomDatePicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CreateActiveActivity extends BaseActivity {

    @BindView(R.id.start_date)
    TextView mStartDate_tv;
    @BindView(R.id.end_date)
    TextView mEndDate_tv;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_content)
    EditText mEtContent;
    @BindView(R.id.tv_stu_parent_name)
    TextView tv_stu_parent_name;
    /**
     * Media currently picked; passed to selectionMedia whenever the picker opens, and replaced as
     * a whole by each picker result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Limit shared by the grid adapter and the picker.
     */
    private int maxSelectNum = 9;
    GridImageAdapter mAdapter;
    private String mCurrentContent = null;
    private String mCurrentEnddate = null;
    /**
     * Compressed paths sent with the request; stays null until an image is picked or deleted, and
     * is rebuilt in full after each change rather than appended to.
     */
    private List<String> mCurrentFileList = null;
    /**
     * One ClassJson per returned class that has a user list, in the chooser's order; sent back to
     * the chooser as the current selection and checked by the create button.
     */
    List<ClassJson> mClassJsonList;
    List<InteractionMember> mStudentList;
    String mStudentNames;
    /**
     * Comma-joined ids of every selected student across all classes; starts empty and is rebuilt
     * on each chooser result.
     */
    String mStudentIds = "";
    LoadingDialog loadingDailog;
    private CustomDatePicker mStartDatePicker,mEndDatePicker;
    /**
     * Times in yyyy-MM-dd HH:mm:ss, or null when the matching placeholder is shown; set only by
     * the create button just before sending.
     */
    String startTime,endTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_active);
        initView();
    }

    private void initView() {
        // Four-column grid for the image thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview opens at the tapped position within selectList.
                if (selectList.size() > 0) {
                    PictureSelector.create(CreateActiveActivity.this).externalPicturePreview(position, selectList);
                }
            }

            // Rebuilds the upload paths from the adapter's remaining list after a removal, so a
            // removed image is not uploaded.
            @Override
            public void onDelItemClick(List<LocalMedia> list) {
                if (mCurrentFileList == null) {
                    mCurrentFileList = new ArrayList<>();
                } else {
                    mCurrentFileList.clear();
                }
                for (LocalMedia mData : list) {
                    mCurrentFileList.add(mData.getCompressPath());
                }
            }
        });

        if(mClassJsonList==null){
            mClassJsonList=new ArrayList<>();
        }
        initDatePicker();
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens a multi-select image gallery with camera, compression and no cropping; the
            // result returns through onActivityResult under PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(CreateActiveActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_my_style)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(false)
                    .glideOverride(160, 160)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving earlier images and students as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (mCurrentFileList == null) {
                        mCurrentFileList = new ArrayList<>();
                    } else {
                        mCurrentFileList.clear();
                    }
                    // Uses each item's compressed path, matching the compress(true) setting used
                    // when the picker opened.
                    for (LocalMedia mData : selectList) {
                        Log.i("图片-----》", mData.getCompressPath());
                        mCurrentFileList.add(mData.getCompressPath());
                    }
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
                // Result from ChooseClassStuActivity: a JSON array of classes, each with its user
                // list and per-user select flag; names, ids and class entries are rebuilt from
                // scratch here.
                case 10:
                    if (mStudentList != null) {
                        mStudentList.clear();
                    }
                    mStudentList = JSONArray.parseArray(data.getStringExtra("CHOOSE_STUDENT"), InteractionMember.class);
                    mStudentNames = "";
                    mStudentIds = "";
                    mClassJsonList.clear();
                    if (mStudentList != null) {
                        for (int i = 0; i < mStudentList.size(); i++) {
                            // Classes whose user list is null get no ClassJson, add no ids and get
                            // no line in the summary.
                            if (mStudentList.get(i).getUserList() != null) {
                                ClassJson mData = new ClassJson();
                                mData.setClassNum(mStudentList.get(i).getClassNum());
                                List<UserMember> mUserList = mStudentList.get(i).getUserList();
                                int mCount = 0;
                                String mUserIds = "";
                                // Adds a comma after each selected id unless that user is last in
                                // the list; e.g. users 4, 7, 9 with 4 and 9 selected give "4,9",
                                // but with 4 and 7 selected give "4,7,", which the next step
                                // trims.
                                for (int j = 0; j < mUserList.size(); j++) {
                                    if (mUserList.get(j).isSelect()) {
                                        mCount++;
                                        if(j==mUserList.size()-1){
                                            mUserIds += mUserList.get(j).getStudentId();
                                        }else{
                                            mUserIds += mUserList.get(j).getStudentId() + ",";
                                        }
                                    }
                                }
                                // Classes are joined with a comma; a class with no ids and a
                                // trailing comma are left out, e.g. "1,2,5".
                                String mIds = mUserIds.endsWith(",") ? mUserIds.substring(0, mUserIds.length() - 1) : mUserIds;
                                if (mIds.length() != 0) {
                                    mStudentIds += mStudentIds.length() == 0 ? mIds : "," + mIds;
                                }

                                // The class entry keeps mUserIds as built, before the
                                // trailing-comma trim, together with its class number.
                                mData.setUserIds(mUserIds);
                                mClassJsonList.add(mData);
                                // Each counted class adds its name followed by the selected count
                                // in parentheses; only the entry at the list's last index has no
                                // newline after it.
                                if (i == mStudentList.size() - 1) {
                                    mStudentNames += mStudentList.get(i).getClassName() + "(" + mCount + "人)";
                                } else {
                                    mStudentNames += mStudentList.get(i).getClassName() + "(" + mCount + "人)\n";
                                }
                            }
                        }
                        // The summary is updated only when the chooser returned a parsable list;
                        // otherwise the earlier text stays while the ids and class entries are
                        // already cleared.
                        tv_stu_parent_name.setText(stringIsNull(mStudentNames));
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.back, R.id.choose_stu, R.id.btn_create_talk, R.id.start_date_rl, R.id.end_date_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_stu:
                Intent mIntent = new Intent(this, ChooseClassStuActivity.class);
                // The current class entries go to the chooser as JSON under CHOOSED_STUDENT; its
                // answer comes back as request code 10.
                mIntent.putExtra("CHOOSED_STUDENT", JSON.toJSONString(mClassJsonList));
                startActivityForResult(mIntent, 10);
                break;
            case R.id.start_date_rl:
                resetStartDatePicker();
                break;
            case R.id.end_date_rl:
                resetEndDatePicker();
                break;
            case R.id.btn_create_talk:
                // Checks run in order: at least one class entry, then non-empty topic text; the
                // first failing check shows its toast and nothing is sent.
                if(mClassJsonList!=null && mClassJsonList.size()!=0){
                    if (mEtContent.getText().toString() != null && mEtContent.getText().toString().length() != 0) {
                        mCurrentContent = mEtContent.getText().toString();
                        // The placeholder means no start time and is sent as null; otherwise the
                        // picker's yyyy-MM-dd HH:mm text gets ":00" seconds, e.g. "yyyy-MM-dd
                        // 08:30" becomes "yyyy-MM-dd 08:30:00". The end time follows the same rule
                        // with its own placeholder.
                        if ("不定时".equals(mStartDate_tv.getText().toString())) {
                            startTime = null;
                        } else {
                            startTime = mStartDate_tv.getText().toString() + ":00";
                        }

                        if ("不限时".equals(mEndDate_tv.getText().toString())) {
                            endTime = null;
                        } else {
                            endTime = mEndDate_tv.getText().toString() + ":00";
                        }
                        createActive(mCurrentContent, startTime, endTime);
                    } else {
                        ToastUtil.toShortToast(this, "请输入要讨论的主题");
                    }
                }else{
                    ToastUtil.toShortToast(this, "请选择要发送的成员");
                }
                break;
        }
    }

    private void initDatePicker() {
        // Takes a start time at once while the end shows its placeholder; otherwise both texts are
        // parsed as yyyy-MM-dd HH:mm and the start must be strictly earlier, e.g. a start of 10:00
        // against an end of 10:00 on the same day is refused with a toast and the dialog stays
        // open.
        mStartDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandlerHaveDialog() {
            @Override
            public void handle(String time, Dialog mDialog) {
                if ("不限时".equals(mEndDate_tv.getText().toString())) {
                    mStartDate_tv.setText(time);
                    mDialog.dismiss();
                } else {
                    long mPostTime = DateTimeUtil.getTimeStamp(time, "yyyy-MM-dd HH:mm");
                    long mEndTime = DateTimeUtil.getTimeStamp(mEndDate_tv.getText().toString(), "yyyy-MM-dd HH:mm");
                    if (mEndTime <= mPostTime) {
                        ToastUtil.toShortToast(getBaseContext(),"发送时间不能晚于结束时间。");
                    }else{
                        mStartDate_tv.setText(time);
                        mDialog.dismiss();
                    }
                }
            }
        }, DateTimeUtil.getCurrentDate() + " 00:00", "2050-12-31 23:59");
        // Both pickers range from today at 00:00 to the fixed upper bound passed in the
        // constructor call, with looping turned off.
        mStartDatePicker.setIsLoop(false);
        // The cancel button carries the no-start placeholder as its label and writes it back into
        // the start field, dropping any chosen start.
        mStartDatePicker.setOnCancelOrSelectListener("不定时", "确定", new CustomDatePicker.onCancelOrSelectListener() {
            @Override
            public void onCancel() {
                mStartDate_tv.setText("不定时");
            }
        });

        // Mirrors the start check: any end is taken while the start shows its placeholder,
        // otherwise the end must be strictly later than the start.
        mEndDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandlerHaveDialog() {
                    @Override
                    public void handle(String time, Dialog mDialog) {
                        if ("不定时".equals(mStartDate_tv.getText().toString())) {
                            mEndDate_tv.setText(time);
                            mDialog.dismiss();
                        } else {
                            long mStartTime = DateTimeUtil.getTimeStamp(time, "yyyy-MM-dd HH:mm");
                            long mPostTime = DateTimeUtil.getTimeStamp(mStartDate_tv.getText().toString(), "yyyy-MM-dd HH:mm");
                            if (mStartTime <= mPostTime) {
                                ToastUtil.toShortToast(getBaseContext(),"结束时间不能早于发送时间。");
                            }else{
                                mEndDate_tv.setText(time);
                                mDialog.dismiss();
                            }
                        }
                    }
                }, DateTimeUtil.getCurrentDate() + " 00:00", "2050-12-31 23:59");
        mEndDatePicker.setIsLoop(false);
        // Cancelling writes the no-end placeholder, which the create button turns into a null end
        // time.
        mEndDatePicker.setOnCancelOrSelectListener("不限时", "确定", new CustomDatePicker.onCancelOrSelectListener() {
            @Override
            public void onCancel() {
                mEndDate_tv.setText("不限时");
            }
        });
    }

    /**
     * Opens on today's date while the placeholder shows, else on the first ten characters of the
     * chosen time, which are its yyyy-MM-dd part.
     */
    public void resetStartDatePicker() {
        if ("不定时".equals(mStartDate_tv.getText().toString())) {
            mStartDatePicker.show(DateTimeUtil.getCurrentDate());
        } else {
            mStartDatePicker.show(mStartDate_tv.getText().toString().substring(0, 10));
        }
    }

    /**
     * Same as resetStartDatePicker, for the end field and its placeholder.
     */
    public void resetEndDatePicker() {
        if ("不限时".equals(mEndDate_tv.getText().toString())) {
            mEndDatePicker.show(DateTimeUtil.getCurrentDate());
        } else {
            mEndDatePicker.show(mEndDate_tv.getText().toString().substring(0, 10));
        }
    }

    /**
     * 发送
     *
     * @param content
     */
    private void createActive(String content, String startTime, String endTime) {
        // A new dialog is made for each submission; onFinished dismisses whichever one
        // loadingDailog holds at that time.
        loadingDailog = new LoadingDialog(this, "正在提交...");
        loadingDailog.show();
        Log.d("TYYYYYYYYYYYYYY","createStuParentTalk======================mStudentIds:" + mStudentIds);
        // Sends the teacher id, the comma-joined student ids, the topic, the two times or nulls,
        // the compressed paths (null if no image was ever picked or removed) and the constant 3.
        RequestUtils.getInstance().createStuParentTalk(getTeacherId(),
                mStudentIds,
                content, startTime, endTime,
                mCurrentFileList,
                3,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "createStuParentTalk_result==========" + result.toString());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result);
                            int statusCode = jsonObject.getInt("statusCode");
                            String statusHint = jsonObject.getString("statusHint");
                            // On statusCode 1 the static InteractionFragment flag is set before
                            // finish; any other code shows statusHint and keeps the form open.
                            if (statusCode == 1) {
                                InteractionFragment.isRefreshInteraction = true;
                                finish();
                            } else {
                                ToastUtil.toShortToast(getBaseContext(), statusHint);
                            }
                        } catch (JSONException e) {
                            // Parse errors are only printed; the form stays open with no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "createActive-onError===========" + ex.toString());
                        handleException(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "createActive-onCancelled===========" + cex.toString());
                    }

                    // Runs after every outcome, so the submit dialog is dismissed after errors and
                    // cancels too.
                    @Override
                    public void onFinished() {
                        loadingDailog.dismiss();
                        Log.d(TAG, "createActive-onFinished===========");
                    }
                });
    }
}
