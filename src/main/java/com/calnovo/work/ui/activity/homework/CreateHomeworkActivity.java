/*
 * Builds a form that either publishes a new homework or edits one passed in the launching intent,
 * chosen by the IS_NEW_CREATE extra. initView fills the form and wires two picture grids, one for
 * homework images and one for answer images. For a new homework it restores a saved draft; for an
 * edit it loads the fields and server images from a parcelled Homework. Picks come back through
 * onActivityResult, where answer images are uploaded at once and the returned server path is kept
 * in hintPicListStr. The submit button checks the input and then calls createHomework or
 * updateHomework through RequestUtils, and onDestroy uses isNew and isSend to save or clear the
 * draft.
 */
package com.calnovo.work.ui.activity.homework;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.GridImageAdapter;
import com.calnovo.work.bean.Homework;
import com.calnovo.work.bean.HomeworkSubject;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.ChooseSubjectActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.FullyGridLayoutManager;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Every network call here follows the same pattern: it replaces mLoadingDialog, shows it, and
 * dismisses it from the callback. Each reply is JSON, and a statusCode of 1 means success.
 */
public class CreateHomeworkActivity extends BaseActivity {

    /**
     * Key inside the preferences named HOME_WORK_CONTENT_SP. initView reads the draft from it, and
     * onDestroy writes the draft back for new homework only.
     */
    public static final String HOME_WORK_CONTENT = "HOME_WORK_CONTENT";//作业内容
    public static final String HOME_WORK_CONTENT_SP = "HOME_WORK_CONTENT_SP";
    public static final String HOMEWORK_JSON_DATA = "HOMEWORK_JSON_DATA";
    /**
     * Boolean intent extra that defaults to true when absent, so a plain launch opens the form in
     * create mode.
     */
    public static final String IS_NEW_CREATE = "IS_NEW_CREATE";
    /**
     * Parcelable Homework extra, read only when IS_NEW_CREATE is false.
     */
    public static final String CHOOSE_HOMEWORK = "CHOOSE_HOMEWORK";

    @BindView(R.id.subject)
    TextView mTvSubject;
    @BindView(R.id.edit_content)
    EditText mEtContent;
    @BindView(R.id.edit_prepare_content)
    EditText mEtPrepareContent;
    @BindView(R.id.pic_recycler)
    RecyclerView mRecyclerViewPic;
    @BindView(R.id.pic_recycler_answer)
    RecyclerView pic_recycler_answer;
    @BindView(butterknife.R.id.title)
    TextView mTvTitle;
    @BindView(R.id.iv_next)
    ImageView mIvNext;
    @BindView(R.id.date)
    TextView mTvToday;
    @BindView(R.id.ll_old_pic)
    GridLayout mGlOldPic;

    @BindView(R.id.gl_answer_pic)
    GridLayout gl_answer_pic;

    @BindView(R.id.rl_choosed_voice)
    RelativeLayout rl_choosed_voice;
    @BindView(R.id.ll_choosed_voice_all)
    LinearLayout ll_choosed_voice_all;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    /**
     * Played from the voice row in onClick, which checks it for null first.
     */
    String voiceFilePath;
    String mCurrentVoicePath;
    /**
     * Assigned in onPrepared and stopped in onCompletion of the same player.
     */
    AnimationDrawable voiceAnimation;
    /**
     * Released and set back to null when playback completes, so the next tap builds a fresh
     * player.
     */
    MediaPlayer mediaPlayer;


    GridImageAdapter mGridImageAdapter; //作业图片
    GridImageAdapter mAnswerGridImageAdapter; //作业答案
    /**
     * The whole reference is replaced in onActivityResult and handed to the adapter again. It is
     * also passed as selectionMedia, so the picker reopens with the current picks already ticked.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> answerSelectList = new ArrayList<>();
    /**
     * Applied as the adapter's limit only in create mode.
     */
    private int maxSelectNum = 4;
    private int maxAnswerSelectNum = 8;
    /**
     * Compressed local paths that createHomework and updateHomework send as picPaths. It stays
     * null until the first pick or grid deletion, and in that case null is what gets passed on.
     */
    private List<String> mCurrentFileList = null;
    /**
     * Rebuilt from the answer picks. onActivityResult hands it to uploadHomeworkAnswer.
     */
    private List<String> mCurrentAnswerFileList = null;

