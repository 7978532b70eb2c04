/*
 * Shows the current teacher's sign-in revision records as a paged list with pull-to-refresh and
 * load-more. Every load goes through getMyReviseSignInList, which sends the teacher id and the
 * shared mCurrentPage counter. Page 1 replaces mList and later pages append to it. setDatatoView
 * builds the adapter on the first page-1 data and then sets the footer state, while onFinished
 * closes the loading dialog and ends a refresh.
 */
package com.calnovo.work.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.MyReviseSignInListAdapter;
import com.calnovo.work.bean.ReviseSignIn;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class ReviseRecordActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    /**
     * A 1-based page index read by each request. onLoadMore raises it before calling, and a
     * failure lowers it again.
     */
    int mCurrentPage = 1;//当前页
    /**
     * Created once in initView and refilled in place; this is the list passed to the adapter's
     * setDatas.
     */
    ArrayList<ReviseSignIn> mList;
    MyReviseSignInListAdapter mAdapter;
    LoadingDialog mLoadingDialog;
    LinearLayoutManager mManager;//布局管理器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(ReviseRecordActivity.this, R.layout.activity_revise_record, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        mManager = new LinearLayoutManager(ReviseRecordActivity.this);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with the loading dialog; onFinished ends the refresh
                // for page 1.
                mCurrentPage = 1;
                getMyReviseSignInList(true);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request; a failed load-more steps it back.
                mCurrentPage++;
                getMyReviseSignInList(false);
            }
        });
        mList = new ArrayList<ReviseSignIn>();
        // The first load asks for page 1 with the loading dialog shown.
        getMyReviseSignInList(true);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                ReviseRecordActivity.this.finish();
                break;
        }
    }

    /**
     * 获取我的签到修改记录
     */
    public void getMyReviseSignInList(boolean loading) {
        // The dialog is shown only when asked for; load-more calls pass false and rely on the list
        // footer.
        if (loading) {
            mLoadingDialog = new LoadingDialog(ReviseRecordActivity.this, "正在加载中...");
            mLoadingDialog.show();
        }
        RequestUtils.getInstance().getMyReviseSignInList(getTeacherId(), mCurrentPage, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getMyReviseSignInList=======result:" + result.toString());
                try {
                    JSONObject jobj = new JSONObject(result);
                    int statusCode = jobj.getInt("statusCode");
                    String statusHint = jobj.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jobj.isNull("data")) {
                            List<ReviseSignIn> infoList = JSONArray.parseArray(jobj.getJSONArray("data").toString(), ReviseSignIn.class);
                            if (mCurrentPage == 1) {
                                // Page 1 clears any earlier no-more footer and replaces the list
                                // contents.
                                mRecyclerView.setNoMore(false);
                                mList.clear();
                                mList.addAll(infoList);
                                setDatatoView();
                            } else {//加载更多
                                //如果加载到了末尾
                                if (infoList.size() < 10) {
                                    // Fewer than 10 records, for example 4, marks the end of the
                                    // list; a full page of 10 ends the spinner so the next page
                                    // can load.
                                    mRecyclerView.setNoMore(true);
                                } else {
                                    mRecyclerView.loadMoreComplete();
                                }
                                mList.addAll(infoList);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A null data field empties the list and disables load-more on page 1,
                            // or marks the end on later pages.
                            if (mCurrentPage == 1) {
                                if (mList != null) {
                                    mList.clear();
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setNoMore(true);
                            }
                        }
                    } else {
                        // A non-1 status toasts the server hint. On a load-more the page steps
                        // back, for example from 3 to 2, so the next load-more asks for page 3
                        // again.
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                        if (mCurrentPage != 1) {
                            mCurrentPage--;
                            mRecyclerView.loadMoreComplete();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getMyReviseSignInList-onError===========" + ex.toString());
                handleException(ex);
                // An error is reported through handleException and rolls back a load-more page the
                // same way.
                if (mCurrentPage != 1) {
                    mCurrentPage--;
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getMyReviseSignInList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getMyReviseSignInList-onFinished===========");
                // Runs once the request has ended: it closes the dialog and, for page 1, ends the
                // pull-to-refresh.
                if (null != mLoadingDialog && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
                if (mCurrentPage == 1) {
                    mRecyclerView.refreshComplete();
                }
            }
        });
    }

    /**
     * 数据适配
     */
    private void setDatatoView() {
        // The adapter is built once, on the first page-1 data; later page-1 loads only notify it.
        if (mAdapter == null) {
            mAdapter = new MyReviseSignInListAdapter();
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        // With fewer than 10 records and the last one off screen, it shows no more; if all fit, it
        // only ends load-more. Exactly 10 leaves load-more open for another page.
        int lastVisibleItemPosition = mManager.findLastVisibleItemPosition();
        if (mList.size() < 10) {
            if (lastVisibleItemPosition < mList.size() - 1) {
                mRecyclerView.setNoMore(true);
            } else {
                mRecyclerView.loadMoreComplete();
            }
        } else if (mList.size() == 10) {
            mRecyclerView.loadMoreComplete();
        }
    }
}
