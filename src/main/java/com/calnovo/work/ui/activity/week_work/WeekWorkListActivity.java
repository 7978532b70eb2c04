/*
 * Lists the current teacher's week-work entries, which are loaded from the server through
 * RequestUtils into a RecyclerView, with a loading panel while the request runs and a tappable
 * failure text afterwards. Integer flags under "TEACHER_PERMISSION" in SharedPreferences decide
 * whether the create and empower buttons appear, whether long-press delete is attached, and which
 * screen an item tap opens. Creating an entry reloads the whole list, while deleting removes one
 * row in place. Reassigning the create right updates both the buttons and the stored AllotTeacher
 * flag, which the next list load reads again.
 */
package com.calnovo.work.ui.activity.week_work;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.WeekWorkListAdapter;
import com.calnovo.work.bean.WeekWorkListBean;
import com.calnovo.work.dialog.CreateWeekWorkDialog;
import com.calnovo.work.dialog.WeekWorkListDialog;
import com.calnovo.work.ui.activity.BaseActivity;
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
 * @Description 周清工作列表
 */
public class WeekWorkListActivity extends BaseActivity {

    @BindView(R.id.recycleview_week_work)
    RecyclerView mRecyclerView;

    @BindView(R.id.create_week_work)
    TextView mTvCreate;

    @BindView(R.id.empower)
    TextView mTvEmpower;

    @BindView(R.id.line)
    TextView mTvLine;

    @BindView(R.id.loading_ll)
    LinearLayout mLoadingLL;            // 加载动画

    @BindView(R.id.loading_dialog)
    ImageView loadingIndicatorView;

    @BindView(R.id.loading_fail)
    TextView loading_fail;

    WeekWorkListAdapter mAdapter;
    /**
     * Holds the beans parsed by the latest load. Item taps and deletes index into it by adapter
     * position.
     */
    ArrayList<WeekWorkListBean> mList;
    LoadingDialog mLoadingDialog;

