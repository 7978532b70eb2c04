/*
 * Shows who has and has not viewed one notification, identified by the NOTIFY_ID extra, using two
 * tabs over a single list. getCheckDetail loads both groups with one request into two lists.
 * showList runs when that request ends and on each tab tap; it gives the adapter whichever list
 * isShowChecked selects and updates the tab counts, tab colours and the empty message. isLoaded
 * lets showList tell an empty result apart from a failed load.
 */
package com.calnovo.work.ui.activity.notify;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.NoCheckNotifyUserListAdapter;
import com.calnovo.work.bean.NotifyCheckUser;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 通知查看情况：由通知列表的查看数进入（NOTIFY_ID），列出已查看和未查看的人员，两个标签切换，默认显示未查看。
 */
public class NotifyCheckCountActivity extends BaseActivity {
    @BindView(R.id.tv_no_check)
    TextView mTvNoCheck;
    @BindView(R.id.tv_checked)
    TextView mTvChecked;
    @BindView(R.id.rv_notify_check_user)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_check_empty)
    TextView mTvEmpty;

    private int mNotifyId;
    /**
     * 未查看（noCheckList）和已查看（okCheckList）人员
     */
    private ArrayList<NotifyCheckUser> mNoCheckList = new ArrayList<>();
    private ArrayList<NotifyCheckUser> mCheckedList = new ArrayList<>();
    /**
     * 当前显示的是否为已查看列表
     */
    private boolean isShowChecked = false;
    /**
     * 为true时数据已成功加载，空列表显示“暂无人员”；否则显示加载失败
     */
    private boolean isLoaded = false;
    NoCheckNotifyUserListAdapter mAdapter;
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_notify_check_count, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // A missing extra leaves the id at 0, and that value is still sent to the server.
        mNotifyId = getIntent().getIntExtra("NOTIFY_ID", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoCheckNotifyUserListAdapter();
        // 查看人员只有姓名和头像，没有电话号码和聊天账号，电话和聊天按钮不做处理
        mAdapter.setPhoneOrChatClickListener(new NoCheckNotifyUserListAdapter.onPhoneOrChatClickListener() {
            @Override
            public void onPhoneClick(NotifyCheckUser user) {

            }

            @Override
            public void onChatClick(NotifyCheckUser user) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        getCheckDetail();
    }

    @OnClick({R.id.back, R.id.tv_no_check, R.id.tv_checked})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_no_check:
                // Tab taps only swap which stored list is shown; they do not fetch again.
                isShowChecked = false;
                showList();
                break;
            case R.id.tv_checked:
                isShowChecked = true;
                showList();
                break;
        }
    }

    /**
     * 取通知详情，data[0]中的noCheckList、okCheckList为未查看、已查看的人员
     */
    public void getCheckDetail() {
        mLoadingDialog = new LoadingDialog(this, "正在加载中...");
        mLoadingDialog.show();
        RequestUtils.getInstance().getNotifyCheck(getTeacherId(), mNotifyId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getNotifyCheck===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // Both lists are cleared only on status 1, so an error status keeps what
                        // they held, which is nothing on the first load.
                        mNoCheckList.clear();
                        mCheckedList.clear();
                        // Only the first element of data is read; a null or empty data array still
                        // counts as loaded, so both tabs show 0 and the list shows "暂无人员".
                        if (!jsonObject.isNull("data") && jsonObject.getJSONArray("data").length() > 0) {
                            JSONObject json = jsonObject.getJSONArray("data").getJSONObject(0);
                            if (!json.isNull("noCheckList")) {
                                List<NotifyCheckUser> list = JSONArray.parseArray(json.getJSONArray("noCheckList").toString(), NotifyCheckUser.class);
                                mNoCheckList.addAll(list);
                            }
                            if (!json.isNull("okCheckList")) {
                                List<NotifyCheckUser> list = JSONArray.parseArray(json.getJSONArray("okCheckList").toString(), NotifyCheckUser.class);
                                mCheckedList.addAll(list);
                            }
                        }
                        // This is set only after parsing succeeds; a JSONException thrown earlier
                        // leaves isLoaded false, so the screen shows "加载失败".
                        isLoaded = true;
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getNotifyCheck-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getNotifyCheck-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getNotifyCheck-onFinished===========");
                if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
                    mLoadingDialog.dismiss();
                }
                // showList runs after every outcome, including errors and cancellation, so the
                // tabs and any failure message are drawn once the request ends.
                showList();
            }
        });
    }

    /**
     * 标签显示两边人数，选中的标签加深；列表为空时显示“暂无人员”，未加载成功时显示“加载失败”
     */
    private void showList() {
        mTvNoCheck.setText(mNoCheckList.size() + "人未查看");
        mTvChecked.setText(mCheckedList.size() + "人已查看");
        // The selected tab gets color_3 and the other gets color_9; with isShowChecked false, the
        // "未查看" tab uses color_3.
        mTvNoCheck.setTextColor(getResources().getColor(isShowChecked ? R.color.color_9 : R.color.color_3));
        mTvChecked.setTextColor(getResources().getColor(isShowChecked ? R.color.color_3 : R.color.color_9));
        // Example: with 4 people who have not viewed it, 6 who have, and the default tab, the tabs
        // read "4人未查看" and "6人已查看" and the list shows the 4.
        ArrayList<NotifyCheckUser> list = isShowChecked ? mCheckedList : mNoCheckList;
        mAdapter.setDatas(list);
        // Failure is checked first, so a screen that never loaded shows "加载失败" even though both
        // lists are empty.
        if (!isLoaded) {
            mTvEmpty.setText("加载失败");
            mTvEmpty.setVisibility(View.VISIBLE);
        } else if (list.size() == 0) {
            mTvEmpty.setText("暂无人员");
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
        }
    }
}
