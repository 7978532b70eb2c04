/*
 * Shows a paged list of praise entries on two tabs, teacher (target 1) and student (target 2),
 * loaded from the server through RequestUtils. Every load goes through getPraiseList, which reads
 * mCurrentTarget and the shared mCurrentPage counter. Page 1 replaces mList and later pages append
 * to it, and setDatatoView creates the adapter the first time page-1 data arrives. First creation,
 * a tab switch, pull-to-refresh and a restart with the static isRefresh flag set all reset the
 * page to 1 before loading. Editing an entry on tap and deleting it after a long press are only
 * allowed when the entry's creator id equals the current teacher id.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.PraiseListAdapter;
import com.calnovo.work.bean.Praise;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class PraiseListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * A 1-based page index shared by every request: page 1 means replace the list, and any higher
     * page means append to it.
     */
    int mCurrentPage = 1;//当前页
    /**
     * Created once in initView and then cleared and refilled in place; this is the list passed to
     * the adapter's setDatas.
     */
    ArrayList<Praise> mList;
    PraiseListAdapter mAdapter;
    /**
     * Holds the most recent loading dialog. Each shown load or delete replaces it, and the request
     * callbacks dismiss whichever one is current.
     */
    LoadingDialog mLoadingDialog;

    LinearLayoutManager mManager;//布局管理器
    private String[] titles = {"教师", "学生"};
    int mCurrentTarget;//目标对象（1教师2学生）

    /**
     * A public static flag checked in onRestart; it can be set from outside this activity to ask
     * for a page-1 reload when the screen returns.
     */
    public static boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses mRecyclerView and tabLayout, so it runs only after the content view is
        // set.
        setContentViewAndStatusBar(PraiseListActivity.this, R.layout.activity_stu_parise_list, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // Two blank tabs are added first so the loop can label them by index from titles; titles
        // and the tab count must match, or getTabAt returns null.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to target 1 and position 1 to target 2. Selecting the tab for
                // the target already shown returns without sending a request.
                if (tab.getPosition() == 0) {
                    if (mCurrentTarget == 1)
                        return;
                    mCurrentTarget = 1;
                } else if (tab.getPosition() == 1) {
                    if (mCurrentTarget == 2)
                        return;
                    mCurrentTarget = 2;
                }
                // Switching target restarts paging at page 1 with the loading dialog, so the other
                // target's entries are replaced instead of appended.
                mCurrentPage = 1;
                getPraiseList(mCurrentTarget, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Starts on the teacher target to match the first tab, which TabLayout selects when that
        // tab is added.
        mCurrentTarget = 1;
        mManager = new LinearLayoutManager(PraiseListActivity.this);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1; onFinished then calls refreshComplete for page 1 to
                // end the pull-to-refresh.
                mCurrentPage = 1;
                getPraiseList(mCurrentTarget, true);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the callback sees the page it asked
                // for; a failed request moves the counter back.
                mCurrentPage++;
                getPraiseList(mCurrentTarget, false);
            }
        });
        mList = new ArrayList<Praise>();
        // The initial load is for the teacher target, with the loading dialog shown.
        getPraiseList(mCurrentTarget, true);
    }

    /**
     * Back closes the screen. The create button opens CreatePraiseActivity with no extras, which
     * is what separates it from the edit path in setDatatoView.
     */
    @OnClick({R.id.back, R.id.iv_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                PraiseListActivity.this.finish();
                break;
            case R.id.iv_create:
                Intent intent = new Intent(PraiseListActivity.this, CreatePraiseActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only when isRefresh was set, and clears the flag after starting the request so
        // later restarts don't reload again.
        if (isRefresh) {
            mCurrentPage = 1;
            getPraiseList(mCurrentTarget, true);
            isRefresh = false;
        }
    }

    /**
     * 获取表扬列表信息
     */
    public void getPraiseList(int target, boolean loading) {
        // Only page-1 style loads pass true and show the dialog; load-more passes false and relies
        // on the list footer. The target argument picks teacher or student entries, while the page
        // is read from mCurrentPage at call time.
        if (loading) {
            mLoadingDialog = new LoadingDialog(PraiseListActivity.this, "正在加载中...");
            mLoadingDialog.show();
        }
        RequestUtils.getInstance().getPraiseList(target, mCurrentPage, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getPraiseList=======result:" + result.toString());
                try {
                    JSONObject jobj = new JSONObject(result);
                    int statusCode = jobj.getInt("statusCode");
                    String statusHint = jobj.getString("statusHint");
                    // statusCode 1 means success; a missing or null data field is handled apart
                    // from a returned array.
                    if (statusCode == 1) {
                        if (!jobj.isNull("data")) {
                            // The org.json array is turned back into text and parsed with fastjson
                            // into Praise objects.
                            List<Praise> infoList = JSONArray.parseArray(jobj.getJSONArray("data").toString(), Praise.class);
                            // Page 1 turns load-more back on, since an earlier empty first page
                            // may have disabled it, and replaces the list contents.
                            if (mCurrentPage == 1) {
                                mRecyclerView.setNoMore(false);
                                mRecyclerView.setLoadingMoreEnabled(true);
                                mList.clear();
                                mList.addAll(infoList);
                                setDatatoView();
                            } else {//加载更多
                                //如果加载到了末尾
                                if (infoList.size() < 10) {
                                    // A page with fewer than 10 items is taken as the last one.
                                    // For example, 7 items marks the footer as no more, while
                                    // exactly 10 only ends the spinner so another page can be
                                    // requested.
                                    mRecyclerView.setNoMore(true);
                                } else {
                                    mRecyclerView.loadMoreComplete();
                                }
                                mList.addAll(infoList);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A null data field on page 1 empties the list and disables load-more;
                            // on later pages it marks the end. mAdapter is null-checked because it
                            // only exists after the first page-1 data.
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
                        // A non-1 status shows the server hint and leaves the list unchanged; a
                        // failed load-more moves the page counter back.
                        if (mCurrentPage > 1) {
                            mCurrentPage--;
                            mRecyclerView.loadMoreComplete();
                        }
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed; no toast is shown, and the dialog is
                    // still closed in onFinished.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getPraiseList-onError===========" + ex.toString());
                // A network or server error rolls back a load-more page the same way a non-1
                // status does, then handleException reports it.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mRecyclerView.loadMoreComplete();
                }
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getPraiseList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getPraiseList-onFinished===========");
                // onFinished runs once the request has ended, so the dialog is closed here
                // whatever the outcome.
                if (null != mLoadingDialog && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismissDelayed400ms();
                }
                // Only page 1 ends the pull-to-refresh here; load-more endings are handled in
                // onSuccess and onError.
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
        // The adapter and its two click listeners are created only once, on the first page-1 data.
        // Later page-1 loads just notify it that mList changed.
        if (mAdapter == null) {
            mAdapter = new PraiseListAdapter();
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemLongClickListener(new PraiseListAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int postion, Praise data) {
                    showDeleteDialog(data, postion);
                }
            });
            mAdapter.setOnItemClickListener(new PraiseListAdapter.OnItemClickListener(){
                @Override
                public void onItemClick(int postion, Praise data) {
                    // Only entries created by the current teacher open the editor; a tap on any
                    // other entry does nothing.
                    if (data.getCreateUserId() == getTeacherId()) {
                        Intent intent = new Intent(PraiseListActivity.this, CreatePraiseActivity.class);
                        // The extras prefill CreatePraiseActivity for editing. Target type 1 also
                        // sends the target user id and score, and other types send the honour text
                        // instead.
                        intent.putExtra("UPDATE_PRAISE_ID", data.getPraisesId());
                        intent.putExtra("UPDATE_PRAISE_TYPE", data.getTargetType());
                        intent.putExtra("UPDATE_PRAISE_CONTENT", data.getContent());
                        intent.putExtra("UPDATE_PRAISE_FROM", data.getInscribe());
                        intent.putExtra("UPDATE_PRAISE_USER_NAME", data.getAppellation());
                        if (data.getTargetType() == 1) {
                            intent.putExtra("UPDATE_PRAISE_USER_ID", data.getTargetId());
                            intent.putExtra("UPDATE_PRAISE_SCORE", data.getScore());
                        } else {
                            intent.putExtra("UPDATE_PRAISE_HONNOR", data.getHonour());
                        }
                        startActivity(intent);
                    }
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }

        // Sets the footer after page 1. With fewer than 10 items and the last one off screen (for
        // example 8 items with position 5 last visible), it shows no more; if all items fit, it
        // only ends load-more. Exactly 10 items leaves load-more open, and a longer list leaves
        // the footer as it is.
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

    /**
     * 删除发布
     */
    public void showDeleteDialog(Praise praise, int position) {
        // The dialog is shown first and its buttons are wired afterwards; cancel only dismisses
        // it.
        final HintDailog dialog = new HintDailog(PraiseListActivity.this);
        dialog.setContent("确定删除该表扬?");
        dialog.setNeedOutAnim(false);
        dialog.show();
        dialog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm checks ownership again: it deletes only the teacher's own entries and otherwise
        // shows a no-permission toast. In both cases the dialog is then closed.
        dialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (praise.getCreateUserId() == getTeacherId()) {//自己发布的才能删除
                    deleteStuPraise(praise, position);
                } else {
                    ToastUtil.toShortToast(getBaseContext(), "无删除权限。");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 删除表扬
     */
    private void deleteStuPraise(Praise praise, int position) {
        Log.d(TAG, "deleteStuPraise===========" + praise.toString());
        // Any loading dialog still open is closed first, so replacing mLoadingDialog doesn't leave
        // the old one on screen.
        if (null != mLoadingDialog && !mLoadingDialog.isDismiss()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(this, "正在撤回...");
        mLoadingDialog.show();
        // Sends the current teacher id and the entry's id. The server hint is toasted for every
        // reply that parses, whether or not it succeeded.
        RequestUtils.getInstance().deleteStuPraise(getTeacherId(), praise.getPraisesId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteStuPraise==========" + result.toString());
                try {
                    JSONObject jobj = new JSONObject(result);
                    int statusCode = jobj.getInt("statusCode");
                    String statusHint = jobj.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        // On success, the item is removed at the position the adapter reported on
                        // long press, and the whole adapter is refreshed rather than a single row.
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteStuPraise-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "deleteStuPraise-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                if (null != mLoadingDialog && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
                Log.d(TAG, "deleteStuPraise-onFinished===========");
            }
        });
    }
}