    /**
     * -1 means no subject has been chosen, and submit refuses to create while it holds -1. It is
     * set from the first entry of the subject result.
     */
    private int mCurrentSubjectId = -1;
    /**
     * Stays -1 in create mode. In edit mode it comes from the Homework and is sent by
     * updateHomework and deleteHomeworkPic.
     */
    private int mCurrentHomeworkId = -1;
    /**
     * Comma-joined class numbers, for example "3,5". An empty value blocks creation.
     */
    private String mCurrentClassNum = "";
    /**
     * Server path of the most recent answer upload. initView resets it to "", and only
     * uploadHomeworkAnswer's success branch sets it.
     */
    String hintPicListStr;//答案图片

    /**
     * Server paths of the existing answer images the user has kept. It stays null when the
     * homework had none, and the survivors are appended to the hint list at submit.
     */
    List<String> oldAnswerList;

    /**
     * Each request assigns a new dialog here before it starts. Its onError and onFinished dismiss
     * whatever dialog the field holds at that moment.
     */
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView works on the bound views, so it runs only after the content view is set.
        setContentViewAndStatusBar(this, R.layout.activity_create_homework);
        initView();
    }


    private void initView() {
        // The draft is restored in both modes. In edit mode the Homework text set further down
        // overwrites it.
        String contentStr = SharedPreferencesUtil.getStringDataFromSP(this, HOME_WORK_CONTENT_SP, HOME_WORK_CONTENT);
        if (contentStr != null && contentStr.length() > 0) {
            mEtContent.setText(contentStr);
            // Puts the caret after the restored text.
            mEtContent.setSelection(contentStr.length());
        }
        // Today's date by default; edit mode replaces it with the homework's study date.
        mTvToday.setText(DateTimeUtil.getCurrentDate());

        // Four columns, the same as the picker's imageSpanCount.
        FullyGridLayoutManager mgridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerViewPic.setLayoutManager(mgridLayoutManager);
        // The adapter calls onAddPicClickListener from its add cell, which opens the
        // homework-image picker.
        mGridImageAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter is given the same list object; later picks swap in a new list through
        // setList.
        mGridImageAdapter.setList(selectList);
        mRecyclerViewPic.setAdapter(mGridImageAdapter);

        mGridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews only when there is something to show, starting at the tapped position.
                if (selectList.size() > 0) {
                    PictureSelector.create(CreateHomeworkActivity.this)
                            .externalPicturePreview(position, selectList);

                }
            }

            @Override
            public void onDelItemClick(List<LocalMedia> selectImages) {
                // After a deletion the adapter reports its remaining items. The upload list is
                // rebuilt from their compressed paths so it matches what the grid shows.
                if (mCurrentFileList == null) mCurrentFileList = new ArrayList<>();
                else mCurrentFileList.clear();
                for (LocalMedia media : selectImages) {
                    mCurrentFileList.add(media.getCompressPath());
                }
            }
        });
        //答案

        pic_recycler_answer.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // The answer grid mirrors the homework grid but has its own list, add listener and request
        // code.
        mAnswerGridImageAdapter = new GridImageAdapter(this, onAnswerAddPicClickListener);
        mAnswerGridImageAdapter.setList(answerSelectList);
        pic_recycler_answer.setAdapter(mAnswerGridImageAdapter);

        mAnswerGridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(int position, View v) {
                if (answerSelectList.size() > 0) {
                    PictureSelector.create(CreateHomeworkActivity.this)
                            .externalPicturePreview(position, answerSelectList);

                }
            }

            @Override
            public void onDelItemClick(List<LocalMedia> selectImages) {
                // Keeps mCurrentAnswerFileList in step with the answer grid. A deletion here does
                // not upload anything and leaves hintPicListStr as it is.
                if (mCurrentAnswerFileList == null) mCurrentAnswerFileList = new ArrayList<>();
                else mCurrentAnswerFileList.clear();
                for (LocalMedia media : selectImages) {
                    mCurrentAnswerFileList.add(media.getCompressPath());
                }
            }
        });

        // Until an answer upload succeeds, submit sends an empty answer path.
        hintPicListStr = "";
        // Read once here, then consulted by onClick and onDestroy.
        isNew = getIntent().getBooleanExtra(IS_NEW_CREATE, true);
        if (isNew) {
            // Selection limits are set on the adapters only in create mode.
            mGridImageAdapter.setSelectMax(maxSelectNum);
            mAnswerGridImageAdapter.setSelectMax(maxAnswerSelectNum);
        } else {
            // Edit mode retitles the screen and hides the next arrow. onClick also ignores
            // choose_subject when not new, so class and subject cannot change.
            mTvTitle.setText("编辑作业");
            mIvNext.setVisibility(View.GONE);
            if (getIntent().getParcelableExtra(CHOOSE_HOMEWORK) != null) {
                Homework homework = getIntent().getParcelableExtra(CHOOSE_HOMEWORK);
                mEtContent.setText(homework.getHomework());
                mEtPrepareContent.setText(homework.getPrepare());
                mCurrentHomeworkId = homework.getHomeworkId();
                // The label is the class name and subject name joined with no separator.
                mTvSubject.setText(homework.getClassName() + homework.getSubjectName());
                mTvToday.setText(homework.getStudyDate());
                // Stored as a string so updateHomework receives it in the same form that creation
                // builds.
                mCurrentClassNum = "" + homework.getClassNum();
                if (homework.getHomework() != null && homework.getHomework().length() > 0) {
                    mEtContent.setSelection(homework.getHomework().length());
                }
                mEtContent.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // picList holds comma-separated server paths. Each one is loaded with
                // DemoApplication.getSystemPath() in front of it.
                if (homework.getPicList() != null && homework.getPicList().length() > 0) {
                    final String[] img = homework.getPicList().split(",");
                    // The row count is n/4 rounded up, but it is set only when there are at least
                    // four images. For example, 6 images give 1 + 1 = 2 rows, 8 give 2 rows, and 3
                    // leave the grid's own row count.
                    if (img.length / 4 > 0) {
                        if (img.length % 4 > 0)
                            mGlOldPic.setRowCount(img.length / 4 + 1);
                        else mGlOldPic.setRowCount(img.length / 4);
                    }
                    for (int i = 0; i < img.length; i++) {
                        // Each image gets its own inflated cell. The delete listener captures that
                        // cell, so a removal targets the right view.
                        View itemView = LayoutInflater.from(this).inflate(R.layout.gv_filter_image, null);
                        ImageView imageView = itemView.findViewById(R.id.fiv);
                        final LinearLayout delLayout = itemView.findViewById(R.id.ll_del);
                        // Shows a colour placeholder while loading and caches the image on disk.
                        Glide.with(this).load(DemoApplication.getSystemPath() + img[i]).apply(new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageView);
                        final String picPath = img[i];

                        // Removing an existing homework image asks for confirmation and then
                        // deletes it on the server straight away.
                        delLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDeleteDialog(picPath, itemView);
                            }
                        });

                        mGlOldPic.addView(itemView);
                    }
                }

                if (homework.getHintPicList() != null && homework.getHintPicList().length() > 0) {
                    final String[] img = homework.getHintPicList().split(",");
                    // A fresh list of the current answer paths. Arrays.asList alone would be
                    // fixed-size, which is why the paths are copied into an ArrayList that remove
                    // can change.
                    oldAnswerList = new ArrayList<>();
                    oldAnswerList.addAll(Arrays.asList(img));
                    if (img.length / 4 > 0) {
                        if (img.length % 4 > 0)
                            gl_answer_pic.setRowCount(img.length / 4 + 1);
                        else gl_answer_pic.setRowCount(img.length / 4);
                    }
                    for (int i = 0; i < img.length; i++) {
                        View itemView = LayoutInflater.from(this).inflate(R.layout.gv_filter_image, null);
                        ImageView imageView = itemView.findViewById(R.id.fiv);
                        final LinearLayout delLayout = itemView.findViewById(R.id.ll_del);
                        Glide.with(this).load(DemoApplication.getSystemPath() + img[i]).apply(new RequestOptions().centerCrop().placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageView);
                        final String picPath = img[i];

                        delLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Removal is local only. The server sees the change at submit,
                                // when the removed path is missing from hintPicList.
                                oldAnswerList.remove(picPath);
                                gl_answer_pic.removeView(itemView);
                            }
                        });
                        gl_answer_pic.addView(itemView);
                    }
                }
            }
        }

    }


    /**
     * The last id is iv_open_voice, which opens the voice answer recorder.
     */
    @OnClick({R.id.back, R.id.choose_subject, R.id.btn_create_homework, R.id.iv_delete_voice, R.id.rl_choosed_voice, 2131296945})
    public void onClick(View v) {
        // The handled ids are exactly those in the annotation.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_create_homework:
                // Create mode checks class and subject first, then content. Edit mode checks only
                // content, because class and subject are fixed there.
                if (isNew) {
                    if (mCurrentClassNum.length() == 0 || mCurrentSubjectId == -1)
                        ToastUtil.toShortToast(this, "请选择班级科目。");
                    else if (mEtContent.getText().toString().trim().length() <= 0)
                        ToastUtil.toShortToast(this, "作业内容不能为空");
                    else
                        createHomework(mCurrentClassNum, mCurrentSubjectId, mEtContent.getText().toString().trim(), mEtPrepareContent.getText().toString().trim(),
                                hintPicListStr, mCurrentFileList);
                } else {
                    if (mEtContent.getText().toString().trim().length() <= 0)
                        ToastUtil.toShortToast(this, "作业内容不能为空");
                    else {
                        // The server paths of answer images that were kept are appended to a copy
                        // of hintPicListStr, each after a comma. When no new answer was uploaded, the
                        // string starts with a comma. For example, "" plus "a.jpg" and "b.jpg"
                        // gives ",a.jpg,b.jpg".
                        String hintPicList = hintPicListStr;
                        if (oldAnswerList != null) {
                            for (String s : oldAnswerList) {
                                hintPicList += ("," + s);

                            }
                        }
                        // Sends the merged answer paths and whatever new homework images were
                        // picked. Existing homework images are not resent; they are deleted one by
                        // one through deleteHomeworkPic.
                        updateHomework(mCurrentClassNum, mCurrentHomeworkId, mEtContent.getText().toString().trim(), mEtPrepareContent.getText().toString().trim(),
                                hintPicList, mCurrentFileList);
                    }
                }
                break;
            case R.id.choose_subject:
                // The subject screen is started with request code 0, but its reply is recognised
                // in onActivityResult by result code 10003.
                if (isNew) {
                    Intent intent = new Intent(this, ChooseSubjectActivity.class);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.iv_delete_voice: {
                // Only hides the voice row; voiceFilePath keeps its value.
                ll_choosed_voice_all.setVisibility(View.GONE);

                break;
            }
            case R.id.iv_open_voice:
                // Opens the answer recorder without waiting for a result.
                startActivity(new Intent(this, CreateHomeworkAnswerActivity.class));
                break;
            case R.id.rl_choosed_voice: {
                if (voiceFilePath != null) {
                    playVoice(voiceFilePath);
                }
                break;
            }
            default:
                break;

        }
    }



    /**
     * Builds a player for the URI. Once prepared, it starts playback and the speaker animation; on
     * completion it releases the player and restores the still icon. Any exception thrown while
     * setting up is printed and swallowed.
     */
    public void playVoice(String filePath) {
        try {
            mediaPlayer = MediaPlayer.create(this, Uri.parse(filePath));
            mediaPlayer
                    .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // 按照初始化后启动MediaPlayer的音频
                            mediaPlayer.start();
                            // Swaps in the animated resource so that getDrawable returns an
                            // AnimationDrawable the next line can cast and start.
                            iv_voice.setImageResource(R.anim.talk_voice_icon);
                            voiceAnimation = (AnimationDrawable) iv_voice.getDrawable();
                            voiceAnimation.start();

                        }
                    });
            mediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Checks the field rather than the callback's argument, then nulls it
                            // so that later taps build a new player.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                            // Depends on onPrepared having assigned voiceAnimation before
                            // completion.
                            voiceAnimation.stop();
                            iv_voice.setImageResource(R.drawable.chatto_voice_playing);
                        }
                    });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a two-button confirmation dialog for one existing homework image. Only the confirm
     * button goes on to deleteHomeworkPic, passing the image's server path and its cell so the
     * cell can be removed on success.
     */
    @SuppressWarnings("WeakerAccess")
    public void showDeleteDialog(final String picPath,final View itemView) {//删除图片确认框
        final HintDailog mHintDailog = new HintDailog(this);
        mHintDailog.setContent("删除之后无法恢复，确定删除？");
        // Turns off the dialog's exit animation.
        mHintDailog.setNeedOutAnim(false);
        mHintDailog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHintDailog.dismiss();
            }
        });
        mHintDailog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation closes before the request opens its loading dialog.
                mHintDailog.dismiss();
                deleteHomeworkPic(mCurrentHomeworkId, picPath,itemView);
            }
        });
        mHintDailog.show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10003 carries a JSON array of subjects under HOMEWORK_SUBJECT. It is tested
        // before RESULT_OK and regardless of the request code.
        if (resultCode == 10003) {
            List<HomeworkSubject> list = JSONArray.parseArray(data.getStringExtra("HOMEWORK_SUBJECT"), HomeworkSubject.class);
            String subject = "";
            mCurrentClassNum = "";
            // Example: entries (A, math, 3) and (B, english, 5) give the label "Amath\nBenglish"
            // and mCurrentClassNum "3,5". The comma is added to every entry except the last.
            for (int i = 0; i < list.size(); i++) {
                HomeworkSubject homeworkSubject = list.get(i);
                if (subject.length() == 0) subject += (homeworkSubject.getClassName() + homeworkSubject.getSubjectName());
                else subject += ("\n" + homeworkSubject.getClassName() + homeworkSubject.getSubjectName());
                if (i != list.size() - 1)
                    mCurrentClassNum += (homeworkSubject.getClassNum() + ",");
                else mCurrentClassNum += (homeworkSubject.getClassNum());
            }
            mTvSubject.setText(subject);
            // Only the first entry's subject id is kept, so every chosen class is created under
            // that one subject.
            if (list.get(0) != null) {
                mCurrentSubjectId = list.get(0).getSubjectId();
            }
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //作业图片
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The picker runs with compress(true), so each pick has a compressed path, and
                    // those paths are what get uploaded.
                    if (mCurrentFileList == null) mCurrentFileList = new ArrayList<>();
                    else mCurrentFileList.clear();
                    for (LocalMedia localMedia : selectList) {
                        Log.i("图片-----》", localMedia.getCompressPath());
                        mCurrentFileList.add(localMedia.getCompressPath());
                    }
                    mGridImageAdapter.setList(selectList);
                    mGridImageAdapter.notifyDataSetChanged();

                    break;
                // The private request code 200, used only by the answer-image picker.
                case CHOOSE_REQUEST: {
                    //作业答案
                    answerSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mCurrentAnswerFileList == null) mCurrentAnswerFileList = new ArrayList<>();
                    else mCurrentAnswerFileList.clear();
                    for (LocalMedia localMedia : answerSelectList) {
                        Log.i("图片-----》", localMedia.getCompressPath());
                        mCurrentAnswerFileList.add(localMedia.getCompressPath());
                    }
                    // The whole current answer selection is uploaded, including images picked
                    // earlier, and the result replaces hintPicListStr.
                    if (mCurrentAnswerFileList != null && mCurrentAnswerFileList.size() != 0) {
                        uploadHomeworkAnswer(mCurrentAnswerFileList);
                    }
                    // The adapter has to be pointed at the new list, because the field was
                    // reassigned above.
                    mAnswerGridImageAdapter.setList(answerSelectList);
                    mAnswerGridImageAdapter.notifyDataSetChanged();
                    break;
                }
                default:
                    break;

            }
        }

    }


    /**
     * 发布新作业
     */
    private void createHomework(String classNum, int subjectId, String homeworkContent, String prepare,
                                String hintPic,
                                List<String> picPaths) {

        // Shows a loading dialog, then submits the class numbers, subject, content, preparation
        // text, answer path and local image paths in a single request.
        mLoadingDialog = new LoadingDialog(this, "正在提交...");
        mLoadingDialog.show();
        Log.d(TAG, "createHomework_hintPicList===========" + hintPic);
        RequestUtils.getInstance().createHomework(classNum, subjectId, homeworkContent, prepare,hintPic,
                picPaths, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "createHomework===========" + result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int statusCode = jsonObject.getInt("statusCode");
                            String statusHint = jsonObject.getString("statusHint");
                            // On success it sets isSend so onDestroy clears the draft, marks the
                            // list screen for refresh and closes this screen. The server's hint is
                            // shown as a toast whether or not the request succeeded.
                            if (statusCode == 1) {
                                isSend = true;
                                HomeWorkListActivity.isRefreshData = true;
                                finish();
                            }
                            ToastUtil.toShortToast(getBaseContext(), statusHint);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "createHomework-onError===========" + ex.toString());
                        // The dialog is also dismissed in onFinished; dismissing twice here does
                        // no harm.
                        handleException(ex);
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "createHomework-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "createHomework-onFinished===========");
                        mLoadingDialog.dismiss();
                    }
                });
    }


    /**
     * 编辑作业
     */
    private void updateHomework(String classNum, int homeworkId, String homeworkContent, String prepare,
                                String hintPicList,
                                List<String> picPaths) {
        // Works like createHomework but sends the homework id instead of a subject. It does not
        // set isSend, which onDestroy reads only in create mode.
        mLoadingDialog = new LoadingDialog(this, "正在发送...");
        mLoadingDialog.show();
        Log.d(TAG, "updateHomework_hintPicList===========" + hintPicList);
        RequestUtils.getInstance().updateHomework(classNum, homeworkId, homeworkContent, prepare,hintPicList,
                picPaths, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "updateHomework===========" + result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int statusCode = jsonObject.getInt("statusCode");
                            String statusHint = jsonObject.getString("statusHint");
                            // On success the list screen is marked for refresh and this screen
                            // closes.
                            if (statusCode == 1) {
                                HomeWorkListActivity.isRefreshData = true;
                                finish();
                            }
                            ToastUtil.toShortToast(getBaseContext(), statusHint);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "updateHomework-onError===========" + ex.toString());
                        handleException(ex);
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "updateHomework-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "updateHomework-onFinished===========");
                        mLoadingDialog.dismiss();
                    }
                });
    }

    /***
     * 上传答案图片
     */
    private void uploadHomeworkAnswer( List<String> picPaths) {
        // Uploads the answer image files under the current teacher id and keeps the returned
        // server path for the next submit.
        mLoadingDialog = new LoadingDialog(this, "正在发送...");
        mLoadingDialog.show();
        RequestUtils.getInstance().uploadHomeworkAnswer(getTeacherId(),  picPaths, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "uploadHomeworkAnswer===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // Only element 0 of data is read, and its filePath replaces
                        // hintPicListStr. A null data leaves the earlier value in place.
                        if (!jsonObject.isNull("data")) {
                            org.json.JSONArray dataArray = jsonObject.getJSONArray("data");
                            hintPicListStr = dataArray.getJSONObject(0).getString(
                                    "filePath");
                        }
                    } else {
                        // Only failures show a toast; a successful upload is silent.
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "uploadHomeworkAnswer-onError===========" + ex.toString());
                handleException(ex);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "uploadHomeworkAnswer-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "uploadHomeworkAnswer-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }


    /**
     * 添加图片事件监听事件
     */

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image gallery for homework images, with the current selectList pre-ticked.
            // Results come back under PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(CreateHomeworkActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_my_style)
                    .maxSelectNum(maxAnswerSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(false)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(false)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .selectionMedia(selectList)// 传入已选图片
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    /**
     * Must differ from PictureConfig.CHOOSE_REQUEST so that onActivityResult can tell the two
     * pickers apart. It is read when the picker opens, not during construction.
     */
    private final int CHOOSE_REQUEST = 200;
    private GridImageAdapter.onAddPicClickListener onAnswerAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the image gallery for answer images, with answerSelectList pre-ticked. Results
            // come back under CHOOSE_REQUEST.
            PictureSelector.create(CreateHomeworkActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_my_style)
                    .maxSelectNum(maxAnswerSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(false)// 是否可预览视频 true or false
                    .enablePreviewAudio(false) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(false)//同步true或异步false 压缩 默认同步
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .isGif(false)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .selectionMedia(answerSelectList)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    /**
     * Deletes one existing homework image on the server. The cell is removed from mGlOldPic only
     * when the server returns statusCode 1, and the list screen is then marked for refresh.
     */
    private void deleteHomeworkPic(int homeworkId,String picPath, final View itemView) {
        Log.d("CREATEONDUTY", "===========================" + picPath);
        mLoadingDialog = new LoadingDialog(this, "正在发送...");
        mLoadingDialog.show();
        RequestUtils.getInstance().deleteHomeworkPic(homeworkId, picPath, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteHomeworkPic===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        mGlOldPic.removeView(itemView);
                        HomeWorkListActivity.isRefreshData = true;
                    }
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteHomeworkPic-onError===========" + ex.toString());
                handleException(ex);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deleteHomeworkPic-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deleteHomeworkPic-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Set in initView from IS_NEW_CREATE.
     */
    private boolean isNew;
    /**
     * Set only by a successful createHomework.
     */
    boolean isSend = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only create mode keeps a draft. After a successful publish the preferences are cleared;
        // otherwise the trimmed content is saved for the next launch.
        if (isNew) {
            if (isSend) {//已经发布过作业
                SharedPreferencesUtil.clearSPData(this, HOME_WORK_CONTENT_SP);
            } else {
                SharedPreferencesUtil.setDataToSP(this, HOME_WORK_CONTENT_SP, HOME_WORK_CONTENT, stringIsNull(mEtContent.getText().toString().trim()), 3);
            }
        }
    }
}
