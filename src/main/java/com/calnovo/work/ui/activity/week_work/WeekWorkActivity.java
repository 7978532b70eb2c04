/*
 * Loads one week-work plan from the server by the id passed in the intent, shows its items as
 * editable or read-only rows, sends edited items back, and saves the teacher's notes from a bottom
 * sliding panel. The path starts in onCreate, which calls initData; initData reads the extras,
 * sets up the panel and calls getWeekWorkContent. That call's success callback fills the title,
 * notes and mIsOffical, then calls setDataToView. setDataToView builds the rows and keeps editable
 * items and their EditTexts in two lists whose indexes match. onPushClick reads those lists back,
 * serializes the items and calls updateWeekWork, while handleNotes and onActivityResult keep
 * mStrNotes current.
 */
package com.calnovo.work.ui.activity.week_work;

import android.content.Intent;
import android.os.Build;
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
import com.calnovo.chat.R;
import com.calnovo.chat.utils.AndroidBug5497Workaround;
import com.calnovo.work.bean.WeekWork;
import com.calnovo.work.bean.WeekWorkContent;
import com.calnovo.work.dialog.PushWeekWorkDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ScreenUtil;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.yinglan.scrolllayout.ScrollLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Each server call below reports through the same pattern: statusCode 1 means success, and any
 * other code shows the server's statusHint as a toast.
 */
