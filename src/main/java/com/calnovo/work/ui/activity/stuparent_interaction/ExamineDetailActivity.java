/*
 * Shows one survey's detail page: a header with class names, anonymity, description and end time,
 * followed by a paged list of questions. onCreate registers with EventBus and calls initView,
 * which reads the intent extras, builds the header, requests page 1, deletes the local unread
 * record and stores the survey ID in shared preferences; onDestroy sets that ID back to -1.
 * getInteractionDetail parses each response into mList, and page 1 also refills the header and
 * calls setData, which creates the adapter the first time. The owner can change the end time
 * through mEndDatePicker, which calls updateStuParentTalkSetting; on success that updates the
 * header and mEndTime in place without reloading.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldevex.greendao.gen.InteractionUnreadDao;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.ExamineDetailAdapter;
import com.calnovo.work.bean.ExamineQuestionDetail;
import com.calnovo.work.bean.InteractionUnread;
import com.calnovo.work.bean.eventbus.ExamineEvent;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.fragment.InteractionFragment;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.CustomDatePicker;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 调查详情
 *
 */

public class ExamineDetailActivity extends BaseActivity {

    /**
     * Bound from the activity layout; the header view and the question adapter are both attached
     * to it.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    /**
     * Header inflated in initView that holds the tv_* text views below; adding it as an
     * XRecyclerView header makes it scroll together with the questions.
     */
    View view;
    /**
     * One-based page index: onRefresh sets it to 1, onLoadMore increments it before requesting,
     * and onError steps it back when a later page fails.
     */
    int mCurrentPage = 1;
    ExamineDetailAdapter mAdapter;
    InteractionUnreadDao interactionUnreadDao;
    /**
     * Count of questions parsed from the latest response; every request resets it to 0 before it
     * is sent.
     */
    private int mCurrenPageListSize;

    /**
     * Intent extra key for the survey ID, read in initView and passed on unchanged to
     * InteractionFeedbackDetailActivity.
     */
    public static final String RESEARCH_ID = "RESEARCH_ID";

    /**
     * Stays -1 when the extra is missing, and then no detail request is made and no unread row or
     * preference is touched.
     */
    int researchId;
    /**
     * True unless the intent says otherwise; when false, the change-time link and the feedback
     * button are hidden.
     */
    boolean isMy;
    /**
     * Set from researchStatus on page 1; while true, taps on the change-time link do nothing.
     */
    boolean isFinish;
    /**
     * Holds the server's endTime string, a picked time with ":00" appended, or the label "不限时" for
     * no limit; it is null until page 1 or an update succeeds. It seeds the picker and lets
     * onCancel skip a request that would change nothing.
     */
    String mEndTime;

    TextView tv_class_name, tv_is_hide_name, tv_content, tv_finish_time,tv_change_time;
    @BindView(R.id.tv_feedback)
    TextView tv_feedback;
    /**
     * Shared with the adapter through setDatas, so page 1 replaces its contents and later pages
     * append to it.
     */
    ArrayList<ExamineQuestionDetail> mList;
    /**
     * Shown once in initView and dismissed in onFinished of whichever detail request ends first.
     */
    LoadingDialog mLoadingDialog;
    /**
     * A new dialog is created for each settings update and dismissed in that request's onFinished.
     */
    LoadingDialog loadingDailog;
    private CustomDatePicker mEndDatePicker;

