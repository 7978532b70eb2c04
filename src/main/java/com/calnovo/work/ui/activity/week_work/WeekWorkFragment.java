/*
 * Shows the week work plan for one plan id taken from the activity's intent, and lets the user
 * edit and submit the entries they may change. init reads the intent extras and calls
 * getWeekWorkContent. Its response fills the title, posts the teacher notes on the EventBus and
 * passes the parsed entries to setDataToView. setDataToView inflates one row per entry, editable
 * or read-only depending on mIsOffical and each entry's authority flag, and records the editable
 * rows in two parallel lists. onPushClick opens a dialog whose callback copies the edited text
 * back into those entries, serialises them with fastjson and sends them through updateWeekWork.
 */
package com.calnovo.work.ui.activity.week_work;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.WeekWork;
import com.calnovo.work.bean.WeekWorkContent;
import com.calnovo.work.bean.eventbus.MeetingNoteEvent;
import com.calnovo.work.dialog.PushWeekWorkDialog;
import com.calnovo.work.ui.fragment.BaseFragment;
import com.calnovo.work.utils.DataUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 *  周工作要点内容
 */
public class WeekWorkFragment extends BaseFragment {

    /**
     * Shows the plan title, set from the response's title or a fixed default heading when it is
     * absent.
     */
    @BindView(R.id.week_work_table_title)
    TextView mTvTitle;

    //日期
    @BindView(R.id.week_work_date)
    TextView mTvDate;

    //主办人
    @BindView(R.id.tv_executor)
    TextView mTitleExecutor;

    //提交
    @BindView(R.id.push)
    TextView mPush;

    //上部分 line
    @BindView(R.id.line_top)
    View mViewLineTop;

    // 下面分 line
    @BindView(R.id.line_bottom)
    View mViewLineBottom;

    // 布局内容
    @BindView(R.id.content_ll)
    LinearLayout mContent_ll;


