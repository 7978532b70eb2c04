/*
 * Loads one lesson-plan topic and shows it in the mode picked by intent extras. IS_MY_PLESSON
 * gives the teacher's own plan, with fixed sections plus edit and summary buttons. IS_OFFICAL
 * gives the formal text with a button to write one's own plan. Otherwise it shows a draft where
 * selected text can be annotated. getLessonTopicDetail switches between loading, failed and
 * content states and passes the first data element to setMyDataToView or setDataToView, both of
 * which rebuild mContent_ll from scratch. setDataToView keeps mContentViews and mContentBeans
 * index-aligned, and flattens every valid annotated range into mIndexList, whose positions the
 * clickable spans carry. The page reloads on onRestart and after an annotation is created.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnovo.chat.R;
import com.calnovo.work.bean.CreatePLesson;
import com.calnovo.work.bean.CreatePostil;
import com.calnovo.work.bean.PLessonDetail;
import com.calnovo.work.ui.fragment.ReadIdeaFragment;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.utils.selecttext.SelectableTextHelper;
import com.calnovo.work.widget.ObservableScrollView;
import com.calnovo.work.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 备课教案详情：正式稿（可据此编写我的教案）、批注稿（选中文字添加批注，点击被批注的文字查看批注）、
 * 我的教案（修改、课后总结）。
 */
public class PLessonDetailActivity extends BaseActivity {

    /**
     * 详情页及由它打开的编写教案页，提交我的教案成功后一起关闭
     */
    public static List<Activity> mActivityList = new ArrayList<>();

