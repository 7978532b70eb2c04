/*
 * Builds the screen where a teacher starts a teaching-research discussion, either an ordinary one
 * (mResearchType 1) or a share-style classroom one (mResearchType 5) that needs extra lesson
 * details. Recipients come back from SelectTeacherActivity under request code 11, and images come
 * from PictureSelector as compressed file paths kept in mCurrentFileList. For type 5 the lesson
 * types are fetched once when the view is set up, while the class list is fetched only after a
 * coach teacher is picked, since it is requested per teacher. The submit button checks the fields
 * in a fixed order and sends them through RequestUtils. A reply with statusCode 1 posts
 * NewTeacherTalkEvent over EventBus and closes the screen.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.GridImageAdapter;
import com.calnovo.work.bean.HomeworkSubject;
import com.calnovo.work.bean.ShareClassTitle;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.bean.eventbus.NewTeacherTalkEvent;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.SelectTeacherActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.FullyGridLayoutManager;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Keeps every form choice in fields rather than in the views, and the submit handler reads only
 * those fields and the three EditTexts.
 */
public class CreateTeacherTalkActivity extends BaseActivity {
    /**
     * Starts at 0 until the type dialog is used, and the submit handler treats any value other
     * than 1 as the share-class path.
     */
    int mResearchType;//1普通教研，5分享式课堂
    /**
     * Shows the chosen images and the add button in a grid, and reports adds, previews and
     * deletions back through the listeners set in initView.
     */
    GridImageAdapter mAdapter;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_content)
    EditText mEtContent;
    @BindView(R.id.subject)
    TextView mTvSubject;
    @BindView(R.id.tv_choose_type)
    TextView mTvChooseType;
    @BindView(R.id.ll_share_class_content)
    LinearLayout mLLShareClassContent;
    @BindView(R.id.tv_choose_lesson_type_next)
    TextView mTvChooseLessonType;
    @BindView(R.id.tv_choose_coach_teacher_next)
    TextView mTvChooseCoachTeacher;
    @BindView(R.id.tv_choose_date_next)
    TextView mTvChooseDate;
    @BindView(R.id.tv_choose_class_next)
    TextView mTvChooseClass;
    @BindView(R.id.et_lesson_id)
    EditText mEtLessonId;
    @BindView(R.id.et_lesson_content)
    EditText mEtLessonContent;

    /**
     * Replaced as a whole list on each picker result, then handed back to the adapter and passed
     * to the picker as its preselection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both the adapter's slots and the picker's selection count, so the two always agree.
     */
    private int maxSelectNum = 9;
    private String mCurrentSubjectId = null, mCurrentGradeId = null, mCurrentContent = null, mCurrentEnddate = null;
    /**
     * Compressed paths of the current images, or null until images are picked or one is deleted;
     * it is passed to the server calls as is, even when null.
     */
    private List<String> mCurrentFileList = null;
    int mCurrentLessonTypeId;//课堂类型id
    int mCurrentClassNum;//所选班级num
    int mCoachTeacherId;//执教老师id
    String mCoachTeacherName;
    String mCurrentDate;
    /**
     * Comma-joined teacher names and ids from the recipient picker, e.g. three teachers give
     * "n1,n2,n3" and "i1,i2,i3"; they stay null until a non-empty list returns.
     */
    String mNames, mIds;

    LoadingDialog mLoadingDialog;

    /**
     * Sets the coach-teacher picker's result apart from the recipient picker, which uses 11, and
     * from PictureConfig.CHOOSE_REQUEST.
     */
    public static final int SELECT_COACH_TEACHER_REQUEST_CODE = 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(CreateTeacherTalkActivity.this, R.layout.activity_create_teacher_talk);
        initView();
    }

    public static int SUBJECT_CODE = 1111;
    public static String GRADE_ID = "GRADE_ID", SUBJECT_ID = "SUBJECT_ID", SUBJECT_NAME = "SUBJECT_NAME";

    /**
     * Must run after the content view is set, because it uses the bound RecyclerView; it also
     * resets the numeric selections and starts the lesson-type request.
     */
    private void initView() {
        // Four columns, matching the picker's imageSpanCount so both grids look alike.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(CreateTeacherTalkActivity.this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(CreateTeacherTalkActivity.this, onAddPicClickListener);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        // -1 marks "not chosen yet"; the submit and class-choice handlers test for exactly this
        // value.
        mCoachTeacherId = -1;
        mCurrentLessonTypeId = -1;
        mCurrentClassNum = -1;
        // Asynchronous, so mShareClassTitleList stays null until the reply arrives; the
        // lesson-type click checks for that.
        getShareClassTitle();
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview only has something to show once at least one image exists.
                if (selectList.size() > 0) {
                    PictureSelector.create(CreateTeacherTalkActivity.this).externalPicturePreview(position, selectList);
                }
            }

            @Override
            public void onDelItemClick(List<LocalMedia> list) {
                if (mCurrentFileList == null) {
                    mCurrentFileList = new ArrayList<>();
                } else {
                    mCurrentFileList.clear();
                }
                for (LocalMedia media : list) {
                    mCurrentFileList.add(media.getCompressPath());
                }
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens a multi-select image gallery with camera and compression on and cropping and
            // GIFs off; the result arrives in onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(CreateTeacherTalkActivity.this)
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
                    .enableCrop(false)//是否裁剪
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
        // Only the image and coach-teacher pickers go through here; the recipient picker returns
        // result code 10, so it is handled in the else-branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The returned list replaces the old selection completely, so the path list is
                    // cleared and rebuilt below.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (mCurrentFileList == null) {
                        mCurrentFileList = new ArrayList<>();
                    } else {
                        mCurrentFileList.clear();
                    }
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getCompressPath());
                        mCurrentFileList.add(media.getCompressPath());
                    }
                    // The adapter is given the new list object, since selectList was just
                    // reassigned and the adapter still holds the old one.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
                case SELECT_COACH_TEACHER_REQUEST_CODE:
                    // -1 if the extra is missing, which the submit check then treats as "no
                    // teacher chosen".
                    mCoachTeacherId = data.getIntExtra("TEACHER_ID", -1);
                    mCoachTeacherName = data.getStringExtra("TEACHER_NAME");
                    // The class list belongs to a teacher, so any earlier class choice is dropped
                    // whenever the teacher changes.
                    mCurrentClassNum = -1;
                    mTvChooseClass.setText("选择");
                    // The request is asynchronous, so mClassList is null until the reply
                    // arrives. If the reply carries no data, it stays null.
                    mClassList = null;
                    getClassSubject(mCoachTeacherId);
                    mTvChooseCoachTeacher.setText(mCoachTeacherName);
                    break;
            }
        } else if (requestCode == 11 && resultCode == 10) {
            ArrayList<UserMember> list = data.getParcelableArrayListExtra("SELECT_TEACHER");
            // An empty or missing list keeps the earlier recipients unchanged.
            if (list == null || list.size() == 0) {
                return;
            }
            mNames = "";
            mIds = "";
            // Appends a comma after every entry but the last, e.g. ids 7, 9 give "7,9".
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    mNames = mNames + list.get(i).getTeacherName() + ",";
                    mIds = mIds + list.get(i).getTeacherId() + ",";
                } else if (i == list.size() - 1) {
                    mNames = mNames + list.get(i).getTeacherName();
                    mIds = mIds + list.get(i).getTeacherId();
                }
            }
            // Both strings are non-empty here, because the list had at least one entry.
            if (mNames.length() > 0 && mIds.length() > 0) {
                mTvSubject.setText(mNames);
            }
        }
    }

    /**
     * Every bound button goes through this one handler, and the view id picks the action.
     */
    @OnClick({R.id.btn_create_talk, R.id.rl_choose_type, R.id.choose_subject, R.id.tv_choose_lesson_type_next, R.id.back, R.id.tv_choose_coach_teacher_next, R.id.tv_choose_class_next, R.id.tv_choose_date_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_choose_type:
                showChooseTypeDialog();
                break;
            case R.id.choose_subject:
                Intent intent = new Intent(this, SelectTeacherActivity.class);
                intent.putExtra("IS_TEACHER_TALK", "IS_TEACHER_TALK");
                // Sends the already chosen ids along, but only when some exist.
                if (mIds != null && mIds.length() > 0) {
                    intent.putExtra("TEACHER_TALK_IDS", mIds);
                }
                startActivityForResult(intent, 11);
                break;
            case R.id.btn_create_talk:
                if (mResearchType == 1) {//普通教研
                    // mIds is only set once a non-empty list comes back, so null means no
                    // recipients were chosen.
                    if (mIds == null) {
                        ToastUtil.toShortToast(this, "请选择要发送的人员");
                        break;
                    }
                    if (mEtContent.getText().toString() == null || mEtContent.getText().toString().length() == 0) {
                        ToastUtil.toShortToast(this, "请输入要讨论的主题");
                        break;
                    }
                    mCurrentContent = mEtContent.getText().toString();
                    createTeacherTalk(mIds, mCurrentContent, mCurrentFileList);
                } else {//分享式高效课堂
                    // Checks run in form order, and the first missing field shows its toast and
                    // stops the submit.
                    if (mCurrentLessonTypeId == -1) {
                        ToastUtil.toShortToast(this, "请选择课堂类型");
                        break;
                    }
                    if (mCoachTeacherId == -1) {
                        ToastUtil.toShortToast(this, "请选择执教老师");
                        break;
                    }
                    if (mCurrentClassNum == -1) {
                        ToastUtil.toShortToast(this, "请选择执教班级");
                        break;
                    }
                    // Set only by the date picker, so null means no date was picked.
                    if (mCurrentDate == null) {
                        ToastUtil.toShortToast(this, "请选择教学日期");
                        break;
                    }
                    if (mEtLessonId.getText().toString().length() == 0) {
                        ToastUtil.toShortToast(this, "请填写节次");
                        break;
                    }
                    if (mEtLessonContent.getText().toString().length() == 0) {
                        ToastUtil.toShortToast(this, "请填写教学内容");
                        break;
                    }
                    if (mIds == null) {
                        ToastUtil.toShortToast(this, "请选择要发送的人员");
                        break;
                    }
                    if (mEtContent.getText().toString() == null || mEtContent.getText().toString().length() == 0) {
                        ToastUtil.toShortToast(this, "请输入要讨论的主题");
                        break;
                    }
                    mCurrentContent = mEtContent.getText().toString();
                    // Lesson number and lesson content go as raw text from the EditTexts, after
                    // the checks above made sure they are not empty.
                    createShareClass(mIds, mCurrentContent, mCurrentFileList, mCurrentLessonTypeId, mCoachTeacherId, mCurrentClassNum, mCurrentDate, mEtLessonId.getText().toString(), mEtLessonContent.getText().toString());
                }
                break;
            case R.id.tv_choose_coach_teacher_next:
                Intent intent2 = new Intent(this, SelectTeacherActivity.class);
                intent2.putExtra("IS_SINGLE_CHOOSE", true);
                startActivityForResult(intent2, SELECT_COACH_TEACHER_REQUEST_CODE);
                break;
            case R.id.tv_choose_class_next:
                // The class list depends on the coach teacher, so a teacher has to be picked
                // first.
                if (mCoachTeacherId == -1) {
                    ToastUtil.toShortToast(this, "请先选择执教老师");
                    break;
                } else if (mClassList == null) {
                    ToastUtil.toShortToast(this, "执教班级异常，请重新选择执教老师");
                    break;
                }
                showChooseClassDialog(mClassList);
                break;
            case R.id.tv_choose_date_next:
                // Opens at the date held in c, which is today at first and then the last date
                // picked.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Storing the pick in c makes the dialog reopen on that date.
                        c.set(year, month, dayOfMonth);
                        // Month is zero-based, so it adds 1, and values below 10 get a leading
                        // "0": month 2, day 5 become "-03-05" after the year.
                        mCurrentDate = year + "-" + ((month + 1) >= 10 ? (month + 1) : ("0" + (month + 1))) + "-" + (dayOfMonth >= 10 ? dayOfMonth : ("0" + dayOfMonth));
                        // The label shows the formatted date followed by whatever
                        // DateTimeUtil.getWeekStrFromDate1 returns for it, while mCurrentDate
                        // keeps only the date for the request.
                        mTvChooseDate.setText(mCurrentDate + DateTimeUtil.getWeekStrFromDate1(mCurrentDate));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_choose_lesson_type_next:
                // Null until getShareClassTitle succeeds with data.
                if (mShareClassTitleList == null) {
                    ToastUtil.toShortToast(this, "课堂类型异常");
                    break;
                }
                showChooseClassType(mShareClassTitleList);
                break;
        }
    }

    /**
     * Created with the current time when the activity is built, and shared across openings of the
     * date dialog.
     */
    Calendar c = Calendar.getInstance();


    /**
     * Switching the type shows or hides the share-class section but keeps its values, which are
     * only read when type 5 is submitted.
     */
    private void showChooseTypeDialog() {
        final String[] items = {"普通教研讨论", "分享式高效课堂讨论"};
        AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
        builder3.setTitle("选择教研类型");
        builder3.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        mTvChooseType.setText(items[0]);
                        mResearchType = 1;
                        mLLShareClassContent.setVisibility(View.GONE);
                        break;
                    case 1:
                        mTvChooseType.setText(items[1]);
                        mResearchType = 5;
                        mLLShareClassContent.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        builder3.show();
    }

    /**
     * The names array follows the list's order, so the tapped index `which` picks the matching
     * HomeworkSubject.
     */
    private void showChooseClassDialog(List<HomeworkSubject> list) {
        if (list == null) {
            return;
        }
        final String[] itemNames = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            itemNames[i] = list.get(i).getClassName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择执教班级");
        builder.setItems(itemNames, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mTvChooseClass.setText(itemNames[which]);
                // The class number, not the shown name, is what gets sent as orClass.
                mCurrentClassNum = list.get(which).getClassNum();
            }
        });
        builder.show();
    }

    /**
     * Same index mapping as the class dialog: each item shows getContent() and the tap stores that
     * entry's getThemeId().
     */
    private void showChooseClassType(List<ShareClassTitle> list) {
        if (list == null) {
            return;
        }
        final String[] itemNames = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            itemNames[i] = list.get(i).getContent();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择课堂类型");
        builder.setItems(itemNames, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mTvChooseLessonType.setText(itemNames[which]);
                mCurrentLessonTypeId = list.get(which).getThemeId();
            }
        });
        builder.show();
    }

    /**
     * Filled by getClassSubject for the current coach teacher, and cleared whenever a new teacher
     * is chosen.
     */
    List<HomeworkSubject> mClassList;

    /**
     * Shows a loading dialog that the callbacks close, and the screen stays open unless the server
     * answers statusCode 1.
     */
    private void createTeacherTalk(String examiners, String content, List<String> fileList) {
        mLoadingDialog = new LoadingDialog(this, "正在发送...");
        mLoadingDialog.show();
        RequestUtils.getInstance().createTeacherTalk(getTeacherId(), examiners, content, fileList, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createTeacherTalk===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    // statusCode 1 means success: listeners get NewTeacherTalkEvent before the
                    // screen closes.
                    if (statusCode == 1) {
                        EventBus.getDefault().post(new NewTeacherTalkEvent());
                        finish();
                    }
                    // The server's statusHint is shown on success and on failure alike.
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createTeacherTalk-onError===========" + ex.toString());
                handleException(ex);
                // onFinished also dismisses, so this call and that one may both run for the same
                // request.
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createTeacherTalk-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createTeacherTalk-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * The arguments map to the form: shareType is the lesson type id, orating the coach teacher
     * id, orClass the class number, lessonTime the yyyy-MM-dd date, lesson the lesson number text
     * and details the lesson content.
     */
    private void createShareClass(String examiners, String content, List<String> fileList, int shareType, int orating, int orClass, String lessonTime, String lesson, String details) {
        mLoadingDialog = new LoadingDialog(this, "正在发送...");
        mLoadingDialog.show();
        RequestUtils.getInstance().createShareClass(getTeacherId(), examiners, content, fileList, shareType, orating, orClass, lessonTime, lesson, details, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createShareClass===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    // Same success rule as createTeacherTalk: statusCode 1 posts the event and
                    // closes the screen.
                    if (statusCode == 1) {
                        EventBus.getDefault().post(new NewTeacherTalkEvent());
                        finish();
                    }
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createShareClass-onError===========" + ex.toString());
                handleException(ex);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createShareClass-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createShareClass-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Loads the classes of the given teacher into mClassList, with no loading dialog, so the class
     * button can be tapped before the reply arrives.
     */
    private void getClassSubject(int orating) {
        RequestUtils.getInstance().getHwSubjectList(orating, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getHwSubjectList===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    if (statusCode == 1) {
                        // A null "data" field is skipped without a toast.
                        if (!json.isNull("data")) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            // fastjson turns each element of the array into a HomeworkSubject,
                            // giving the list read by the class dialog.
                            mClassList = com.alibaba.fastjson.JSONArray.parseArray(jsonArray.toString(), HomeworkSubject.class);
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
                Log.d(TAG, "getHwSubjectList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getHwSubjectList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getHwSubjectList-onFinished===========");
            }
        });
    }

    /**
     * Fetches the lesson-type choices once per screen; on failure the list stays null and the
     * lesson-type button shows an error toast.
     */
    private void getShareClassTitle() {
        RequestUtils.getInstance().getShareClassTitle(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getShareClassTitle===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    if (statusCode == 1) {
                        if (!json.isNull("data")) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            // Each element becomes a ShareClassTitle, whose getContent() is shown
                            // and whose getThemeId() is sent as shareType.
                            mShareClassTitleList = com.alibaba.fastjson.JSONArray.parseArray(jsonArray.toString(), ShareClassTitle.class);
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
                Log.d(TAG, "getShareClassTitle-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getShareClassTitle-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getShareClassTitle-onFinished===========");
            }
        });
    }

    /**
     * Set by getShareClassTitle, and read only by the lesson-type click handler.
     */
    List<ShareClassTitle> mShareClassTitleList;
}
