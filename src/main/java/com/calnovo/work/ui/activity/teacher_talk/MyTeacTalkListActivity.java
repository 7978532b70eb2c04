/*
 * Shows a paged list of teaching-research discussions fetched for the current teacher id, under
 * two tabs for status 1 and status 2, and lets the user open or delete entries. All loading goes
 * through getTeacherTalkList: initView, both tab clicks and the EventBus event ask for page 1, and
 * scrolling to the bottom bumps mCurrentPage and asks for the next page. A page-1 reply replaces
 * mList and goes through setRlAdapter, which builds the adapter and its listeners on first use;
 * later pages append to mList. mCurrentPage and mCurrentStatus are shared state read by every
 * request, so a tab switch resets both before loading.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.TeacherTalkListAdapter;
import com.calnovo.work.bean.TeacherTalkTitle;
import com.calnovo.work.bean.eventbus.MyTeacherTalkEvent;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 我的教边研讨论
 */
public class MyTeacTalkListActivity extends BaseActivity {

    /**
     * List with a load-more footer; pull-to-refresh is turned off in initView, so paging only
     * moves forward.
     */
    @BindView(R.id.XRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * Title and underline views of the two tabs: the active tab gets black text and a visible
     * underline, the other grey text and a hidden underline.
     */
    @BindView(R.id.tv_my_talk)
    TextView mTvMyTalkTitle;
    @BindView(R.id.tv_my_experience)
    TextView mTvMyExperienceTitle;
    @BindView(R.id.my_talk_line)
    TextView mTvMyTalkLine;
    @BindView(R.id.experience_line)
    TextView mTvMyExperienceLine;
    TeacherTalkListAdapter mAdapter;
    /**
     * Rows shown by the adapter; replaced on a page-1 reply, appended on later pages, and indexed
     * by row position when deleting.
     */
    ArrayList<TeacherTalkTitle> mList = new ArrayList<>();
    /**
     * 1-based page of the last request; onLoadMore increments it before requesting.
     */
    int mCurrentPage;
    /**
     * Status sent with every request, either STATUS_NEW or STATUS_CATCH; it also decides whether a
     * long press offers deletion.
     */
    int mCurrentStatus;

    /**
     * Intent extra keys filled in when a row opens a detail screen.
     */
    public static String CONTENT = "CONTENT";
    public static String PICS = "PICS";
    public static String TIME = "TIME";
    public static String RESEARCH_ID = "RESEARCH_ID";
    public static String RESEARCH_STATUS = "RESEARCH_STATUS";

    /**
     * Research status values, used both as the request filter and to compare with each item's
     * getResearchStatus().
     */
    public static int STATUS_NEW=1; //最新记录
    public static int STATUS_CATCH=2;//精心捕捉


    /**
     * Recreated for each delete and dismissed in that request's onFinished.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_my_teac_talk_list, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // Paired with the unregister in onDestroy; without it onMyTeacherTalkEvent never fires.
        EventBus.getDefault().register(this);
        // Start in the same look that onNewClick sets, with the status-1 tab selected.
        mTvMyExperienceLine.setVisibility(View.INVISIBLE);
        mTvMyExperienceTitle.setTextColor(getResources().getColor(R.color.color_9));
        mTvMyTalkLine.setBackgroundResource(R.color.main_top_bg);
        mTvMyTalkTitle.setVisibility(View.VISIBLE);
        mTvMyTalkTitle.setTextColor(getResources().getColor(R.color.black));
        mCurrentPage = 1;
        mCurrentStatus = STATUS_NEW;
        getDeviceDensity(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(2, false);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Increment before the call so the request asks for the next page; after page 1
                // has loaded, reaching the end requests page 2.
                mCurrentPage++;
                getTeacherTalkList(mCurrentPage, mCurrentStatus);
            }
        });
        mList = new ArrayList<>();
        mCurrentPage = 1;
        getTeacherTalkList(mCurrentPage, mCurrentStatus);
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.my_talk_ll)
    public void onNewClick() {
        // Resetting to page 1 makes getTeacherTalkList take its replace path instead of appending
        // to the other tab's rows.
        mCurrentPage = 1;
        mCurrentStatus = STATUS_NEW;
        // Clearing before the request empties the shown rows until the response arrives.
        if (mList != null) {
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        mTvMyExperienceLine.setVisibility(View.INVISIBLE);
        mTvMyExperienceTitle.setTextColor(getResources().getColor(R.color.color_9));
        mTvMyTalkLine.setBackgroundResource(R.color.main_top_bg);
        mTvMyTalkLine.setVisibility(View.VISIBLE);
        mTvMyTalkTitle.setTextColor(getResources().getColor(R.color.black));
        getTeacherTalkList(mCurrentPage, mCurrentStatus);
    }

    @OnClick(R.id.experience_ll)
    public void onCatchClick() {
        mCurrentPage = 1;
        mCurrentStatus = STATUS_CATCH;

        if (mList != null) {
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // The request is sent before the tab styling changes; the styling plays no part in the
        // request.
        getTeacherTalkList(mCurrentPage, mCurrentStatus);
        mTvMyTalkLine.setVisibility(View.INVISIBLE);
        mTvMyTalkTitle.setTextColor(getResources().getColor(R.color.color_9));
        mTvMyExperienceLine.setBackgroundResource(R.color.main_top_bg);
        mTvMyExperienceLine.setVisibility(View.VISIBLE);
        mTvMyExperienceTitle.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Any MyTeacherTalkEvent reloads page 1 of the current tab, replacing mList with fresh rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyTeacherTalkEvent(MyTeacherTalkEvent msg) {
        mCurrentPage = 1;
        getTeacherTalkList(mCurrentPage, mCurrentStatus);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //获取我的教边研讨论列表
    private int mCurrenPageListSize;

    /**
     * Requests one page for status. On statusCode 1 with data, page 1 replaces the list through
     * setRlAdapter and later pages append; any other statusCode shows the server's statusHint as a
     * toast. JSON errors are only printed.
     */
    public void getTeacherTalkList(int pageNum, int status) {
        // Load-more is switched back on for every request, because an earlier page 1 with no data
        // turns it off.
        mRecyclerView.setLoadingMoreEnabled(true);
        if (pageNum == 1) {
            // Starting again at page 1 clears the no-more state left by an earlier last page.
            mRecyclerView.setNoMore(false);
        }
        mCurrenPageListSize = 0;
        Log.d(TAG, "getMyTeacherTalkList_status===========" + status);
        RequestUtils.getInstance().getMyTeacherTalkList(getTeacherId(), pageNum, status, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getMyTeacherTalkList===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    switch (statusCode) {
                        case 1:
                            if (!jsonObject.isNull("data")) {
                                org.json.JSONArray jsonArray = jsonObject.getJSONArray("data");
                                List<TeacherTalkTitle> titleBeanList = JSONArray.parseArray(jsonArray.toString(), TeacherTalkTitle.class);
                                if (titleBeanList != null) {
                                    mCurrenPageListSize = titleBeanList.size();
                                }
                                if (pageNum == 1) {
                                    mList.clear();
                                    mList.addAll(titleBeanList);
                                    setRlAdapter();
                                } else {
                                    // A later page shorter than 10 items counts as the last: 7
                                    // items mark no more and stop onLoadMore, while exactly 10 end
                                    // the loading state so scrolling can ask for the next page.
                                    if (titleBeanList.size() < 10) {
                                        mRecyclerView.setNoMore(true);
                                    } else {
                                        mRecyclerView.loadMoreComplete();
                                    }
                                    mList.addAll(titleBeanList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // With no data, page 1 ends with load-more off, since
                                // mCurrenPageListSize is still 0 from the reset above; any later
                                // page marks no more.
                                if (pageNum == 1) {
                                    if (mCurrenPageListSize > 0) {
                                        mRecyclerView.loadMoreComplete();
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                    }
                                } else {
                                    mRecyclerView.setNoMore(true);
                                }
                            }
                            break;
                        default:
                            ToastUtil.toShortToast(MyTeacTalkListActivity.this.getBaseContext(), statusHint);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getMyTeacherTalkList-onError===========" + ex.toString());
                // Ending the footer's loading state lets the user scroll again to retry after a
                // failure.
                handleException(ex);
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getMyTeacherTalkList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getMyTeacherTalkList-onFinished===========");
            }
        });
    }

    /**
     * Builds the adapter and attaches its listeners only on the first call; later calls just
     * refresh it. The closing loadMoreComplete ends the loading footer for the page-1 result.
     */
    public void setRlAdapter() {
        if (mAdapter == null) {
            mAdapter = new TeacherTalkListAdapter(mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickAndLongClickListener(new TeacherTalkListAdapter.OnItemClickAndLongClickListener() {
                @Override
                public void onClick(TeacherTalkTitle item, int position) {
                    // The screen opened depends on the item's own status, not the current tab:
                    // status 1 opens TeacherTalkActivity, status 2 GatherCommentActivity, any
                    // other status opens nothing.
                    if (item.getResearchStatus() == STATUS_NEW) {
                        Intent intent = new Intent(MyTeacTalkListActivity.this, TeacherTalkActivity.class);
                        intent.putExtra(CONTENT, item.getContent());
                        String pic = "";
                        // Joins attachment paths with commas and no trailing comma: ["a.jpg"]
                        // gives "a.jpg", ["a.jpg","b.jpg","c.jpg"] gives "a.jpg,b.jpg,c.jpg", and
                        // a null or empty list leaves "".
                        if (item.getAppendixList() != null && item.getAppendixList().size() > 0) {
                            if (item.getAppendixList().size() == 1) {
                                pic += item.getAppendixList().get(0).getFilePath();
                            } else {
                                for (int i = 0; i < item.getAppendixList().size(); i++) {
                                    if (i != item.getAppendixList().size() - 1) {
                                        pic += item.getAppendixList().get(i).getFilePath() + ",";
                                    } else {
                                        pic += item.getAppendixList().get(i).getFilePath();
                                    }
                                }
                            }
                        }
                        intent.putExtra(PICS, pic);
                        intent.putExtra(TIME, item.getCreateDate());
                        intent.putExtra(RESEARCH_ID, item.getResearchId());
                        intent.putExtra(RESEARCH_STATUS, item.getResearchStatus());
                        // Tells the detail screen whether the current teacher created this item.
                        if (getTeacherId() == item.getCreateUserId()) {
                            intent.putExtra(TeacherTalkListActivity.IS_MY_TALK, true);
                        } else {
                            intent.putExtra(TeacherTalkListActivity.IS_MY_TALK, false);
                        }
                        startActivity(intent);
                    } else if (item.getResearchStatus() == STATUS_CATCH) {
                        Intent intent = new Intent(MyTeacTalkListActivity.this, GatherCommentActivity.class);
                        intent.putExtra(CONTENT, item.getContent());
                        String pic = "";
                        if (item.getAppendixList() != null && item.getAppendixList().size() > 0) {
                            if (item.getAppendixList().size() == 1) {
                                pic += item.getAppendixList().get(0).getFilePath();
                            } else {
                                for (int i = 0; i < item.getAppendixList().size(); i++) {
                                    if (i != item.getAppendixList().size() - 1) {
                                        pic += item.getAppendixList().get(i).getFilePath() + ",";
                                    } else {
                                        pic += item.getAppendixList().get(i).getFilePath();
                                    }
                                }
                            }
                        }
                        intent.putExtra(PICS, pic);
                        intent.putExtra(TIME, item.getCreateDate());
                        intent.putExtra(RESEARCH_ID, item.getResearchId());
                        // Only the status-2 screen gets FORMAL_CONTENT, under a literal key, and
                        // it receives no RESEARCH_STATUS or IS_MY_TALK extras.
                        intent.putExtra("FORMAL_CONTENT",item.getFormalContent());
                        startActivity(intent);
                    }
                }

                @Override
                public void onLongClick(TeacherTalkTitle item, int position) {
                    // Deletion is offered only while the status-1 tab is shown.
                    if (mCurrentStatus == STATUS_NEW) {
                        showDeleteDialog(item.getResearchId(), position, item.getCreateUserId());
                    }
                }
            });
            mAdapter.setOnPicClickListener(new TeacherTalkListAdapter.OnPicClickListener() {
                @Override
                public void onPicClick(ArrayList<String> pics, int position) {
                    // Opens the image viewer on the item's pictures, scrolled to the tapped index.
                    ShowImagesDialog dialog = new ShowImagesDialog(MyTeacTalkListActivity.this, pics);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    dialog.setMyCurrentItem(position);
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }

        mRecyclerView.loadMoreComplete();
    }

    /**
     * Asks for confirmation with cancel and delete-now buttons; the delete request is sent only
     * when createUserId equals the current teacher id, otherwise a toast says only one's own
     * questions can be deleted.
     */
    public void showDeleteDialog(final int id, final int pos, final int createUserId) {
        final HintDailog dialog = new HintDailog(this);
        dialog.setContent("删除该边教边研讨论？");
        dialog.setNeedOutAnim(false);
        dialog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (createUserId == getTeacherId()) {
                    deleteTeacherTalk(id, pos);
                } else {
                    ToastUtil.toShortToast(getBaseContext(), "只能删除自己发布的讨论问题");
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the delete for id behind a loading dialog. The server's statusHint is toasted for
     * every parsed reply, and only statusCode 1 removes the row; pos is the adapter position from
     * the long press, used directly as the mList index.
     */
    public void deleteTeacherTalk(int id, final int pos) {
        loadingDialog = new LoadingDialog(this, "正在删除...");
        loadingDialog.show();
        RequestUtils.getInstance().deleteTeacherTalk(id, getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "c===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(MyTeacTalkListActivity.this.getBaseContext(), statusHint);
                    switch (statusCode) {
                        case 1:
                            mList.remove(pos);
                            mAdapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteInteraction-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deleteInteraction-onCancelled===========" + cex.toString());

            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deleteInteraction-onFinished===========");
                // Closing the dialog here rather than in onSuccess also closes it after an error.
                loadingDialog.dismiss();
            }
        });
    }
}
