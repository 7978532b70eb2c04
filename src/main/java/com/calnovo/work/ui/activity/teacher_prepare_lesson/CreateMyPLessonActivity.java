/*
 * Lets a teacher fill in and submit a lesson plan for one topic, in either a shared-topic mode or
 * the teacher's own mode chosen by the IS_MY_PLESSON extra. initData reads the intent and requests
 * the topic detail, and the response either fills header fields and builds a row per server
 * column, or maps to a CreatePLesson and builds five fixed rows. Either path then appends
 * homework, summary and report rows. The row EditText fields are shared state read by submit and
 * preview, so they only exist once a detail response has been rendered. Submit asks for
 * confirmation in a dialog, posts a CreatePLesson, and on success closes this screen or the whole
 * chain registered in PLessonDetailActivity.mActivityList.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.AndroidBug5497Workaround;
import com.calnovo.work.bean.CreatePLesson;
import com.calnovo.work.bean.PLessonDetail;
import com.calnovo.work.dialog.CreateMyPLessonDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CreateMyPLessonActivity extends BaseActivity {

    /**
     * Header views bound by ButterKnife; the three EditTexts below are prefilled from the detail
     * response and their text is read back on submit and on preview.
     */
    @BindView(R.id.create_my_plesson_table_title)
    TextView mTvTableTitle;
    @BindView(R.id.teach_title)
    TextView mTvTopicTitle;
    @BindView(R.id.teach_count)
    EditText mEtTimeCount;
    @BindView(R.id.teach_type)
    EditText mEtType;
    @BindView(R.id.teach_prepare)
    EditText mEtPrepare;
    /**
     * Not bound from the layout: each of these is pointed at an EditText inflated per row by
     * setDataToView or setMyDataToView, so it is null until a detail response has been rendered
     * and is replaced on every render.
     */
    EditText mEtTarget;
    EditText mEtLeadingIn;
    EditText mEtExplain;
    EditText mEtPractice;
    EditText mEtBlackboard;
    /**
     * Always assigned by both render methods, to the last three rows they append.
     */
    EditText mEtHomework;
    EditText mEtSummary;
    EditText mEtReport;

    /**
     * Container for the inflated rows; both render methods empty it first so a second response
     * does not stack rows.
     */
    @BindView(R.id.content_ll)
    LinearLayout mContent_ll;
    /**
     * Divider lines shown only while the container holds rows.
     */
    @BindView(R.id.line_top)
    View mViewLineTop;
    @BindView(R.id.line_bottom)
    View mViewLineBottom;

    /**
     * Titles for the five fixed rows in own mode, rebuilt from string resources on each
     * setMyDataToView call.
     */
    ArrayList<String> mTitleList;  //备课栏目标题
    /**
     * Columns parsed from columnList in shared mode; getLessonTopicDetail replaces it with a new
     * list before each request.
     */
    List<PLessonDetail> mDetailList;

    /**
     * Topic title from the intent, used as the header only in own mode; shared mode takes
     * topicTitle from the response instead.
     */
    String mTitle = null;

    /**
     * Set true when a successful response has a null data key, and false when data is present,
     * even as an empty array.
     */
    private boolean isDataNull = false;
    /**
     * From the TOPIC_ID extra; stays null if the extra is absent and is passed as is to both
     * requests.
     */
    String mTopicId;
    String mTopicTeacherId;
    /**
     * Staging for the report object's texts in shared mode, filled before setDataToView so its
     * last three rows can read them.
     */
    String mStrReport;
    String mStrSummary;
    String mStrHomework;
    /**
     * Sent as detailStatus on submit.
     */
    int mTopicStatius;
    /**
     * From IS_MY_PLESSON, default false; picks the render path, whether this activity joins the
     * shared chain, and what a successful submit closes.
     */
    boolean mIsMy;
    /**
     * Holds detailId from a shared-mode response, an integer turned into its decimal string.
     */
    private String mDetailId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be in place before initData, which writes to the bound header
        // view.
        setContentViewAndStatusBar(this, R.layout.activity_create_my_plesson);
        // Installed on the content root before any rows are inflated into it.
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        initData();
    }

    /**
     * Reads the launch extras, registers shared-mode instances, then starts the detail request
     * that builds the rows.
     */
    private void initData() {
        if (getIntent().getStringExtra("TOPIC_ID") != null) {
            mTopicId = getIntent().getStringExtra("TOPIC_ID");
        }
        mTvTableTitle.setText(getIntent().getStringExtra("TABLE_TITLE"));
        mIsMy = getIntent().getBooleanExtra("IS_MY_PLESSON", false);
        // Passed through stringIsNull because it is later set as header text in own mode.
        mTitle = stringIsNull(getIntent().getStringExtra("TOPIC_TITLE"));
        // Only shared-mode instances join the list, so a successful shared submit can finish them
        // together with the screens before them.
        if (!mIsMy) {
            PLessonDetailActivity.mActivityList.add(this);
        }
        getLessonTopicDetail(mTopicId, mIsMy);
    }

    /**
     * Leaves without saving; nothing typed is kept.
     */
    @OnClick(R.id.top_back)
    public void onBackClick() {
        finish();
    }

    /**
     * 提交备课数据
     */
    @OnClick(R.id.submit)
    public void onPushClick() {
        // Nothing is sent on the tap itself; the request is only built once the dialog reports
        // confirmation through createResult.
        CreateMyPLessonDialog mCreateMyPLessonDialog = new CreateMyPLessonDialog(CreateMyPLessonActivity.this, getWindowManager());
        mCreateMyPLessonDialog.setDialogCallback(new CreateMyPLessonDialog.CreateMyPLessonDialoggCallback() {
            @Override
            public void createResult() {
                // Built from whatever each box holds at confirmation time, so edits made after the
                // rows were filled are included.
                CreatePLesson cp = new CreatePLesson();
                cp.setTopicId(mTopicId);
                cp.setTeacherId(getTeacherIdStr());
                cp.setClassType(textViewIsNull(mEtType));
                cp.setClassHoue(textViewIsNull(mEtTimeCount));
                cp.setPrepare(textViewIsNull(mEtPrepare));
                cp.setDetailStatus(mTopicStatius);

                // These five read the fields assigned during render, in the same order as the
                // rows: objectives, lead-in, speech, practise, blackboard.
                cp.setTeachObjectives(textViewIsNull(mEtTarget));
                cp.setEfficientleadInto(textViewIsNull(mEtLeadingIn));
                cp.setEfficientSpeech(textViewIsNull(mEtExplain));
                cp.setEfficientPractise(textViewIsNull(mEtPractice));
                cp.setBlackboardDesign(textViewIsNull(mEtBlackboard));

                // Homework, summary and report come from the three rows that both render methods
                // append last.
                cp.setHomework(textViewIsNull(mEtHomework));
                cp.setSummary(textViewIsNull(mEtSummary));
                cp.setReport(textViewIsNull(mEtReport));
                Log.d(TAG, "cp:" + cp.toString());
                createMyPLesson(cp);
            }
        });
        mCreateMyPLessonDialog.show();

    }

    /**
     * 打开预览页面
     */
    @OnClick(R.id.preview)
    public void onPreviewClick() {
        // Copies the current text of every header and row box under PREVIEW_ keys so the preview
        // shows unsaved edits; nothing is posted.
        Intent mIntent = new Intent(CreateMyPLessonActivity.this, PreviewPLessonActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("PREVIEW_TABLE_TITLE", textViewIsNull(mTvTableTitle));
        mBundle.putString("PREVIEW_TEACH_TITLE", textViewIsNull(mTvTopicTitle));
        mBundle.putString("PREVIEW_TIME_COUNT", textViewIsNull(mEtTimeCount));
        mBundle.putString("PREVIEW_TYPE", textViewIsNull(mEtType));
        mBundle.putString("PREVIEW_PREPARE", textViewIsNull(mEtPrepare));

        mBundle.putString("PREVIEW_TARGET", textViewIsNull(mEtTarget));
        mBundle.putString("PREVIEW_LEADING_IN", textViewIsNull(mEtLeadingIn));
        mBundle.putString("PREVIEW_EXPLAIN", textViewIsNull(mEtExplain));
        mBundle.putString("PREVIEW_PRACTICE", textViewIsNull(mEtPractice));
        mBundle.putString("PREVIEW_BLACKBOARD_DESIGN", textViewIsNull(mEtBlackboard));
        mBundle.putString("PREVIEW_HOMEWORK", textViewIsNull(mEtHomework));
        mBundle.putString("PREVIEW_SUMMARY", textViewIsNull(mEtSummary));
        mBundle.putString("PREVIEW_REPORT", textViewIsNull(mEtReport));


        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }

    /**
     * 创建备课内容
     */
    private void createMyPLesson(CreatePLesson cp) {
        // statusCode 1 means success; any other code shows the server's statusHint. Both keys are
        // required, since getInt and getString throw when a key is missing.
        RequestUtils.getInstance().createMyPLesson(cp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createPLesson===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // The shared-mode loop finishes every registered activity, and that
                        // includes this one, because initData added it.
                        if (!mIsMy) {
                            for (Activity activity : PLessonDetailActivity.mActivityList) {
                                activity.finish();
                            }
                        } else {
                            // Own mode raises the application-wide update flag before closing only
                            // this screen.
                            DemoApplication.getInstance().setUpdatePLessonList(true);
                            finish();
                        }
                        // Shown after finish has been requested; finish does not tear the screen
                        // down at once, so getResources still works here.
                        ToastUtil.toShortToast(getBaseContext(), getResources().getString(R.string.create_plesson_update_success));
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createPLesson-onError===========" + ex.toString());
                // Network and server failures are passed to the shared handler; the form is left
                // as it was.
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "createPLesson-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createPLesson-onFinished===========");
            }
        });
    }

    /**
     * 获取备课主题详情
     */
    public void getLessonTopicDetail(String topicId, boolean isMyPLesson) {
        // Empties the old list object before it is replaced, so nothing still holding it keeps
        // stale columns.
        if (mDetailList != null) {
            mDetailList.clear();
        }
        mDetailList = new ArrayList<>();
        RequestUtils.getInstance().getLessonTopicDetail(topicId, isMyPLesson, getTeacherId(), new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "getLessonTopicDetail===========" + s.toString());
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // A null data key renders nothing and leaves the header and rows as they
                        // were.
                        if (!jsonObject.isNull("data")) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            // Only the first element is used; an empty array renders nothing but
                            // still counts as data present.
                            if (array.length() > 0) {
                                jsonObject = array.getJSONObject(0);
                                if (mIsMy) {
                                    // Own mode maps the whole object to CreatePLesson with
                                    // fastjson, then overwrites homework, summary and report from
                                    // the nested report object, because those texts live there
                                    // rather than at the top level.
                                    CreatePLesson mDetail = JSON.parseObject(jsonObject.toString(), CreatePLesson.class);
                                    if (!jsonObject.isNull("report")) {
                                        JSONObject reportObj = jsonObject.getJSONObject("report");
                                        mDetail.setHomework(stringIsNull(reportObj.getString("homework")));
                                        mDetail.setSummary(stringIsNull(reportObj.getString("summary")));
                                        mDetail.setReport(stringIsNull(reportObj.getString("report")));
                                    }
                                    setMyDataToView(mDetail);
                                } else {
                                    // Shared mode needs detailId, topicTitle and columnList; if
                                    // any is missing the JSON call throws and rendering is skipped
                                    // entirely.
                                    mDetailId = jsonObject.getInt("detailId") + "";
                                    mTvTopicTitle.setText(jsonObject.getString("topicTitle"));
                                    // The optional keys are written only when present, so an
                                    // absent one keeps whatever the box already held.
                                    if (!jsonObject.isNull("classHoue")) {
                                        // For classHoue 45 the box shows "45" and the cursor goes
                                        // to offset 2.
                                        mEtTimeCount.setText("" + jsonObject.getString("classHoue"));
                                        // 光标移到末尾
                                        mEtTimeCount.setSelection(("" + jsonObject.getString("classHoue")).length());
                                    }
                                    if (!jsonObject.isNull("classType")) {
                                        mEtType.setText(jsonObject.getString("classType"));
                                    }
                                    if (!jsonObject.isNull("prepare")) {
                                        mEtPrepare.setText(jsonObject.getString("prepare"));
                                    }
                                    JSONArray columnList = jsonObject.getJSONArray("columnList");
                                    // Columns are kept in server order, which decides which row
                                    // each named field is bound to in setDataToView.
                                    for (int i = 0; i < columnList.length(); i++) {
                                        PLessonDetail pLesson = JSON.parseObject(columnList.getJSONObject(i).toString(), PLessonDetail.class);
                                        mDetailList.add(pLesson);
                                    }
                                    // Read before setDataToView runs, since its last three rows
                                    // take their text from these fields.
                                    if (!jsonObject.isNull("report")) {
                                        JSONObject reportObj = jsonObject.getJSONObject("report");
                                        mStrHomework = stringIsNull(reportObj.getString("homework"));
                                        mStrReport = stringIsNull(reportObj.getString("report"));
                                        mStrSummary = stringIsNull(reportObj.getString("summary"));
                                    }
                                    setDataToView(mDetailList);
                                }

                            }
                            isDataNull = false;

                        } else {
                            isDataNull = true;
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
                Log.d(TAG, "getLessonTopicDetail-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getLessonTopicDetail-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getLessonTopicDetail-onFinished===========");
            }
        });

    }

    /**
     * 通用页面加载
     */
    private void setDataToView(List<PLessonDetail> mList) {
        // Builds one row per server column, then the three fixed rows, rebinding the row fields as
        // it goes.
        if (mContent_ll.getChildCount() != 0) {
            mContent_ll.removeAllViews();
        }
        if (mList != null) {
            // Only rows 0 to 4 are bound to named fields; a sixth or later column is shown but
            // nothing reads it on submit or preview.
            for (int i = 0; i < mList.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_plesson_detail_et, null);
                final RelativeLayout group_rl = (RelativeLayout) view.findViewById(R.id.create_pl_rl);
                TextView mDetail = (TextView) view.findViewById(R.id.title);
                final EditText et_content = (EditText) view.findViewById(R.id.content);

                switch (i) {
                    case 0:
                        mEtTarget = et_content;
                        break;
                    case 1:
                        mEtLeadingIn = et_content;
                        break;
                    case 2:
                        mEtExplain = et_content;
                        break;
                    case 3:
                        mEtPractice = et_content;
                        break;
                    case 4:
                        mEtBlackboard = et_content;
                        break;
                }
                mDetail.setText(mList.get(i).getColumnName());
                // A null content, as for a column not yet written, leaves the box empty.
                if (mList.get(i).getContent() != null) {
                    // Content present but formalContent null clears the box rather than keeping
                    // earlier text.
                    if (mList.get(i).getContent().getFormalContent() != null) {
                        et_content.setText(mList.get(i).getContent().getFormalContent());
                    } else {
                        et_content.setText("");
                    }
                }
                // Line count is only known after the first layout pass, so the height is set once
                // there and the listener removes itself to avoid running on every layout.
                et_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        et_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        setViewHeight(et_content, group_rl);
                    }
                });
                // Keeps the row height in step with the text as lines are typed or deleted.
                et_content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start1, int before, int count) {
                        setViewHeight(et_content, group_rl);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start1, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                mContent_ll.addView(view);
            }
        }

        // Three fixed rows always follow the columns, titled homework, class summary and
        // post-lesson notes, and are bound to mEtHomework, mEtSummary and mEtReport in that order.
        for (int i = 0; i < 3; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_plesson_detail_et, null);
            final RelativeLayout group_rl = (RelativeLayout) view.findViewById(R.id.create_pl_rl);
            TextView mDetail = (TextView) view.findViewById(R.id.title);
            final EditText et_content = (EditText) view.findViewById(R.id.content);
            switch (i) {
                case 0:
                    mEtHomework = et_content;
                    mDetail.setText("布置作业");
                    // Text comes from the staged report fields filled in getLessonTopicDetail.
                    et_content.setText(stringIsNull(mStrHomework));
                    break;
                case 1:
                    mEtSummary = et_content;
                    mDetail.setText("课堂小结");
                    et_content.setText(stringIsNull(mStrSummary));
                    break;
                case 2:
                    mEtReport = et_content;
                    mDetail.setText("教学后记");
                    et_content.setText(stringIsNull(mStrReport));
                    break;
            }
            // Same one-shot height pass as the column rows, since the text is set before layout.
            et_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    et_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setViewHeight(et_content, group_rl);
                }
            });
            et_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start1, int before, int count) {
                    setViewHeight(et_content, group_rl);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start1, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mContent_ll.addView(view);

        }
        // Divider lines follow whether the container ended up with rows.
        if (mContent_ll.getChildCount() != 0) {
            mViewLineBottom.setVisibility(View.VISIBLE);
            mViewLineTop.setVisibility(View.VISIBLE);
        } else {
            mViewLineBottom.setVisibility(View.GONE);
            mViewLineTop.setVisibility(View.GONE);
        }

    }


    /**
     * 我的备课加载
     */
    private void setMyDataToView(CreatePLesson mDetail) {
        if (mContent_ll.getChildCount() != 0) {
            mContent_ll.removeAllViews();
        }
        // Resource titles in the same index order as the field and getter switches below, so
        // title, box and value line up.
        mTitleList = new ArrayList<String>();
        mTitleList.add(getResourcesStr(R.string.teach_target));
        mTitleList.add(getResourcesStr(R.string.teach_leading_in));
        mTitleList.add(getResourcesStr(R.string.teach_explain));
        mTitleList.add(getResourcesStr(R.string.teach_practice));
        mTitleList.add(getResourcesStr(R.string.teach_blackboard_design));
        if (mDetail != null) {
            // The header uses the intent title, not one from the response.
            mTvTopicTitle.setText(mTitle);
            mEtTimeCount.setText(stringIsNull(mDetail.getClassHoue()));
            mEtType.setText(stringIsNull(mDetail.getClassType()));
            mEtPrepare.setText(stringIsNull(mDetail.getPrepare()));

            // Index to getter: 0 objectives, 1 lead-in, 2 speech, 3 practise, 4 blackboard, which
            // are the setters createResult uses, so a load and submit round trip keeps each text
            // in its own field.
            for (int i = 0; i < 5; i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_plesson_detail_et, null);
                final RelativeLayout group_rl = (RelativeLayout) view.findViewById(R.id.create_pl_rl);
                TextView mDetailTitle = (TextView) view.findViewById(R.id.title);
                final EditText et_content = (EditText) view.findViewById(R.id.content);

                switch (i) {
                    case 0:
                        mEtTarget = et_content;
                        break;
                    case 1:
                        mEtLeadingIn = et_content;
                        break;
                    case 2:
                        mEtExplain = et_content;
                        break;
                    case 3:
                        mEtPractice = et_content;
                        break;
                    case 4:
                        mEtBlackboard = et_content;
                        break;
                }
                mDetailTitle.setText(mTitleList.get(i));
                String mDetailStr = null;
                switch (i) {
                    case 0:
                        mDetailStr = mDetail.getTeachObjectives();
                        break;
                    case 1:
                        mDetailStr = mDetail.getEfficientleadInto();
                        break;
                    case 2:
                        mDetailStr = mDetail.getEfficientSpeech();
                        break;
                    case 3:
                        mDetailStr = mDetail.getEfficientPractise();
                        break;
                    case 4:
                        mDetailStr = mDetail.getBlackboardDesign();
                        break;
                }
                // Each value goes through stringIsNull before reaching the box.
                et_content.setText(stringIsNull(mDetailStr));
                // Same one-shot height pass after the first layout, followed by the text watcher.
                et_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        et_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        setViewHeight(et_content, group_rl);
                    }
                });
                et_content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start1, int before, int count) {
                        setViewHeight(et_content, group_rl);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start1, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                mContent_ll.addView(view);
            }
        }

        // These read the homework, summary and report values that getLessonTopicDetail copied from
        // the nested report object.
        for (int i = 0; i < 3; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_plesson_detail_et, null);
            final RelativeLayout group_rl = (RelativeLayout) view.findViewById(R.id.create_pl_rl);
            TextView mDetailTitle = (TextView) view.findViewById(R.id.title);
            final EditText et_content = (EditText) view.findViewById(R.id.content);
            switch (i) {
                case 0:
                    mEtHomework = et_content;
                    mDetailTitle.setText("布置作业");
                    et_content.setText(stringIsNull(mDetail.getHomework()));

                    break;
                case 1:
                    mEtSummary = et_content;
                    mDetailTitle.setText("课堂小结");
                    et_content.setText(stringIsNull(mDetail.getSummary()));

                    break;
                case 2:
                    mEtReport = et_content;
                    mDetailTitle.setText("教学后记");
                    et_content.setText(stringIsNull(mDetail.getReport()));

                    break;
            }

            // Height is fitted once the row is laid out, then kept in step by the watcher below.
            et_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    et_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setViewHeight(et_content, group_rl);
                }
            });
            et_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start1, int before, int count) {
                    setViewHeight(et_content, group_rl);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start1, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mContent_ll.addView(view);
        }
        // Divider lines follow whether the container holds rows.
        if (mContent_ll.getChildCount() != 0) {
            mViewLineBottom.setVisibility(View.VISIBLE);
            mViewLineTop.setVisibility(View.VISIBLE);
        } else {
            mViewLineBottom.setVisibility(View.GONE);
            mViewLineTop.setVisibility(View.GONE);
        }

    }

    /**
     * Sizes a row to its text with a floor of 150dp: lines times line height plus 20dp. Suppose
     * 20dp is 60px, 150dp is 450px and the line height is 57px: 5 lines give 345, raised to 450,
     * while 10 lines give 630, which is kept. The cast assumes the RelativeLayout's layout params
     * are LinearLayout ones.
     */
    public void setViewHeight(TextView mView, RelativeLayout mRelativeLayout) {
        int mHeight = mView.getLineCount() * mView.getLineHeight() + dp2Px(getBaseContext(), 20);
        if (mHeight > dp2Px(getBaseContext(), 150)) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRelativeLayout.getLayoutParams();
            lp.height = mHeight;
            mRelativeLayout.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRelativeLayout.getLayoutParams();
            lp.height = dp2Px(getBaseContext(), 150);
            mRelativeLayout.setLayoutParams(lp);
        }
    }
}
