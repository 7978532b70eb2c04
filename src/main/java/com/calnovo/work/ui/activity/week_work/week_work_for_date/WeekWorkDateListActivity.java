/*
 * Lists the weekly work entries for the id returned by getTeacherId and opens a detail screen on
 * tap. Users with the allot-admin permission can also add entries through a dialog and remove them
 * with a long press. initView reads the permissions and starts getWeekWorkList, which refills the
 * shared mList from the server and rebuilds the adapter through setAdapterData. Create and delete
 * each send their own request, showing the loading dialog before it and hiding it in onFinished. A
 * successful create reloads the whole list, while a delete removes one row in place; the static
 * isRefreshList flag asks for a reload when the screen is restarted.
 */
package com.calnovo.work.ui.activity.week_work.week_work_for_date;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.WeekWorkListAdapter;
import com.calnovo.work.bean.WeekWorkListBean;
import com.calnovo.work.dialog.CreateWeekWorkDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DialogHelper;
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
 * 周工作list界面
 */

public class WeekWorkDateListActivity extends BaseActivity {

    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    /**
     * Cleared and refilled in place by each fetch. deleteWeekWork reads the item's conference id
     * from it by adapter position, so its order must match the rows shown.
     */
    ArrayList<WeekWorkListBean> mList;
    WeekWorkListAdapter mAdapter;
    boolean isDataNull=false;
    /**
     * True when the user holds either the allot or the executor admin permission; it is handed to
     * every adapter built in setAdapterData.
     */
    boolean isShowStatus;

    //新增-按钮
    @BindView(R.id.create_week_work)
    TextView mTvCreate;

    /**
     * Static so it can be set without a reference to this activity; onRestart reads it and resets
     * it after starting a reload.
     */
    public static boolean isRefreshList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this,R.layout.activity_week_work_date_list,R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // A stored value of 1 counts as holding the permission; any other value hides the create
        // button.
        if(SharedPreferencesUtil.getIntDataFromSP(this,"TEACHER_PERMISSION","ConferenceAllotAdmin")==1){
            mTvCreate.setVisibility(View.VISIBLE);
        }else {
            mTvCreate.setVisibility(View.GONE);
        }

        if(SharedPreferencesUtil.getIntDataFromSP(this,"TEACHER_PERMISSION","ConferenceAllotAdmin")==1||
                SharedPreferencesUtil.getIntDataFromSP(this,"TEACHER_PERMISSION","ConferenceExecutorAdmin")==1){
            isShowStatus = true;
        }else {
            isShowStatus = false;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decor = new SpacesItemDecoration(2,false);
        mRecyclerView.addItemDecoration(decor);

        // The list is fetched once here. Later reloads come only from a successful create, or from
        // onRestart when isRefreshList is set.
        getWeekWorkList();
    }

