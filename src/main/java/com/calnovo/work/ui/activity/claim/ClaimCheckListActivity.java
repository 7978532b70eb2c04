/*
 * Pages through claim requests for the selected state and lets a row be opened for editing. The
 * tab position is the state sent to the server and mCurrentPage the page; a tab switch or pull to
 * refresh resets the page to 1, load more increments it, and each request goes through
 * getCheckClaimList, which replaces the list on page 1 and appends otherwise. A row click opens a
 * two-item menu whose choice starts UpdateClaimActivity in change or delete mode. When the static
 * isRefresh flag is set, onRestart reloads page 1.
 */
package com.calnovo.work.ui.activity.claim;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.ClaimListAdapter;
import com.calnovo.work.bean.ClaimListBean;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 物品申领审核：按状态（待处理/已处理）列出全部申领，点编辑进入UpdateClaimActivity改状态或删除物品
 */
public class ClaimCheckListActivity extends BaseActivity {
    XRecyclerView mRecyclerView;
    TabLayout tabLayout;

    int mCurrentPage; //当前页
    int mState; //申领状态 0：待处理 1：已处理
    List<ClaimListBean> mList;
    ClaimListAdapter mAdapter;
    LoadingDialog mLoadingDialog;
    /**
     * UpdateClaimActivity修改成功后置为true，回到本页时重新加载
     */
    public static boolean isRefresh = false;
    /**
     * Order matters: tab position becomes mState, so 待处理 must stay first (0) and 已处理 second (1).
     */
    private String[] titles = new String[]{"待处理", "已处理"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_claim_check_list, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        mRecyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Static, so a value left by an earlier instance would otherwise cause an extra reload in
        // onRestart.
        isRefresh = false;
        mState = 0;
        mCurrentPage = 1;
        mList = new ArrayList<>();
        // Tabs are added before the listener is attached, so the automatic selection of the first
        // tab causes no request; the explicit call at the end of initView does the first load.
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mState = tab.getPosition();
                mCurrentPage = 1;
                getCheckClaimList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the current tab again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            //刷新
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getCheckClaimList(false);
            }

            //加载更多
            @Override
            public void onLoadMore() {
                // Advanced before the request; getCheckClaimList captures it, and onError steps it
                // back if the load fails.
                mCurrentPage++;
                getCheckClaimList(false);
            }
        });
        getCheckClaimList(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when the activity comes back from being stopped, such as returning
        // from UpdateClaimActivity; the flag is cleared first so the reload happens once.
        if (isRefresh) {
            isRefresh = false;
            mCurrentPage = 1;
            getCheckClaimList(true);
        }
    }

    /**
     * 获取当前状态的申领列表，第1页替换列表，之后的页追加
     */
    public void getCheckClaimList(boolean isNeedLoadingDialog) {
        if (isNeedLoadingDialog) {
            // A dialog still showing from an earlier request is dismissed before a new one
            // replaces the reference, so no dialog is left without a way to close it.
            if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = new LoadingDialog(this, "正在加载中...");
            mLoadingDialog.show();
        }
        // Captured so the callbacks know which page this response belongs to even if mCurrentPage
        // has moved on.
        final int page = mCurrentPage;
        RequestUtils.getInstance().getCheckClaimList(mState, page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getCheckClaimList=======result:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // A null data field counts as an empty page, which clears the list on page
                        // 1 and marks the end.
                        List<ClaimListBean> data = jsonObject.isNull("data") ? new ArrayList<ClaimListBean>()
                                : JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), ClaimListBean.class);
                        if (page == 1) {
                            mList.clear();
                        }
                        mList.addAll(data);
                        //每页10条，不足10条说明没有更多
                        mRecyclerView.setNoMore(data.size() < 10);
                        setDataToView();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getCheckClaimList-onError===========" + ex.toString());
                // Rolls back only a failed load-more that is still the latest request: if page 3
                // fails while mCurrentPage is 3, it becomes 2 and the next load more asks for 3
                // again; page 1 has nothing to roll back.
                if (page > 1 && page == mCurrentPage) {
                    mCurrentPage--;
                    mRecyclerView.loadMoreComplete();
                }
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getCheckClaimList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
                // Always ends the pull-to-refresh indicator, whatever the outcome.
                mRecyclerView.refreshComplete();
            }
        });
    }

    private void setDataToView() {
        // The adapter is built on the first successful load and bound to mList; later loads change
        // mList in place and only notify.
        if (mAdapter == null) {
            mAdapter = new ClaimListAdapter(mList);
            mAdapter.setCheck(true);
            mAdapter.setClaimAdmin(true);
            mAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object item) {
                    showEditDialog((ClaimListBean) item);
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 编辑一条申领：修改物品状态或删除物品
     */
    private void showEditDialog(final ClaimListBean data) {
        final String[] items = {"修改状态", "删除物品"};
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ClaimCheckListActivity.this, UpdateClaimActivity.class);
                // The whole row travels as a JSON string in JSON_DATA; CLAIM_DELETE is true only
                // for the second item, 删除物品 (which == 1).
                intent.putExtra("JSON_DATA", JSON.toJSONString(data));
                intent.putExtra(UpdateClaimActivity.CLAIM_DELETE, which == 1);
                startActivity(intent);
            }
        });
        listDialog.create().show();
    }
}