    /**
     * Plan id from the WEEK_WORK_ID extra; -1 means the extra was absent, in which case nothing is
     * loaded.
     */
    int mPlanId;
    String mWeekWorkDate;
    /**
     * Status sent with the last submit, chosen in onPushClick's dialog callback.
     */
    int planStatus;
    String mWeekNum;
    /**
     * Teacher notes from the last load; they are not shown here but posted on the EventBus.
     */
    String mStrNotes;
    String contentJson;
    /**
     * Editable fields in row order; index i pairs with index i of mEditWeekWorkList, because
     * setDataToView adds to both lists in the same step.
     */
    List<EditText> mEditTextList;
    List<WeekWorkContent> mEditWeekWorkList;
    LoadingDialog loadingDialog;
    /**
     * Entries parsed from the last load; replaced with a new list at the start of each request.
     */
    ArrayList<WeekWorkContent> mContentList;
    public static final int CAN_CHANGE = 1;//未定稿 1
    public static final int OFFICAL = 1; //定稿
    public static final int NORMAL_TEACHER_SAVE = 2;//普通老师提交
    public static final int ALLOT_TEACHER_SAVE = 3;//行政老师提交
    /**
     * True when the loaded planStatus equals CAN_CHANGE (1); setDataToView then renders every row
     * read-only and hides the push button.
     */
    boolean mIsOffical = false;
    /**
     * Starts at -1 in init and is set from the response's planId when present.
     */
    private int mCurrentPlanId;
    boolean isDataNull = false;
    int mCount = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_week_work, container, false);
        // Binding must happen before init, which writes to mTvDate.
        ButterKnife.bind(this, view);
        init();

        return view;
    }

    private void init(){
        mCurrentPlanId = -1;
        mWeekNum = DataUtil.stringIsNull(getActivity().getIntent().getStringExtra("WEEK_NUM"));
        mWeekWorkDate = DataUtil.stringIsNull(getActivity().getIntent().getStringExtra("WEEK_WORK_DATE"));
        mPlanId = getActivity().getIntent().getIntExtra("WEEK_WORK_ID", -1);
        mTvDate.setText(mWeekWorkDate);
        // Without a plan id there is nothing to request, so the data error is shown instead.
        if (mPlanId != -1) {
            getWeekWorkContent();
        }else {
            ToastDataException(getActivity());
        }
    }

    /**
     * Sizes a row so its container fits whichever of the content and executor text is taller: each
     * height is line count times line height plus the padding dp2Px gives for 20. For example,
     * with 40 px per line and 40 px padding, content of 3 lines gives 160 and an executor name of
     * 5 stacked characters gives 240, so the row is set to 240 px. Line counts are zero before
     * layout, which is why callers run this from a layout listener.
     */
    public void setViewHeight(TextView textView, TextView tv_executor, RelativeLayout mRlMsg){
        int tv_conent_height = (textView.getLineCount() * textView.getLineHeight())+dp2Px(getActivity(), 20);
        int tv_executor_height = (tv_executor.getLineCount()*tv_executor.getLineHeight())+dp2Px(getActivity(), 20);
        // On a tie the content height is used; the two branches differ only in which height they
        // write.
        if (tv_conent_height >= tv_executor_height){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlMsg.getLayoutParams();
            layoutParams.height = tv_conent_height;
            mRlMsg.setLayoutParams(layoutParams);
        }else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlMsg.getLayoutParams();
            layoutParams.height = tv_executor_height;
            mRlMsg.setLayoutParams(layoutParams);
        }
    }

    @OnClick({R.id.push})
    public void onPushClick() {
        boolean hasAllotPermission = false;
        // The permission comes from shared preferences: only a stored value of 1 for AllotTeacher
        // builds the dialog in its allot-teacher form.
        if (1 == SharedPreferencesUtil.getIntDataFromSP(WeekWorkFragment.this.getContext(), "TEACHER_PERMISSION", "AllotTeacher")){
            hasAllotPermission = true;
        }
        PushWeekWorkDialog dialog;
        if (hasAllotPermission){
             dialog = new PushWeekWorkDialog(getContext(), getActivity().getWindowManager(), true);
        }else {
             dialog = new PushWeekWorkDialog(getContext(), getActivity().getWindowManager(), false);
        }

        // Copied to a final local so the anonymous callback can read it.
        final boolean isAllotTeacher = hasAllotPermission;
        dialog.setDialogCallback(new PushWeekWorkDialog.PushWeekWorkDialogCallback() {
            @Override
            public void createResult(boolean isOfficalChecked) {
                WeekWork weekWork = new WeekWork();
                weekWork.setWeekNum(mWeekNum);
                weekWork.setTeacherId(getTeacherId());
                // An allot teacher who ticks the final option sends ALLOT_TEACHER_SAVE (3), one
                // who does not sends CAN_CHANGE (1), and any other teacher sends
                // NORMAL_TEACHER_SAVE (2).
                if (isAllotTeacher){
                    if (isOfficalChecked){
                        planStatus = ALLOT_TEACHER_SAVE;
                    } else {
                        planStatus = CAN_CHANGE;
                    }
                }else {
                    planStatus = NORMAL_TEACHER_SAVE;
                }

                // Writes each edited field back into its entry by shared index, so only rows the
                // user could edit are serialised and sent.
                for (int i = 0; i< mEditTextList.size(); i++){
                    mEditWeekWorkList.get(i).setContent(mEditTextList.get(i).getText().toString());
                }
                contentJson = JSON.toJSONString(mEditWeekWorkList);
                Log.d("BaseFragment","CONTENT===========:"+contentJson);
                // Submits to mPlanId, the id from the intent, not to mCurrentPlanId.
                updateWeekWork(mPlanId, planStatus, contentJson);
            }
        });
        dialog.show();
    }

    /**
     *
     * @param planId 工作计划主表自增ID
     * @param planStatus 是否定稿
     * @param content 周计划 json
     */
    public void updateWeekWork(int planId, int planStatus, String content){
        //请求网络前，清空已存数据
        if (mContentList != null) {
            mContentList.clear();
        }
        // A fresh list is created either way; this request does not fill it.
        mContentList = new ArrayList<>();
        // The result only produces a toast: statusCode 1 means success, otherwise the server's
        // statusHint is shown, and a malformed body is only printed.
        RequestUtils.getInstance().updateWeekWork(planId, getTeacherId(), planStatus, content, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d("BaseFragment","updateWeekWork==========="+ s.toString());
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        ToastUtil.toShortToast(getContext(), "提交成功");
                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d("BaseFragment","updateWeekWork-onError==========="+ throwable.toString());
                // Network failures go to handleException; no retry happens here.
                handleException(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.d("BaseFragment","updateWeekWork-onCancelled==========="+ e.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment","updateWeekWork-onFinished===========");
            }
        });
    }

    /**
     * Loads the plan for mPlanId and the current teacher, showing a loading dialog that onFinished
     * dismisses once the request ends.
     */
    public void getWeekWorkContent() {
        //清空数据
        if (mContentList != null) {
            mContentList.clear();
        }
        mContentList = new ArrayList<>();
        loadingDialog = new LoadingDialog(getContext(), "加载中...");
        loadingDialog.show();
        RequestUtils.getInstance().getWeekWorkContent(mPlanId, getTeacherIdStr(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d("BaseFragment","getWeekWorkContent==========="+ s.toString());
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // Only the first element of the data array is read.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        JSONObject object = jsonArray.getJSONObject(0);
                        if (object.length()>0){// 数据为空时 返回的为一个空json
                            if (!object.isNull("title")){
                                mTvTitle.setText(object.getString("title"));
                            }else {
                                mTvTitle.setText("周工作要点");
                            }
                            // An absent planStatus leaves mIsOffical at its previous value, which
                            // is false on the first load.
                            if (!object.isNull("planStatus")){
                                if (CAN_CHANGE == object.getInt("planStatus")){
                                    mIsOffical = true;
                                }else {
                                    mIsOffical = false;
                                }
                            }
                            if (!object.isNull("teacherNotes")){
                                mStrNotes = DataUtil.stringIsNull(object.getString("teacherNotes"));
                                // The notes are not shown here; they are posted as a
                                // MeetingNoteEvent for any subscriber.
                                EventBus.getDefault().post(new MeetingNoteEvent(mStrNotes));
                            }

                            // Entries come under the key contenList; each element is parsed by
                            // fastjson into a WeekWorkContent before the rows are built.
                            if (!object.isNull("contenList")){
                                JSONArray array = object.getJSONArray("contenList");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject json = array.getJSONObject(i);
                                    WeekWorkContent weekWorkContent = JSON.parseObject(json.toString(), WeekWorkContent.class);
                                    mContentList.add(weekWorkContent);
                                }
                                // Rows are rebuilt only when the list key is present, so a
                                // response without it keeps the existing rows.
                                setDataToView(mContentList);
                            }
                            if (!object.isNull("planId")){
                                mCurrentPlanId = object.getInt("planId");
                            }
                        }else {
                            // Records an empty response; nothing on screen is changed.
                            isDataNull = true;
                        }
                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    // A parse error is only printed; any fields already set before it stay set.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d("BaseFragment","getWeekWorkContent-onError==========="+ throwable.toString());
                handleException(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.d("BaseFragment","getWeekWorkContent-onCancelled==========="+ e.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment","getWeekWorkContent-onFinished===========");
                // onFinished runs after success, error or cancellation, so the dialog closes in
                // every case.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds the content rows from mlist. With mIsOffical false, entries with hasAuthority 1 get
     * an editable row and join the parallel edit lists, while the rest get a read-only row. With
     * mIsOffical true every row is read-only and the push button is hidden. Both edit lists are
     * reset first, so a reload drops earlier edits.
     */
    public void setDataToView(ArrayList<WeekWorkContent> mlist) {
        mEditTextList = new ArrayList<>();
        mEditWeekWorkList = new ArrayList<>();
        //当已经编辑过，再次获取数据时，清空原有view
        if (mContent_ll.getChildCount() != 0) {
            mContent_ll.removeAllViews();
        }
        // A null list leaves the container empty, which hides both divider lines below.
        if (mlist != null){
            for (int i = 0; i< mlist.size(); i++){
                View inflate_view;
                //根据是否定稿来判断是否可以修改主办项
                if (!mIsOffical){// 未定稿
                    if (1 == mlist.get(i).getHasAuthority()){//有编辑权限
                        mCount ++;
                        inflate_view = LayoutInflater.from(getContext()).inflate(R.layout.layout_week_work_content_et, null);
                        final RelativeLayout group_rl = (RelativeLayout) inflate_view.findViewById(R.id.week_work_content_rl);
                        final TextView title_tv = (TextView) inflate_view.findViewById(R.id.tv_title);
                        final EditText et_content = (EditText) inflate_view.findViewById(R.id.et_content);
                        final TextView tv_executor = (TextView) inflate_view.findViewById(R.id.et_executor);

                        // Proposer and executor names are stacked one character per line.
                        title_tv.setText(setTextContentVerical(DataUtil.stringIsNull(mlist.get(i).getProposer())));
                        et_content.setText(DataUtil.stringIsNull(mlist.get(i).getContent()));
                        tv_executor.setText(setTextContentVerical(DataUtil.stringIsNull(mlist.get(i).getExecutorName())));
                        mEditWeekWorkList.add(mlist.get(i));
                        mEditTextList.add(et_content);
                        // Shown as soon as at least one editable row exists.
                        mPush.setVisibility(View.VISIBLE);

                        // Row height is set after the first layout, when line counts are known;
                        // the listener removes itself so it runs only once.
                        tv_executor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                tv_executor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                setViewHeight(et_content, tv_executor,group_rl);
                            }
                        });

                        // Typing can change the line count, so the row height is recomputed on
                        // every change.
                        et_content.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                setViewHeight(et_content, tv_executor,group_rl);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                    }else {//无编辑权限，只读
                        inflate_view = LayoutInflater.from(getContext()).inflate(R.layout.layout_week_work_content_tv, null);
                        final RelativeLayout group_rl = (RelativeLayout) inflate_view.findViewById(R.id.week_work_content_rl);
                        final TextView title_tv = (TextView) inflate_view.findViewById(R.id.tv_title);
                        final TextView tv_content = (TextView) inflate_view.findViewById(R.id.tv_content);
                        final TextView tv_executor = (TextView) inflate_view.findViewById(R.id.tv_executor);

                        // setTextContentVerical returns an empty buffer for a null proposer.
                        title_tv.setText(setTextContentVerical(mlist.get(i).getProposer()));
                        tv_content.setText(DataUtil.stringIsNull(mlist.get(i).getContent()));
                        tv_executor.setText(setTextContentVerical(DataUtil.stringIsNull(mlist.get(i).getExecutorName())));
                        // As in the editable branch, the height is set once after layout.
                        tv_executor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                tv_executor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                setViewHeight(tv_content, tv_executor, group_rl);
                            }
                        });
                    }
                }else {// 已经定稿 不可修改
                    // In a final plan nothing can be edited, so the submit button is hidden.
                    mPush.setVisibility(View.GONE);
                    inflate_view = LayoutInflater.from(getContext()).inflate(R.layout.layout_week_work_content_tv, null);
                    final RelativeLayout group_rl = (RelativeLayout) inflate_view.findViewById(R.id.week_work_content_rl);
                    final TextView title_tv = (TextView) inflate_view.findViewById(R.id.tv_title);
                    final TextView tv_content = (TextView) inflate_view.findViewById(R.id.tv_content);
                    final TextView tv_executor = (TextView) inflate_view.findViewById(R.id.tv_executor);

                    title_tv.setText(setTextContentVerical(mlist.get(i).getProposer()));

                    tv_content.setText(DataUtil.stringIsNull(mlist.get(i).getContent()));
                    tv_executor.setText(setTextContentVerical(DataUtil.stringIsNull(mlist.get(i).getExecutorName())));

                    // Here the listener hangs on the content view rather than the executor view;
                    // either way it runs once after layout.
                    tv_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            tv_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            setViewHeight(tv_content, tv_executor,group_rl);
                        }
                    });
                    // Refits the row if the content text is later changed.
                    tv_content.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            setViewHeight(tv_content, tv_executor,group_rl);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
                // Rows are added in list order, which matches the order of the edit lists.
                mContent_ll.addView(inflate_view);
            }
        }
        //根据view子view是否已经生成  确定是否显示布局线
        if (mContent_ll.getChildCount() != 0){
            mViewLineBottom.setVisibility(View.VISIBLE);
            mViewLineTop.setVisibility(View.VISIBLE);
        }else {
            mViewLineBottom.setVisibility(View.GONE);
            mViewLineTop.setVisibility(View.GONE);
        }
    }

    /**
     * Puts each character of content on its own line by appending a newline after every character
     * but the last; for example "abc" becomes "a\nb\nc", and a single character comes back
     * unchanged. Empty or null input yields an empty buffer; the null check is still reached
     * because "".equals(null) is false.
     */
    public StringBuffer setTextContentVerical(String content){
        if ("".equals(content) || content == null||content.length() == 0){
            StringBuffer sb = new StringBuffer().append("");
            return sb;
        }else {
            int length = content.length();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i< length; i++){
                if (i == length -1){
                    sb.append(content.subSequence(i, i+1));
                }else {
                    sb.append(content.subSequence(i, i+1) +"\n");
                }
            }
            return sb;
        }
    }

}