public class WeekWorkActivity extends BaseActivity {

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.week_work_table_title)
    TextView mTvTitle;
    @BindView(R.id.week_work_date)
    TextView mTvDate;
    @BindView(R.id.content_ll)
    LinearLayout mContent_ll;
    @BindView(R.id.tv_executor)
    TextView mTitleExecutor;
    @BindView(R.id.et_notes)
    EditText mEtNotes;
    @BindView(R.id.scroll_down_layout)
    ScrollLayout mScrollLayout;
    @BindView(R.id.text_foot)
    TextView mTvFoot;
    @BindView(R.id.tv_push_notes)
    TextView tv_push_notes;
    @BindView(R.id.push)
    TextView mPush;
    @BindView(R.id.line_bottom)
    View mViewLineBottom;
    @BindView(R.id.line_top)
    View mViewLineTop;
    @BindView(R.id.loading_dialog)
    ImageView loadingIndicatorView;
    @BindView(R.id.loading_ll)
    LinearLayout mLoadingLL;
    @BindView(R.id.ll_meeting_content)
    LinearLayout mLlMeeting;
    @BindView(R.id.loading_fail)
    TextView loading_fail;

    String mWeekNum;
    String mWeekWorkDate;
    /**
     * Plan id from the intent extra, or -1 when the extra is absent; -1 stops initData from
     * fetching anything.
     */
    int mPlanId;
    ArrayList<WeekWorkContent> mContentList;
    /**
     * Holds only the items the user may edit, filled by setDataToView at the same indexes as
     * mEditTextList, so that onPushClick can copy text back item by item.
     */
    List<WeekWorkContent> mEditWeekWorkList;
    /**
     * One EditText per entry of mEditWeekWorkList, in the same order; the two lists are always
     * rebuilt together.
     */
    List<EditText> mEditTextList;
    String contentJson;
    int planStatus;
    /**
     * Last notes text known to be stored: loaded from the server, set after a successful
     * handleNotes, or returned by WorkMeetingActivity.
     */
    String mStrNotes;

    /**
     * Plan id as reported by the server response; it stays -1 until a response carries planId. It
     * is what the meeting screen receives, not mPlanId.
     */
    private int mCurrentPlanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBarNoHandleBottom(this,R.layout.activity_week_work);
        if (Build.VERSION.SDK_INT >= 21) {
            AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        }
        initData();
    }

    private void initData() {
        // Reset before any request so a response without planId leaves a known -1 value.
        mCurrentPlanId = -1;

        mWeekNum = stringIsNull(getIntent().getStringExtra("WEEK_NUM"));
        mWeekWorkDate = stringIsNull(getIntent().getStringExtra("WEEK_WORK_DATE"));
        mPlanId = getIntent().getIntExtra("WEEK_WORK_ID", -1);
        mTvDate.setText(mWeekWorkDate);

        mScrollLayout.setMinOffset(0);
        // The panel may be dragged open to 60% of the screen height; for example, a 1920 px screen
        // gives a max offset of 1152 px.
        mScrollLayout.setMaxOffset((int) (ScreenUtil.getScreenHeight(this) * 0.6));
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(true);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        // The panel starts closed with a fully transparent background; onScrollProgressChanged
        // fades it in as it opens.
        mScrollLayout.setToExit();
        mScrollLayout.getBackground().setAlpha(0);

        // No request is sent without a valid plan id; the problem is reported through
        // ToastDataException instead.
        if (mPlanId != -1) {
            getWeekWorkContent();
        } else {
            ToastDataException(this);
        }
    }

    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        @Override
        public void onChildScroll(int top) {

        }

        @Override
        public void onScrollProgressChanged(float currentProgress) {
            // Maps progress to background alpha in reverse. Progress 0 gives alpha 255, and 0.5
            // gives 127.5, cast to 127, so the alpha is 128. Progress above 1 is clamped to 255,
            // which gives alpha 0, and negative progress also gives alpha 0.
            if (currentProgress >= 0) {
                float precent = 255 * currentProgress;
                if (precent > 255) {
                    precent = 255;
                } else if (precent < 0) {
                    precent = 0;
                }
                mScrollLayout.getBackground().setAlpha(255 - (int) precent);
            } else {
                mScrollLayout.getBackground().setAlpha(0);
            }
        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            // Once the panel has fully exited, it is removed from layout and the footer text takes
            // its place; tapping that footer reopens the panel in onClick.
            if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                mTvFoot.setVisibility(View.VISIBLE);
                mScrollLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Estimates the row height as line count times line height plus dp2Px(20), with a floor of
     * dp2Px(90). Suppose dp2Px gives 40 and 180. Then 3 lines of 40 px give 160, which is raised
     * to 180, while 5 lines give 240, which is kept.
     */
    public void setViewHeight(final TextView tvContent, final RelativeLayout rl) {
        int estimatedHeight = tvContent.getLineCount() * tvContent.getLineHeight() + dp2Px(getBaseContext(), 20);
        if (estimatedHeight > dp2Px(getBaseContext(),90)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
            params.height = estimatedHeight;
            rl.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
            params.height = dp2Px(getBaseContext(), 90);
            rl.setLayoutParams(params);
        }
    }

    /**
     * Sizes a row to the taller of its content and executor columns, each estimated as line count
     * times line height plus dp2Px(20), with no floor. On a tie the content estimate is used. Line
     * counts are only meaningful after layout, which is why setDataToView calls this from
     * global-layout and text-change listeners.
     */
    public void setViewHeight(final TextView tvContent,final TextView tvExecutor, final RelativeLayout rl) {
        int estimatedHeight = tvContent.getLineCount() * tvContent.getLineHeight() + dp2Px(getBaseContext(), 20);
        int estimatedHeightExecutor = tvExecutor.getLineCount() * tvExecutor.getLineHeight() + dp2Px(getBaseContext(), 20);
        if (estimatedHeight >= estimatedHeightExecutor){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
            params.height = estimatedHeight;
            rl.setLayoutParams(params);
        }else{
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl.getLayoutParams();
            params.height = estimatedHeightExecutor;
            rl.setLayoutParams(params);
        }
    }

    @OnClick({R.id.back, R.id.text_foot, R.id.tv_title, R.id.tv_push_notes,R.id.ll_meeting_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_foot:
                // The panel must be set open and made visible together, because onScrollFinished
                // hid it with GONE when it last exited.
                mScrollLayout.setToOpen();
                mScrollLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_title:
                mScrollLayout.setToExit();
                mScrollLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_push_notes:
                // Sends the notes field's current text as it stands; mStrNotes changes only if the
                // server accepts it.
                handleNotes(mPlanId,mEtNotes.getText().toString());
                break;
            case R.id.ll_meeting_content:
                //表决议
                Intent intent = new Intent(this, WorkMeetingActivity.class);
                // Passes the server-reported plan id and the last saved notes; the edited notes
                // come back through onActivityResult with request code 0.
                intent.putExtra("PLAN_ID",mCurrentPlanId);
                intent.putExtra("NOTE_CONTENT",mStrNotes);
                startActivityForResult(intent,0);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.loading_fail)
    public void onLoadingFailClick() {
        // Retry from the failure text re-runs the whole load, including the loading indicator.
        getWeekWorkContent();

    }

    @OnClick(R.id.push)
    public void onPushClick() {
        // A stored TEACHER_PERMISSION/AllotTeacher value of exactly 1 marks this user as an
        // allotting teacher; any other value, including an absent one, does not.
        boolean isAllotTeacher = SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION", "AllotTeacher") == 1 ? true : false;
        PushWeekWorkDialog dialog = null;
        if (isAllotTeacher) {
            dialog = new PushWeekWorkDialog(this, this.getWindowManager(), true);
        } else {
            dialog = new PushWeekWorkDialog(this, this.getWindowManager(), false);
        }
        dialog.setDialogCallback(new PushWeekWorkDialog.PushWeekWorkDialogCallback() {
            @Override
            public void createResult(boolean isTeacherAllotted) {
                WeekWork ww = new WeekWork();
                ww.setWeekNum(mWeekNum);
                ww.setTeacherId(getTeacherId());
                if (isAllotTeacher) {
                    if (isTeacherAllotted) {
                        planStatus = ALLOT_TEACHER_SAVE;
                    } else {
                        planStatus = OFFICAL;
                    }
                } else {
                    planStatus = NORMAL_TEACHER_SAVE;
                }

                // Copies each EditText's text into the item at the same index, which relies on
                // setDataToView having filled both lists in step.
                for (int i = 0; i < mEditTextList.size(); i++) {
                    mEditWeekWorkList.get(i).setContent(mEditTextList.get(i).getText().toString());
                }

                // Only editable items are serialized, as a fastjson array, with their full fields
                // and the updated content; read-only rows are not sent.
                contentJson = JSON.toJSONString(mEditWeekWorkList);
                Log.d(TAG, "CONTENT===========:" + contentJson);
                updateWeekWork(mPlanId, planStatus, contentJson);
            }
        });
        dialog.show();

    }

    /**
     * On success (statusCode 1) this shows a toast and closes the screen. On any other code the
     * statusHint is shown and the screen stays open for another try. A reply that cannot be parsed
     * is only printed.
     */
    public void updateWeekWork(int planId, int planStatus, String content) {
        if (mContentList != null) {
            mContentList.clear();
        }
        mContentList = new ArrayList<WeekWorkContent>();
        RequestUtils.getInstance().updateWeekWork(planId, getTeacherId(), planStatus, content, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "updateWeekWork===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        ToastUtil.toShortToast(getBaseContext(), "提交成功");
                        finish();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "updateWeekWork-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "updateWeekWork-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "updateWeekWork-onFinished===========");
            }
        });
    }


    /**
     * On success, mStrNotes takes the sent note and the panel closes. On failure the panel stays
     * open with the typed text, so nothing is lost.
     */
    public void handleNotes(int planId, final String note) {
        RequestUtils.getInstance().handleWeekWorkNotes(getTeacherId(), planId, note, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "handleWeekWorkNotes===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        ToastUtil.toShortToast(getBaseContext(), "保存成功");
                        // The captured note, not the current field text, is stored, because the
                        // user may have typed more since the request was sent.
                        mStrNotes = note;
                        mScrollLayout.setToExit();
                        mScrollLayout.setVisibility(View.GONE);
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "handleWeekWorkNotes-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "handleWeekWorkNotes-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "updateWeekWork-onFinished===========");
            }
        });
    }

    /**
     * Shows the loading indicator and hides both the content and the failure text before the
     * request. onFinished then decides between content and failure by checking whether the success
     * path made mScrollView visible.
     */
    public void getWeekWorkContent() {
        if (mContentList != null) {
            mContentList.clear();
        }
        mContentList = new ArrayList<WeekWorkContent>();
        Glide.with(this)
                .load(R.drawable.ic_loading)
                .into(loadingIndicatorView);
        mLoadingLL.setVisibility(View.VISIBLE);
        mScrollView.setVisibility(View.GONE);
        loading_fail.setVisibility(View.GONE);
        RequestUtils.getInstance().getWeekWorkContent(mPlanId,getTeacherIdStr(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getWeekWorkContent===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Only the first element of the data array is read; a non-empty object
                        // there is what makes the content visible.
                        JSONObject jo = jsonArray.getJSONObject(0);
                        if (jo.length() > 0) {
                            mScrollView.setVisibility(View.VISIBLE);
                            if (!jo.isNull("title")) {
                                mTvTitle.setText(jo.getString("title"));
                            } else {
                                mTvTitle.setText("周工作要点");
                            }

                            // planStatus is parsed before the item list on purpose, because
                            // setDataToView reads mIsOffical to choose between editable and
                            // read-only rows. If the key is absent, the previous mIsOffical value
                            // (false at start) is used.
                            if (!jo.isNull("planStatus")) {
                                if (OFFICAL == jo.getInt("planStatus")) {
                                    mIsOffical = true;
                                } else {
                                    mIsOffical = false;
                                }
                            }
                            if (!jo.isNull("teacherNotes")) {
                                // Selection is moved to the end so that typing in the notes field
                                // continues after the loaded text.
                                mStrNotes = stringIsNull(jo.getString("teacherNotes"));
                                mEtNotes.setText(stringIsNull(mStrNotes));
                                if (mStrNotes != null && mStrNotes.length() > 0) {
                                    mEtNotes.setSelection(mStrNotes.length());
                                }
                            }
                            if (!jo.isNull("contenList")) {
                                JSONArray arr = jo.getJSONArray("contenList");
                                // Each array element is converted back to a string and parsed with
                                // fastjson into a WeekWorkContent, keeping server order.
                                for (int i = 0; i < arr.length(); i++) {
                                    WeekWorkContent content = JSON.parseObject(arr.getJSONObject(i).toString(), WeekWorkContent.class);
                                    mContentList.add(content);
                                }
                                setDataToView(mContentList);
                            }

                            if (!jo.isNull("planId")){
                                mCurrentPlanId = jo.getInt("planId");
                            }
                            if (!jo.isNull("hasAuthority")){
                                // The meeting entry is shown only when hasAuthority is exactly 1.
                                // If the key is absent, the entry keeps its layout visibility.
                                if (jo.getInt("hasAuthority") == 1){
                                    mLlMeeting.setVisibility(View.VISIBLE);
                                }else{
                                    mLlMeeting.setVisibility(View.GONE);

                                }
                            }
                        }else{
                            // Marks an empty plan so that onFinished does not show the retry text
                            // for a successful but empty reply.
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
                Log.d(TAG, "getWeekWorkContent-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getWeekWorkContent-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getWeekWorkContent-onFinished===========");
                mLoadingLL.setVisibility(View.GONE);
                // The failure text appears after an error, a cancel, a non-1 status or a parse
                // failure, since none of these make the content visible. It does not appear when
                // the plan came back empty.
                if (mScrollView.getVisibility() != View.VISIBLE&&!isDataNull){
                    loading_fail.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Plan status codes exchanged with the server: a loaded plan equal to OFFICAL is shown
     * read-only, and the save codes are chosen in onPushClick. CAN_CHANGE is compared with each
     * item's own hasAuthority.
     */
    public static final int OFFICAL = 1;
    public static final int ALLOT_TEACHER_SAVE = 3;
    public static final int NORMAL_TEACHER_SAVE = 2;
    public static final int CAN_CHANGE = 1;// 可编辑
    boolean mIsOffical = false;
    boolean isDataNull = false;

    int mCount = 0;

    /**
     * Rebuilds all rows and both edit lists from scratch, so a reload after retry does not
     * duplicate rows or leave stale EditTexts. A row is editable only when the plan is not
     * official and the item's authority equals CAN_CHANGE; every other item gets the read-only
     * layout. The push button is shown by any editable row and hidden when the plan is official.
     */
    public void setDataToView(ArrayList<WeekWorkContent> list) {
        mEditTextList = new ArrayList<EditText>();
        mEditWeekWorkList = new ArrayList<WeekWorkContent>();
        if (mContent_ll.getChildCount() != 0) {
            mContent_ll.removeAllViews();
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                final View ll;
                if (!mIsOffical) {
                    if (CAN_CHANGE == list.get(i).getHasAuthority()) {
                        mCount++;
                        ll = LayoutInflater.from(this).inflate(R.layout.layout_week_work_content_et, null);
                        final RelativeLayout rl = (RelativeLayout) ll.findViewById(R.id.week_work_content_rl);
                        TextView tvTitle = (TextView) ll.findViewById(R.id.tv_title);
                        final EditText etContent = (EditText) ll.findViewById(R.id.et_content);
                        final TextView tvExecutor = (TextView) ll.findViewById(R.id.et_executor);
                        // Proposer and executor names go through setTextContentVerical, so each
                        // character sits on its own line and fits a narrow column.
                        tvTitle.setText(setTextContentVerical(stringIsNull(list.get(i).getProposer())));
                        etContent.setText(stringIsNull(list.get(i).getContent()));
                        tvExecutor.setText(setTextContentVerical(stringIsNull(list.get(i).getExecutorName())));
                        mEditWeekWorkList.add(list.get(i));
                        mEditTextList.add(etContent);
                        mPush.setVisibility(View.VISIBLE);

                        // Line counts are zero until the row is laid out, so sizing waits for the
                        // first global layout. The listener removes itself so it runs once, and
                        // later resizes come from the text watcher.
                        tvExecutor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                tvExecutor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                setViewHeight(etContent, tvExecutor, rl);
                            }
                        });
                        etContent.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Resizes on every keystroke, so the row grows or shrinks with the
                                // content as the user types.
                                setViewHeight(etContent,tvExecutor, rl);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                    } else {
                        ll = LayoutInflater.from(this).inflate(R.layout.layout_week_work_content_tv, null);
                        final RelativeLayout rl = (RelativeLayout) ll.findViewById(R.id.week_work_content_rl);
                        TextView tvTitle = (TextView) ll.findViewById(R.id.tv_title);
                        final TextView tvContent = (TextView) ll.findViewById(R.id.tv_content);
                        final TextView tvExecutor = (TextView) ll.findViewById(R.id.tv_executor);
                        // The proposer is passed without stringIsNull here; setTextContentVerical
                        // itself turns null into an empty buffer.
                        tvTitle.setText(setTextContentVerical(list.get(i).getProposer()));
                        tvContent.setText(stringIsNull(list.get(i).getContent()));
                        tvExecutor.setText(setTextContentVerical(stringIsNull(list.get(i).getExecutorName())));

                        tvExecutor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                tvExecutor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                setViewHeight(tvContent,tvExecutor, rl);
                            }
                        });
                    }
                } else {
                    mPush.setVisibility(View.GONE);
                    ll = LayoutInflater.from(this).inflate(R.layout.layout_week_work_content_tv, null);
                    final RelativeLayout rl = (RelativeLayout) ll.findViewById(R.id.week_work_content_rl);
                    TextView tvTitle = (TextView) ll.findViewById(R.id.tv_title);
                    final TextView tvContent = (TextView) ll.findViewById(R.id.tv_content);
                    final TextView tvExecutor = (TextView) ll.findViewById(R.id.tv_executor);
                    tvTitle.setText(setTextContentVerical(list.get(i).getProposer()));
                    tvContent.setText(stringIsNull(list.get(i).getContent()));
                    tvExecutor.setText(setTextContentVerical(stringIsNull(list.get(i).getExecutorName())));
                    // The official branch waits for layout on the content view rather than the
                    // executor view; both belong to the same row, so either one's layout gives
                    // usable line counts.
                    ViewTreeObserver vto = tvContent.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            setViewHeight(tvContent,tvExecutor, rl);
                        }
                    });

                    tvContent.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Rows in an official plan are read-only, so this watcher fires only
                            // if the content text is set again in code.
                            setViewHeight(tvContent,tvExecutor, rl);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }

                mContent_ll.addView(ll);

            }
        }
        // The divider lines frame the rows, so they are shown only when at least one row was
        // added.
        if (mContent_ll.getChildCount() != 0) {
            mViewLineBottom.setVisibility(View.VISIBLE);
            mViewLineTop.setVisibility(View.VISIBLE);

        } else {
            mViewLineBottom.setVisibility(View.GONE);
            mViewLineTop.setVisibility(View.GONE);
        }

    }

    /**
     * Turns a string into one character per line: "abc" becomes "a\nb\nc", and a single character
     * "a" stays "a". Null or empty input returns an empty buffer, which keeps the callers' setText
     * calls valid for missing names.
     */
    public StringBuffer setTextContentVerical(String str) {
        if("".equals(str)||str == null||str.length() == 0){
            StringBuffer tempBuffer = new StringBuffer();
            tempBuffer.append("");
            return  tempBuffer;
        }
        int length = str.length();
        StringBuffer stringBuffer = new StringBuffer();

        // one character per line, no trailing newline after the last one
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                Object content = str.toString().subSequence(i,
                        i + 1);
                stringBuffer.append(content);
            } else {
                Object content = str.toString().subSequence(i,
                        i + 1) + "\n";
                stringBuffer.append(content);
            }
        }
        return stringBuffer;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode){
            mStrNotes = data.getExtras().getString("NOTE_CONTENT");
            mEtNotes.setText(mStrNotes);
        }

    }
}
