/*
 * Shows a paged list of the videos of one category, loads more rows when the user scrolls to the
 * bottom, and reports item clicks to a listener set by its parent. The category must be set
 * through setTypeId before the view is created, because creating the view reads it to start
 * loading page 1. Without a category, only a data error toast is shown. getVideoList fetches the
 * page in mCurrentPage, replacing the list for page 1 and appending for later pages. setDatatoView
 * creates the adapter on the first data and decides whether more pages may be loaded.
 */
package com.calnovo.work.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.VideoListAdapter;
import com.calnovo.work.bean.MyVideo;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class VideoTabFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    VideoListAdapter mAdapter;
    LinearLayoutManager mManager;
    /**
     * Page number sent with each request, starting at 1. onLoadMore raises it, and a failed later
     * page lowers it back.
     */
    int mCurrentPage;
    LoadingDialog mLoadingDialog;
    List<MyVideo> mList;
    /**
     * -1 means no category was set, and init refuses to load in that case.
     */
    int typeId = -1;

    /**
     * Set by the parent and read at each click, so it may be set before or after the adapter
     * exists.
     */
    ViewItemClickListener viewItemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_tab, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    private void init() {
        if (typeId != -1) {
            mCurrentPage = 1;
            // The manager is also kept in mManager, which setDatatoView reads to find the last
            // visible row.
            mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(getContext()));
            mRecyclerView.setPullRefreshEnabled(true);
            mRecyclerView.setLoadingMoreProgressStyle(7);
            // The later call wins, so pull-to-refresh ends up off and only loading more at the
            // bottom stays active.
            mRecyclerView.setPullRefreshEnabled(false);
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    // The page is advanced before the request; a failed request moves it back
                    // so the same page is asked for again.
                    mCurrentPage++;
                    getVideoList(typeId, false);
                }
            });
            mList = new ArrayList<MyVideo>();
            getVideoList(typeId, true);
        } else {
            ToastDataException(getContext());
        }
    }

    /**
     * show is true only for the first load from init, so the modal loading dialog does not appear
     * when more rows load at the bottom.
     */
    public void getVideoList(int typeId, boolean show) {
        if (show) {
            mLoadingDialog = new LoadingDialog(getContext(), "正在加载中...");
            mLoadingDialog.show();
        }
        RequestUtils.getInstance().getVideoList(typeId, mCurrentPage, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "getVideoList=======result:" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            org.json.JSONArray jsonArray = jsonObject.getJSONArray("data");
                            String str = jsonArray.toString();
                            List<MyVideo> list = com.alibaba.fastjson.JSONArray.parseArray(str, MyVideo.class);
                            // Page 1 replaces the whole list and lets setDatatoView decide about
                            // further pages; a later page is appended.
                            if (mCurrentPage == 1) {
                                mRecyclerView.setNoMore(false);
                                mList.clear();
                                mList.addAll(list);
                                setDatatoView();
                            } else {
                                // A page with fewer than 10 items is taken as the last one. For
                                // example, page 3 returning 7 items sets no-more, while 10 items
                                // only end the loading indicator so another page can be requested.
                                if (list.size() < 10) {
                                    mRecyclerView.setNoMore(true);
                                } else {
                                    mRecyclerView.loadMoreComplete();
                                }
                                mList.addAll(list);
                                if (mAdapter != null)
                                    mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Missing data on page 1 empties the list and turns off loading more;
                            // on a later page it only marks the end.
                            if (mCurrentPage == 1) {
                                if (mList != null) {
                                    mList.clear();
                                    if (mAdapter != null)
                                        mAdapter.notifyDataSetChanged();
                                }
                                //当前页面没有数据
                                mRecyclerView.setLoadingMoreEnabled(false);
                            } else {
                                mRecyclerView.setNoMore(true);
                            }
                        }
                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                        // Only a later page is rolled back, so page 1 stays at 1.
                        if (mCurrentPage > 1) {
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
                Log.d("BaseFragment", "getVideoList-onError===========" + ex.toString());
                // handleException reports the error, and the page rollback below matches the
                // failed-status branch.
                handleException(ex);
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d("BaseFragment", "getVideoList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getVideoList-onFinished===========");
                // onFinished is the one place the dialog is closed for every outcome of the
                // request.
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
                // The refresh indicator is only ended for page 1.
                if (mCurrentPage == 1) {
                    mRecyclerView.refreshComplete();
                }
            }
        });
    }

    /**
     * Called only for page 1 data. The first call creates the adapter over mList and routes its
     * clicks to viewItemClickListener, and later calls only notify the adapter.
     */
    private void setDatatoView() {
        if (mAdapter == null) {
            mAdapter = new VideoListAdapter();
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int pos, Object obj) {
                    if (viewItemClickListener != null) {
                        viewItemClickListener.click(pos, obj);
                    }
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // With fewer than 10 items, no-more is set if the last row is not yet visible; otherwise
        // the loading indicator is ended. For example, 6 items with last visible position 3 give 3
        // < 5 and set no-more. Exactly 10 items only end loading, and more than 10 change nothing
        // here.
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

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }
}
