/*
 * Shows the current teacher's type-up orders in a list split across three tabs, each mapped to a
 * server state code (1, 2 or 3). Selecting a tab stores the state in mCurrentState and calls
 * getTypeUpList. That method swaps in a fresh mList, shows the loading view and requests the list.
 * On success it rebuilds mAdapter, sends item clicks to the detail screen and sends swipe actions
 * to a state dialog. Choosing a new state in the dialog calls updateTypeUpState, which removes the
 * row on success and raises the application-wide update flag that onRestart checks before
 * reloading.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.MyTypeUpListAdapter;
import com.calnovo.work.bean.TypeUpMsg;
import com.calnovo.work.dialog.TypeUpStateDialog;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class AllTypeUpActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_ll)
    LinearLayout mLoadingLL;
    @BindView(R.id.loading_dialog)
    ImageView loadingIndicatorView;
    @BindView(R.id.loading_fail)
    TextView loading_fail;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Tab labels in display order; index i becomes the text of tab i, and the listener maps
     * positions 0, 1 and any other to WAIT_TYPE_UP, FINISH and END.
     */
    private String[] titles = {"待打印", "待提取", "已结束"};
    /**
     * State codes sent to the server, both as the list filter and as the new state in updates.
     */
    private static final int WAIT_TYPE_UP = 1;
    private static final int FINISH = 2;
    private static final int END = 3;
    private static final int WAIT_DOWNLOAD = 4;
    /**
     * State of the tab whose list was last requested; the tab listener compares against it to skip
     * reloading the same state, and retry and restart reload it.
     */
    int mCurrentState;
    /**
     * The identity of this list marks the newest list request; getTypeUpList replaces it on every
     * call so callbacks from older requests can tell they are stale.
     */
    ArrayList<TypeUpMsg> mList;
    MyTypeUpListAdapter mAdapter;
    LoadingDialog mLoadingDialog;
    /**
     * Rebuilt per list request only for WAIT_TYPE_UP and FINISH; the swipe listener attaches a
     * callback to it and shows it for the row being updated.
     */
    TypeUpStateDialog mTypeUpStateDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_all_type_up, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // Clears the shared update flag so that only changes made after this screen opens trigger
        // the reload in onRestart.
        DemoApplication.getInstance().setUpdateFileList(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(2, false);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Exactly three tabs are added to match the three titles, since getTabAt(i) below is
        // dereferenced for every title index.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        //设置tab的title
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to WAIT_TYPE_UP, 1 to FINISH and anything else to END; selecting
                // the state already shown returns early without a request.
                if (tab.getPosition() == 0) {
                    if (mCurrentState == WAIT_TYPE_UP) return;
                    mCurrentState = WAIT_TYPE_UP;
                } else if (tab.getPosition() == 1) {
                    if (mCurrentState == FINISH) return;
                    mCurrentState = FINISH;
                } else {
                    if (mCurrentState == END) return;
                    mCurrentState = END;
                }
                getTypeUpList(mCurrentState);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first added tab is selected before this listener exists, so no selection callback
        // fires for it; the initial state and load are set here instead, and setting mCurrentState
        // first makes a later selection of tab 0 return early.
        mCurrentState = WAIT_TYPE_UP;
        getTypeUpList(mCurrentState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only when the flag was set, for example by updateTypeUpState; the flag is
        // cleared afterwards so the next restart does not reload again without a new change.
        if (DemoApplication.getInstance().isUpdateFileList()) {
            //有修改则刷新数据
            getTypeUpList(mCurrentState);
            DemoApplication.getInstance().setUpdateFileList(false);
        }
    }

    /**
     * Tapping the failure text retries the list for the current tab.
     */
    @OnClick(R.id.loading_fail)
    public void onLoadingFailClick() {
        getTypeUpList(mCurrentState);
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    /**
     * Reloads the list for state by resetting the views to the loading spinner and starting an
     * asynchronous request; the callbacks either fill a new adapter or reveal the failure text.
     * Calls may overlap, and only the one whose list is still mList updates the screen.
     */
    public void getTypeUpList(int state) {
        if (mList != null) mList.clear();
        // A new list object is created on every call, even after clear, so requestList below
        // identifies this request alone.
        mList = new ArrayList<>();
        final ArrayList<TypeUpMsg> requestList = mList;
        Glide.with(this).load(R.drawable.ic_loading).into(loadingIndicatorView);
        mLoadingLL.setVisibility(View.VISIBLE);
        // Hiding the list matters: onFinished uses its visibility to decide whether the load
        // failed.
        mRecyclerView.setVisibility(View.GONE);
        loading_fail.setVisibility(View.GONE);
        // Only these two states get a freshly built dialog; the boolean is false for WAIT_TYPE_UP
        // and true for FINISH.
        if (state == WAIT_TYPE_UP) {
            mTypeUpStateDialog = new TypeUpStateDialog(AllTypeUpActivity.this,getWindowManager(),false);
        } else if (state == FINISH){
            mTypeUpStateDialog = new TypeUpStateDialog(AllTypeUpActivity.this,getWindowManager(),true);
        }
        RequestUtils.getInstance().getAllTypeUpList(getTeacherId(), state, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "getAllTypeUpList===========" + s.toString());
                // A newer request has started since this one; its response is ignored.
                if (requestList != mList) return;
                try {
                    JSONObject object = new JSONObject(s);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    // statusCode 1 is success; any other code only toasts statusHint and leaves
                    // the list hidden, so onFinished then shows the failure text.
                    if (statusCode == 1) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // A null data field still counts as success: the else branch installs an
                        // adapter over the empty mList, so the list shows no rows.
                        if (!object.isNull("data")) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            // An empty array leaves the list visible but installs no new adapter.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each element is turned back into JSON text and parsed into a
                                    // TypeUpMsg with fastjson.
                                    TypeUpMsg msg = JSON.parseObject(jsonArray.getJSONObject(i).toString(), TypeUpMsg.class);
                                    mList.add(msg);
                                }
                                // WAIT_TYPE_UP and FINISH rows use the constructor taking true;
                                // END rows use the no-argument one.
                                if (state == WAIT_TYPE_UP || state == FINISH)
                                    mAdapter = new MyTypeUpListAdapter(true);
                                else
                                    mAdapter = new MyTypeUpListAdapter();
                                mAdapter.setAll(true);
                                mAdapter.addDatas(mList);
                                mRecyclerView.setAdapter(mAdapter);
                                //详情点击
                                mAdapter.setOnItemContentListener(new MyTypeUpListAdapter.onItemContentListener() {
                                    @Override
                                    public void onItemClick(int position, Object data) {
                                        // The detail screen receives the tapped order through
                                        // shared preferences rather than the intent, so the order
                                        // must be stored before startActivity.
                                        SharedPreferencesUtil.setTypeUpDataToSp(getBaseContext(),(TypeUpMsg) data);
                                        startActivity(new Intent(AllTypeUpActivity.this, TypeUpDetailActivity.class));
                                    }
                                });
                                //修改状态
                                mAdapter.setOnDelListener(new MyTypeUpListAdapter.onSwipeListener() {
                                    @Override
                                    public void onUpdateState(int pos, Object obj) {
                                        // The dialog callback captures this order and pos;
                                        // onFinish moves it to FINISH and onEnd to END, and both
                                        // remove the row at pos when the server accepts.
                                        TypeUpMsg typeUpMsg = ((TypeUpMsg) obj);
                                        mTypeUpStateDialog.setDialogCallback(new TypeUpStateDialog.DialogCallback() {
                                            @Override
                                            public void onFinish() {
                                                updateTypeUpState(typeUpMsg.getOrderId(),FINISH,pos);
                                            }

                                            @Override
                                            public void onEnd() {
                                                updateTypeUpState(typeUpMsg.getOrderId(),END,pos);
                                            }
                                        });
                                        mTypeUpStateDialog.show();
                                    }

                                    @Override
                                    public void onDelete(int pos, Object obj) {

                                    }
                                });
                            }
                        } else {
                            mAdapter = new MyTypeUpListAdapter();
                            mAdapter.addDatas(mList);
                            mRecyclerView.setAdapter(mAdapter);
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(TAG, "getAllTypeUpList-onError===========" + throwable.toString());
                handleException(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.d(TAG, "getAllTypeUpList-onCancelled===========" + e.toString());
            }

            // Runs after success, error or cancel; a stale request returns early here too, so it
            // cannot hide the loading view of a newer request. The failure text appears whenever
            // the list did not become visible.
            @Override
            public void onFinished() {
                Log.d(TAG, "getAllTypeUpList-onFinished===========");
                if (requestList != mList) return;
                mLoadingLL.setVisibility(View.GONE);
                if(mRecyclerView.getVisibility()!=View.VISIBLE)
                    loading_fail.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends the new state for one order while a modal loading dialog shows, and on success removes
     * the row at itemPos from the adapter; itemPos must still be the row's index when the response
     * arrives.
     */
    private void updateTypeUpState(int orderId, int state,int itemPos) {
        mLoadingDialog = new LoadingDialog(this, "正在修改...");
        mLoadingDialog.show();
        RequestUtils.getInstance().updateTypeUp(getTeacherId(),orderId,state,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.d(TAG, "updateTypeUp===========" + s.toString());
                        try {
                            JSONObject object = new JSONObject(s);
                            int statusCode = object.getInt("statusCode");
                            String statusHint = object.getString("statusHint");
                            if (statusCode == 1) {
                                // Example: with five rows and itemPos 1, the row is removed, rows
                                // formerly at 2 to 4 move to 1 to 3, and the range change starting
                                // at 1 has them rebound at their new indices.
                                mAdapter.getDatas().remove(itemPos);
                                mAdapter.notifyItemRemoved(itemPos);
                                mAdapter.notifyItemRangeChanged(itemPos, mAdapter.getDatas().size());
                                // Raising the flag makes onRestart here, and any screen reading
                                // the same flag, reload its list.
                                DemoApplication.getInstance().setUpdateFileList(true);
                            }
                            // The server hint is toasted for both success and failure codes.
                            ToastUtil.toShortToast(getBaseContext(), statusHint);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        Log.d(TAG, "updateTypeUp-onError===========" + throwable.toString());
                        handleException(throwable);
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        Log.d(TAG, "updateTypeUp-onCancelled===========" + e.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "updateTypeUp-onFinished===========");
                        // Dismisses the loading dialog after every outcome, including
                        // cancellation.
                        mLoadingDialog.dismiss();
                    }
                });
    }
}
