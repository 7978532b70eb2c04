/*
 * Edits a lesson plan for one topic: loads the saved plan from the server, shows it as editable
 * rows, and lets the user preview it or submit it as a draft or a published plan. onCreate reads
 * the topic id and titles from the intent, then getLessonTopicDetail shows a loading view and
 * requests the detail. It parses the first data entry into header fields, a list of column beans
 * and three report strings, and hands them to setDataToView. setDataToView inflates one row per
 * column and then three fixed rows, storing each row's EditText in a field by position.
 * onPreviewClick and onPushClick read those fields, so they reflect the rows built by the last
 * load.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.calnovo.chat.utils.AndroidBug5497Workaround;
import com.calnovo.work.bean.CreatePLesson;
import com.calnovo.work.bean.PLessonDetail;
import com.calnovo.work.dialog.CreatePLessonDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CreatePLessonActivity extends BaseActivity {
    @BindView(R.id.tv_teach_title)
    TextView mTvTopicTitle;
    /**
     * Read from the TOPIC_ID extra and reused for every reload and as the topic of the submitted
     * plan.
     */
    String mTopicId;
    @BindView(R.id.edit_teach_count)
    EditText mEtTimeCount;
    @BindView(R.id.edit_teach_type)
    EditText mEtType;
    @BindView(R.id.edit_teach_prepare)
    EditText mEtPrepare;
    @BindView(R.id.content_ll)
    LinearLayout mContent_ll;
    @BindView(R.id.create_plesson_table_title)
    TextView mTvTableTitle;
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
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    /**
     * Assigned in setDataToView by row position, not by column name (0 target, 1 leading-in, 2
     * explain, 3 practice, 4 blackboard); they stay null until rows are built.
     */
    EditText mEtTarget, mEtLeadingIn, mEtExplain, mEtPractice, mEtBlackboard;
    /**
     * Filled from the response's report object before setDataToView runs, which copies them into
     * the three fixed rows.
     */
    String mStrHomework, mStrSummary, mStrReport;
    EditText mEtHomework, mEtSummary, mEtReport;
    List<PLessonDetail> mDetailList;

    /**
     * Sent as detailStatus: 2 for a draft, 3 for publish. It is set by the dialog callback and
     * read again in the submit response to pick the toast.
     */
    int mTopicStatius = 2; // 2草稿
    /**
     * Set when the server returns an empty data array; onFinished then suppresses the retry text,
     * since nothing failed.
     */
    boolean isDataNull = false; // 数据是否为空

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_plesson);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        initData();
    }

    private void initData() {
        mTopicId = getIntent().getStringExtra("TOPIC_ID");
        mTvTopicTitle.setText(getIntent().getStringExtra("TOPIC_TITLE"));
        mTvTableTitle.setText(getIntent().getStringExtra("TABLE_TITLE"));

        // The detail is fetched once on creation; later fetches come only from the retry text.
        getLessonTopicDetail(mTopicId);
    }

    @OnClick(R.id.loading_fail)
    public void onLoadingFailClick() {
        getLessonTopicDetail(mTopicId);
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.preview)
    public void onPreviewClick() {
        // Every field is passed as a plain string extra, so the preview shows the current unsaved
        // text rather than the server copy.
        Intent intent = new Intent(CreatePLessonActivity.this, PreviewPLessonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PREVIEW_TABLE_TITLE", textViewIsNull(mTvTableTitle));
        bundle.putString("PREVIEW_TEACH_TITLE", textViewIsNull(mTvTopicTitle));
        bundle.putString("PREVIEW_TIME_COUNT", textViewIsNull(mEtTimeCount));
        bundle.putString("PREVIEW_TYPE", textViewIsNull(mEtType));
        bundle.putString("PREVIEW_PREPARE", textViewIsNull(mEtPrepare));
        bundle.putString("PREVIEW_TARGET", textViewIsNull(mEtTarget));
        bundle.putString("PREVIEW_LEADING_IN", textViewIsNull(mEtLeadingIn));
        bundle.putString("PREVIEW_EXPLAIN", textViewIsNull(mEtExplain));
        bundle.putString("PREVIEW_PRACTICE", textViewIsNull(mEtPractice));
        bundle.putString("PREVIEW_BLACKBOARD_DESIGN", textViewIsNull(mEtBlackboard));
        bundle.putString("PREVIEW_HOMEWORK", textViewIsNull(mEtHomework));
        bundle.putString("PREVIEW_SUMMARY", textViewIsNull(mEtSummary));
        bundle.putString("PREVIEW_REPORT", textViewIsNull(mEtReport));

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.push)
    public void onPushClick() {
        // The dialog reports the user's choice through createResult; the request is built only
        // after a choice is made.
        CreatePLessonDialog dialog = new CreatePLessonDialog(this, getWindowManager());
        dialog.setDialogCallback(new CreatePLessonDialog.CreatePLessonDialoggCallback() {
            @Override
            public void createResult(int result) {
                // Only result 2 means draft; any other value is treated as publish and sent as
                // status 3.
                if (result == 2) { // 草稿
                    mTopicStatius = 2;
                } else { // 完成 立即发布
                    mTopicStatius = 3;
                }
                // The payload takes the current text of every row, so edits made since loading are
                // included.
                CreatePLesson cp = new CreatePLesson();
                cp.setTopicId(mTopicId);
                cp.setTeacherId(getTeacherIdStr());
                cp.setClassType(textViewIsNull(mEtType));
                cp.setClassHoue(textViewIsNull(mEtTimeCount));
                cp.setPrepare(textViewIsNull(mEtPrepare));
                cp.setDetailStatus(mTopicStatius);
                cp.setTeachObjectives(textViewIsNull(mEtTarget));
                cp.setEfficientleadInto(textViewIsNull(mEtLeadingIn));
                cp.setEfficientSpeech(textViewIsNull(mEtExplain));
                cp.setEfficientPractise(textViewIsNull(mEtPractice));
                cp.setBlackboardDesign(textViewIsNull(mEtBlackboard));
                cp.setHomework(textViewIsNull(mEtHomework));
                cp.setSummary(textViewIsNull(mEtSummary));
                cp.setReport(textViewIsNull(mEtReport));

                Log.d(TAG, "cp:" + cp.toString());

                createPLesson(cp);
            }
        });
        dialog.show();
    }

    /**
     * Posts the plan. When statusCode is 1, a publish sets the application flag and shows a
     * publish toast, a draft shows the update string, and both finish the activity. Any other code
     * shows statusHint and keeps the screen open. A malformed response only prints its stack
     * trace.
     */
    private void createPLesson(CreatePLesson cp) {
        RequestUtils.getInstance().createPLesson(cp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createPLesson===========" + result.toString());
                try {
                    JSONObject resultJson = new JSONObject(result);
                    int code = resultJson.getInt("statusCode");
                    String m = resultJson.getString("statusHint");
                    if (code == 1) {
                        if (mTopicStatius == 3) {// 立即发布
                            // The flag is raised only for publish, not for drafts, so the plan
                            // list refreshes only when something was published.
                            DemoApplication.getInstance().setUpdatePLessonList(true);
                            ToastUtil.toShortToast(getBaseContext(), "发布成功");
                        } else {// 草稿
                            ToastUtil.toShortToast(getBaseContext(), getResources().getString(R.string.create_plesson_update_success));
                        }
                        finish();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), m);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createPLesson-onError===========" + ex.toString());
                // Network and server errors go to handleException, and the activity stays open
                // with the user's edits intact.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createPLesson-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createPLesson-onFinished===========");
            }
        });
    }

    /**
     * Clears the old list, then replaces it with a new one, and shows the animated loading image
     * while hiding both the content and the retry text. The request passes false and the teacher
     * id along with the topic id.
     */
    public void getLessonTopicDetail(String id) {
        if (mDetailList != null) {
            mDetailList.clear();
        }
        mDetailList = new ArrayList<>();
        Glide.with(this).load(R.drawable.ic_loading).into(loadingIndicatorView);
        mLoadingLL.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        loading_fail.setVisibility(View.GONE);
        RequestUtils.getInstance().getLessonTopicDetail(id, false, getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getLessonTopicDetail===========" + result.toString());
                try {
                    JSONObject resultJson = new JSONObject(result);
                    int code = resultJson.getInt("statusCode");
                    String m = resultJson.getString("statusHint");
                    if (code == 1) {
                        // A null data field builds nothing. The scroll view stays hidden and
                        // isDataNull stays false, so onFinished shows the retry text.
                        if (!resultJson.isNull("data")) {
                            JSONArray jsonArray = resultJson.getJSONArray("data");
                            // An empty array sets isDataNull. setDataToView still builds the three
                            // fixed rows, but the scroll view stays hidden and no retry text
                            // appears.
                            if (jsonArray.length() > 0) {
                                mScrollView.setVisibility(View.VISIBLE);
                                // Only the first entry of data is used; any further entries are
                                // ignored.
                                JSONObject jsobj = jsonArray.getJSONObject(0);
                                if (!jsobj.isNull("classHoue")) {
                                    mEtTimeCount.setText(jsobj.getString("classHoue"));
                                    // Moves the cursor to the end of the loaded text so typing
                                    // appends to it.
                                    mEtTimeCount.setSelection(jsobj.getString("classHoue").length());
                                }
                                if (!jsobj.isNull("classType")) {
                                    mEtType.setText(jsobj.getString("classType"));
                                    mEtType.setSelection(jsobj.getString("classType").length());
                                }
                                if (!jsobj.isNull("prepare")) {
                                    mEtPrepare.setText(jsobj.getString("prepare"));
                                    mEtPrepare.setSelection(jsobj.getString("prepare").length());
                                }
                                // getJSONArray throws when columnList is missing or null. The
                                // catch then skips setDataToView, and because the scroll view is
                                // already visible, no retry text is shown either.
                                JSONArray arr = jsobj.getJSONArray("columnList");
                                for (int i = 0; i < arr.length(); i++) {
                                    // Each column object is converted back to a string and parsed
                                    // with fastjson into a PLessonDetail; the list keeps server
                                    // order, which decides which field each row fills.
                                    PLessonDetail bean = JSON.parseObject(arr.getJSONObject(i).toString(), PLessonDetail.class);
                                    mDetailList.add(bean);
                                }
                                // Without a report object, the three strings keep whatever values
                                // they already held.
                                if (!jsobj.isNull("report")) {
                                    JSONObject rpObj = jsobj.getJSONObject("report");
                                    mStrHomework = stringIsNull(rpObj.getString("homework"));
                                    mStrReport = stringIsNull(rpObj.getString("report"));
                                    mStrSummary = stringIsNull(rpObj.getString("summary"));
                                }
                            } else {
                                isDataNull = true;
                            }
                            // Runs for both non-empty and empty arrays, but not when data is null.
                            setDataToView(mDetailList);
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), m);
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
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getLessonTopicDetail-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getLessonTopicDetail-onFinished===========");
                // onFinished runs after both success and error, so the loader is always hidden
                // here. Retry text appears whenever the content never became visible and the data
                // was not empty, for example on an error, a statusCode other than 1, or null data.
                mLoadingLL.setVisibility(View.GONE);
                if (mScrollView.getVisibility() != View.VISIBLE && !isDataNull) {
                    loading_fail.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Appends rows to mContent_ll without removing existing ones. Server columns come first, in
     * list order, followed by homework, summary and report.
     */
    private void setDataToView(final List<PLessonDetail> list) {

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                View item_edit = LayoutInflater.from(CreatePLessonActivity.this).inflate(R.layout.layout_plesson_detail_et, null);
                final RelativeLayout group_rl = (RelativeLayout) item_edit.findViewById(R.id.create_pl_rl);
                final TextView tv_title = (TextView) item_edit.findViewById(R.id.title);
                final EditText et_content = (EditText) item_edit.findViewById(R.id.content);

                // Columns past index 4 still get a row, but no field points at it, so their text
                // is neither previewed nor submitted.
                switch (i) {
                    case 0:// 教学目标
                        mEtTarget = et_content;
                        break;
                    case 1:// 高效导入
                        mEtLeadingIn = et_content;
                        break;
                    case 2:// 高效讲学
                        mEtExplain = et_content;
                        break;
                    case 3:// 高效练习
                        mEtPractice = et_content;
                        break;
                    case 4:// 黑板设计
                        mEtBlackboard = et_content;
                        break;
                }

                String title = list.get(i).getColumnName();
                String content = "";
                // A column with no content, or content without detailContent, shows an empty box
                // instead of the text "null".
                if (list.get(i).getContent() != null) {
                    if (list.get(i).getContent().getDetailContent() != null) {
                        content = list.get(i).getContent().getDetailContent();
                    }
                }

                tv_title.setText(title);
                et_content.setText(content);

                // Line count is only known after layout, so the first height is computed on the
                // first global layout and the listener removes itself so it runs once.
                et_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        et_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        setViewHeight(et_content, group_rl);
                    }
                });

                // Recomputes the height on every edit, so the box grows as lines are added and
                // shrinks back as they are removed.
                et_content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        setViewHeight(et_content, group_rl);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                mContent_ll.addView(item_edit);
            }
        }

        // 第二部分
        for (int i = 0; i < 3; i++) {
            // These three rows are always added, even when the server returned no columns, and
            // their text comes from the report strings.
            View item_edit = LayoutInflater.from(CreatePLessonActivity.this).inflate(R.layout.layout_plesson_detail_et, null);
            final RelativeLayout group_rl = (RelativeLayout) item_edit.findViewById(R.id.create_pl_rl);
            final TextView tv_title = (TextView) item_edit.findViewById(R.id.title);
            final EditText et_content = (EditText) item_edit.findViewById(R.id.content);

            switch (i) {
                case 0:// 布置作业
                    mEtHomework = et_content;
                    tv_title.setText("布置作业");
                    et_content.setText(stringIsNull(mStrHomework));
                    break;
                case 1:// 课堂小结
                    mEtSummary = et_content;
                    tv_title.setText("课堂小结");
                    et_content.setText(stringIsNull(mStrSummary));
                    break;
                case 2:// 教学后记
                    mEtReport = et_content;
                    tv_title.setText("教学后记");
                    et_content.setText(stringIsNull(mStrReport));
                    break;
            }

            et_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    et_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setViewHeight(et_content, group_rl);
                }
            });

            et_content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    setViewHeight(et_content, group_rl);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            mContent_ll.addView(item_edit);
        }

    }

    /**
     * Row height is lines × line height + dp2Px(20), with dp2Px(150) as the floor. If dp2Px gives
     * 60 and 450, then 10 lines of 60 px make 600 + 60 = 660, which is above 450, so the row
     * becomes 660. 3 lines make 180 + 60 = 240, so the row stays at 450.
     */
    public void setViewHeight(final TextView tv, RelativeLayout rl) {
        int lines = tv.getLineCount();
        int height = tv.getLineHeight();
        int textViewHeight = lines * height + dp2Px(getBaseContext(), 20);
        if (textViewHeight > dp2Px(getBaseContext(), 150)) {
            // The cast requires the row's root to sit in a LinearLayout, as it does once added to
            // mContent_ll; under any other parent type it throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rl.getLayoutParams();
            lp.height = textViewHeight;
            rl.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rl.getLayoutParams();
            lp.height = dp2Px(getBaseContext(), 150);
            rl.setLayoutParams(lp);
        }
    }
}
