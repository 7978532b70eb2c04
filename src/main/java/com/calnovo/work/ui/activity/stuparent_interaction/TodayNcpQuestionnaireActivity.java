/*
 * Shows one questionnaire's questions in a paged pull-to-refresh list, with a header holding class
 * names, anonymity, content and end time. On submit it turns the answers into a JSON array and
 * posts them, and it offers a picker of other questionnaires that reloads the list. initView
 * starts both the first page load for researchId -1 and the picker list load.
 * getInteractionDetail, the scroll listener and the picker share mCurrentPage and researchId. The
 * adapter reads mList, which each response fills in place. The picker shows only the names that
 * getNCPList's callback has already added.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.ExamineAnswerDetailAdapter;
import com.calnovo.work.bean.AnswerJson;
import com.calnovo.work.bean.ExamineQuestionDetail;
import com.calnovo.work.bean.Interaction;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class TodayNcpQuestionnaireActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_push_examine)
    TextView tv_push_examine;

    /**
     * Built once by setData on the first page; later page-1 loads hand it mList again and notify
     * it.
     */
    ExamineAnswerDetailAdapter mAdapter;
    /**
     * Backing list for the adapter: a page-1 response clears and refills it, and a later page
     * appends to it, so the adapter always sees the same instance.
     */
    ArrayList<ExamineQuestionDetail> mList;
    /**
     * Rebuilt from scratch on every submit tap and emptied again whenever a required item is
     * missing, so answers from an earlier attempt never leak in.
     */
    List<AnswerJson> mAnswerJsonList = new ArrayList<>();

    /**
     * -1 asks for the default questionnaire; the picker replaces it with a chosen item's research
     * id, and refresh and load-more reuse whatever value it holds.
     */
    int researchId;

    TextView tv_class_name;
    TextView tv_is_hide_name;
    TextView tv_content;
    TextView tv_finish_time;
    View view;

    /**
     * One-based page of the last request; page 1 replaces the list, higher pages append.
     */
    int mCurrentPage = 1;
    LoadingDialog mLoadingDialog;
    /**
     * Set only from a page-1 response (true when researchStatus is 5) and read by setData when the
     * adapter is first created.
     */
    boolean isFinish;
    /**
     * Count of questions in the latest response; zeroed when either request starts.
     */
    private int mCurrenPageListSize;
    String mEndTime;
    /**
     * Parallel to mChooseItemNameList: index i of the dialog's names maps to item i here.
     */
    List<Interaction> mChooseItemList;
    List<String> mChooseItemNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_today_ncp_questionnaire, R.color.top_bar_bg);
        initView();

    }

    /**
     * Sets up the list and its header, then starts the first page load and the picker load; both
     * requests run asynchronously.
     */
    private void initView() {
        getDeviceDensity(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, false);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLoadingMoreProgressStyle(7);

        // The header is inflated without a parent and added to the list, so its text views must be
        // looked up here from the inflated view.
        view = LayoutInflater.from(this).inflate(R.layout.layout_examine_detail_top, null);
        tv_class_name = view.findViewById(R.id.tv_class_name);
        tv_is_hide_name = view.findViewById(R.id.tv_is_hide_name);
        tv_content = view.findViewById(R.id.tv_content);
        tv_finish_time = view.findViewById(R.id.tv_finish_time);
        mRecyclerView.addHeaderView(view);

        researchId = -1;
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1 of the currently selected questionnaire.
                mCurrentPage = 1;
                getInteractionDetail(researchId, mCurrentPage);
            }

            @Override
            public void onLoadMore() {
                // The page counter moves forward before the request runs; a failed request moves
                // it back so the same page is asked for again.
                mCurrentPage++;
                getInteractionDetail(researchId, mCurrentPage);
            }
        });
        // mList must exist before the first response arrives, because the page callback clears and
        // fills it.
        mList = new ArrayList<>();

        mCurrentPage = 1;
        getInteractionDetail(researchId, mCurrentPage);
        getNCPList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back closes the screen, submit validates and posts answers, and the list button opens the
     * questionnaire picker.
     */
    @OnClick({R.id.back, R.id.tv_push_examine, R.id.tv_examine_list})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_push_examine://提交
                // Each tap rebuilds the answers from the current state of every question in mList.
                mAnswerJsonList.clear();
                for (int i = 0; i < mList.size(); i++) {
                    ExamineQuestionDetail detail = mList.get(i);
                    // Required items stop the whole submit at the first one left unanswered: a
                    // toast names its serial number and nothing is sent.
                    if (mList.get(i).getIsMust() == 1) {//必答题
                        // Type 3 is a free answer; only a null answer counts as missing.
                        if (detail.getTypeId() == 3) {
                            if (detail.getAnswer() == null) {
                                ToastUtil.toShortToast(this, "第" + detail.getSerialNum() + "项为必答题，请回答完再提交。");
                                mAnswerJsonList.clear();
                                return;
                            }
                            mAnswerJsonList.add(new AnswerJson(detail.getExamineId(), detail.getAnswer()));
                        } else if (detail.getTypeId() == 1) {
                            // Type 1 takes only the first chosen option: count is the number of
                            // unchosen options before it, so it equals the option count only when
                            // nothing is chosen. Example: options [no, yes, no] gives count 1 and
                            // the second option's id.
                            int count = 0;
                            String str = "";
                            for (int j = 0; j < detail.getOptionList().size(); j++) {
                                ExamineQuestionDetail.OptionListBean bean = detail.getOptionList().get(j);
                                if (bean.isChoose()) {
                                    str = str + bean.getExamineId();
                                    break;
                                } else {
                                    count++;
                                }
                            }
                            // Also true for an empty option list, which then counts as unanswered.
                            if (count == detail.getOptionList().size()) {
                                ToastUtil.toShortToast(this, "第" + detail.getSerialNum() + "项为必答题，请回答完再提交。");
                                mAnswerJsonList.clear();
                                return;
                            }
                            mAnswerJsonList.add(new AnswerJson(detail.getExamineId(), str));
                        } else if (detail.getTypeId() == 2) {
                            // Type 2 joins the id of every chosen option, each followed by a
                            // comma, e.g. ids 12 and 15 give "12,15,".
                            int count = 0;
                            String str = "";
                            for (int j = 0; j < detail.getOptionList().size(); j++) {
                                ExamineQuestionDetail.OptionListBean bean = detail.getOptionList().get(j);
                                if (bean.isChoose()) {
                                    str = str + bean.getExamineId() + ",";
                                    count++;
                                }
                            }
                            if (count < 1) {
                                ToastUtil.toShortToast(this, "第" + detail.getSerialNum() + "项为必答题，请回答完再提交。");
                                mAnswerJsonList.clear();
                                return;
                            }
                            mAnswerJsonList.add(new AnswerJson(detail.getExamineId(), str));
                        }

                    } else {//非必答题
                        // Optional items use the same extraction per type, but an unanswered one
                        // is just left out instead of blocking the submit.
                        if (detail.getTypeId() == 3) {
                            if (detail.getAnswer() != null) {
                                mAnswerJsonList.add(new AnswerJson(detail.getExamineId(), detail.getAnswer()));
                            }
                        } else if (detail.getTypeId() == 1) {
                            // Same first-chosen scan as the required single choice; the item is
                            // added only if some option was chosen.
                            int count = 0;
                            String str = "";
                            for (int j = 0; j < detail.getOptionList().size(); j++) {
                                ExamineQuestionDetail.OptionListBean bean = detail.getOptionList().get(j);
                                if (bean.isChoose()) {
                                    str = str + bean.getExamineId();
                                    break;
                                } else {
                                    count++;
                                }
                            }
                            if (count != detail.getOptionList().size()) {
                                mAnswerJsonList.add(new AnswerJson(detail.getExamineId(), str));
                            }
                        } else if (detail.getTypeId() == 2) {
                            int count = 0;
                            String str = "";
                            for (int j = 0; j < detail.getOptionList().size(); j++) {
                                ExamineQuestionDetail.OptionListBean bean = detail.getOptionList().get(j);
                                if (bean.isChoose()) {
                                    str = str + bean.getExamineId() + ",";
                                    count++;
                                }
                            }
                            if (count >= 1) {
                                mAnswerJsonList.add(new AnswerJson(detail.getExamineId(), str));
                            }
                        }
                    }
                }
                // Nothing is posted when no question produced an answer; question types other than
                // 1, 2 and 3 never produce one.
                if (mAnswerJsonList.size() > 0) {
                    String json = JSONArray.toJSONString(mAnswerJsonList);
                    pushExamineAnswer(json);
                }
                break;
            case R.id.tv_examine_list:
                showChooseTermDialog();
                break;
        }
    }

    /**
     * Fetches one page of 20 questions for researchId. Page 1 replaces the list and fills the
     * header, and a later page appends. Either way, a response with fewer than 10 questions marks
     * the list as having no more.
     */
    public void getInteractionDetail(int researchId, final int page) {
        mLoadingDialog = new LoadingDialog(this, "加载中...");
        mLoadingDialog.show();
        // Zeroed first so the empty-response branches below see 0 unless a list was parsed.
        mCurrenPageListSize = 0;
        RequestUtils.getInstance().getTodayNCPDetail(getTeacherId(), researchId, page, 20, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getTodayNCPDetail===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    if (statusCode == 1) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        if (!json.isNull("data")) {
                            org.json.JSONArray jsonArray = json.getJSONArray("data");
                            // Only the first element of data is read; it carries both the header
                            // fields and examineList.
                            JSONObject jObj = jsonArray.getJSONObject(0);
                            if (!jObj.isNull("examineList")) {
                                org.json.JSONArray array = jObj.getJSONArray("examineList");
                                List<ExamineQuestionDetail> mCurrentList = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    ExamineQuestionDetail read = JSON.parseObject(array.getJSONObject(i).toString(),
                                            ExamineQuestionDetail.class);

                                    mCurrentList.add(read);
                                }
                                mCurrenPageListSize = mCurrentList.size();
                                // Page 1 resets the no-more flag, replaces mList and refreshes
                                // every header field that the response carries.
                                if (page == 1) {
                                    mRecyclerView.setNoMore(false);
                                    mList.clear();
                                    mList.addAll(mCurrentList);
                                    if (!jObj.isNull("classNames")) {
                                        tv_class_name.setText(jObj.getString("classNames"));
                                    }
                                    if (!jObj.isNull("isAnonymous")) {
                                        if (jObj.getInt("isAnonymous") == 1) {
                                            tv_is_hide_name.setText("匿名调查");
                                        } else {
                                            tv_is_hide_name.setText("非匿名调查");
                                        }
                                    }
                                    // End time and finished state are applied only when
                                    // researchStatus is present; a missing endTime shows as
                                    // unlimited.
                                    if (!jObj.isNull("researchStatus")) {
                                        if (!jObj.isNull("endTime")) {
                                            tv_finish_time.setText("调查结束时间：" + jObj.getString("endTime"));
                                            mEndTime = jObj.getString("endTime");
                                        } else {
                                            tv_finish_time.setText("调查结束时间：不限时");
                                            mEndTime = "不限时";
                                        }
                                        // Status 5 shows the finished label and hides submit;
                                        // other statuses hide the label but leave submit's
                                        // visibility as it was.
                                        if (jObj.getInt("researchStatus") == 5) {
                                            isFinish = true;//活动已结束，不可点击
                                            tv_finish.setVisibility(View.VISIBLE);
                                            tv_push_examine.setVisibility(View.GONE);
                                        } else {
                                            isFinish = false;
                                            tv_finish.setVisibility(View.GONE);
                                        }
                                    }
                                    if (!jObj.isNull("content")) {
                                        tv_content.setText(jObj.getString("content"));
                                    }
                                    // With the adapter created or notified by setData, a short
                                    // first page also ends paging.
                                    if (mCurrentList.size() < 10) {
                                        mRecyclerView.setNoMore(true);
                                    }
                                    setData();
                                } else {
                                    // A later page either ends paging when short or just stops the
                                    // footer spinner, then appends and notifies.
                                    if (mCurrentList.size() < 10) {
                                        mRecyclerView.setNoMore(true);
                                    } else {
                                        mRecyclerView.loadMoreComplete();
                                    }
                                    mList.addAll(mCurrentList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // With no question list, a first page turns more-loading off
                                // unless mCurrenPageListSize holds a positive count, and a later
                                // page marks the list as having no more.
                                if (page == 1) {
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
                            if (page == 1) {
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
                Log.d(TAG, "getTodayNCPDetail-onError===========" + ex.toString());
                handleException(ex);
                // Rolls back the counter that onLoadMore advanced, but only if no refresh or
                // picker choice has reset it since. Example: load more moves 2 to 3, the request
                // fails, and the counter returns to 2.
                if (page > 1 && mCurrentPage == page) {
                    mCurrentPage--;
                }
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getTodayNCPDetail-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getTodayNCPDetail-onFinished===========");
                // Ends the pull-to-refresh animation for page-1 loads; the dialog in
                // mLoadingDialog is dismissed whatever the outcome, including a JSON parse
                // failure.
                if (mCurrentPage == 1) {
                    mRecyclerView.refreshComplete();
                }
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * The first call creates the adapter and its picture listeners; later calls hand it mList
     * again and notify it.
     */
    public void setData() {
        if (mAdapter == null) {
            mAdapter = new ExamineAnswerDetailAdapter();
            // isFinish is passed only here, so the adapter keeps the value from the first page-1
            // load.
            mAdapter.setFinish(isFinish);
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);
            // An option picture opens a one-image viewer whose path is
            // DemoApplication.getSystemPath() followed by the option's picture value.
            mAdapter.setPicClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object obj) {
                    ExamineQuestionDetail.OptionListBean bean = (ExamineQuestionDetail.OptionListBean) obj;
                    List<String> images = new ArrayList<>();
                    images.add(DemoApplication.getSystemPath() + bean.getOptionPic());
                    ShowImagesDialog dialog = new ShowImagesDialog(TodayNcpQuestionnaireActivity.this, images);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setMyCurrentItem(position);
                    dialog.show();
                }
            });
            mAdapter.setTitlePicClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object obj) {
                    // For a title picture the adapter passes the whole image list, and position
                    // picks the image shown first.
                    ArrayList<String> images = (ArrayList<String>) obj;
                    ShowImagesDialog dialog = new ShowImagesDialog(TodayNcpQuestionnaireActivity.this, images);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setMyCurrentItem(position);
                    dialog.show();
                }
            });

        } else {
            mAdapter.setDatas(mList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts the answer JSON; the server's hint is always toasted, and the screen closes only on
     * statusCode 1.
     */
    public void pushExamineAnswer(String json) {
        mLoadingDialog = new LoadingDialog(this, "加载中...");
        mLoadingDialog.show();
        RequestUtils.getInstance().pushExamineAnswer(getTeacherId(), json, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "pushExamineAnswer===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "pushExamineAnswer-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "pushExamineAnswer-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "pushExamineAnswer-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Loads the questionnaires for the picker into fresh lists, so each call replaces the earlier
     * choices rather than adding to them.
     */
    public void getNCPList() {
        mChooseItemList = new ArrayList<>();
        mChooseItemNameList = new ArrayList<>();
        mRecyclerView.setLoadingMoreEnabled(true);
        // Shares the size field with the page loader and zeroes it as well.
        mCurrenPageListSize = 0;
        RequestUtils.getInstance().getNCPList(getTeacherId(), 1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getNCPList===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    if (statusCode == 1) {
                        if (!json.isNull("data")) {
                            org.json.JSONArray jayaray = json.getJSONArray("data");
                            // fastjson parses the data array back from the org.json text into
                            // Interaction items.
                            List<Interaction> mCurrentList = JSONArray.parseArray(jayaray.toString(), Interaction.class);

                            mChooseItemList.addAll(mCurrentList);
                            // Names are taken in list order from each item's content, keeping
                            // indices aligned with mChooseItemList.
                            for (Interaction interaction : mChooseItemList) {
                                mChooseItemNameList.add(interaction.getContent());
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
                Log.d(TAG, "getNCPList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getNCPList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getNCPList-onFinished===========");
            }
        });
    }

    /**
     * Lists the names loaded so far; before getNCPList succeeds the dialog has no entries.
     */
    private void showChooseTermDialog() {

        String names[] = mChooseItemNameList.toArray(new String[mChooseItemNameList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择");
        builder.setItems(names, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Interaction item = mChooseItemList.get(which);
                // Entry 0 goes back to the default questionnaire (-1) with submit shown; any other
                // entry loads that item's research id with submit hidden.
                if (which == 0) {
                    researchId = -1;
                    tv_push_examine.setVisibility(View.VISIBLE);

                } else {
                    researchId = item.getResearchId();
                    tv_push_examine.setVisibility(View.GONE);

                }

                // Any choice restarts paging at page 1 so the new questionnaire replaces the old
                // list.
                mCurrentPage = 1;
                getInteractionDetail(researchId, mCurrentPage);
            }

        });
        builder.show();
    }
}
