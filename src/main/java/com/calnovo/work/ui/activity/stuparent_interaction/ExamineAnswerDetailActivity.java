/*
 * Shows one survey's questions for answering and submits the answers. initView reads RESEARCH_ID
 * from the intent, deletes its unread record and calls getInteractionDetail, which fetches 10
 * questions per page. Page 1 fills the header and replaces mList through setData, while later
 * pages append to mList. The submit click reads each question's answer and option choice flags
 * from mList, checks required questions, builds mAnswerJsonList and sends it as a JSON array
 * through pushExamineAnswer. mCurrentPage is shared by the pull listener and the request
 * callbacks, and onError rolls it back after a failed load-more.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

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
import com.alibaba.fastjson.JSONArray;
import com.zaldevex.greendao.gen.InteractionUnreadDao;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.ExamineAnswerDetailAdapter;
import com.calnovo.work.bean.AnswerJson;
import com.calnovo.work.bean.ExamineQuestionDetail;
import com.calnovo.work.bean.InteractionUnread;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class ExamineAnswerDetailActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_push_examine)
    TextView tv_push_examine;

    /**
     * Page to request next. onRefresh sets it to 1, onLoadMore increments it before requesting,
     * and a failed load-more decrements it again in onError.
     */
    int mCurrentPage = 1;
    /**
     * Backing list for the adapter. A page-1 response replaces its contents, later pages append to
     * it, and the submit click reads answers from it.
     */
    ArrayList<ExamineQuestionDetail> mList;
    ExamineAnswerDetailAdapter mAdapter;
    InteractionUnreadDao interactionUnreadDao;
    /**
     * Survey id from the RESEARCH_ID extra, or -1 when the extra is absent; with -1 no request is
     * made and the list stays empty.
     */
    int researchId;
    /**
     * 当前页的数据量，用于判断是否有数据，然后根据情况重置显示上拉加载更多还是显示所有加载完成
     */
    private int mCurrenPageListSize;

    /**
     * Replaced by a new dialog on each submit, so onFinished in either request dismisses whichever
     * instance the field holds at that moment.
     */
    LoadingDialog mLoadingDialog;

    /**
     * 是否完成
     */
    boolean isFinish;

    /**
     * Header row above the questions; its four text views are filled only when a page-1 response
     * arrives.
     */
    View view;
    TextView tv_class_name;
    TextView tv_is_hide_name;
    TextView tv_content;
    TextView tv_finish_time;

    /**
     * Set along with the header on page 1: the endTime string, or 不限时 when the response has no
     * endTime.
     */
    String mEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int statusColor = R.color.top_bar_bg;
        setContentViewAndStatusBar(this, R.layout.activity_examine_answer_detail, statusColor);
        initView();
    }

    private void initView() {
        getDeviceDensity(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        SpacesItemDecoration divider = new SpacesItemDecoration(2, false);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Inflated with a null parent, so it is not attached yet; addHeaderView then places it as
        // the first row of the XRecyclerView.
        view = LayoutInflater.from(this).inflate(R.layout.layout_examine_detail_top, null);
        tv_class_name = view.findViewById(R.id.tv_class_name);
        tv_is_hide_name = view.findViewById(R.id.tv_is_hide_name);
        tv_content = view.findViewById(R.id.tv_content);
        tv_finish_time = view.findViewById(R.id.tv_finish_time);
        mRecyclerView.addHeaderView(view);

        // Pull-to-refresh restarts from page 1, and scrolling to the end requests the next page;
        // both paths change mCurrentPage before the request starts.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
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
        // Shown before the first request; getInteractionDetail's onFinished dismisses it.
        mLoadingDialog = new LoadingDialog(this, "加载中...");
        mLoadingDialog.show();

        interactionUnreadDao = DemoApplication.getInstance().getDaoSession().getInteractionUnreadDao();
        researchId = getIntent().getIntExtra("RESEARCH_ID", -1);
        if (researchId != -1) {
            getInteractionDetail(researchId, mCurrentPage);

            // Only the first matching unread row is deleted; if several rows share this
            // researchId, the others remain.
            List<InteractionUnread> list = interactionUnreadDao.queryBuilder().where(InteractionUnreadDao.Properties.ResearchId.eq(researchId)).list();
            if(list != null && list.size() > 0){
                if (list.get(0) != null) {
                    interactionUnreadDao.delete(list.get(0));
                }
            }

            // Records this survey as the one currently open; onDestroy writes -1 under the same
            // key.
            SharedPreferencesUtil.setDataToSP(this, "INTERACTION_SP", "CURRENT_INTERACTION_ID", researchId, 0);
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SharedPreferencesUtil.setDataToSP(this, "INTERACTION_SP", "CURRENT_INTERACTION_ID", -1, 0);
    }

    @OnClick({R.id.back, R.id.tv_push_examine})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_push_examine:
                // mAnswerJsonList is a field, so it is cleared before rebuilding. Every validation
                // failure below clears it again and returns before anything is sent.
                mAnswerJsonList.clear();
                for (int i = 0; i < mList.size(); i++) {
                    ExamineQuestionDetail bean = mList.get(i);
                    String answer = "";
                    //    1单选框 2复选框 3简答
                    //必答题
                    if (mList.get(i).getIsMust() == 1) {
                        if (bean.getTypeId() == 3) {//简答
                            // Only null counts as unanswered, so an empty string passes the
                            // required check and is submitted.
                            if (bean.getAnswer() == null) {
                                ToastUtil.toShortToast(this, "第" + bean.getSerialNum() + "项为必答题，请回答完再提交。");
                                mAnswerJsonList.clear();
                                return;
                            }
                            mAnswerJsonList.add(new AnswerJson(bean.getExamineId(), bean.getAnswer()));
                        } else if (bean.getTypeId() == 1) {//单选框
                            // choseCount counts the options scanned before the first chosen one,
                            // and the loop stops at a choice, so choseCount equals the option
                            // count only when nothing is chosen. Example: options A, B, C with B
                            // chosen gives choseCount 1 and answer B's examineId; with none chosen
                            // it reaches 3 and the toast fires. An empty option list gives 0 == 0
                            // and is also treated as unanswered.
                            int choseCount = 0;
                            for (int j = 0; j < bean.getOptionList().size(); j++) {
                                ExamineQuestionDetail.OptionListBean optionListBean = bean.getOptionList().get(j);
                                if (optionListBean.isChoose()) {
                                    answer = answer + optionListBean.getExamineId();
                                    break;
                                }
                                choseCount++;
                            }
                            if (choseCount == bean.getOptionList().size()) {
                                ToastUtil.toShortToast(this, "第" + bean.getSerialNum() + "项为必答题，请回答完再提交。");
                                mAnswerJsonList.clear();
                                return;
                            }
                            mAnswerJsonList.add(new AnswerJson(bean.getExamineId(), answer));
                        } else if (bean.getTypeId() == 2) {//多选框
                            // Each chosen option's examineId is appended followed by a comma, so
                            // choosing ids 4 and 7 gives "4,7,". Zero chosen rejects the question.
                            int choseCount = 0;
                            for (int j = 0; j < bean.getOptionList().size(); j++) {
                                ExamineQuestionDetail.OptionListBean optionListBean = bean.getOptionList().get(j);
                                if (optionListBean.isChoose()) {
                                    answer = answer + optionListBean.getExamineId() + ",";
                                    choseCount++;
                                }
                            }
                            if (choseCount < 1) {
                                ToastUtil.toShortToast(this, "第" + bean.getSerialNum() + "项为必答题，请回答完再提交。");
                                mAnswerJsonList.clear();
                                return;
                            }
                            mAnswerJsonList.add(new AnswerJson(bean.getExamineId(), answer));
                        }
                    } else {//非必答题
                        // Optional questions use the same tests as required ones, but an
                        // unanswered one is skipped instead of stopping the submit.
                        if (bean.getTypeId() == 3) {//简答
                            if (bean.getAnswer() != null) {
                                mAnswerJsonList.add(new AnswerJson(bean.getExamineId(), bean.getAnswer()));
                            }
                        } else if (bean.getTypeId() == 1) {//单选框
                            int choseCount = 0;
                            for (int j = 0; j < bean.getOptionList().size(); j++) {
                                ExamineQuestionDetail.OptionListBean optionListBean = bean.getOptionList().get(j);
                                if (optionListBean.isChoose()) {
                                    answer = answer + optionListBean.getExamineId();
                                    break;
                                }
                                choseCount++;
                            }
                            if (choseCount != bean.getOptionList().size()) {
                                mAnswerJsonList.add(new AnswerJson(bean.getExamineId(), answer));
                            }
                        } else if (bean.getTypeId() == 2) {//多选框
                            int choseCount = 0;
                            for (int j = 0; j < bean.getOptionList().size(); j++) {
                                ExamineQuestionDetail.OptionListBean optionListBean = bean.getOptionList().get(j);
                                if (optionListBean.isChoose()) {
                                    answer = answer + optionListBean.getExamineId() + ",";
                                    choseCount++;
                                }
                            }
                            if (choseCount >= 1) {
                                mAnswerJsonList.add(new AnswerJson(bean.getExamineId(), answer));
                            }
                        }
                    }
                }
                // If no question has an answer, the click sends no request and shows no message.
                if (mAnswerJsonList.size()>0){
                    pushExamineAnswer(JSONArray.toJSONString(mAnswerJsonList));
                }
                break;
        }
    }

    /**
     * Fetches one page of up to 10 questions. The same 10 is the threshold below which a page is
     * treated as the last.
     */
    public void getInteractionDetail(final int researchId, final int currentPage) {
        // Reset to 0 before each request; only a response that carries examineList sets it to that
        // page's count.
        mCurrenPageListSize = 0;
        RequestUtils.getInstance().getInteractionDetail(getTeacherId(), researchId, currentPage, 10, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getInteractionDetail===========" + result.toString());
                try {
                    JSONObject jo = new JSONObject(result);
                    int statusCode = jo.getInt("statusCode");
                    String statusHint = jo.getString("statusHint");
                    // statusCode 1 means success. Any other code shows statusHint as a toast and
                    // leaves the list unchanged.
                    if (statusCode == 1) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // A null data field takes the same path as a missing examineList below.
                        if (!jo.isNull("data")) {
                            org.json.JSONArray data = jo.getJSONArray("data");
                            // Only the first element of data is read. It holds both the survey
                            // header fields and this page's examineList.
                            JSONObject jsonObject = data.getJSONObject(0);
                            if (!jsonObject.isNull("examineList")) {
                                org.json.JSONArray examineList = jsonObject.getJSONArray("examineList");
                                List<ExamineQuestionDetail> list = new ArrayList<>();
                                for (int i = 0; i < examineList.length(); i++) {
                                    // Each question object is turned back into a string and parsed
                                    // with fastjson into ExamineQuestionDetail.
                                    list.add(JSON.parseObject(examineList.getJSONObject(i).toString(), ExamineQuestionDetail.class));
                                }
                                mCurrenPageListSize = list.size();
                                // Page 1, from the initial load or a refresh, clears the no-more
                                // flag, replaces mList, fills the header and calls setData. Later
                                // pages append to mList and notify the adapter created on page 1.
                                if (currentPage == 1) {
                                    mRecyclerView.setNoMore(false);
                                    mList.clear();
                                    mList.addAll(list);

                                    if(!jsonObject.isNull("classNames")){
                                        tv_class_name.setText(jsonObject.getString("classNames"));
                                    }

                                    if(!jsonObject.isNull("isAnonymous")){
                                        if(jsonObject.getInt("isAnonymous")==1){
                                            tv_is_hide_name.setText("匿名调查");
                                        }else{
                                            tv_is_hide_name.setText("非匿名调查");
                                        }
                                    }
                                    if(!jsonObject.isNull("researchStatus")){
                                        //是否完成调查，5为已完成
                                        if(!jsonObject.isNull("endTime")){
                                            tv_finish_time.setText("调查结束时间："+jsonObject.getString("endTime"));
                                            mEndTime = jsonObject.getString("endTime");
                                        }else{
                                            tv_finish_time.setText("调查结束时间：不限时");
                                            mEndTime = "不限时";
                                        }
                                        // A finished survey shows tv_finish and hides the submit
                                        // button. An unfinished one only hides tv_finish, so the
                                        // submit button keeps whatever visibility it already had.
                                        if(jsonObject.getInt("researchStatus")==5){
                                            isFinish = true;
                                            tv_finish.setVisibility(View.VISIBLE);
                                            tv_push_examine.setVisibility(View.GONE);
                                        }else{
                                            isFinish = false;
                                            tv_finish.setVisibility(View.GONE);
                                        }
                                    }
                                    if(!jsonObject.isNull("content")){
                                        tv_content.setText(jsonObject.getString("content"));
                                    }

                                    // A page with fewer than 10 items is the last one. Example: 23
                                    // questions arrive as pages of 10, 10 and 3, and the page of 3
                                    // sets no-more.
                                    if (list.size() < 10) {
                                        mRecyclerView.setNoMore(true);
                                    }
                                    setData();
                                } else {
                                    if (list.size() < 10) {
                                        mRecyclerView.setNoMore(true);
                                    } else {
                                        mRecyclerView.loadMoreComplete();
                                    }
                                    mList.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Without examineList, page 1 turns loading-more off, while a
                                // later page marks the list as having no more.
                                if (currentPage == 1) {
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
                            if (currentPage == 1) {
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
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getInteractionDetail-onError===========" + ex.toString());
                ExamineAnswerDetailActivity.this.handleException(ex);
                // Undoes onLoadMore's increment so the next scroll retries the same page. It does
                // this only if no refresh or newer page has changed mCurrentPage since this
                // request began.
                if (currentPage > 1 && mCurrentPage == currentPage) {
                    mCurrentPage--;
                }
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.d(TAG, "getInteractionDetail-onCancelled===========" + e.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getInteractionDetail-onFinished===========");
                // Ends the pull-to-refresh spinner when the shared page counter is 1. A load-more
                // is ended in onSuccess or onError instead.
                if (mCurrentPage == 1) {
                    mRecyclerView.refreshComplete();
                }

                // Guarded so that later page loads, which never show the dialog, don't dismiss it
                // again.
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * Creates the adapter on the first page-1 response and registers both image-preview listeners;
     * after that it only resets the data. isFinish reaches the adapter only when the adapter is
     * created, so a later refresh does not change it there.
     */
    public void setData() {
        if (mAdapter == null) {
            mAdapter = new ExamineAnswerDetailAdapter();
            mAdapter.setFinish(isFinish);
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setPicClickListener(new ViewItemClickListener() {
                @Override
                public void click(int pos,Object data) {
                    // The option picture is joined to DemoApplication.getSystemPath() and shown in
                    // a preview dialog that holds that one image.
                    ExamineQuestionDetail.OptionListBean optionListBean = (ExamineQuestionDetail.OptionListBean) data;
                    List<String> list = new ArrayList<>();
                    list.add(DemoApplication.getSystemPath() + optionListBean.getOptionPic());
                    ShowImagesDialog dialog = new ShowImagesDialog(ExamineAnswerDetailActivity.this, list);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setMyCurrentItem(pos);
                    dialog.show();
                }
            });

            mAdapter.setTitlePicClickListener(new ViewItemClickListener() {
                @Override
                public void click(int pos, Object data) {
                    // The adapter passes the question's picture list, and pos picks the image the
                    // preview opens on.
                    ArrayList<String> list = (ArrayList<String>) data;
                    ShowImagesDialog dialog = new ShowImagesDialog(ExamineAnswerDetailActivity.this, list);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setMyCurrentItem(pos);
                    dialog.show();
                }
            });
        } else {
            mAdapter.setDatas(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One AnswerJson per answered question, built by the submit click. It is turned into a JSON
     * array string with fastjson before pushExamineAnswer sends it.
     */
    List<AnswerJson> mAnswerJsonList = new ArrayList<>();

    /**
     * 提交调查答案
     */
    public void pushExamineAnswer(String researchAnswerStr) {
        // Replaces mLoadingDialog with a new dialog; onFinished dismisses it whether the request
        // succeeds or fails.
        mLoadingDialog = new LoadingDialog(this, "加载中...");
        mLoadingDialog.show();
        RequestUtils.getInstance().pushExamineAnswer(getTeacherId(),researchAnswerStr, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "pushExamineAnswer===========" + result.toString());
                try {
                    JSONObject jo = new JSONObject(result);
                    int statusCode = jo.getInt("statusCode");
                    String statusHint = jo.getString("statusHint");
                    // The server hint is shown for every response that parses. Only statusCode 1
                    // closes the screen; any other code leaves the form open for another try.
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if(statusCode ==1){
                        ExamineAnswerDetailActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "pushExamineAnswer-onError===========" + ex.toString());
                ExamineAnswerDetailActivity.this.handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.d(TAG, "pushExamineAnswer-onCancelled===========" + e.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "pushExamineAnswer-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });

    }
}
