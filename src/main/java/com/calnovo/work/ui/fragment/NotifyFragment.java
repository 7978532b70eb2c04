/*
 * Shows the current teacher a paged list of notices from the server, with filters by read state
 * and by type. onCreateView binds the views and calls initData, which sets up the spinners, the
 * create button and EventBus. It then calls initView, which wires pull-to-refresh and load-more
 * and fetches the first page. Every fetch goes through getNotifyList, which reads the shared
 * mCurrentPage, mCurrentType and mCurrentReadState fields, so callers set those first and reset
 * the page to 1 whenever a filter changes. Item clicks open the detail screen and record the
 * clicked position and id for onNotifyReadedEvent. Long clicks lead through a confirm dialog to
 * deleteNotify.
 */
package com.calnovo.work.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.NotifyListAdapter;
import com.calnovo.work.bean.Notify;
import com.calnovo.work.bean.eventbus.NotifyListEvent;
import com.calnovo.work.bean.eventbus.NotifyReadEvent;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.notify.CreateNotificationActivity;
import com.calnovo.work.ui.activity.notify.NotifyCheckCountActivity;
import com.calnovo.work.ui.activity.notify.NotifyDetailActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * getTeacherId and handleException are inherited and not defined here; the teacher id keys both
 * the list request and the delete request.
 */
public class NotifyFragment extends BaseFragment {

    //我的通知区别其他通知的type值为-1
    public static final int NOTIFY_TYPE_MY_NOTIFY = -1;
    //家长和学生的NOTIFY_TYPE值为3
    public static final int NOTIFY_TYPE_STU_PARENT = 3;
    //消息来源
    public static final int NOTIFY_MODE_BANPAI = 1;
    public static final int NOTIFY_MODE_TEACHER = 2;
    public static final int NOTIFY_MODE_STU_PARENT = 3;
    //所有通知
    public static final int NOTIFY_TYPE_ALL = 0;
    //家长、教师 通知
    public static final int NOTIFY_TYPE_STU_PARENT_AND_TEACHER = 1;
    //老师发送的通知的NOTIFY_TYPE
    public static final int NOTIFY_TYPE_TEACHER = 2;
    //班牌的NOTIFY_TYPE值
    public static final int NOTIFY_TYPE_BAN_PAI = 4;
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and stay null until then,
     * so nothing that touches them may run earlier.
     */
    @BindView(R.id.iv_create)
    ImageView mIvCreateNotify;
    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    @BindView(R.id.spinner_notify_read_state)
    MaterialSpinner spinner_notify_read_state;
    @BindView(R.id.spinner_notify_type)
    MaterialSpinner spinner_notify_type;

    /**
     * onActivityResult reloads only when both this request code and the creation screen's result
     * code 9 match.
     */
    public static final int CREATE_NOTIFY_REQUEST_CODE = 8;
    public static final int CREATE_NOTIFY_RESULT_CODE = 9;

    //存放View
    View mainView;
    //列表适配器
    NotifyListAdapter mAdapter;
    //列表布局管理器
    LinearLayoutManager mManager;
    //当前页码
    int mCurrentPage;
    //通知列表
    ArrayList<Notify> mList;
    //读取状态
    int mCurrentReadState;
    /**
     * The read-state spinner's positions 0, 1 and 2 map to these values in the same order, and the
     * chosen value is sent as readState.
     */
    public final int READ_STATE_ALL = 0;
    public final int READ_STATE_READ = 1;
    public final int READ_STATE_UNREAD = 2;
    //通知类型
    int mCurrentType;

