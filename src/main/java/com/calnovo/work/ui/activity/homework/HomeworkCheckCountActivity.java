/*
 * Lists the parents who have not yet viewed one homework and lets the teacher remind them all at
 * once; the homework id must arrive as the HOMEWORK_ID extra. onCreate checks the id, sets up the
 * list and fetches the names. The remind button sends one request and, on success, fetches the
 * list again so the count and rows match the server. Both requests use mHomeworkId. mList is the
 * single list that the adapter shows and that the remind button reads to decide whether anyone is
 * left to remind. Tapping a parent's phone opens the dialer with the number filled in.
 */
package com.calnovo.work.ui.activity.homework;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.NoCheckStuParentListAdapter;
import com.calnovo.work.bean.StuParent;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 作业未查看的家长列表（HOMEWORK_ID），可以一键提醒他们查看
 */
public class HomeworkCheckCountActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    TextView mTvNoCheckCount;

    LoadingDialog mLoadingDialog;
    NoCheckStuParentListAdapter mAdapter;
    ArrayList<StuParent> mList = new ArrayList<>();

    private int mHomeworkId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_homework_check_count);

        // -1 is the default when the extra is missing; the activity then shows the data error and
        // closes before any view or request is set up.
        mHomeworkId = getIntent().getIntExtra("HOMEWORK_ID", -1);
        if (mHomeworkId == -1) {
            ToastDataException(this);
            finish();
            // The return is needed because finish() does not stop onCreate; without it the code
            // below would request the list with an id of -1.
            return;
        }
        mTvNoCheckCount = findViewById(R.id.tv_no_check);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2, false));
        mAdapter = new NoCheckStuParentListAdapter();
        // The adapter gets mList up front so it has a list before the first response; onSuccess
        // fills that same list and hands it over again.
        mAdapter.addDatas(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setPhoneOrChatClickListener(new NoCheckStuParentListAdapter.onPhoneOrChatClickListener() {
            @Override
            public void onPhoneClick(StuParent stuParent) {
                //打开拨号盘，由用户确认拨打
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + stuParent.getMobile())));
            }

            @Override
            public void onChatClick(StuParent stuParent) {

            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.remind_no_check_people).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the last loaded list, so before the first response, or after a
                // first load that failed, the button reports that every parent has viewed the
                // homework and sends nothing.
                if (mList.size() == 0) {
                    ToastUtil.toShortToast(getBaseContext(), "家长都已查看");
                } else {
                    remindNoCheckStuParent();
                }
            }
        });

        getNoCheckStuParentList();
    }

    /**
     * 获取未查看作业的家长
     */
    private void getNoCheckStuParentList() {
        // Each call creates its own dialog, shows it and stores it in mLoadingDialog, and
        // onFinished below dismisses it.
        mLoadingDialog = new LoadingDialog(this, "正在加载...");
        mLoadingDialog.show();
        RequestUtils.getInstance().getNoCheckStuParentList(mHomeworkId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getNoCheckStuParentList===========" + result);
                try {
                    JSONObject mainResult = new JSONObject(result);
                    int statusCode = mainResult.getInt("statusCode");
                    String statusHint = mainResult.getString("statusHint");
                    if (statusCode == 1) {
                        // The list is cleared only on a status of 1, so an error status keeps the
                        // previous names and count on screen.
                        mList.clear();
                        // A null data field leaves the list empty, which gives a count of 0.
                        if (!mainResult.isNull("data")) {
                            JSONArray jsonArray = mainResult.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each element is turned back into a string and parsed by fastjson
                                // into a StuParent.
                                mList.add(JSON.parseObject(jsonArray.getJSONObject(i).toString(), StuParent.class));
                            }
                        }
                        // Example: three returned parents give "3位家长未查看".
                        mTvNoCheckCount.setText(mList.size() + "位家长未查看");
                        mAdapter.setDatas(mList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getNoCheckStuParentList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getNoCheckStuParentList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 提醒未查看的家长，成功后按服务器重新加载名单
     */
    private void remindNoCheckStuParent() {
        //成功后会重新加载名单并换掉mLoadingDialog，所以这里用自己的对话框
        final LoadingDialog sendingDialog = new LoadingDialog(this, "正在发送...");
        sendingDialog.show();
        RequestUtils.getInstance().remindNoCheckStuParent(mHomeworkId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "remindNoCheckStuParent===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    // The server's hint is shown for both outcomes, success or not.
                    ToastUtil.toShortToast(getBaseContext(), jsonObject.getString("statusHint"));
                    if (statusCode == 1) {
                        // Reloading after success makes the count and rows show whoever the server
                        // now reports as not having viewed the homework.
                        getNoCheckStuParentList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "remindNoCheckStuParent-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "remindNoCheckStuParent-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                sendingDialog.dismiss();
            }
        });
    }
}