    /**
     * Handles both the back button and the create button, told apart by the clicked view's id.
     */
    @OnClick({R.id.back, R.id.create_week_work})
    public void onBackClick(View v) {
        switch (v.getId()) {
            case R.id.create_week_work:
                //新建一条周工作要点
                CreateWeekWorkDialog dialog = new CreateWeekWorkDialog(this,getWindowManager());
                dialog.setDialogCallback(new CreateWeekWorkDialog.CreateWeekWorkDialogCallback() {
                    @Override
                    public void onEditSuccess(String date, String note) {
                        // The dialog's two strings are passed on, in order, as
                        // createWeekWorkDate's two arguments.
                        createWeekWorkDate(date,note);
                    }
                });
                dialog.show();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    public void getWeekWorkList() {
        // Reuses the existing list when there is one, emptying it before the request, so rows
        // parsed later are added to an empty list rather than after stale ones.
        if (mList!=null){
            mList.clear();
        }else {
            mList = new ArrayList<WeekWorkListBean>();
        }

        DialogHelper.getInstance(this).showLoadingDialog();

        RequestUtils.getInstance().getWeekWorkDateList(getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getWeekWorkDateList===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // statusCode 1 is the only success value. Any other code shows the server's
                    // statusHint and leaves mList empty.
                    if (statusCode == 1) {
                        // A null data field counts as success with nothing to show, and the
                        // adapter is rebuilt from the now empty list.
                        if (!jsonObject.isNull("data")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            mRecyclerView.setVisibility(View.VISIBLE);
                            for (int i=0;i<data.length();i++){
                                // Each element is turned back into a string and parsed by fastjson
                                // into a bean, keeping the server's order.
                                WeekWorkListBean bean = JSON.parseObject(data.getJSONObject(i).toString(), WeekWorkListBean.class);
                                mList.add(bean);
                            }
                            setAdapterData();
                        }else {
                            isDataNull = true;
                            setAdapterData();
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(),statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getWeekWorkDateList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getWeekWorkDateList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getWeekWorkDateList-onFinished===========");
                // Runs after success, error or cancellation alike, so this is the one place the
                // fetch's loading dialog is closed.
                DialogHelper.getInstance(WeekWorkDateListActivity.this).hideLoadingDialog();
            }
        });
    }

    /**
     * Builds a fresh adapter on every call instead of updating the old one, so both click
     * listeners are attached again each time. The long-press delete is offered only when the
     * allot-admin permission is 1, matching the create button's visibility.
     */
    public void setAdapterData(){
        mAdapter = new WeekWorkListAdapter();
        mAdapter.setShowStatus(isShowStatus);
        mAdapter.addDatas(mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                WeekWorkListBean weekWorkListBean = (WeekWorkListBean) data;
                Intent intent = new Intent(WeekWorkDateListActivity.this,WeekWorkDateDetailActivity.class);
                // The whole bean travels as a JSON string under WEEK_WORK_LIST_BEAN, so the detail
                // screen must read the same key and type.
                intent.putExtra("WEEK_WORK_LIST_BEAN", JSON.toJSONString(weekWorkListBean));
                startActivity(intent);
            }
        });

        if(SharedPreferencesUtil.getIntDataFromSP(this,"TEACHER_PERMISSION","ConferenceAllotAdmin")==1){
            mAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int position, Object data) {
                    showDeleteDialog(position);
                }
            });
        }
    }

    /**
     * pos is the adapter position at long-press time; declining sends no request.
     */
    private void showDeleteDialog(final int pos) {
        DialogHelper.getInstance(this).showNormalDialog("确定删除该工作要点?", "立即删除", "取消",
                new DialogHelper.DialogYesClickListener() {

                    @Override
                    public void onYesClick() {
                        deleteWeekWork(pos);
                    }

                    @Override
                    public void onNoClick() {

                    }
                });
    }

    /**
     * On success the whole list is fetched again rather than the new entry being inserted. The
     * statusHint toast is shown for success and failure codes alike.
     */
    public void createWeekWorkDate(String startDate,String endDate) {
        DialogHelper.getInstance(this).showLoadingDialog();

        RequestUtils.getInstance().createWeekWorkDate(getTeacherId(), startDate, endDate, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createWeekWork===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        getWeekWorkList();
                    }
                    ToastUtil.toShortToast(getBaseContext(),statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createWeekWorkDate-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createWeekWorkDate-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createWeekWorkDate-onFinished===========");
                DialogHelper.getInstance(WeekWorkDateListActivity.this).hideLoadingDialog();
            }
        });
    }

    /**
     * Sends the conference id of mList at itemPos, then on success removes the same index from the
     * adapter's data. notifyItemRemoved animates the row away, and notifyItemRangeChanged rebinds
     * the rows from itemPos on. For example, removing index 1 of 4 rows notifies a removal at 1,
     * then a change starting at 1 with count 3. The index is captured when the dialog opens, so
     * the list must not be reloaded between the long press and the response.
     */
    private void deleteWeekWork(final int itemPos) {
        DialogHelper.getInstance(this).showLoadingDialog("正在删除...");

        RequestUtils.getInstance().deleteWeekWorkDate(getTeacherId(), mList.get(itemPos).getConferenceId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteWeekWork===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        mAdapter.getDatas().remove(itemPos);
                        mAdapter.notifyItemRemoved(itemPos);
                        mAdapter.notifyItemRangeChanged(itemPos, mAdapter.getDatas().size());
                    }
                    ToastUtil.toShortToast(getBaseContext(),statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteWeekWork-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deleteWeekWork-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deleteWeekWork-onFinished===========");
                DialogHelper.getInstance(WeekWorkDateListActivity.this).hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only when the flag is set, then clears it so later restarts do not fetch again.
        if(isRefreshList){
            getWeekWorkList();
            isRefreshList = false;
        }
    }
}