    //记录当前操作的点击消息的position
    int mCurrentPosition;
    //记录当前点击消息的id
    int mCurrentNotifyId;
    /**
     * The delete request uses loadingDialog and the list fetch uses mLoadingDialog, so finishing a
     * fetch only closes its own dialog.
     */
    LoadingDialog loadingDialog;
    LoadingDialog mLoadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the host attaches it.
        mainView = inflater.inflate(R.layout.fragment_notification_list, container, false);
        // Binding must come before initData and initView, since both use the bound spinners,
        // button and list.
        ButterKnife.bind(this, mainView);
        initData();
        initView();
        return mainView;
    }

    /**
     * Does nothing until onCreateView has stored mainView. Both branches reload page 1; isInit
     * true also resets the read-state and type filters to 0, but the spinner widgets are not
     * changed here.
     */
    public void updateView(boolean isInit) {
        if (mainView != null) {

            if (isInit) {
                mCurrentPage = 1;
                mCurrentReadState = 0;
                mCurrentType = 0;
                // getNotifyList clears and fills mList, so it must exist before the fetch.
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                getNotifyList(true);
            } else {
                mCurrentPage = 1;

                if (mList == null) {
                    mList = new ArrayList<>();
                }
                getNotifyList(true);
            }
        }
    }

    private void initData() {
        // The create button shows when either the BigDirector or the ClassTeacher flag in
        // TEACHER_PERMISSION equals 1; onCreateClick tells the combinations apart.
        if (SharedPreferencesUtil.getIntDataFromSP(getContext(), "TEACHER_PERMISSION", "BigDirector") == 1
                || SharedPreferencesUtil.getIntDataFromSP(getContext(), "TEACHER_PERMISSION", "ClassTeacher") == 1) {
            mIvCreateNotify.setVisibility(View.VISIBLE);
        } else {
            mIvCreateNotify.setVisibility(View.GONE);
        }

        mCurrentReadState = 0;
        // Item order matters: the listener maps the position, not the label, to a read state.
        spinner_notify_read_state.setItems("全部状态", "已读", "未读");
        spinner_notify_read_state.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // A new filter starts a new result set; without the reset a later page number
                // would be sent and the results appended instead of replacing the list.
                mCurrentPage = 1;
                switch (position) {
                    case 0:

                        mCurrentReadState = READ_STATE_ALL;
                        break;
                    case 1:
                        mCurrentReadState = READ_STATE_READ;
                        break;
                    case 2:
                        mCurrentReadState = READ_STATE_UNREAD;
                        break;
                }
                getNotifyList(true);
            }
        });

        // Positions 0 to 3 send types 0, 1, 2 and -1; position 1 sends
        // NOTIFY_TYPE_STU_PARENT_AND_TEACHER (1), not NOTIFY_TYPE_STU_PARENT (3).
        spinner_notify_type.setItems("全部类型", "家校通知", "教师通知", "我发的通知");

        spinner_notify_type.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                mCurrentPage = 1;
                switch (position) {
                    case 0:

                        mCurrentType = NOTIFY_TYPE_ALL;
                        break;
                    case 1:
                        mCurrentType = NOTIFY_TYPE_STU_PARENT_AND_TEACHER;
                        break;
                    case 2:
                        mCurrentType = NOTIFY_TYPE_TEACHER;
                        break;
                    case 3:
                        mCurrentType = NOTIFY_TYPE_MY_NOTIFY;
                        break;
                }
                getNotifyList(true);
            }
        });

        // Opening the list clears the stored new-notice count. The visible flag set next is turned
        // off again in onDestroy.
        SharedPreferencesUtil.clearSPData(getContext(), "NEW_NOTIF_COUNT_SP");
        DemoApplication.getInstance().setNotifyListShow(true);
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        // The manager is kept in mManager because setDatatoView reads the last visible position
        // from it.
        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(getContext()));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getNotifyList(true);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the fetch, and load-more passes false so no blocking
                // dialog appears.
                mCurrentPage++;
                getNotifyList(false);
            }
        });
        // The first load asks for page 1 with both filters at 0 (all).
        mCurrentPage = 1;
        mCurrentReadState = 0;
        mCurrentType = 0;
        mList = new ArrayList<>();
        getNotifyList(true);
    }

    @OnClick({R.id.iv_create})
    public void onCreateClick(View view) {
        switch (view.getId()) {
            case R.id.iv_create:
                Intent intent = new Intent(getContext(), CreateNotificationActivity.class);
                // Both flags give TEACHER_TYPE 11, only BigDirector gives 22 and only ClassTeacher
                // gives 33. With neither flag no extra is added, but the button is hidden in that
                // case.
                if (SharedPreferencesUtil.getIntDataFromSP(getContext(), "TEACHER_PERMISSION", "BigDirector") == 1
                        && SharedPreferencesUtil.getIntDataFromSP(getContext(), "TEACHER_PERMISSION", "ClassTeacher") == 1) {
                    intent.putExtra("TEACHER_TYPE", 11);
                } else if (SharedPreferencesUtil.getIntDataFromSP(getContext(), "TEACHER_PERMISSION", "BigDirector") == 1) {
                    intent.putExtra("TEACHER_TYPE", 22);
                } else if (SharedPreferencesUtil.getIntDataFromSP(getContext(), "TEACHER_PERMISSION", "ClassTeacher") == 1) {
                    intent.putExtra("TEACHER_TYPE", 33);
                }
                startActivityForResult(intent, CREATE_NOTIFY_REQUEST_CODE);
                break;
        }
    }

    /**
     * 获取消息通知列表
     * @param showLoading
     */
    public void getNotifyList(boolean showLoading) {
        // Any dialog still open is dismissed before the field is replaced; otherwise onFinished
        // could no longer reach it.
        if (showLoading) {
            if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = new LoadingDialog(getContext(), "正在加载中...");
            mLoadingDialog.show();
        }
        Log.d("yyyyyyyyyyyyyyyyyy", "NotifyGetBean{userId=" + getTeacherId() + ", notifyType=" + mCurrentType
                + ", readState=" + mCurrentReadState + ", pageCount=" + mCurrentPage + "}");

        // The arguments go as teacher id, type, page, then read state, all read at call time from
        // the shared fields.
        RequestUtils.getInstance().getNotifyList(getTeacherId(), mCurrentType, mCurrentPage, mCurrentReadState, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "getNotifyList===========page:" + mCurrentPage + "--------------" + "result:" + result.toString());
                JSONObject jsonObject = null;
                try {
                    // Malformed JSON or a missing statusCode or statusHint key lands in the catch
                    // and leaves the list as it was; onFinished still closes the dialog.
                    jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // statusCode 1 means success; any other code shows the server's statusHint as
                    // a toast.
                    if (statusCode == 1) {
                        if (statusCode == 1) {
                            if (!jsonObject.isNull("data")) {
                                // fastjson maps each element of the "data" array to a Notify.
                                List<Notify> list = JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), Notify.class);
                                for (Notify notify : list) {
                                    Log.d("BaseFragment", "getNotifyList========================" + notify.toString());
                                }
                                // Page 1 replaces the whole list, turns load-more on and resets the no-more state.
                                // Later pages append. A page under 10 items is taken as the last
                                // one, so the server page size is taken to be 10.
                                if (mCurrentPage == 1) {
                                    mRecyclerView.setLoadingMoreEnabled(true);
                                    mRecyclerView.setNoMore(false);
                                    mList.clear();
                                    mList.addAll(list);
                                    // On the first successful load this creates the adapter over
                                    // mList; after that it only refreshes.
                                    setDatatoView();
                                } else {
                                    if (list.size() < 10) {
                                        mRecyclerView.setNoMore(true);
                                    } else {
                                        mRecyclerView.loadMoreComplete();
                                    }
                                    mList.addAll(list);
                                    // mAdapter is created by setDatatoView during a page-1 load,
                                    // which comes before any load-more.
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A null "data" on page 1 empties the list and turns load-more
                                // off. A page 1 with data turns it back on. On later pages it only
                                // marks the end.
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
                            ToastUtil.toShortToast(getContext(), statusHint);
                        }
                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "getNotifyList-onError===========" + ex.toString());
                // Errors are handed to the inherited handler; onFinished still runs afterwards and
                // closes the dialog.
                handleException(ex);

            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d("BaseFragment", "getNotifyList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getNotifyList-onFinished===========");
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
                // Only page 1 comes from a refresh; load-more is closed in onSuccess through
                // loadMoreComplete or setNoMore.
                if (mCurrentPage == 1) {
                    mRecyclerView.refreshComplete();
                }

            }
        });
    }


    /**
     * The adapter holds mList itself, so later changes to mList show after notifyDataSetChanged
     * without a new adapter.
     */
    private void setDatatoView() {
        if (mAdapter == null) {
            mAdapter = new NotifyListAdapter(mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object o) {
                    Notify notify = (Notify) o;
                    // The position and id are kept so a later NotifyReadEvent can mark this notice
                    // read.
                    mCurrentPosition = position;
                    mCurrentNotifyId = notify.getNotifyId();
                    Intent intent = new Intent(getActivity(), NotifyDetailActivity.class);
                    intent.putExtra("NOTIFY_TITLE", notify.getNotifyTitle());
                    intent.putExtra("NOTIFY_CONTENT", notify.getNotifyContent());
                    intent.putExtra("NOTIFY_FROM", notify.getNotifyInscribe());
                    intent.putExtra("NOTIFY_TIME", notify.getCreateTime());
                    intent.putExtra("NOTIFY_ID", notify.getNotifyId());
                    intent.putExtra("NOTIFY_READ_STATE", notify.getReadState());
                    startActivity(intent);
                }
            });
            mAdapter.setCheckCountClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object o) {
                    Notify notify = (Notify) o;
                    Intent intent = new Intent(getContext(), NotifyCheckCountActivity.class);
                    intent.putExtra("NOTIFY_ID", notify.getNotifyId());
                    startActivity(intent);
                }
            });
            mAdapter.setOnItemLongClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    // The creator id is passed so showDeleteDialog can limit deletion to the
                    // teacher's own notices.
                    showDeleteDialog(mList.get(position).getNotifyId(), position, mList.get(position).getCreateUserId());

                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // Under 10 items, no-more is set when the last item is off screen. For example, 6 items
        // with the last visible index 3 gives 3 < 5, so setNoMore(true); if index 5 is visible,
        // loadMoreComplete runs instead. Exactly 10 items only completes load-more.
        int endPosition = mManager.findLastVisibleItemPosition();
        if (mList.size() < 10) {
            if (endPosition < mList.size() - 1) {
                mRecyclerView.setNoMore(true);
            } else {
                mRecyclerView.loadMoreComplete();
            }
        } else if (mList.size() == 10) {
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancelled or differently ended creation screen causes no
        // reload.
        if (resultCode == CREATE_NOTIFY_RESULT_CODE && requestCode == CREATE_NOTIFY_REQUEST_CODE) {
            mCurrentPage = 1;
            getNotifyList(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the visible flag set in initData and ends the EventBus registration made there.
        DemoApplication.getInstance().setNotifyListShow(false);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewNotifySynEvent(NotifyListEvent event) {
        mCurrentPage = 1;
        getNotifyList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyReadedEvent(NotifyReadEvent event) {
        // Uses the position stored by the last item click. Nothing is marked if the list has since
        // changed so that index is gone or holds another notice, for example after a refresh.
        if (mList != null && mCurrentPosition >= 0 && mCurrentPosition < mList.size()
                && mList.get(mCurrentPosition) != null
                && mList.get(mCurrentPosition).getNotifyId() == mCurrentNotifyId) {
            // Read state 1 marks the notice read, and the adapter redraws from mList.
            mList.get(mCurrentPosition).setReadState(1);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除通知
     *
     * @param notifyId
     * @param pos
     */
    public void deleteNotify(int notifyId, int pos) {
        // The dialog is kept in a field so onFinished can close it.
        loadingDialog = new LoadingDialog(getContext(), "正在删除...");
        loadingDialog.show();
        RequestUtils.getInstance().deleteNotify(notifyId, getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "deleteNotify===========" + result.toString());
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // On statusCode 1 the item at pos is removed locally without a refetch, so pos
                    // must still be that item's index when the response arrives.
                    ToastUtil.toShortToast(getContext(), statusHint);
                    if (statusCode == 1) {
                        mList.remove(pos);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "deleteNotify-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d("BaseFragment", "deleteNotify-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "deleteNotify-onFinished===========");
                // onFinished closes the delete dialog after success, error or cancel.
                loadingDialog.dismiss();

            }
        });
    }

    /**
     * 显示 删除通知 弹窗
     *
     * @param notifyId
     */
    public void showDeleteDialog(int notifyId, int pos, int userId) {
        // The dialog closes on either button before any action runs.
        HintDailog dialog = new HintDailog(getContext());
        dialog.setContent("删除该通知？");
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
                // Only the creator may delete: a notice whose creator id differs from the teacher
                // id sends no request and shows a toast.
                if (userId == getTeacherId()) {
                    deleteNotify(notifyId, pos);
                } else {
                    ToastUtil.toShortToast(getContext(), "只能删除自己发布的通知");
                }
            }
        });
        dialog.show();
    }
}
