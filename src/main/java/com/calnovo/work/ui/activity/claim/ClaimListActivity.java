/*
 * Shows the teacher's claim records in a list with pull-to-refresh and load-more, fetching one
 * server page at a time into a single list that the adapter shares. initView sets the page to 1
 * and does the first load with a dialog. Pulling down resets to page 1, scrolling on advances the
 * page, and both go through getMyClaimList. A page-1 response replaces the list and later pages
 * append to it. When the screen comes back and the static isRefresh flag has been set, it reloads
 * from page 1.
 */
package com.calnovo.work.ui.activity.claim;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.ClaimListAdapter;
import com.calnovo.work.bean.ClaimListBean;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 我的物品申领：按页列出自己的申领记录及各物品的状态，可新建申领
 */
public class ClaimListActivity extends BaseActivity {
    XRecyclerView mRecyclerView;

    int mCurrentPage; //当前页
    List<ClaimListBean> mList;
    ClaimListAdapter mAdapter;
    LoadingDialog mLoadingDialog;
    /**
     * 新建申领成功后置为true，回到本页时重新加载
     */
    public static boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_claim_list, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        mRecyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClaimListActivity.this.onClick(v);
            }
        };
        findViewById(R.id.back).setOnClickListener(clickListener);
        findViewById(R.id.tv_create).setOnClickListener(clickListener);
        // The flag is static and outlives instances, so it is cleared here; otherwise a value left
        // over from an earlier screen would trigger an extra reload on the first onRestart.
        isRefresh = false;
        mCurrentPage = 1;
        mList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            //刷新
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuccess clear the list before it adds the fresh first
                // page.
                mCurrentPage = 1;
                getMyClaimList(false);
            }

            //加载更多
            @Override
            public void onLoadMore() {
                // The page is advanced before the request so that onSuccess appends; onError steps
                // it back if the request fails.
                mCurrentPage++;
                getMyClaimList(false);
            }
        });
        // Only this first load and the reload in onRestart show the blocking dialog; pull and
        // scroll loads rely on the list's own indicators.
        getMyClaimList(true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_create://新建申领
                startActivity(new Intent(this, CreateClaimActivity.class));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Checking and clearing the flag together means one setting of it causes exactly one full
        // reload, starting from page 1.
        if (isRefresh) {
            isRefresh = false;
            mCurrentPage = 1;
            getMyClaimList(true);
        }
    }

    /**
     * 获取个人申领列表，第1页替换列表，之后的页追加
     */
    public void getMyClaimList(boolean isNeedLoadingDialog) {
        // When no dialog is needed, mLoadingDialog keeps an earlier one that is already dismissed,
        // and the isDismiss check in onFinished skips it.
        if (isNeedLoadingDialog) {
            mLoadingDialog = new LoadingDialog(this, "正在加载中...");
            mLoadingDialog.show();
        }
        RequestUtils.getInstance().getMyClaimList(getTeacherId(), mCurrentPage, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getMyClaimList=======result:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // A null data field counts as an empty page, so on page 1 the list is
                        // emptied and load-more is then turned off.
                        List<ClaimListBean> data = jsonObject.isNull("data") ? new ArrayList<ClaimListBean>()
                                : JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), ClaimListBean.class);
                        if (mCurrentPage == 1) {
                            mList.clear();
                        }
                        // Example: page 3 returning 7 records appends them after the 20 already
                        // shown, giving 27, and the size check below then stops further load-more.
                        mList.addAll(data);
                        //每页10条，不足10条说明没有更多
                        mRecyclerView.setNoMore(data.size() < 10);
                        setDataToView();
                    } else {
                        // On any status other than 1, the list and the page number are left as
                        // they were.
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getMyClaimList-onError===========" + ex.toString());
                // Stepping the page back means the next scroll retries the same page instead of
                // skipping it; page 1 is never decremented.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mRecyclerView.loadMoreComplete();
                }
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getMyClaimList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
                // This runs after every outcome, so the pull-down header stops spinning whether
                // the request succeeded, failed or was cancelled.
                mRecyclerView.refreshComplete();
            }
        });
    }

    private void setDataToView() {
        // The adapter is created once around mList, and later loads change that same list and only
        // notify, so mList must not be reassigned.
        if (mAdapter == null) {
            mAdapter = new ClaimListAdapter(mList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
}
