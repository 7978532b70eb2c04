/*
 * Shows the teacher's memos in a two-column staggered grid and loads them page by page from the
 * server. A load starts on pull-down, on scrolling to the end, on returning to the screen when
 * isRefresh is set, and after a successful delete. getMemoList is the one loader, and the shared
 * mCurrentPage decides whether a response replaces the list (page 1) or is appended to it. A tap
 * on a memo opens CreateMemoActivity for that memo, and a long press goes through showdeleteDialog
 * to deleteMemo.
 */
package com.calnovo.work.ui.activity.memo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.MemoListAdapter;
import com.calnovo.work.bean.Memo;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class MemoListActivity extends BaseActivity {
    @BindView(R.id.XRecyclerView)
    XRecyclerView mRecyclerView;
    StaggeredGridLayoutManager mManager;
    /**
     * Cleared and refilled in place rather than reassigned; the adapter is built over this same
     * instance through setDatas.
     */
    List<Memo> mList;
    MemoListAdapter mAdapter;
    /**
     * Page number sent with the next request. Callbacks read it when they run: 1 means the
     * response replaces mList and stops the pull-down indicator, any higher value means the
     * response is appended and the load-more footer is finished.
     */
    int mCurrentPage;
    /**
     * Created only for page-1 loads; onFinished dismisses it if it is still showing.
     */
    LoadingDialog mLoadingDialog;

    /**
     * Static flag read in onRestart: when it is set, the next return to this screen clears it and
     * reloads page 1 with the loading dialog.
     */
    public static boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_memo_list, R.color.top_bar_bg);


        initView();
    }

    private void initView() {
        mCurrentPage = 1;

        // Two columns stacked vertically, so items of different heights fill whichever column is
        // shorter.
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Pull-down resets to page 1 and shows the loading dialog. Load-more raises the page
        // before requesting, so it fetches the next page, and it shows no dialog.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getMemoList(true);
            }

            @Override
            public void onLoadMore() {
                mCurrentPage++;
                getMemoList(false);
            }
        });

        // Must exist before the first response arrives, because onSuccess clears and fills it.
        mList = new ArrayList<>();
        getMemoList(true);
    }

    @OnClick({R.id.back, R.id.iv_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_create:
                startActivity(new Intent(MemoListActivity.this, CreateMemoActivity.class));
                break;
        }
    }

    /**
     * flag true shows a blocking loading dialog; page-1 loads pass true and load-more passes
     * false.
     */
    public void getMemoList(final boolean flag) {
        if (flag){
            mLoadingDialog = new LoadingDialog(this, "正在加载中...");
            mLoadingDialog.show();
        }

        RequestUtils.getInstance().getMemoList(getTeacherId(), 1, mCurrentPage, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getMemoList=======result:" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("statusCode");
                    String message = jsonObject.getString("statusHint");
                    // Only statusCode 1 counts as success; any other code shows statusHint as a
                    // toast and leaves the list unchanged.
                    if (code == 1) {
                        if (!jsonObject.isNull("data")) {
                            List<Memo> list = JSONArray.parseArray(jsonObject.getJSONArray("data").toString(),
                                    Memo.class);
                            // A page with fewer than 10 items is taken as the last one. For
                            // example, page 1 returning 10 memos enables load-more, while page 3
                            // returning 7 memos appends them and marks the list as having no more.
                            if (mCurrentPage == 1) {
                                mList.clear();
                                mList.addAll(list);
                                mRecyclerView.setLoadingMoreEnabled(list.size() >= 10);
                                // Builds the adapter on the first page-1 response that carries
                                // data; later responses only make it redraw.
                                setDatatoView();
                            } else {
                                if (list.size() < 10) {
                                    mRecyclerView.setNoMore(true);
                                } else {
                                    mRecyclerView.loadMoreComplete();
                                }
                                mList.addAll(list);
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A missing data array on page 1 means there are no memos, so the list
                            // is emptied and load-more is switched off. On a later page it means
                            // the end has been reached.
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
                        // The load-more footer is finished here so it stops spinning; for page 1
                        // the refresh indicator is stopped in onFinished instead.
                        if (mCurrentPage != 1) {
                            mRecyclerView.loadMoreComplete();
                        }
                        ToastUtil.toShortToast(getBaseContext(), message);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged, and the list keeps its current contents.
                    if (mCurrentPage != 1) {
                        mRecyclerView.loadMoreComplete();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getMemoList-onError===========" + ex.toString());
                // Same split as in onSuccess: a failed load-more is finished here, and page 1 is
                // finished in onFinished. Showing the error is left to handleException.
                if (mCurrentPage != 1) {
                    mRecyclerView.loadMoreComplete();
                }
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getMemoList-onCancelled===========" + cex.toString());
                if (mCurrentPage != 1) {
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getMemoList-onFinished===========");
                // The isDismiss check skips a dialog that is already closed, such as the one left
                // over from an earlier page-1 load when this call was a load-more.
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
                // Only page-1 loads can come from a pull-down, so only they stop the refresh
                // indicator.
                if (mCurrentPage == 1){
                    mRecyclerView.refreshComplete();
                }
            }
        });
    }


    /**
     * Builds the adapter once and attaches the click listeners; later calls only make the existing
     * adapter redraw from mList.
     */
    private void setDatatoView() {
        if (mAdapter == null) {
            mAdapter = new MemoListAdapter();
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickAndLongClickListener(new MemoListAdapter.OnItemClickAndLongClickListener() {
                @Override
                public void onItemClcik(int posotion, Object data) {

                    final Memo memo = (Memo) data;
                    Intent intent = new Intent(MemoListActivity.this, CreateMemoActivity.class);
                    intent.putExtra("NOTEPAD_ID", memo.getNotepadId());
                    intent.putExtra("NOTEPAD_CONTENT", memo.getNotepadContent());
                    startActivity(intent);

                }

                @Override
                public void onItemLongClcik(int posotion, Object data) {
                    final Memo memo = (Memo) data;
                    showdeleteDialog(memo);

                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        if (isRefresh) {
            isRefresh = false;
            mCurrentPage = 1;
            getMemoList(true);
        }

    }

    /**
     * Cancel only closes the dialog. Confirm starts the delete request and closes the dialog
     * without waiting for the result.
     */
    public void showdeleteDialog(final Memo memo) {
        final HintDailog dialog = new HintDailog(this);
        dialog.setContent("确认删除该备忘录?");
        dialog.setNeedOutAnim(false);
        dialog.show();
        dialog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMemo(memo.getNotepadId());
                dialog.dismiss();
            }
        });
    }

    /**
     * On success the whole list is reloaded from page 1 instead of removing the item locally,
     * which also resets pagination. A failure code shows statusHint, and a parse error is only
     * logged.
     */
    public void deleteMemo(int NotepadId) {
        RequestUtils.getInstance().deleteMemo(getTeacherId(), NotepadId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteMemo===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("statusCode");
                    String message = jsonObject.getString("statusHint");
                    if (code == 1) {
                        mCurrentPage = 1;
                        getMemoList(true);
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteMemo-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deleteMemo-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deleteMemo-onFinished===========");
            }
        });
    }
}
