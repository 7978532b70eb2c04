/*
 * Shows a paged, pull-to-refresh list of notifications for getTeacherId() and lets the user open
 * or delete entries. Pull-to-refresh resets mCurrentPage to 1 and load-more increments it before
 * getNotifyList runs. The response callback either replaces mList, on page 1, or appends to it. On
 * the first filled page, setDatatoView builds the adapter over the same mList and wires item taps
 * to NotifyDetailActivity and long presses to showDeleteDialog. Confirming the delete dialog calls
 * deleteNotify, which removes the row from mList once the server reports success.
 */
package com.calnovo.work.ui.activity.notify;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.NotifyListAdapter;
import com.calnovo.work.bean.Notify;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

// 我的通知管理模块
public class MyNotifyListActivity extends BaseActivity {

    /**
     * Bound in MyNotifyListActivity_ViewBinding; everything in initView assumes it is already set.
     */
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayoutManager mManager;
    /**
     * The adapter is built over this same list object, so every change here is followed by
     * notifyDataSetChanged rather than handing over a new list.
     */
    ArrayList<Notify> mList;
    NotifyListAdapter mAdapter;
    /**
     * Page number, counting from 1, sent with each list request; onError moves it back after a
     * failed load-more.
     */
    int mCurrentPage;
    /**
     * Loading dialog for list requests; deletes use the separate loadingDialog so the two flows do
     * not dismiss each other's dialog.
     */
    LoadingDialog mLoadingDialog;
    LoadingDialog loadingDialog;
    /**
     * Records the tapped row's position when a detail screen is opened.
     */
    int mCurrentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_my_notify_list, R.color.top_bar_bg);
        // Runs after the layout is set because it configures the recycler view from that layout
        // and starts the first request.
        initView();
    }

    /**
     * Only the back view is routed here, and it just closes the screen.
     */
    @OnClick({R.id.back})
    public void onCreateClick(View view){
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initView() {
        // The layout manager is kept in mManager because setDatatoView reads the last visible
        // position from it.
        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1 and shows the loading dialog; the page-1
                // branch of the response replaces the whole list.
                mCurrentPage = 1;
                getNotifyList(true);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; onError undoes this so the next scroll
                // retries the same page.
                mCurrentPage++;
                getNotifyList(false);
            }
        });

        mCurrentPage = 1;
        // The list must exist before the first request, because the response callback clears and
        // fills it.
        mList = new ArrayList<Notify>();
        getNotifyList(true);
    }

    /**
     * showLoading is true for page-1 loads and false for load-more, and onError uses it to tell
     * the two apart.
     */
    public void getNotifyList(final boolean showLoading) {
        if (showLoading) {
            mLoadingDialog = new LoadingDialog(this, "正在加载中...");
            mLoadingDialog.show();
        }
        RequestUtils.getInstance().getNotifyList(getTeacherId(),-1,mCurrentPage,0,  new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getNotifyList==========="+"page:"+mCurrentPage+"--------------result:" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // A statusCode of 1 means success; any other code shows statusHint as a toast
                    // and leaves the list untouched.
                    if (statusCode == 1) {
                        if (statusCode == 1) {
                            // A null data field is handled separately. On page 1 it empties the
                            // list and disables load-more, and on a later page it just marks the
                            // end.
                            if (!jsonObject.isNull("data")) {
                                List<Notify> list = JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), Notify.class);
                                // A fresh first page re-enables load-more and clears any earlier
                                // no-more state before replacing the contents.
                                if (mCurrentPage == 1) {
                                    mRecyclerView.setLoadingMoreEnabled(true);
                                    mRecyclerView.setNoMore(false);
                                    mList.clear();
                                    mList.addAll(list);
                                    setDatatoView();
                                } else {
                                    // Pages hold up to 10 items, so a short page ends paging. For
                                    // example, if page 3 returns 4 items, setNoMore(true) is
                                    // called, while a full 10 only completes the load-more.
                                    if (list.size()<10){
                                        mRecyclerView.setNoMore(true);
                                    }else {
                                        mRecyclerView.loadMoreComplete();
                                    }
                                    mList.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (mCurrentPage == 1) {
                                    if (mList != null) {
                                        mList.clear();
                                        if (mAdapter != null)
                                            mAdapter.notifyDataSetChanged();
                                    }
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                } else {
                                    mRecyclerView.setNoMore(true);
                                }
                            }
                        }  else
                            ToastUtil.toShortToast(getBaseContext(), statusHint);
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    // A malformed response is only printed; the list and page number stay as they
                    // were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getNotifyList-onError===========" + ex.toString());
                // Only a failed load-more rolls the page back. For example, a failure on page 2
                // returns mCurrentPage to 1, so onFinished then also calls refreshComplete.
                if (!showLoading) {
                    mCurrentPage--;
                    mRecyclerView.loadMoreComplete();
                }
                // Shared error handling from BaseActivity runs for both refresh and load-more
                // failures.
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getNotifyList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getNotifyList-onFinished===========");
                // mLoadingDialog can still hold an earlier, already dismissed dialog when a
                // load-more runs without one, hence the isDismiss check.
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
                // Ends the pull-to-refresh animation whenever the request finishes on page 1,
                // whatever the outcome.
                if (mCurrentPage == 1) {
                    mRecyclerView.refreshComplete();
                }
            }
        });
    }

    /**
     * Called only after a successful page-1 load with data. It creates the adapter and its
     * listeners once, and later calls only refresh it.
     */
    private void setDatatoView() {
        if (mAdapter == null) {
            mAdapter = new NotifyListAdapter(mList);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    // The detail screen receives the notification's fields as individual extras
                    // rather than the object itself.
                    final Notify filePush = (Notify) object;
                    mCurrentPosition = position;
                    Intent intent = new Intent(MyNotifyListActivity.this, NotifyDetailActivity.class);
                    intent.putExtra("NOTIFY_TITLE",filePush.getNotifyTitle());
                    intent.putExtra("NOTIFY_CONTENT",filePush.getNotifyContent());
                    intent.putExtra("NOTIFY_FROM",filePush.getNotifyInscribe());
                    intent.putExtra("NOTIFY_TIME",filePush.getCreateTime());
                    intent.putExtra("NOTIFY_ID",filePush.getNotifyId());
                    startActivity(intent);
                }
            });
            mAdapter.setOnItemLongClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    // Passes the creator id along so the dialog can check ownership before any
                    // delete request is sent.
                    showDeleteDialog(mList.get(position).getNotifyId(), position, mList.get(position).getCreateUserId());
                }
            });
        } else
            mAdapter.notifyDataSetChanged();
        // Decides whether load-more stays available after the first page. With 6 items and the
        // last visible index at 3, 3 < 5 gives setNoMore(true); if all 6 fit on screen, it gives
        // loadMoreComplete; exactly 10 items keeps paging open.
        int lastCompletelyVisibleItemPosition = mManager.findLastVisibleItemPosition();
        if (mList.size() < 10) {
            if (lastCompletelyVisibleItemPosition < mList.size() - 1)
                mRecyclerView.setNoMore(true);
            else mRecyclerView.loadMoreComplete();
        }  else if (mList.size() == 10)
            mRecyclerView.loadMoreComplete();

    }

    /**
     * pos indexes mList at the time of the long press, and the same index is removed when the
     * server confirms.
     */
    public void deleteNotify(int notifyId, final int pos) {
        loadingDialog = new LoadingDialog(this,"正在删除...");
        loadingDialog.show();
        RequestUtils.getInstance().deleteNotify(notifyId,getTeacherId(),  new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteNotify===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    // On success the row is removed locally, without reloading the list.
                    if (statusCode == 1) {
                        mList.remove(pos);
                        mAdapter.notifyDataSetChanged();
                    } else
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteNotify-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "deleteNotify-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deleteNotify-onFinished===========");
                // Dismissed in onFinished so the dialog closes after success and error alike.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Asks for confirmation first; the ownership check runs only after the user taps the delete
     * button.
     */
    public void showDeleteDialog(final int notifyId, final int pos, final int createUserId) {
        final HintDailog dailog = new HintDailog(this);
        dailog.setContent("删除该通知？");
        dailog.setNeedOutAnim(false);
        dailog.setOnNoBtnClickListener("取消",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
            }
        });
        dailog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
                // Only notifications whose creator id equals getTeacherId() are sent for deletion;
                // others get a toast and no request.
                if (createUserId== getTeacherId()) {
                    deleteNotify(notifyId,pos);
                } else {
                    ToastUtil.toShortToast(getBaseContext(),"只能删除自己发布的通知");
                }
            }
        });
        dailog.show();
    }

}