    /**
     * Set from isAnonymous on page 1; while true, tapping a choice option never opens the list of
     * users who chose it.
     */
    boolean isHideName = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which uses mRecyclerView and tv_feedback from this layout.
        setContentViewAndStatusBar(this, R.layout.activity_examine_detail, R.color.top_bar_bg);
        // Needed for the @Subscribe method to receive events; paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * 收到消息后在主页面处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStuParentTalkEvent(ExamineEvent event) {
        event.getKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding this finished activity; writing -1 then undoes
        // the ID stored in initView.
        EventBus.getDefault().unregister(this);
        //清除当前正在浏览的讨论ID
        SharedPreferencesUtil.setDataToSP(ExamineDetailActivity.this,
                "INTERACTION_SP", "CURRENT_INTERACTION_ID", -1, 0);
    }

    private void initView() {
        getDeviceDensity(this);
        isMy = getIntent().getBooleanExtra(InteractionFragment.IS_MY_TALK, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(2, false);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLoadingMoreProgressStyle(7);

        // The header is a separate layout, so its views are looked up through view rather than
        // through the activity.
        view = LayoutInflater.from(this).inflate(R.layout.layout_examine_detail_top, null);
        tv_class_name = (TextView) view.findViewById(R.id.tv_class_name);
        tv_is_hide_name = (TextView) view.findViewById(R.id.tv_is_hide_name);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_finish_time = (TextView) view.findViewById(R.id.tv_finish_time);
        tv_change_time = (TextView) view.findViewById(R.id.tv_change_time);

        //不是自己的讨论则无法修改时间
        if (!isMy) {
            // The page-1 handler shows tv_change_time again only when isMy is true, so for other
            // users both controls stay hidden.
            tv_change_time.setVisibility(View.GONE);
            tv_feedback.setVisibility(View.GONE);
        }
        view.findViewById(R.id.tv_change_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFinish) {
                    // With no end time, or with the no-limit label, the picker opens at the
                    // current time in the same "yyyy-MM-dd HH:mm" format; otherwise it opens at
                    // the stored end time.
                    if (mEndTime == null || "不限时".equals(mEndTime)) {
                        mEndDatePicker.show(DateTimeUtil.getCurrentDateTime("yyyy-MM-dd HH:mm"));
                    } else {
                        mEndDatePicker.show(mEndTime);
                    }
                }
            }
        });
        // The header goes in before any adapter exists; setData attaches the adapter once page 1
        // arrives.
        mRecyclerView.addHeaderView(view);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, which clears mList and rebuilds the header
                // in getInteractionDetail.
                mCurrentPage = 1;
                getInteractionDetail(researchId, mCurrentPage);
            }

            @Override
            public void onLoadMore() {
                mCurrentPage++;
                getInteractionDetail(researchId, mCurrentPage);
            }
        });
        mList = new ArrayList<>();
        mCurrentPage = 1;
        mLoadingDialog = new LoadingDialog(this, "加载中...");
        mLoadingDialog.show();

        // greenDAO access object from the application's DAO session, used only to clear this
        // survey's unread record.
        interactionUnreadDao = DemoApplication.getInstance().getDaoSession().getInteractionUnreadDao();
        researchId = getIntent().getIntExtra(RESEARCH_ID, -1);
        if (researchId != -1) {
            getInteractionDetail(researchId, mCurrentPage);

            //更新当前未读数
            List<InteractionUnread> unreadList = interactionUnreadDao.queryBuilder()
                    .where(InteractionUnreadDao.Properties.ResearchId.eq(researchId)).list();
            // Guards against an empty result and deletes only the first row that matches
            // researchId.
            if (unreadList != null && unreadList.size() > 0 && unreadList.get(0) != null) {
                interactionUnreadDao.delete(unreadList.get(0));
            }

            //保存当前正在浏览的讨论ID
            SharedPreferencesUtil.setDataToSP(ExamineDetailActivity.this,
                    "INTERACTION_SP", "CURRENT_INTERACTION_ID", researchId, 0);
        }

        // Built at the end of onCreate; the picker is only shown from a tap, so it exists before
        // any tap can reach it.
        initDatePicker();
    }

    @OnClick({R.id.back, R.id.tv_feedback})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the feedback list for the same survey, passing the ID under the same
            // RESEARCH_ID key.
            case R.id.tv_feedback:
                Intent intent = new Intent(this, InteractionFeedbackDetailActivity.class);
                intent.putExtra(RESEARCH_ID, researchId);
                startActivity(intent);
                break;

        }
    }

    /**
     * 设置调查结束时间选择器
     */
    private void initDatePicker() {
        // Choices start at midnight today, so no earlier day can be picked; the upper bound is a
        // fixed constant.
        String beginTime = DateTimeUtil.getCurrentDate() + " 00:00";
        String endTime = "2050-12-31 23:59";

        mEndDatePicker = new CustomDatePicker(this,
                new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The picker returns minutes only, so seconds are appended: a pick ending
                        // in 14:30 is sent as 14:30:00.
                        String endTime = time + ":00";
                        // Only the end time comes from the picker; isAnonymous is passed as -1
                        // both here and in onCancel.
                        updateStuParentTalkSetting(researchId, -1, endTime);
                    }
                }, beginTime, endTime);
        mEndDatePicker.setIsLoop(false);
        // The cancel button is labelled as no limit: pressing it sends a null end time, and the
        // check skips the request when no limit is already set.
        mEndDatePicker.setOnCancelOrSelectListener("不限时", "确定", new CustomDatePicker.onCancelOrSelectListener() {
            @Override
            public void onCancel() {
                if (!"不限时".equals(mEndTime)) {
                    updateStuParentTalkSetting(researchId, -1, null);
                }
            }
        });
    }

    /**
     * 修改讨论设置(终止时间、是否匿名)
     *
     * @param discussId 被修改的讨论ID
     * @param isAnonymous 是否匿名
     * @param endTime 讨论结束时间
     */
    private void updateStuParentTalkSetting(int discussId,int isAnonymous, String endTime) {
        // This dialog is dismissed in onFinished, which runs after success, error or cancellation.
        loadingDailog = new LoadingDialog(this, "正在修改...");
        loadingDailog.show();
        RequestUtils.getInstance().updateTalkSetting(getTeacherId(), discussId, isAnonymous, endTime,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "updateTalkSetting_result==========" + result.toString());
                        try {
                            JSONObject dataObject = new JSONObject(result);
                            int statusCode = dataObject.getInt("statusCode");
                            String statusHint = dataObject.getString("statusHint");
                            // statusCode 1 means success, and then the header and mEndTime are
                            // updated locally, with a null endTime shown as the no-limit label;
                            // any other code shows statusHint as a toast and leaves the state as
                            // it was.
                            if (statusCode == 1) {
                                if (endTime == null) {
                                    tv_finish_time.setText("结束时间：不限时");
                                    mEndTime = "不限时";
                                } else {
                                    tv_finish_time.setText("结束时间：" + endTime);
                                    mEndTime = endTime;
                                }
                            } else {
                                ToastUtil.toShortToast(getBaseContext(), statusHint);
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged; the dialog is still dismissed in
                            // onFinished.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "updateTalkSetting-onError===========" + ex.toString());
                        handleException(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "updateTalkSetting-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        loadingDailog.dismiss();
                        Log.d(TAG, "updateTalkSetting-onFinished===========");
                    }
                });
    }

    /**
     * 获取调查详情
     */
    public void getInteractionDetail(final int researchId, final int pageIndex) {
        mCurrenPageListSize = 0;
        // Page size is 10, and a page with fewer than 10 questions is treated as the last one.
        RequestUtils.getInstance().getInteractionDetail(getTeacherId(), researchId, pageIndex, 10, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getInteractionDetail===========" + result.toString());
                try {
                    JSONObject dataObject = new JSONObject(result);
                    int statusCode = dataObject.getInt("statusCode");
                    String statusHint = dataObject.getString("statusHint");
                    if (statusCode == 1) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        if (!dataObject.isNull("data")) {
                            JSONArray jsonArray = dataObject.getJSONArray("data");
                            // Only the first element of data is read; it carries both the header
                            // fields and examineList.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);

                            if (!jsonObject.isNull("examineList")) {
                                JSONArray optionArray = jsonObject.getJSONArray("examineList");
                                List<ExamineQuestionDetail> addList = new ArrayList<>();
                                for (int i = 0; i < optionArray.length(); i++) {
                                    // Each question is turned back into a string and parsed by
                                    // fastjson into ExamineQuestionDetail.
                                    ExamineQuestionDetail optionBean = JSON.parseObject(optionArray.getJSONObject(i).toString(),
                                            ExamineQuestionDetail.class);
                                    addList.add(optionBean);
                                }
                                mCurrenPageListSize = addList.size();
                                if (pageIndex == 1) {
                                    // Clearing no-more first lets a refresh re-enable load-more
                                    // after the list had reached its end.
                                    mRecyclerView.setNoMore(false);
                                    mList.clear();
                                    mList.addAll(addList);

                                    if (!jsonObject.isNull("classNames")) {
                                        tv_class_name.setText(jsonObject.getString("classNames"));
                                    }
                                    if (!jsonObject.isNull("isAnonymous")) {
                                        int anonymousType = jsonObject.getInt("isAnonymous");
                                        if (anonymousType == 1) {
                                            tv_is_hide_name.setText("匿名调查");
                                            isHideName = true;
                                        } else {
                                            tv_is_hide_name.setText("非匿名调查");
                                            isHideName = false;
                                        }
                                    }

                                    if (!jsonObject.isNull("researchStatus")) {
                                        //状态为5时调查已结束
                                        int talkStatus = jsonObject.getInt("researchStatus");
                                        // Finishing hides the change-time link even for the owner,
                                        // and isFinish also blocks the picker.
                                        if (talkStatus == 5) {
                                            isFinish = true;
                                            tv_finish_time.setText("该调查已结束");
                                            tv_change_time.setVisibility(View.GONE);
                                        } else {
                                            isFinish = false;
                                            // Only the owner gets the change-time link back once
                                            // the survey is open.
                                            if (isMy) {
                                                tv_change_time.setText("（修改时间）");
                                                tv_change_time.setVisibility(View.VISIBLE);
                                            }
                                            if (!jsonObject.isNull("endTime")) {
                                                tv_finish_time.setText("调查结束时间：" + jsonObject.getString("endTime"));
                                                mEndTime = jsonObject.getString("endTime");
                                            } else {
                                                tv_finish_time.setText("调查结束时间：不限时");
                                                // The label stored here is the same one the picker
                                                // click and onCancel check for.
                                                mEndTime = "不限时";
                                            }
                                        }
                                    }
                                    if (!jsonObject.isNull("content")) {
                                        tv_content.setText(jsonObject.getString("content"));
                                    }

                                    // For example, 7 questions on page 1 set no-more, so
                                    // onLoadMore is never fired; exactly 10 leave load-more
                                    // active.
                                    if (addList.size() < 10) {
                                        mRecyclerView.setNoMore(true);
                                    }

                                    setData();
                                } else {
                                    // Later pages: 10 questions end the loading state so the next
                                    // page can load, while 4 mark the end; either way they are
                                    // appended and the adapter is refreshed.
                                    if (addList.size() < 10) {
                                        mRecyclerView.setNoMore(true);
                                    } else {
                                        mRecyclerView.loadMoreComplete();
                                    }
                                    mList.addAll(addList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // With no examineList, page 1 leaves load-more disabled and later
                                // pages are marked as the end.
                                if (pageIndex == 1) {
                                    if (mCurrenPageListSize > 0) {
                                        mRecyclerView.loadMoreComplete();
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                    }
                                } else {
                                    mRecyclerView.setNoMore(true);
                                }
                            }
                        } else {
                            // The same end-of-list handling applies when data itself is null.
                            if (pageIndex == 1) {
                                if (mCurrenPageListSize > 0) {
                                    mRecyclerView.loadMoreComplete();
                                } else {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                }
                            } else {
                                mRecyclerView.setNoMore(true);
                            }
                        }
                    } else {
                        // On a non-success status the list and header keep their previous
                        // contents.
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getInteractionDetail-onError===========" + ex.toString());
                handleException(ex);
                // For example, if page 3 fails the counter goes back to 2, and the next load-more
                // asks for page 3 again. The equality check leaves the counter alone if a refresh
                // reset it meanwhile.
                if (pageIndex > 1 && mCurrentPage == pageIndex) {
                    mCurrentPage--;
                }
                // Ends the load-more spinner so the user can retry.
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getInteractionDetail-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getInteractionDetail-onFinished===========");
                // refreshComplete is called only while on page 1, which covers the first load and
                // pull-to-refresh.
                if (mCurrentPage == 1) {
                    mRecyclerView.refreshComplete();
                }
                // After the first request finishes, isDismiss keeps later requests from dismissing
                // the dialog again.
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    public void setData() {
        // The adapter and its listeners are created on the first successful page 1; later
        // refreshes reuse them with the refilled mList.
        if (mAdapter == null) {
            mAdapter = new ExamineDetailAdapter();
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);
            //大图监听
            mAdapter.setPicClickListener(new ViewItemClickListener() {
                @Override
                public void click(int dataPosition, Object iData) {
                    ExamineQuestionDetail.OptionListBean optionListBean = (ExamineQuestionDetail.OptionListBean) iData;
                    List<String> picPaths = new ArrayList<>();
                    // An option has one picture, whose stored path is prefixed with
                    // DemoApplication.getSystemPath() to build the viewable path.
                    picPaths.add(DemoApplication.getSystemPath() + optionListBean.getOptionPic());
                    ShowImagesDialog mShowImagesDialog = new ShowImagesDialog(ExamineDetailActivity.this, picPaths);
                    mShowImagesDialog.setCanceledOnTouchOutside(true);
                    mShowImagesDialog.setMyCurrentItem(dataPosition);
                    mShowImagesDialog.show();
                }
            });

            //标题大图监听
            mAdapter.setTitlePicClickListener(new ViewItemClickListener() {
                @Override
                public void click(int dataPosition, Object iData) {
                    // For title pictures the adapter passes the full list of paths, so they are
                    // shown as given.
                    ArrayList<String> picPaths = (ArrayList<String>) iData;
                    ShowImagesDialog mShowImagesDialog = new ShowImagesDialog(ExamineDetailActivity.this, picPaths);
                    mShowImagesDialog.setCanceledOnTouchOutside(true);
                    mShowImagesDialog.setMyCurrentItem(dataPosition);
                    mShowImagesDialog.show();
                }
            });

            //填空回复查看
            mAdapter.setFillInClickListener(new ViewItemClickListener() {
                @Override
                public void click(int dataPosition, Object iData) {
                    ExamineQuestionDetail examineQuestionDetail = (ExamineQuestionDetail) iData;
                    // The answer list opens only when at least one user has answered the fill-in
                    // question.
                    if (examineQuestionDetail.getPartakeCount() > 0) {
                        Intent intent = new Intent(ExamineDetailActivity.this, ChooseItemUserListActivity.class);
                        intent.putExtra("QUESTION_TYPE", 3);
                        intent.putExtra("EXAMINE_ID", examineQuestionDetail.getExamineId());
                        intent.putExtra("TITLE", "填空题详情");
                        startActivity(intent);
                    }
                }
            });

            //单选多选 选项监听
            mAdapter.setChooseItemClickListener(new ExamineDetailAdapter.ChooseItemClickListener() {
                @Override
                public void onItemClick(ExamineQuestionDetail examineQuestionDetail, ExamineQuestionDetail.OptionListBean optionListBean) {
                    // Anonymous surveys never show who chose an option, and options with no
                    // choices open nothing.
                    if (!isHideName) {
                        if (optionListBean.getPartakeCount() > 0) {
                            Intent intent = new Intent(ExamineDetailActivity.this, ChooseItemUserListActivity.class);
                            intent.putExtra("EXAMINE_ID", optionListBean.getExamineId());
                            intent.putExtra("TITLE", "选项" + optionListBean.getSerialNum() + "详情");
                            startActivity(intent);
                        }
                    }
                }
            });
        } else {
            mAdapter.setDatas(mList);
            mAdapter.notifyDataSetChanged();
        }
        // Ends any load-more state, both after the first setup and after a refresh.
        mRecyclerView.loadMoreComplete();
    }
}
