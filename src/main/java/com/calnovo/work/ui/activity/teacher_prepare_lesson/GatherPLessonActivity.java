/*
 * Loads one lesson-preparation topic from the server, lays it out as rows of titled text, and
 * posts the edited result back. onCreate reads the intent extras and calls getLessonTopicDetail.
 * Its success handler fills the header fields and the column list, then setDataToView inflates one
 * row per column plus three fixed rows and stores their content views in fields. Tapping a column
 * title opens GatherContentActivity and remembers that row; the edited text comes back as a
 * GatherContent event on the main thread, which writes into the remembered row and resizes it. The
 * push and preview buttons read those same row fields.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.CreatePLesson;
import com.calnovo.work.bean.GatherContent;
import com.calnovo.work.bean.PLessonDetail;
import com.calnovo.work.dialog.CreateGatherPLessonDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.utils.selecttext.SelectableTextHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class GatherPLessonActivity extends BaseActivity{

    @BindView(R.id.line_top)
    View mViewLineTop;
    @BindView(R.id.line_bottom)
    View mViewLineBottom;
    @BindView(R.id.loading_dialog)
    ImageView loadingIndicatorView;
    @BindView(R.id.loading_ll)
    LinearLayout mLoadingLL;
    @BindView(R.id.loading_fail)
    TextView loading_fail;
    @BindView(R.id.content_ll)
    LinearLayout mContent_ll;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.gather_plesson_table_title)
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
     * These row views are not bound by ButterKnife; they are assigned only in setDataToView, so
     * push and preview read whatever rows the last load produced.
     */
    TextView mTvTarget;
    TextView mTvLeadingIn;
    TextView mTvExplain;
    TextView mTvPractice;
    TextView mTvBlackboard;
    TextView mTvHomework;
    TextView mTvSummary;
    TextView mTvReport;

    /**
     * Set when the server answers with a success code but no usable data, so onFinished can tell
     * an empty topic from a failed request and skip the retry text.
     */
    private boolean isDataNull = false;
    String mTopicId;
    String mTopicTeacherId;
    List<PLessonDetail> mDetailList;
    boolean mIsLeader;
    private String mDetailId = null;
    public static SelectableTextHelper mSelectableTextHelper;
    /**
     * mTvCurrentContent and mTvCurrentTitle point at the row whose title was tapped last;
     * onDataSynEvent writes the returned text into these two views.
     */
    View mCurrentViewGroup;
    TextView mTvCurrentContent;
    TextView mTvCurrentTitle;
    /**
     * Detail status sent with the lesson; createResult only ever stores 4 or 1 here.
     */
    int mTopicStatius;

    /**
     * Values of the topic's report object, kept between the network callback and setDataToView,
     * which shows them in the three fixed rows.
     */
    String mStrHomework;
    String mStrReport;
    String mStrSummary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewAndStatusBar(this, R.layout.activity_gather_plesson);

        // Registration must happen before a GatherContent event can arrive; onDestroy removes it
        // again.
        registerEventBus(this);

        initData();

    }


    @OnClick(R.id.loading_fail)
    public void onLoadingFailClick(){

        // Retries the same topic; getLessonTopicDetail resets the list and visibility state
        // itself, so repeated taps do not stack rows.
        getLessonTopicDetail(mTopicId);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops EventBus from delivering GatherContent events to a destroyed
        // activity.
        unRegisterEventBus(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(GatherContent gatherContent) {

        // The event carries the text edited in GatherContentActivity for the row stored by the
        // last title click.
        mTvCurrentContent.setText(gatherContent.getContent());
        // Estimated content height is lines times line height plus 20dp of padding, e.g. 3 lines
        // of 40px at density 2 gives 120 + 40 = 160px.
        int new_h = (mTvCurrentContent.getLineCount() * mTvCurrentContent.getLineHeight()) + dp2Px(this, 20);
        // Title and content are kept at the same height: if the text needs more than the title's
        // measured height both grow to new_h, otherwise both are pinned to the title's height.
        if (mTvCurrentTitle.getMeasuredHeight() < new_h) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvCurrentContent.getLayoutParams();
            params.height = new_h;
            mTvCurrentContent.setLayoutParams(params);

            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mTvCurrentTitle.getLayoutParams();
            params1.height = new_h;
            mTvCurrentTitle.setLayoutParams(params1);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvCurrentContent.getLayoutParams();
            params.height = mTvCurrentTitle.getMeasuredHeight();
            mTvCurrentContent.setLayoutParams(params);

            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mTvCurrentTitle.getLayoutParams();
            params1.height = mTvCurrentTitle.getMeasuredHeight();
            mTvCurrentTitle.setLayoutParams(params1);
        }

    }

    private void initData() {

        // The topic id is only taken when the extra is present; otherwise the field stays null and
        // the request is sent with null.
        if (getIntent().getStringExtra("TOPIC_ID") != null) {
            mTopicId = getIntent().getStringExtra("TOPIC_ID");
        }

        mTopicTeacherId = getIntent().getStringExtra("TEACHER_ID");

        mIsLeader = getIntent().getBooleanExtra("IS_LEADER", false);

        mTvTableTitle.setText(getIntent().getStringExtra("TABLE_TITLE"));

        // Starts the first load; the row fields stay null until this request succeeds and
        // setDataToView runs.
        getLessonTopicDetail(mTopicId);

    }

    @OnClick(R.id.back)
    public void onBackClick() {

        finish();

    }

    @OnClick(R.id.push)
    public void onPushClick() {

        CreateGatherPLessonDialog dialog = new CreateGatherPLessonDialog(this, getWindowManager());
        // The dialog reports the chosen status; the lesson is only built and sent from inside this
        // callback, so closing the dialog without a result sends nothing.
        dialog.setDialogCallback(new CreateGatherPLessonDialog.CreatePLessonDialoggCallback() {
            @Override
            public void createResult(int status) {

                // Status 4 is passed through; every other value from the dialog is sent as 1.
                if(status == 4){
                    mTopicStatius = 4;
                }else{
                    mTopicStatius = 1;
                    }
                // Each field is taken from the on-screen views through textViewIsNull, so what is
                // sent is the current displayed text, including edits returned by
                // GatherContentActivity.
                CreatePLesson cp = new CreatePLesson();

                cp.setTopicId(mTopicId);
                cp.setTeacherId(getTeacherIdStr());
                cp.setClassType(textViewIsNull(mEtType));
                cp.setClassHoue(textViewIsNull(mEtTimeCount));
                cp.setPrepare(textViewIsNull(mEtPrepare));
                cp.setDetailStatus(mTopicStatius);
                cp.setTeachObjectives(textViewIsNull(mTvTarget));
                cp.setEfficientleadInto(textViewIsNull(mTvLeadingIn));
                cp.setEfficientSpeech(textViewIsNull(mTvExplain));
                cp.setEfficientPractise(textViewIsNull(mTvPractice));
                cp.setBlackboardDesign(textViewIsNull(mTvBlackboard));
                cp.setHomework(textViewIsNull(mTvHomework));
                cp.setSummary(textViewIsNull(mTvSummary));
                cp.setReport(textViewIsNull(mTvReport));

                Log.d(TAG, "cp:"+cp.toString());

                // The request runs asynchronously; the activity only finishes when the server
                // answers with statusCode 1.
                createPLesson(cp);
            }
        });
        dialog.show();
    }

    @OnClick(R.id.preview)
    public void onPreviewClick() {

        // Passes the same on-screen values as the push path to PreviewPLessonActivity under
        // PREVIEW_ keys, without contacting the server.
        Intent intent = new Intent(this, PreviewPLessonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PREVIEW_TABLE_TITLE", textViewIsNull(mTvTableTitle));
        bundle.putString("PREVIEW_TEACH_TITLE", textViewIsNull(mTvTopicTitle));
        bundle.putString("PREVIEW_TIME_COUNT", textViewIsNull(mEtTimeCount));
        bundle.putString("PREVIEW_TYPE", textViewIsNull(mEtType));
        bundle.putString("PREVIEW_PREPARE", textViewIsNull(mEtPrepare));
        bundle.putString("PREVIEW_TARGET", textViewIsNull(mTvTarget));
        bundle.putString("PREVIEW_LEADING_IN", textViewIsNull(mTvLeadingIn));
        bundle.putString("PREVIEW_EXPLAIN", textViewIsNull(mTvExplain));
        bundle.putString("PREVIEW_PRACTICE", textViewIsNull(mTvPractice));
        bundle.putString("PREVIEW_BLACKBOARD_DESIGN", textViewIsNull(mTvBlackboard));
        bundle.putString("PREVIEW_HOMEWORK", textViewIsNull(mTvHomework));
        bundle.putString("PREVIEW_SUMMARY", textViewIsNull(mTvSummary));
        bundle.putString("PREVIEW_REPORT", textViewIsNull(mTvReport));

        intent.putExtras(bundle);

        startActivity(intent);
    }


    private void createPLesson(CreatePLesson cp) {

        RequestUtils.getInstance().createPLesson(cp, new Callback
                .CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                Log.d(TAG, "createPLesson===========" + result.toString());
                try {

                    // The reply must hold statusCode and statusHint; if either is missing
                    // JSONException is thrown and only printed, so the screen neither closes nor
                    // shows a toast.
                    JSONObject obj = new JSONObject(result);
                    int code = obj.getInt("statusCode");
                    String msg = obj.getString("statusHint");

                    if (code == 1) {
                        // Sets a flag on the application object so another screen can tell that
                        // its lesson list needs reloading after this activity closes.
                        DemoApplication.getInstance().setUpdatePLessonList(true);
                        GatherPLessonActivity.this.finish();
                        ToastUtil.toShortToast(getBaseContext(), getResources()
                                .getString(R.string.create_plesson_update_success));
                    } else {

                        // Any code other than 1 shows the server's statusHint and keeps the screen
                        // open for another try.
                        ToastUtil.toShortToast(getBaseContext(), msg);

                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Log.d(TAG, "createPLesson-onError===========" + ex.toString());

                // Network errors go to handleException; onFinished is left empty here because this
                // request does not drive the loading views.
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

    public void getLessonTopicDetail(String topicId) {

        // The previous list is cleared and then replaced by a new one, so each load starts with an
        // empty mDetailList.
        if (mDetailList != null) {
            mDetailList.clear();
        }
        mDetailList = new ArrayList<>();

        // Shows the animated loading image and hides both the content and the retry text;
        // onFinished decides which of them becomes visible afterwards.
        Glide.with(this).load(R.drawable.ic_loading).into(loadingIndicatorView);
        mLoadingLL.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        loading_fail.setVisibility(View.GONE);

        RequestUtils.getInstance().getLessonTopicDetail(topicId, false, getTeacherId(),
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        Log.d(TAG, "getLessonTopicDetail===========" + result.toString());
                        try {

                            JSONObject obj = new JSONObject(result);
                            int code = obj.getInt("statusCode");
                            String msg = obj.getString("statusHint");

                            // Only statusCode 1 fills the screen; any other code shows statusHint
                            // and leaves the scroll view hidden, so onFinished then shows the
                            // retry text.
                            if (code == 1) {
                                if (!obj.isNull("data")) {

                                    JSONArray dataArray = obj.getJSONArray("data");
                                    // Making the scroll view visible here is what tells onFinished
                                    // that the load succeeded.
                                    if (dataArray.length() > 0) {

                                        mScrollView.setVisibility(View.VISIBLE);
                                        // Only the first element of data is used; any further
                                        // topics in the array are ignored.
                                        JSONObject o = dataArray.getJSONObject(0);
                                        mDetailId = o.getInt("detailId") + "";
                                        mTvTopicTitle.setText(o.getString("topicTitle"));
                                        mTvTopicTitle.setTextColor(getResources().getColor(R.color
                                                .color_3));
                                        // The optional header fields are set only when present, so
                                        // absent keys keep whatever text the views already hold.
                                        if (!o.isNull("classHoue")) {
                                            mEtTimeCount.setText(o.getString("classHoue") + "");
                                            // Places the cursor after the loaded class-hour text
                                            // so typing continues at its end.
                                            mEtTimeCount.setSelection((o.getString("classHoue") +
                                                    "").length());
                                            mEtTimeCount.setTextColor(getResources().getColor(R
                                                    .color.color_3));
                                        }

                                        if (!o.isNull("classType")) {
                                            mEtType.setText(o.getString("classType"));
                                            mEtType.setTextColor(getResources().getColor(R.color
                                                    .color_3));
                                        }
                                        if (!o.isNull("prepare")) {
                                            mEtPrepare.setText(o.getString("prepare"));
                                            mEtPrepare.setTextColor(getResources().getColor(R
                                                    .color.color_3));
                                        }

                                        // columnList is required: if the key is missing,
                                        // JSONException aborts the rest of this handler, and
                                        // setDataToView is not called.
                                        JSONArray detailArray = o.getJSONArray("columnList");
                                        for (int i = 0; i < detailArray.length(); i++) {
                                            // Each column is converted with fastjson into
                                            // PLessonDetail; list order becomes row order, which
                                            // setDataToView maps to the target, leading-in,
                                            // explain, practice and blackboard fields.
                                            PLessonDetail detail = JSON.parseObject(detailArray
                                                    .getJSONObject(i).toString(), PLessonDetail
                                                    .class);
                                            mDetailList.add(detail);
                                        }

                                        // If report is null the three mStr values keep their
                                        // earlier contents, which are null on the first load.
                                        if (!o.isNull("report")) {

                                            JSONObject reportObj = o.getJSONObject("report");
                                            mStrHomework = stringIsNull(reportObj.getString
                                                    ("homework"));
                                            mStrReport  = stringIsNull(reportObj.getString
                                                    ("report"));
                                            mStrSummary = stringIsNull(reportObj.getString
                                                    ("summary"));
                                        }

                                    } else {
                                        // An empty data array still reaches setDataToView below,
                                        // but the scroll view stays hidden and isDataNull
                                        // suppresses the retry text.
                                        isDataNull = true;
                                    }

                                    setDataToView(mDetailList);

                                } else {
                                    isDataNull = true;
                                }
                            } else {

                                ToastUtil.toShortToast(getBaseContext(), msg);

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

                        // onFinished runs after the success, error and cancel callbacks, so the
                        // loading view is always hidden here.
                        mLoadingLL.setVisibility(View.GONE);
                        // The retry text appears only when the content was not shown and the
                        // server did not report empty data, i.e. after an error, a cancel, a non-1
                        // code or a parse failure.
                        if (mScrollView.getVisibility() != View.VISIBLE && !isDataNull) {
                            loading_fail.setVisibility(View.VISIBLE);
                        }

                    }

                });
    }

    private void setDataToView(List<PLessonDetail> detailList) {

        // Clearing first keeps a reload from appending a second set of rows under the old ones.
        if (mContent_ll.getChildCount() != 0) {
            mContent_ll.removeAllViews();
        }

        if (detailList != null) {

            for (int i = 0; i < detailList.size(); i++) {

                View view = LayoutInflater.from(this).inflate(R.layout.layout_plesson_detail, null);

                TextView title = view.findViewById(R.id.title);
                TextView content = view.findViewById(R.id.content);

                content.setTextColor(getResources().getColor(R.color.color_3));

                // Rows are matched to fields by position: index 0 to 4 fill target, leading-in,
                // explain, practice and blackboard; from index 5 on, rows are shown but not bound
                // to any field, so push and preview do not read them.
                switch (i) {
                    case 0:
                        mTvTarget = content;
                        break;
                    case 1:
                        mTvLeadingIn = content;
                        break;
                    case 2:
                        mTvExplain = content;
                        break;
                    case 3:
                        mTvPractice = content;
                        break;
                    case 4:
                        mTvBlackboard = content;
                        break;
                    default:
                        break;
                }

                // the trailing placeholder character is replaced by the edit icon
                String strTitle = detailList.get(i).getColumnName() + "a";
                SpannableString spannableString = new SpannableString(strTitle);
                ImageSpan imageSpan = new ImageSpan(this, R.drawable.ic_write, ImageSpan
                        .ALIGN_BOTTOM);
                // For a column name of four characters strTitle has five, so the span covers index
                // 4 to 5, which is the appended character.
                spannableString.setSpan(imageSpan, strTitle.length() - 1, strTitle.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                title.setText(spannableString);

                // Only columns with a content object are added to the layout; a column without one
                // is inflated and may still be stored in a row field, but is never shown.
                if (detailList.get(i).getContent() != null) {
                    // An unsaved tempContent takes priority over the saved detailContent; both
                    // branches attach the same click behaviour.
                    if (detailList.get(i).getContent().getTempContent() == null) {

                        content.setText(detailList.get(i).getContent().getDetailContent());
                        int contentId = detailList.get(i).getContent().getContentId();
                        String str_title = detailList.get(i).getColumnName();
                        // contentId and str_title are copied into locals so the listener captures
                        // this row's values rather than the loop index.
                        title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(GatherPLessonActivity.this, GatherContentActivity.class);
                                intent.putExtra("CONTENT_ID", contentId + "");
                                intent.putExtra("CONTENT_TITLE", str_title);
                                intent.putExtra("CONTENT", content.getText());
                                // Remembering the tapped views before starting the editor is what
                                // lets onDataSynEvent write the returned text into the right row.
                                mTvCurrentContent = content;
                                mTvCurrentTitle = title;
                                startActivity(intent);
                            }
                        });
                    } else {
                        content.setText(detailList.get(i).getContent().getTempContent());
                        int contentId = detailList.get(i).getContent().getContentId();
                        String str_title = detailList.get(i).getColumnName();
                        title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(GatherPLessonActivity.this,  GatherContentActivity.class);
                                intent.putExtra("CONTENT_ID", contentId + "");
                                intent.putExtra("CONTENT_TITLE", str_title);
                                intent.putExtra("CONTENT", content.getText());
                                mTvCurrentContent = content;
                                mTvCurrentTitle = title;
                                startActivity(intent);
                            }
                        });
                    }

                    // Runs once after the first layout pass and then removes itself, storing this
                    // title's measured height in the shared title_h field.
                    title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                            .OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            title_h = title.getMeasuredHeight();
                        }
                    });

                    // The content listener compares against title_h, the value last stored by a
                    // title listener, because the two heights are only known after layout.
                    content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                            .OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            content_h = content.getMeasuredHeight();

                            // Whichever of title and content is taller sets the height of the
                            // other, e.g. title 120px and content 200px sets the title to 200px;
                            // equal heights fall through to setting the content to the title's
                            // height.
                            if (content_h > title_h) {

                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                                        title.getLayoutParams();
                                params.height = content_h;
                                title.setLayoutParams(params);


                            } else {

                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                                        content.getLayoutParams();
                                params.height = title_h;
                                content.setLayoutParams(params);

                            }
                        }
                    });

                    // The row is added after its listeners are attached, so the one-time layout
                    // callbacks fire on its first layout pass.
                    mContent_ll.addView(view);
                }

            }
        }

        // Three fixed rows are always appended after the column rows, in the order homework,
        // summary, report, even when detailList is null or empty.
        for (int i = 0; i < 3; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_plesson_detail, null);
            RelativeLayout rl = view.findViewById(R.id.pl_detail_rl);
            TextView title = view.findViewById(R.id.title);
            TextView content = view.findViewById(R.id.content);

            content.setTextColor(getResources().getColor(R.color.color_3));

            // These rows take their text from the report values saved by getLessonTopicDetail,
            // passed through stringIsNull; no click listener is set on their titles, so they are
            // not edited through GatherContentActivity.
            switch (i) {
                case 0:
                    mTvHomework = content;
                    title.setText("布置作业");
                    content.setText(stringIsNull(mStrHomework));
                    break;
                case 1:
                    mTvSummary = content;
                    title.setText("课堂小结");
                    content.setText(stringIsNull(mStrSummary));

                    break;
                case 2:
                    mTvReport = content;
                    title.setText("教学后记");
                    content.setText(stringIsNull(mStrReport));

                    break;
            }


            // Sizes the row once after its first layout, when getLineCount reflects the real
            // wrapped text.
            content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                    .OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    content.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    setViewHeight(content, rl);
                }
            });

            content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Every text change resizes the row again, so a longer or shorter text grows
                    // or shrinks the row while the layout is kept.
                    setViewHeight(content, rl);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            mContent_ll.addView(view);
        }

        // Shows the two divider lines only when the list holds at least one row.
        if (mContent_ll.getChildCount() != 0){
            mViewLineBottom.setVisibility(View.VISIBLE);
            mViewLineTop.setVisibility(View.VISIBLE);
        }else{
            mViewLineBottom.setVisibility(View.GONE);
            mViewLineTop.setVisibility(View.GONE);
        }


    }

    /**
     * Shared across all column rows: each layout listener overwrites them, so they hold the most
     * recent measurement, not one per row.
     */
    int content_h = 0;
    int title_h = 0;

    /**
     * Sets the row container to the height the text needs, with a floor of 100dp; rl's layout
     * params must be LinearLayout.LayoutParams or the cast throws ClassCastException.
     */
    public void setViewHeight(TextView view, RelativeLayout rl) {

        // This local shadows the content_h field, so sizing here does not disturb the column-row
        // measurements; e.g. 6 lines of 40px plus 20dp at density 2 gives 240 + 40 = 280px.
        int content_h = (view.getLineCount() * view.getLineHeight()) + dp2Px(getBaseContext(), 20);

        // With 100dp = 200px at density 2, a height of 280px is used as is, while 2 lines give 80
        // + 40 = 120px and are raised to 200px.
        if (content_h > dp2Px(getBaseContext(), 100)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
            params.height = content_h;
            rl.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
            params.height = dp2Px(getBaseContext(), 100);
            rl.setLayoutParams(params);
        }

    }




}
