/*
 * Shows the detail rows of one claim record, passed in as JSON under the JSON_DATA extra, and lets
 * the user select rows and push a state change for them. The CLAIM_DELETE extra picks the mode
 * once in initView. In delete mode a confirmation sends state 0; otherwise a list dialog picks the
 * new state. Both paths set the state on the chosen rows of mList, serialize them with fastjson
 * and pass the string to updateClaimList. On status code 1 that clears every selection and raises
 * ClaimCheckListActivity.isRefresh. Rows with claim state 0 cannot be selected, either by tap or
 * by choose-all.
 */
package com.calnovo.work.ui.activity.claim;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.ClaimChildAdapter;
import com.calnovo.work.bean.ClaimListBean;
import com.calnovo.work.bean.CreateClaim;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xutils.common.Callback;

public class UpdateClaimActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_choose_all)
    TextView mTvChooseAll;
    @BindView(R.id.tv_push)
    TextView mTvPush;

    /**
     * Parsed from the JSON_DATA extra. Its detail list is copied into mList, which the adapter and
     * both dialogs work on.
     */
    ClaimListBean mCurrentClaimListBean;
    ClaimChildAdapter mAdapter;
    ArrayList<CreateClaim> mList;
    LoadingDialog mLoadingDialog;
    HintDailog hintDialog;

    /**
     * Drives only the choose-all button's label and toggle; single-row taps do not update it.
     */
    boolean isChooseAll;
    //是否改变
    boolean isChange;
    public static final String CLAIM_CHANGE = "CLAIM_CHANGE";
    public static final String CLAIM_DELETE = "CLAIM_DELETE";

    boolean isDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_update_claim, R.color.top_bar_bg);
        initView();
    }

    @OnClick({R.id.back, R.id.tv_push, R.id.tv_choose_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_choose_all:
                // Toggles the selection of the rows. Rows with state 0, which a single tap cannot
                // select, are never selected.
                if (isChooseAll) {
                    // Clearing deselects every row, whatever its state.
                    isChooseAll = false;
                    mTvChooseAll.setText("全选");
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setChoose(false);
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    isChooseAll = true;
                    mTvChooseAll.setText("取消全选");
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getClaimState() != 0) {
                            mList.get(i).setChoose(true);
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.tv_push://推送
                if (isDelete) {
                    showDeleteDialog();
                } else {
                    showListDialog();
                }
                break;
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        isChooseAll = false;
        isChange = false;

        // The mode is fixed for the life of the screen, and the push button's label follows it.
        isDelete = getIntent().getBooleanExtra(CLAIM_DELETE, false);
        if (isDelete) {
            mTvPush.setText("删除");
        } else {
            mTvPush.setText("改状态");
        }

        // A missing extra, or JSON that parses to null, shows a data error and closes the screen
        // without setting mList or mAdapter.
        if (getIntent().getStringExtra("JSON_DATA") != null) {
            mCurrentClaimListBean = JSONObject.parseObject(getIntent().getStringExtra(
                    "JSON_DATA"), ClaimListBean.class);
            if (mCurrentClaimListBean != null) {
                mTvName.setText(stringIsNull(mCurrentClaimListBean.getRoleName() + "\t\t" + mCurrentClaimListBean.getTeacherName()));
                mList = new ArrayList<>();
                mList.addAll(mCurrentClaimListBean.getDetailList());
                mAdapter = new ClaimChildAdapter();
                mAdapter.setDatas(mList);
                mAdapter.setCheck(true);
                mAdapter.setShowChoose(true);

                // A tap flips the row's choose flag unless its claim state is 0. The check reads
                // the passed item, but the write goes to mList at that position.
                mAdapter.setItemClickListener(new ViewItemClickListener() {
                    @Override
                    public void click(int position, Object item) {
                        CreateClaim createClaim = (CreateClaim) item;
                        if (createClaim.getClaimState() != 0) {
                            mList.get(position).setChoose(!createClaim.isChoose());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
                recycler_view.setLayoutManager(new LinearLayoutManager(this));
                recycler_view.setAdapter(mAdapter);

            } else {
                ToastDataException(this);
                finish();
            }
        } else {
            ToastDataException(this);
            finish();
        }
    }

    /**
     * 提示弹出选择框
     */
    private void showListDialog() {
        // Dialog positions map to state codes: position 0 sends 2, position 1 sends 3 and position
        // 2 sends 1.
        final String[] items = {"待处理", "待领取", "已领取"};
        AlertDialog.Builder listDialog = new AlertDialog.Builder(UpdateClaimActivity.this);
        listDialog.setTitle("修改为");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                List<CreateClaim> mData = new ArrayList<>();

                // The new state is written into the selected items of mList before the request,
                // and only selected rows go into the body. For example, with rows A and C selected
                // and position 1 chosen, both get state 3 and the body is a two-element array.
                if (which == 0) {
                    for (CreateClaim claim : mList) {
                        if (claim.isChoose()) {
                            claim.setClaimState(2);
                            mData.add(claim);
                        }
                    }
                } else if (which == 1) {
                    for (CreateClaim claim : mList) {
                        if (claim.isChoose()) {
                            claim.setClaimState(3);
                            mData.add(claim);
                        }
                    }
                } else if (which == 2) {
                    for (CreateClaim claim : mList) {
                        if (claim.isChoose()) {
                            claim.setClaimState(1);
                            mData.add(claim);
                        }
                    }
                }

                // With nothing selected, no request is made and a toast reports it.
                if (mData.size() > 0) {
                    String body = JSONArray.toJSON(mData).toString();
                    //推送
                    updateClaimList(body);
                } else {
                    ToastUtil.toShortToast(getBaseContext(), "无选中物品！");
                }
            }
        });
        listDialog.create().show();
    }

    public void showDeleteDialog() {
        hintDialog = new HintDailog(this);
        hintDialog.setContent("立即删除该物品?");
        hintDialog.setNeedOutAnim(false);
        hintDialog.show();
        hintDialog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        });
        hintDialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, so it is gone whether or not a request follows.
                hintDialog.dismiss();
                List<CreateClaim> mData = new ArrayList<>();
                for (CreateClaim claim : mList) {
                    if (claim.isChoose()) {
                        // State 0 marks deletion. Under the tap and choose-all rules, such rows
                        // can no longer be selected afterwards.
                        claim.setClaimState(0);
                        mData.add(claim);
                    }
                }

                if (mData.size() > 0) {
                    String body = JSONArray.toJSON(mData).toString();
                    //推送
                    updateClaimList(body);
                } else {
                    ToastUtil.toShortToast(getBaseContext(), "无选中物品！");
                }
            }
        });
    }

    /**
     * 推送物品领取信息
     */
    public void updateClaimList(String body) {
        mLoadingDialog = new LoadingDialog(this, "正在修改...");
        mLoadingDialog.show();
        Log.d(TAG, "updateClaimList===========" + body.toString());
        RequestUtils.getInstance().updateClaimList(getTeacherId(), body, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "updateClaimList===========" + result.toString());
                // isChange is set for any response that arrives, before the status code is checked
                // or the body parsed.
                isChange = true;
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    int staCode = jsonObject.getInt("statusCode");
                    String staHint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), staHint);

                    // The server hint is shown for every status. Only status 1 clears the
                    // selections and flags the check list for refresh; any other code leaves the
                    // rows selected.
                    if (staCode == 1) {
                        for (CreateClaim claim : mList) {
                            if (claim.isChoose()) {
                                claim.setChoose(false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        ClaimCheckListActivity.isRefresh = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "updateClaimList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "updateClaimList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "updateClaimList-onFinished===========");
                // Runs after success, error or cancellation, so the loading dialog closes in each
                // case.
                mLoadingDialog.dismiss();
            }
        });
    }


}