    /**
     * Filled in by the view binding; the postil input and send button are found by id in initData
     * instead.
     */
    @BindView(R.id.plesson_detail_table_title)
    TextView mTvTableTitle;
    @BindView(R.id.teach_title)
    TextView mTv_teach_title;
    @BindView(R.id.teach_count)
    TextView mTv_teach_count;
    @BindView(R.id.teach_type)
    TextView mTv_teach_type;
    @BindView(R.id.teach_prepare)
    TextView mTv_teach_prepare;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.content_ll)
    LinearLayout mContent_ll;
    @BindView(R.id.line_top)
    View mViewLineTop;
    @BindView(R.id.line_bottom)
    View mViewLineBottom;
    @BindView(R.id.plesson_detaile_scrollview)
    ObservableScrollView mScrollview;
    @BindView(R.id.right_btn_ll)
    LinearLayout mRight_ll;
    @BindView(R.id.loading_ll)
    LinearLayout mLoadingLL;
    @BindView(R.id.loading_dialog)
    ImageView loadingIndicatorView;
    @BindView(R.id.loading_fail)
    TextView loading_fail;
    @BindView(R.id.bg_rl)
    RelativeLayout mBgRelativeLayout;

    /**
     * From the TOPIC_ID extra; sent with every detail request and passed on to the edit and
     * summary screens.
     */
    String mTopicId;
    String mTableTitle;
    /**
     * Shown as the title only in the my-plan mode; the other modes take the title from the
     * response.
     */
    String mTopicTitle;
    //正式稿
    boolean mIsOffical;
    //我的教案
    boolean mIsMy;
    /**
     * Set only by the non-my-plan branch of the detail response. It is parsed back to an int when
     * an annotation is sent.
     */
    String mDetailId;

    //页面上的栏目内容，和被批注的文字段（按页面顺序展开）
    List<TextView> mContentViews = new ArrayList<>();
    /**
     * Index i here belongs to the view at index i in mContentViews. Columns with no content bean
     * are in neither list.
     */
    List<PLessonDetail.ContentBean> mContentBeans = new ArrayList<>();
    /**
     * A flat list of the annotated ranges across all columns, in page order; each clickable span
     * stores its position in this list.
     */
    List<PLessonDetail.ContentBean.IndexListBean> mIndexList = new ArrayList<>();

    //正在添加的批注
    PLessonDetail.ContentBean mPostilContentBean;
    /**
     * Character offsets in the selected content view's text, with start always below end.
     */
    int mPostilStart, mPostilEnd;
    String mPostilText;
    EditText mEtPostil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_plesson_detail);
        // Removed again in onDestroy, so the list holds only live detail screens.
        mActivityList.add(this);
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //从批注详情、编写页面返回后刷新
        getLessonTopicDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityList.remove(this);
    }

    private void initData() {
        // Missing boolean extras default to false, which selects the annotated-draft mode.
        mTopicId = getIntent().getStringExtra("TOPIC_ID");
        mTableTitle = getIntent().getStringExtra("TABLE_TITLE");
        mTopicTitle = getIntent().getStringExtra("TOPIC_TITLE");
        mIsOffical = getIntent().getBooleanExtra("IS_OFFICAL", false);
        mIsMy = getIntent().getBooleanExtra("IS_MY_PLESSON", false);
        mTvTableTitle.setText(mTableTitle);

        mEtPostil = (EditText) findViewById(R.id.postil_edit);
        findViewById(R.id.postil_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPostilSendClick();
            }
        });
        mBgRelativeLayout.setVisibility(View.GONE);

        // mIsMy is tested first, so if both flags are true the my-plan mode wins.
        if (mIsMy) {
            mTvEdit.setText("修改教案");
            mTvEdit.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.right_tv_edit)).setText("课后总结");
            mRight_ll.setVisibility(View.VISIBLE);
        } else if (mIsOffical) {
            mTvEdit.setText("编写我的教案");
            mTvEdit.setVisibility(View.VISIBLE);
            mRight_ll.setVisibility(View.GONE);
        } else {
            //批注稿：选中文字后添加批注
            mTvEdit.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.right_tv_edit)).setText("批注");
            mRight_ll.setVisibility(View.VISIBLE);
        }
        getLessonTopicDetail();
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.loading_fail)
    public void onLoadingFailClick() {
        // Retry from the failure text runs the full load again.
        getLessonTopicDetail();
    }

    /**
     * 编写我的教案（正式稿）或修改我的教案
     */
    @OnClick(R.id.tv_edit)
    public void onEditClick() {
        Intent intent = new Intent(this, CreateMyPLessonActivity.class);
        intent.putExtra("TOPIC_ID", mTopicId);
        intent.putExtra("TABLE_TITLE", mTableTitle);
        // Passes the title currently on screen, not the TOPIC_TITLE extra.
        intent.putExtra("TOPIC_TITLE", textViewIsNull(mTv_teach_title));
        intent.putExtra("IS_MY_PLESSON", mIsMy);
        startActivity(intent);
    }

    /**
     * 我的教案：课后总结；批注稿：给选中的文字添加批注
     */
    @OnClick(R.id.right_tv_edit)
    public void onRightEditClick() {
        // In the my-plan mode this button opens the after-class summary; the annotation logic
        // below runs only for drafts.
        if (mIsMy) {
            Intent intent = new Intent(this, PLessonConcludedActivity.class);
            intent.putExtra("TOPIC_ID", mTopicId);
            startActivity(intent);
            return;
        }
        // Views are scanned in page order, and the first one with a non-empty selection is used.
        for (int i = 0; i < mContentViews.size(); i++) {
            CharSequence text = mContentViews.get(i).getText();
            // Selection returns -1 when the text has no selection, which the check below rejects.
            int start = Selection.getSelectionStart(text);
            int end = Selection.getSelectionEnd(text);
            if (start >= 0 && end >= 0 && start != end) {
                // A selection dragged backwards can have end before start. For example, start 12
                // and end 5 become offsets 5 to 12 and the text between them.
                mPostilStart = Math.min(start, end);
                mPostilEnd = Math.max(start, end);
                mPostilText = text.subSequence(mPostilStart, mPostilEnd).toString();
                mPostilContentBean = mContentBeans.get(i);
                // Clears any earlier draft, then shows the overlay that holds the postil input.
                mEtPostil.setText("");
                mBgRelativeLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        ToastUtil.toShortToast(getBaseContext(), "请先选中要批注的文字");
    }

    @OnClick(R.id.bg_rl)
    public void onBgClick() {
        // Tapping the backdrop hides the overlay without sending. The captured range stays until
        // the next selection replaces it.
        mBgRelativeLayout.setVisibility(View.GONE);
    }

    private void onPostilSendClick() {
        // Trimmed, so text made only of whitespace is rejected as empty.
        String desc = mEtPostil.getText().toString().trim();
        if (desc.length() == 0) {
            ToastUtil.toShortToast(getBaseContext(), "请输入批注内容");
            return;
        }
        CreatePostil postil = new CreatePostil(Integer.parseInt(mDetailId), mPostilContentBean.getContentId(), getTeacherId(),
                mPostilStart, mPostilEnd, mPostilText, desc);
        RequestUtils.getInstance().createPostil(postil, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createPostil===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("statusCode") == 1) {
                        // On success the overlay closes and the page reloads, so the new range
                        // comes back as a clickable span.
                        mBgRelativeLayout.setVisibility(View.GONE);
                        ToastUtil.toShortToast(getBaseContext(), "批注成功");
                        getLessonTopicDetail();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), jsonObject.getString("statusHint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createPostil-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 获取教案详情
     */
    public void getLessonTopicDetail() {
        // Shows the animated loading image and hides both the content and the failure text until
        // onFinished decides.
        Glide.with(this).load(R.drawable.ic_loading).into(loadingIndicatorView);
        mLoadingLL.setVisibility(View.VISIBLE);
        mScrollview.setVisibility(View.GONE);
        loading_fail.setVisibility(View.GONE);
        RequestUtils.getInstance().getLessonTopicDetail(mTopicId, mIsMy, getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getLessonTopicDetail===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A status other than 1 leaves the scroll view hidden, so onFinished then
                    // shows the retry text.
                    if (jsonObject.getInt("statusCode") != 1) {
                        ToastUtil.toShortToast(getBaseContext(), jsonObject.getString("statusHint"));
                        return;
                    }
                    // Empty or null data also ends at the retry text.
                    if (jsonObject.isNull("data") || jsonObject.getJSONArray("data").length() == 0) {
                        return;
                    }
                    JSONObject obj = jsonObject.getJSONArray("data").getJSONObject(0);
                    // onFinished uses the scroll view's visibility to choose between content and
                    // the retry text, so it is shown as soon as usable data exists.
                    mScrollview.setVisibility(View.VISIBLE);
                    if (mIsMy) {
                        CreatePLesson mDetail = JSON.parseObject(obj.toString(), CreatePLesson.class);
                        // The report fields arrive in a nested object and are copied onto the bean
                        // by hand.
                        if (!obj.isNull("report")) {
                            JSONObject reportObj = obj.getJSONObject("report");
                            mDetail.setHomework(reportObj.optString("homework"));
                            mDetail.setSummary(reportObj.optString("summary"));
                            mDetail.setReport(reportObj.optString("report"));
                        }
                        setMyDataToView(mDetail);
                    } else {
                        mDetailId = obj.getInt("detailId") + "";
                        mTv_teach_title.setText(obj.optString("topicTitle"));
                        // isNull checks make a JSON null show as empty text.
                        mTv_teach_count.setText(obj.isNull("classHoue") ? "" : obj.getString("classHoue"));
                        mTv_teach_type.setText(obj.isNull("classType") ? "" : obj.getString("classType"));
                        mTv_teach_prepare.setText(obj.isNull("prepare") ? "" : obj.getString("prepare"));
                        List<PLessonDetail> list = new ArrayList<>();
                        // Columns are parsed in response order, which becomes the order on the
                        // page.
                        JSONArray columnList = obj.getJSONArray("columnList");
                        for (int i = 0; i < columnList.length(); i++) {
                            list.add(JSON.parseObject(columnList.getJSONObject(i).toString(), PLessonDetail.class));
                        }
                        // The three after-class fields default to empty when there is no report
                        // object.
                        String homework = "", summary = "", report = "";
                        if (!obj.isNull("report")) {
                            JSONObject reportObj = obj.getJSONObject("report");
                            homework = reportObj.optString("homework");
                            summary = reportObj.optString("summary");
                            report = reportObj.optString("report");
                        }
                        setDataToView(list, homework, summary, report);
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
            }

            @Override
            public void onFinished() {
                mLoadingLL.setVisibility(View.GONE);
                if (mScrollview.getVisibility() != View.VISIBLE) {
                    loading_fail.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 教案栏目：正式稿显示正式内容，其余显示备课内容，被批注的文字可点击查看批注
     */
    private void setDataToView(List<PLessonDetail> list, String homework, String summary, String report) {
        // All four collections are cleared together so their indices start again at 0.
        mContent_ll.removeAllViews();
        mContentViews.clear();
        mContentBeans.clear();
        mIndexList.clear();
        for (PLessonDetail detail : list) {
            PLessonDetail.ContentBean content = detail.getContent();
            String text = "";
            if (content != null) {
                // The formal mode shows the formal text; the other modes show the preparation
                // text.
                text = stringIsNull(mIsOffical ? content.getFormalContent() : content.getDetailContent());
            }
            // The row is added even without content, so the column heading still appears, but only
            // rows with content can be selected or annotated.
            TextView tv = addRow(detail.getColumnName(), text);
            if (content == null) {
                continue;
            }
            mContentViews.add(tv);
            mContentBeans.add(content);
            SelectableTextHelper helper = new SelectableTextHelper.Builder(tv, this)
                    .setSelectedColor(getResources().getColor(R.color.main_top_bg_alpha))
                    .setCursorHandleSizeInDp((float) 20)
                    .setCursorHandleColor(getResources().getColor(R.color.main_top_bg))
                    .build();
            // Writing, meaning the annotation marks, is turned off in the formal mode.
            helper.setPermitWrite(!mIsOffical);
            if (content.getIndexList() != null) {
                SpannableString spannable = new SpannableString(tv.getText());
                for (PLessonDetail.ContentBean.IndexListBean index : content.getIndexList()) {
                    // Ranges must lie inside the shown text. With text of length 20, a range of 5
                    // to 25 is skipped, and so is 8 to 8.
                    if (index.getStartIndex() < 0 || index.getEndIndex() > text.length() || index.getStartIndex() >= index.getEndIndex()) {
                        continue;
                    }
                    // The position is taken before adding. For example, two ranges in the first
                    // column and one in the second get positions 0, 1 and 2.
                    final int indexPosition = mIndexList.size();
                    mIndexList.add(index);
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            showPostilList(indexPosition);
                        }
                    }, index.getStartIndex(), index.getEndIndex(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv.setText(spannable, TextView.BufferType.SPANNABLE);
                helper.setWritedData(content.getIndexList(), false);
                // Taps on ClickableSpan ranges only work with LinkMovementMethod, which is set
                // only on rows that have annotations.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // These three rows are always added after the columns, and none of them can be selected or
        // annotated.
        addRow("布置作业", homework);
        addRow("课堂小结", summary);
        addRow("教学后记", report);
        mViewLineTop.setVisibility(View.VISIBLE);
        mViewLineBottom.setVisibility(View.VISIBLE);
    }

    /**
     * 我的教案
     */
    private void setMyDataToView(CreatePLesson detail) {
        mContent_ll.removeAllViews();
        mContentViews.clear();
        mContentBeans.clear();
        mIndexList.clear();
        // The title comes from the TOPIC_TITLE extra, not from the response.
        mTv_teach_title.setText(mTopicTitle);
        mTv_teach_count.setText(stringIsNull(detail.getClassHoue()));
        mTv_teach_type.setText(stringIsNull(detail.getClassType()));
        mTv_teach_prepare.setText(stringIsNull(detail.getPrepare()));
        // The five fixed sections are plain rows; nothing is added to mContentViews in this mode.
        addRow(getResourcesStr(R.string.teach_target), detail.getTeachObjectives());
        addRow(getResourcesStr(R.string.teach_leading_in), detail.getEfficientleadInto());
        addRow(getResourcesStr(R.string.teach_explain), detail.getEfficientSpeech());
        addRow(getResourcesStr(R.string.teach_practice), detail.getEfficientPractise());
        addRow(getResourcesStr(R.string.teach_blackboard_design), detail.getBlackboardDesign());
        addRow("布置作业", detail.getHomework());
        addRow("课堂小结", detail.getSummary());
        addRow("教学后记", detail.getReport());
        mViewLineTop.setVisibility(View.VISIBLE);
        mViewLineBottom.setVisibility(View.VISIBLE);
    }

    private TextView addRow(String title, String content) {
        // Inflated without attaching so the row's layout parameters come from mContent_ll, then
        // added once.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_plesson_detail, mContent_ll, false);
        ((TextView) view.findViewById(R.id.title)).setText(title);
        TextView tv = (TextView) view.findViewById(R.id.content);
        tv.setText(stringIsNull(content));
        mContent_ll.addView(view);
        return tv;
    }

    /**
     * 点击被批注的文字：列出这段文字的批注，点击一条打开批注详情
     */
    private void showPostilList(int indexPosition) {
        ReadIdeaFragment fragment = new ReadIdeaFragment();
        // The postil list of the tapped range is handed to the fragment; a tap in the fragment
        // reports back the range position and the postil position.
        fragment.setPostilList(this, indexPosition, mIndexList.get(indexPosition).getPostilList(), new SelectableTextHelper.OnIdeaClickListener() {
            @Override
            public void onIdeaClick(int indexPosition, int postilPosition) {
                // Looks the postil up again through the callback's range position, then passes its
                // fields to PostilDetailActivity as extras.
                PLessonDetail.ContentBean.IndexListBean.PostilListBean postil = mIndexList.get(indexPosition).getPostilList().get(postilPosition);
                Intent intent = new Intent(PLessonDetailActivity.this, PostilDetailActivity.class);
                intent.putExtra("POSTIL_ID", postil.getPostilId());
                intent.putExtra("POSTIL_CONTENT", postil.getPostilContent());
                intent.putExtra("POSTIL_DESC", postil.getPostilDesc());
                intent.putExtra("POSTIL_TEACHER_NAME", postil.getTeacherName());
                intent.putExtra("POSTIL_CREATE_TIME", postil.getCreateTime());
                intent.putExtra("POSTIL_TEACHER_ID", postil.getTeacherId());
                startActivity(intent);
            }
        });
        fragment.show(getFragmentManager(), "postil_list");
    }
}
