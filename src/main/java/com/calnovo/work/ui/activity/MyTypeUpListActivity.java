/*
 * Lists the user's print requests under three tabs. The tab position plus 1 gives the state code,
 * 1 to 3, that getMyTypeUpList sends with the teacher id. Each load rebuilds both mList and the
 * adapter. Responses for a state other than mCurrentState are dropped, so switching tabs quickly
 * never shows an older tab's data. onRestart reloads the current tab when another screen has set
 * the application-wide update flag, which initView clears. Rows in the first tab can be deleted
 * through DeleteDialog; deleteTypeUp removes the row locally once the server confirms.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.MyTypeUpListAdapter;
import com.calnovo.work.bean.TypeUpMsg;
import com.calnovo.work.dialog.DeleteDialog;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 我的打印：按状态（待打印、待提取、已结束）分三个标签列出自己的打印请求，待打印的可删除，可新建打印。
 */
public class MyTypeUpListActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    LinearLayout mLoadingLL;
    ImageView loadingIndicatorView;
    TextView loading_fail;
    TabLayout tabLayout;

    /**
     * Tab order must match the state codes: the title at index i is sent as state i + 1.
     */
    private String[] titles = {"待打印", "待提取", "已结束"};
    /**
     * The three state codes equal the tab position plus 1; only WAIT_TYPE_UP is compared against
     * in this class.
     */
    private static final int WAIT_TYPE_UP = 1;
    private static final int FINISH = 2;
    private static final int END = 3;
    /**
     * State of the tab on screen. Stale-response checks compare against it, and the retry text
     * reloads it.
     */
    int mCurrentState;
    ArrayList<TypeUpMsg> mList;
    MyTypeUpListAdapter mAdapter;
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_my_type_up_list, R.color.top_bar_bg);
        mRecyclerView = findViewById(R.id.recycler_view);
        mLoadingLL = findViewById(R.id.loading_ll);
        loadingIndicatorView = findViewById(R.id.loading_dialog);
        loading_fail = findViewById(R.id.loading_fail);
        tabLayout = findViewById(R.id.tabLayout);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.add_type_up).setOnClickListener(
                v -> startActivity(new Intent(MyTypeUpListActivity.this, CreateTypeUpActivity.class)));
        // Retry reloads whichever tab is current, not the first one.
        loading_fail.setOnClickListener(v -> getTypeUpList(mCurrentState));
        initView();
    }

    private void initView() {
        // Clearing the flag at start means only changes made after this screen opened trigger the
        // reload in onRestart.
        DemoApplication.getInstance().setUpdateFileList(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tabs are added before the listener is attached, so selecting the first added tab fires
        // no callback; the first load is therefore requested explicitly below.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, tapping the second tab (position 1) loads state 2.
                mCurrentState = tab.getPosition() + 1;
                getTypeUpList(mCurrentState);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mCurrentState = WAIT_TYPE_UP;
        getTypeUpList(mCurrentState);
    }

    /**
     * 新建或状态变更后返回时刷新
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (DemoApplication.getInstance().isUpdateFileList()) {
            // The reload keeps the current tab; the flag is cleared afterwards so the next restart
            // does not reload again without cause.
            getTypeUpList(mCurrentState);
            DemoApplication.getInstance().setUpdateFileList(false);
        }
    }

    /**
     * 请求我的打印列表
     */
    public void getTypeUpList(final int state) {
        mList = new ArrayList<>();
        // Shows the loading image and hides both the list and the failure text until the request
        // ends.
        Glide.with(this).load(R.drawable.ic_loading).into(loadingIndicatorView);
        mLoadingLL.setVisibility(View.VISIBLE);
        // The list's visibility doubles as the success marker: only the statusCode 1 branch makes
        // it visible again, and onFinished reads it.
        mRecyclerView.setVisibility(View.GONE);
        loading_fail.setVisibility(View.GONE);
        RequestUtils.getInstance().getMyTypeUpList(getTeacherId(), state, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "getMyTypeUpList===========" + s);
                // A response for a tab the user has already left is ignored; its own onFinished
                // returns early too.
                if (state != mCurrentState) return;
                try {
                    JSONObject object = new JSONObject(s);
                    int statusCode = object.getInt("statusCode");
                    if (statusCode == 1) {
                        // Setting the list visible first means that even a later parse error in
                        // the loop still counts as success in onFinished.
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mList = new ArrayList<>();
                        if (!object.isNull("data")) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                mList.add(JSON.parseObject(jsonArray.getJSONObject(i).toString(), TypeUpMsg.class));
                            }
                        }
                        // 只有待打印的可删除
                        mAdapter = state == WAIT_TYPE_UP ? new MyTypeUpListAdapter(true) : new MyTypeUpListAdapter();
                        mAdapter.addDatas(mList);
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.setOnItemContentListener(new MyTypeUpListAdapter.onItemContentListener() {
                            @Override
                            public void onItemClick(int position, Object data) {
                                // The tapped request reaches the detail screen through
                                // SharedPreferences rather than intent extras.
                                SharedPreferencesUtil.setTypeUpDataToSp(getBaseContext(), (TypeUpMsg) data);
                                startActivity(new Intent(MyTypeUpListActivity.this, TypeUpDetailActivity.class));
                            }
                        });
                        mAdapter.setOnDelListener(new MyTypeUpListAdapter.onSwipeListener() {
                            @Override
                            public void onUpdateState(int pos, Object obj) {
                            }

                            @Override
                            public void onDelete(int pos, Object obj) {
                                DeleteDialog deleteDialog = new DeleteDialog(MyTypeUpListActivity.this, getWindowManager(), "删除");
                                deleteDialog.setDialogCallback(new DeleteDialog.DeleteDialogCallback() {
                                    @Override
                                    public void delete() {
                                        // The server deletes by orderId, while pos, captured when
                                        // the row was swiped, picks the row to remove locally.
                                        deleteTypeUp(((TypeUpMsg) obj).getOrderId(), pos);
                                    }
                                });
                                deleteDialog.show();
                            }
                        });
                    } else {
                        // On a failed status the list stays hidden, so onFinished shows the retry
                        // text after this toast.
                        ToastUtil.toShortToast(getBaseContext(), object.getString("statusHint"));
                    }
                } catch (JSONException e) {
                    // A parse error before the list is made visible leaves it hidden, which
                    // onFinished also treats as failure.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(TAG, "getMyTypeUpList-onError===========" + throwable.toString());
                handleException(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                // A stale request leaves the views alone, so the loading layout of the newer
                // request stays up.
                if (state != mCurrentState) return;
                mLoadingLL.setVisibility(View.GONE);
                // For example, after onError the list is still GONE, so the tappable failure text
                // appears.
                if (mRecyclerView.getVisibility() != View.VISIBLE)
                    loading_fail.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 删除打印请求
     */
    private void deleteTypeUp(int orderId, final int itemPos) {
        // A new LoadingDialog is created for each deletion and is dismissed in onFinished whatever
        // the outcome.
        mLoadingDialog = new LoadingDialog(this, "正在删除...");
        mLoadingDialog.show();
        RequestUtils.getInstance().deleteMyTypeUp(orderId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "deleteMyTypeUp===========" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("statusCode") == 1) {
                        // Removes by index from the adapter's current data, then notifies so the
                        // rows after itemPos rebind with their new positions for later swipes.
                        mAdapter.getDatas().remove(itemPos);
                        mAdapter.notifyItemRemoved(itemPos);
                        mAdapter.notifyItemRangeChanged(itemPos, mAdapter.getDatas().size());
                    }
                    // statusHint is toasted for success and failure alike; only success changes
                    // the list.
                    ToastUtil.toShortToast(getBaseContext(), object.getString("statusHint"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // On a network error nothing is removed locally.
                handleException(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                mLoadingDialog.dismiss();
            }
        });
    }
}
