/*
 * Loads the goods that can be claimed into a ListView and submits every item whose claim count is
 * above zero as a new claim. onCreate calls getClaimGoods, which creates mList before sending the
 * request. When the request succeeds, mList is filled in place and setDataToView hands it to
 * CreateClaimAdapter. The create_notify click reads that same list, so it relies on mList already
 * existing, which onCreate ensures. Loading and submitting each use their own LoadingDialog field,
 * shown before the request and dismissed in that request's onFinished.
 */
package com.calnovo.work.ui.activity.claim;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.CreateClaimAdapter;
import com.calnovo.work.bean.CreateClaim;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CreateClaimActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView mListView;

    LoadingDialog mLoadingDialog;
    /**
     * One list is shared by the load callback, the adapter and the submit click. It is created
     * once and afterwards only cleared and refilled, never replaced.
     */
    ArrayList<CreateClaim> mList;
    CreateClaimAdapter mAdapter;
    /**
     * Dialog for the submission request. It is kept apart from mLoadingDialog so that each
     * request's onFinished dismisses its own dialog.
     */
    LoadingDialog loadingDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_afreceive, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        getClaimGoods();
    }

    @OnClick({R.id.back, R.id.create_notify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.create_notify://新建领用
                List<CreateClaim> mData = new ArrayList<>();
                // Keeps only rows with a positive count. For example, counts 0, 2 and 1 give a
                // two-item list. If every count is zero, nothing is sent and a toast asks for
                // quantities.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getClaimCount() > 0) {
                        mData.add(mList.get(i));
                    }
                }

                if (mData.size() > 0) {
                    // fastjson turns the filtered beans into one JSON array string, which is sent
                    // as a single request parameter.
                    String claimGoodsList = JSON.toJSON(mData).toString();
                    createClaim(claimGoodsList);
                } else {
                    ToastUtil.toShortToast(CreateClaimActivity.this, "请添加所申领物品的数量");
                }
                break;
        }
    }

    /**
     * 获取物品详情
     */
    public void getClaimGoods() {
        mLoadingDialog = new LoadingDialog(CreateClaimActivity.this, "正在加载...");
        mLoadingDialog.show();
        // Clearing the existing list instead of creating a new one keeps the object already passed
        // to the adapter as the one being refilled on a reload.
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        RequestUtils.getInstance().getClaimGoods(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getClaimGoods===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int staCode = jsonObject.getInt("statusCode");
                    String staHint = jsonObject.getString("statusHint");
                    //判断状态码是否错误
                    if (staCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            List<CreateClaim> list = JSONArray.parseArray(jsonObject.getJSONArray(
                                    "data").toString(), CreateClaim.class);
                            mList.addAll(list);
                            setDataToView();
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), staHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getClaimGoods-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getClaimGoods-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getClaimGoods-onFinished===========");
                // onFinished runs after success, error or cancellation, so the dialog closes
                // whichever way the request ends.
                mLoadingDialog.dismiss();
            }
        });
    }

    private void setDataToView() {
        // The first load creates the adapter and attaches it. Later loads only notify it, since
        // mList stays the same object.
        if (mAdapter == null) {
            mAdapter = new CreateClaimAdapter(CreateClaimActivity.this);
            mAdapter.setData(mList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加物品申领
     */
    private void createClaim(String claimGoodsList) {
        loadingDailog = new LoadingDialog(this, "正在提交...");
        loadingDailog.show();
        RequestUtils.getInstance().createClaim(getTeacherId(), claimGoodsList, new Callback
                .CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createClaim_result==========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Any parseable response shows its hint. Only status code 1 flags the claim
                    // list for refresh and closes this screen.
                    int staCode = jsonObject.getInt("statusCode");
                    String staHint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), staHint);
                    if (staCode == 1) {
                        ClaimListActivity.isRefresh = true;
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createClaim-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createClaim-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                loadingDailog.dismiss();
                Log.d(TAG, "createClaim-onFinished===========");
            }
        });
    }
}