    /**
     * Set only when the server reports success but "data" is null. It tells onFinished that an
     * empty result is not a failure. Each load resets it.
     */
    boolean isDataNull = false;
    /**
     * Reset before each reassignment request and set only on statusCode 1. onFinished reads it to
     * decide whether to show the failure toast.
     */
    boolean isAddSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_week_work_list, R.color.top_bar_bg);

        initView();
    }

    private void initView() {
        // mTvLine is hidden if either flag is not 1. Neither branch shows it, so it stays visible
        // only if the layout shows it and both buttons are allowed.
        if (SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION",
                "PlanChairman") == 1) {
            mTvEmpower.setVisibility(View.VISIBLE);
        } else {
            mTvEmpower.setVisibility(View.GONE);
            mTvLine.setVisibility(View.GONE);
        }
        if (SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION",
                "AllotTeacher") == 1) {
            mTvCreate.setVisibility(View.VISIBLE);
        } else {
            mTvCreate.setVisibility(View.GONE);
            mTvLine.setVisibility(View.GONE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(5, false);
        mRecyclerView.addItemDecoration(decoration);
        // 获取周清工作列表
        getWeekWorkList();
    }

    /**
     * A single handler serves back, create and empower, and switches on the id of the tapped view.
     */
    @OnClick({R.id.back, R.id.create_week_work, R.id.empower})
    public void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.empower:
                // 弹出选老师页面
                WeekWorkListDialog dialog = new WeekWorkListDialog(this, getWindowManager());
                // The picker returns the chosen teacher's id, and the request pairs it with the
                // current teacher's id so the create right is handed from one to the other.
                dialog.setDialogCallback(new WeekWorkListDialog.DialogCallback() {
                    @Override
                    public void onItemClick(int teacherId) {
                        // 请求接口
                        updateWeekWorkTeacher(getTeacherId(), teacherId);
                    }
                });
                dialog.show();
                break;
            case R.id.create_week_work:
                // 弹出编辑新建周清标题页面
                CreateWeekWorkDialog dialog2 = new CreateWeekWorkDialog(this, getWindowManager());
                // The dialog returns the week number and start time as strings. These go to the
                // create request unchanged.
                dialog2.setDialogCallback(new CreateWeekWorkDialog.CreateWeekWorkDialogCallback() {
                    @Override
                    public void onEditSuccess(String weekNum, String startTime) {
                        // 新建周清
                        createWeekWork(weekNum, startTime);
                    }
                });
                dialog2.show();
                break;
        }
    }

    /**
     * 数据加载失败后点击重新加载
     */
    @OnClick({R.id.loading_fail})
    public void onLoadingFailClick() {
        // 获取周清工作列表
        getWeekWorkList();
    }

    /**
     * 获取 周清工作列表
     */
    public void getWeekWorkList() {
        // The old list is emptied and replaced, so a reload never adds to earlier results.
        // setAdapterData then builds a new adapter around the new list.
        if (mList != null) {
            mList.clear();
        }
        mList = new ArrayList<>();
        isDataNull = false;

        Glide.with(this)
                .load(R.drawable.ic_loading)
                .into(loadingIndicatorView);
        // Before the request, the loading panel is shown and both the list and the failure text
        // are hidden. onFinished later decides which of them appears.
        mLoadingLL.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        loading_fail.setVisibility(View.GONE);

        RequestUtils.getInstance().getWeekWorkList(getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getWeekWorkList===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    // statusCode 1 means success. For any other code, the server's statusHint is
                    // shown as a toast and the list stays hidden.
                    if (statusCode == 1) {
                        if (!json.isNull("data")) {
                            JSONArray array = json.getJSONArray("data");
                            // The list is made visible before parsing starts. If an element then
                            // fails to parse, onFinished treats the load as succeeded and shows no
                            // failure text.
                            mRecyclerView.setVisibility(View.VISIBLE);
                            for (int i = 0; i < array.length(); i++) {
                                // Each element is turned back into text and mapped onto
                                // WeekWorkListBean with fastjson. The items keep the server's
                                // order.
                                WeekWorkListBean bean = JSON.parseObject(array.getJSONObject(i).toString(),
                                        WeekWorkListBean.class);
                                mList.add(bean);
                            }
                            setAdapterData();
                        } else {
                            isDataNull = true;
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getWeekWorkList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getWeekWorkList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getWeekWorkList-onFinished===========");
                mLoadingLL.setVisibility(View.GONE);
                // Example: a statusCode of 0 leaves the list hidden with isDataNull false, so the
                // failure text appears and a tap on it reloads. A null "data" sets isDataNull, so
                // neither the list nor the failure text appears.
                if (mRecyclerView.getVisibility() != View.VISIBLE && !isDataNull) {
                    loading_fail.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A new adapter is made on every successful load. The permission flags are read when the
     * adapter is built, not when the activity starts.
     */
    public void setAdapterData() {
        mAdapter = new WeekWorkListAdapter();
        mAdapter.addDatas(mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object obj) {
                Intent intent;
                // The flag is read on each tap: admins open the meeting screen and everyone else
                // opens the plain week-work screen.
                if (SharedPreferencesUtil.getIntDataFromSP(getBaseContext(), "TEACHER_PERMISSION",
                        "IsPlanExecutorAdmin") == 1) {
                    intent = new Intent(WeekWorkListActivity.this, WeekWorkMeetingActivity.class);
                } else {
                    intent = new Intent(WeekWorkListActivity.this, WeekWorkActivity.class);
                }
                // The week number is turned into a string by concatenation, while the date and
                // plan id are passed with their bean types.
                intent.putExtra("WEEK_NUM", "" + mList.get(position).getWeekNum());
                intent.putExtra("WEEK_WORK_DATE", mList.get(position).getGatherDate());
                intent.putExtra("WEEK_WORK_ID", mList.get(position).getPlanId());
                startActivity(intent);
            }
        });
        // Long-press delete is attached only if AllotTeacher is 1 when the adapter is built. A
        // later change by updateWeekWorkTeacher takes effect on the next load.
        if (SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION",
                "AllotTeacher") == 1) {
            mAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int position, Object obj) {
                    // 长按弹出删除弹窗
                    showUpdateDialog(position);
                }
            });
        }
    }

    /**
     * Builds the confirmation on the UI thread. The dialog cannot be dismissed by tapping outside,
     * so only the two buttons close it.
     */
    private void showUpdateDialog(final int pos) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(WeekWorkListActivity.this);
                builder.setMessage("确定删除该工作要点?");
                builder.setCancelable(false);

                builder.setPositiveButton("删除",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // 删除周清
                                deleteWeekWork(pos);
                                dialog.dismiss();
                            }
                        });

                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    /**
     * 新建周清工作
     */
    public void createWeekWork(String weekNum, String startTime) {
        // The teacher id is sent as a string here, unlike the other requests. Success reloads the
        // full list, and statusHint is shown whatever the status.
        RequestUtils.getInstance().createWeekWork(weekNum, startTime, getTeacherIdStr(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createWeekWork===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    if (statusCode == 1) {
                        getWeekWorkList();
                    }
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createWeekWork-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createWeekWork-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createWeekWork-onFinished===========");
            }
        });
    }

    /**
     * 修改创建周清工作权限
     */
    public void updateWeekWorkTeacher(final int teacherId, final int allotTeacherId) {
        Log.d(TAG, "addPLessonTeacher=========" + teacherId + "---" + allotTeacherId);
        isAddSuccess = false;
        RequestUtils.getInstance().updateWeekWorkTeacher(teacherId, allotTeacherId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "addPLessonTeacher===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    if (statusCode == 1) {
                        isAddSuccess = true;
                        // Only when the right stays with the current teacher are the create button
                        // and divider shown and the stored AllotTeacher flag set to 1.
                        if (teacherId == allotTeacherId) {
                            mTvCreate.setVisibility(View.VISIBLE);
                            mTvLine.setVisibility(View.VISIBLE);
                            SharedPreferencesUtil.setDataToSP(getBaseContext(),
                                    "TEACHER_PERMISSION", "AllotTeacher", 1, 0);
                        } else {
                            // The buttons and flag are changed only if create was showing, so a
                            // teacher who never had the right has nothing cleared.
                            if (mTvCreate.getVisibility() != View.GONE) {
                                mTvCreate.setVisibility(View.GONE);
                                mTvLine.setVisibility(View.GONE);
                                SharedPreferencesUtil.setDataToSP(getBaseContext(),
                                        "TEACHER_PERMISSION", "AllotTeacher", 0, 0);
                            }
                        }
                    }
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getLessonTopicList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getLessonTopicList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getLessonTopicList-onFinished===========");
                // Any outcome other than statusCode 1 leaves isAddSuccess false: an error, a
                // cancel, another code or bad JSON. A non-1 code therefore shows both statusHint
                // and this toast.
                if (!isAddSuccess) {
                    ToastUtil.toShortToast(getBaseContext(), "授权失败！");
                }
            }
        });
    }

    /**
     * 删除周清工作
     */
    private void deleteWeekWork(final int itemPos) {
        // A new loading dialog is made for each delete and shown until onFinished dismisses it.
        // The request identifies the entry by its week number, not its plan id.
        mLoadingDialog = new LoadingDialog(this, "正在删除...");
        mLoadingDialog.show();
        RequestUtils.getInstance().deleteWeekWork(getTeacherId(), mList.get(itemPos).getWeekNum(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteWeekWork===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");
                    if (statusCode == 1) {
                        // The row is removed from the adapter's data. The range notify then
                        // rebinds later rows with their new positions. Example: removing index 2
                        // of 5 leaves 4 items and notifies range (2, 4).
                        mAdapter.getDatas().remove(itemPos);
                        mAdapter.notifyItemRemoved(itemPos);
                        mAdapter.notifyItemRangeChanged(itemPos, mAdapter.getDatas().size());
                    }
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteWeekWork-onError===========" + ex.toString());
                handleException(ex);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deleteWeekWork-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deleteWeekWork-onFinished===========");
                // Dismissing here closes the dialog on success and on failure alike.
                mLoadingDialog.dismiss();
            }
        });
    }
}
