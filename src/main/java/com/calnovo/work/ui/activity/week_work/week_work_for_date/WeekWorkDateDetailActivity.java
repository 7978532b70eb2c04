/*
 * Shows the content items of one week's work meeting, passed in as a JSON WeekWorkListBean extra,
 * and lets the user filter, open, delete and publish them. initView parses the bean, derives
 * isFormal and the visibility of the menu and publish button from the conference status and two
 * permission ints in shared preferences, wires the three filter check boxes, then calls
 * getWeekWorkDateContent. That method clears mList, requests items with the current executor id
 * and date (-1 and null mean no filter), refills mList and hands it to setAdapterData, which
 * builds the adapter once and only refreshes it later. Item clicks open CreateWeekWorkDateActivity
 * for editing or read-only viewing, long clicks delete through deleteWeekWorkDateItem, and
 * pushWeekWorkDate publishes the whole meeting and closes the screen.
 */
package com.calnovo.work.ui.activity.week_work.week_work_for_date;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnovo.chat.R;
import com.calnovo.chat.customView.SHContextMenu;
import com.calnovo.chat.domain.ContextMenuItem;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.WeekWorkDateItemAdapter;
import com.calnovo.work.bean.WeekWorkDateItem;
import com.calnovo.work.bean.WeekWorkListBean;
import com.calnovo.work.dialog.ToastDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.SelectTeacherActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.DialogHelper;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.common.Callback;

/**
 * @Desc: 某一周的按周查看的工作会议内容列表
 **/
public class WeekWorkDateDetailActivity extends BaseActivity {

    /**
     * Top-right icon; it becomes a "more" icon when isShowMenu is true, and tapping it opens
     * either the context menu or the filter panel directly.
     */
    @BindView(R.id.iv_create)
    ImageView mIvCreate;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;

    /**
     * Filter panel holding the check boxes and pickers; the menu's first item or iv_create shows
     * it, and tv_cancel hides it again.
     */
    @BindView(R.id.ll_choose_date_and_executor)
    LinearLayout ll_choose_date_and_executor;

    /**
     * Three filter boxes: checking "all" unchecks the other two, and checking date or executor
     * unchecks "all", so date and executor can be combined.
     */
    @BindView(R.id.check_box_all)
    CheckBox check_box_all;
    @BindView(R.id.check_box_date)
    CheckBox check_box_date;
    @BindView(R.id.check_box_executor)
    CheckBox check_box_executor;

    @BindView(R.id.ll_choose_date)
    LinearLayout ll_choose_date;
    @BindView(R.id.ll_choose_executor)
    LinearLayout ll_choose_executor;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_push)
    TextView tv_push;

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_executor)
    TextView tv_executor;

    @BindView(R.id.iv_show)
    ImageView iv_show;

    /**
     * Built once by setAdapterData and fed mList; later loads only notify it.
     */
    WeekWorkDateItemAdapter mAdapter;
    /**
     * Single list backing the adapter, cleared in place on each reload and shortened by position
     * after a delete.
     */
    ArrayList<WeekWorkDateItem> mList;
    /**
     * Date filter; null means no filter, otherwise the first ten characters of a label chosen from
     * strList.
     */
    private String mCurrentDate;
    /**
     * Executor filter; -1 means no filter, otherwise the TEACHER_ID returned by
     * SelectTeacherActivity.
     */
    int mCurrentExecutorId;

    /**
     * When set true, the next onRestart reloads the list with the current filters and resets it to
     * false.
     */
    public static boolean isRefresh;
    /**
     * Labels for the date picker, one per distinct date and weekday pair in the order first seen;
     * only unfiltered loads rebuild it.
     */
    List<String> strList;
    /**
     * The week being shown; its conferenceId keys the load and publish requests, and its
     * conference status decides isFormal.
     */
    WeekWorkListBean mCurrentWeekWorkListBean;

    boolean isDataNull = false;  //接口返回的数据是否为空
    boolean isFormal = false;     //是否是正式稿了
    /**
     * When false, tapping iv_create skips the menu and opens the filter panel straight away.
     */
    boolean isShowMenu;     //是否显示更多内容按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_week_work_date_detail, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        mCurrentWeekWorkListBean = JSONObject.parseObject(getIntent().getStringExtra("WEEK_WORK_LIST_BEAN"), WeekWorkListBean.class);
        // Start with no executor filter so the first load returns the whole meeting.
        mCurrentExecutorId = -1;
        // A missing bean ends the screen with a data-error toast before any listener is wired,
        // since the load and publish requests read its conference id.
        if (mCurrentWeekWorkListBean == null) {
            ToastUtil.ToastDataException(this);
            finish();
            return;
        }

        // Publish is offered only before the meeting is formal and only to teachers with allot
        // permission; for example status 0 with ConferenceAllotAdmin 1 shows it, while status 1
        // hides it whatever the permission.
        if (mCurrentWeekWorkListBean.getConferenceStatus() != 1 && SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION", "ConferenceAllotAdmin") == 1) {
            tv_push.setVisibility(View.VISIBLE);
        } else {
            tv_push.setVisibility(View.GONE);
        }

        isFormal = mCurrentWeekWorkListBean.getConferenceStatus() == 1;

        mTvTitle.setText("第" + mCurrentWeekWorkListBean.getWeekNum() + "周工作会议");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Either permission is enough for the menu; for example status 0 with only
        // ConferenceExecutorAdmin 1 shows the menu while the branch above hides publish.
        if (!isFormal && (SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION", "ConferenceAllotAdmin") == 1
                || SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION", "ConferenceExecutorAdmin") == 1)) {
            //非正式稿时，有分配权限或跟踪者权限的老师都显示更多菜单
            mIvCreate.setImageResource(R.drawable.ic_week_woek_date_more);
            isShowMenu = true;
        }else{
            isShowMenu = false;
        }

        //查看全部内容
        check_box_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unchecking the other two boxes fires their own listeners, which hide their
                // pickers and clear their text; the lines below also clear the layouts and filter
                // values directly. Unchecking "all" does nothing.
                if (isChecked) {
                    //取消其他筛选条件，显示全部内容
                    check_box_date.setChecked(false);
                    check_box_executor.setChecked(false);
                    ll_choose_date.setVisibility(View.GONE);
                    ll_choose_executor.setVisibility(View.GONE);
                    mCurrentDate = null;
                    mCurrentExecutorId = -1;  //默认显示全部
                }
            }
        });
        //按照日期查看
        check_box_date.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only unchecks "all" when needed, so an executor selection already made is kept.
                if (isChecked) {
                    if (check_box_all.isChecked()) {
                        check_box_all.setChecked(false);
                    }
                    ll_choose_date.setVisibility(View.VISIBLE);
                } else {
                    //1.设置日期选择需要隐藏
                    ll_choose_date.setVisibility(View.GONE);
                    //2.清空选择的日期
                    mCurrentDate = null;
                    tv_date.setText("");
                }
            }
        });

        //按责任人查看
        check_box_executor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (check_box_all.isChecked()) {
                        check_box_all.setChecked(false);
                    }
                    ll_choose_executor.setVisibility(View.VISIBLE);
                } else {
                    //1.设置责任人选择需要隐藏
                    ll_choose_executor.setVisibility(View.GONE);
                    //2.清空选择的责任人
                    mCurrentExecutorId = -1;
                    tv_executor.setText("");
                }
            }
        });


        // First load runs unfiltered, which also fills strList for the date picker.
        getWeekWorkDateContent();
    }


    /**
     * 点击事件处理
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.btn_check_all, R.id.btn_to_check, R.id.tv_cancel, R.id.ll_choose_date, R.id.ll_choose_executor, R.id.tv_push ,R.id.iv_create, 2131297477})
    public void onBackClick(View view) {
        // Handles every bound click despite its name; the filter fields only take effect when
        // btn_to_check or btn_check_all triggers a load.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Resets the filter values without touching the check boxes; since both are then
            // unset, the load also rebuilds strList.
            case R.id.btn_check_all:   //查看全部内容，置空日期和责任人
                mCurrentExecutorId = -1;
                mCurrentDate = null;
                getWeekWorkDateContent();
                break;
            case R.id.btn_to_check:    //筛选时刷新列表
                // A checked box with no chosen value blocks the request; for example date checked
                // while mCurrentDate is null shows a hint and returns without loading.
                if (check_box_date.isChecked() && mCurrentDate == null) {
                    new ToastDialog(this).show("请选择日期或取消工作日期的勾选", 2000);
                    return;
                }
                if (check_box_executor.isChecked() && mCurrentExecutorId == -1) {
                    new ToastDialog(this).show("请选择负责人或取消负责人的勾选", 2000);
                    return;
                }

                // Unchecked boxes have already reset their value to null or -1, so only checked
                // filters reach the request.
                getWeekWorkDateContent();
                break;
            case R.id.tv_cancel:    //筛选时点击取消按钮，隐藏选择筛选部分
                if (ll_choose_date_and_executor.getVisibility() == View.VISIBLE) {
                    ll_choose_date_and_executor.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_choose_date:   //弹出选择日期框
                // Options come from strList, which only an unfiltered load fills.
                DialogHelper.getInstance(this).showListDialog("请选择日期", strList, new DialogHelper.DialogItemClickListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        // Labels are executeDate, two tabs and weekday text; keeping ten
                        // characters yields just the date when executeDate is ten characters long,
                        // while the full label is shown in tv_date.
                        mCurrentDate = content.substring(0, 10);
                        tv_date.setText(content);
                    }
                });
                break;
            case R.id.ll_choose_executor:   //选择责任人
                Intent intent = new Intent(this, SelectTeacherActivity.class);
                // Single-choice picker started with request code 1; its result is read in
                // onActivityResult.
                intent.putExtra("IS_SINGLE_CHOOSE", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_push:  //发布当前工作会议
                DialogHelper.getInstance(this).showNormalDialog("确认要发布本工作会议吗？发布完其他老师可见，且无法修改。", "马上发布", "算了，我再想想", new DialogHelper.DialogYesClickListener() {
                    @Override
                    public void onYesClick() {
                         // Publishing runs only after the user confirms; cancelling does nothing.
                         pushWeekWorkDate(mCurrentWeekWorkListBean.getConferenceId());
                    }

                    @Override
                    public void onNoClick() {

                    }
                });
                break;
            case R.id.iv_create:    //弹出工作会议一些操作
                // Mirrors initView: users without either permission, or viewing a formal meeting,
                // go straight to the filter panel.
                if (isShowMenu) {
                    showAttendanceMoreItem();
                }else{
                    //不显示菜单时直接展示顶部的筛选部分
                    ll_choose_date_and_executor.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    /**
     * 工作会议的更多操作
     */
    private void showAttendanceMoreItem() {
        // List order matters: onItemSelect treats index 0 as filter and index 1 as add.
        List<ContextMenuItem> itemList = new ArrayList<>();

        ContextMenuItem searchItem = new ContextMenuItem(getResources().getDrawable(R.drawable.ic_week_woek_date_search), "筛选", true, "#999999");
        ContextMenuItem addItem = new ContextMenuItem(getResources().getDrawable(R.drawable.ic_week_woek_date_create), "添加内容", true, "#999999", false);
        itemList.add(searchItem);
        itemList.add(addItem);
        SHContextMenu menu = new SHContextMenu(this);
        menu.setItemList(itemList);
        menu.showMenu(mIvCreate);
        menu.setOnItemSelectListener(new SHContextMenu.OnItemSelectListener() {
            @Override
            public void onItemSelect(int i) {
                switch (i) {
                    case 0:   //筛选,显示筛选布局
                        ll_choose_date_and_executor.setVisibility(View.VISIBLE);
                        break;
                    case 1:   //添加内容
                        //新建工作会议的某一天的内容
                        Intent intent = new Intent(WeekWorkDateDetailActivity.this, CreateWeekWorkDateActivity.class);
                        // A new item gets the whole week bean as JSON, whereas item clicks pass
                        // only the clicked item.
                        intent.putExtra("WEEK_WORK_LIST_BEAN", JSON.toJSONString(mCurrentWeekWorkListBean));
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; the executor picker is the only activity started for a
        // result here. A result without TEACHER_ID gives -1, which means no executor filter.
        if (resultCode == RESULT_OK) {
            mCurrentExecutorId = data.getIntExtra("TEACHER_ID", -1);
            String t = data.getStringExtra("TEACHER_NAME");
            tv_executor.setText(stringIsNull(t));
        }
    }

    /**
     * 获取本周所有周次的内容   包括（mCurrentExecutorId == -1 and mCurrentDate == null）查询所有内容
     */
    public void getWeekWorkDateContent() {
        // Clearing in place and notifying empties the rows while the request runs; the first call
        // just creates the list.
        if (mList != null) {
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mList = new ArrayList<>();
        }

        DialogHelper.getInstance(this).showLoadingDialog();
        Log.d(TAG, "getWeekWorkDateContent===========" + "mCurrentExecutorId：" + mCurrentExecutorId
                + "======mCurrentDate:" + mCurrentDate + "=====");
        // Unset filters are sent as -1 and null, which asks the server for the whole meeting.
        RequestUtils.getInstance().getWeekWorkDateContent(getTeacherId(), mCurrentWeekWorkListBean.getConferenceId(), mCurrentExecutorId, mCurrentDate, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getWeekWorkDateContent===========" + result.toString());
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // statusCode 1 means success; any other code only shows statusHint, and a null
                    // data field marks isDataNull and leaves the list empty.
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            mRecyclerView.setVisibility(View.VISIBLE);

                            // Only the first element of data is read; its contentList holds the
                            // items.
                            JSONArray contentList = data.getJSONObject(0).getJSONArray("contentList");

                            //如果是查看整个工作会议的内容，则重新统计一次有哪些日期
                            if (mCurrentExecutorId == -1 && mCurrentDate == null) {
                                if (strList == null) {
                                    strList = new ArrayList<>();
                                } else {
                                    strList.clear();
                                }
                            }
                            for (int i = 0; i < contentList.length(); i++) {
                                WeekWorkDateItem weekWorkDateItem = JSONObject.parseObject(contentList.getJSONObject(i).toString(), WeekWorkDateItem.class);

                                // The weekday text comes from the item's weekNum via getWeekStr3;
                                // because duplicates are skipped, three items on the same day add
                                // one label.
                                String z = weekWorkDateItem.getExecuteDate() + "\t\t" + DateTimeUtil.getWeekStr3(weekWorkDateItem.getWeekNum());
                                if (mCurrentExecutorId == -1 && mCurrentDate == null) {
                                    if (!strList.contains(z)) {
                                        strList.add(z);
                                    }
                                }
                                mList.add(weekWorkDateItem);
                            }

                            // Called only when data is present, so an empty or failed response
                            // leaves the rows cleared.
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
                Log.d(TAG, "getWeekWorkDateContent-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getWeekWorkDateContent-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getWeekWorkDateContent-onFinished===========");
                // Hiding the dialog in onFinished closes it after success, error and cancel alike.
                DialogHelper.getInstance(WeekWorkDateDetailActivity.this).hideLoadingDialog();

            }
        });
    }


    public void setAdapterData() {
        // Listeners are attached only with the first adapter; later calls just notify, relying on
        // mList being the same instance.
        if (mAdapter == null) {
            mAdapter = new WeekWorkDateItemAdapter();
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object o) {
                    WeekWorkDateItem weekWorkDateItem = (WeekWorkDateItem) o;
                    // Formal meetings are always read-only; otherwise hasAuthority 1 opens the
                    // editor, which differs only by omitting IS_ONLY_READ, and anything else opens
                    // read-only.
                    if (isFormal) {
                        //只读查看工作会议的某一天的内容
                        Intent intent = new Intent(WeekWorkDateDetailActivity.this, CreateWeekWorkDateActivity.class);
                        intent.putExtra("WEEK_DATE_ITEM", JSON.toJSONString(weekWorkDateItem));
                        intent.putExtra("IS_CREATE_NEW", false);
                        intent.putExtra("IS_ONLY_READ", true);
                        startActivity(intent);
                    } else {
                        if (weekWorkDateItem.getHasAuthority() == 1) {
                            //编辑工作会议的某一天的内容
                            Intent intent = new Intent(WeekWorkDateDetailActivity.this, CreateWeekWorkDateActivity.class);
                            intent.putExtra("WEEK_DATE_ITEM", JSON.toJSONString(weekWorkDateItem));
                            intent.putExtra("IS_CREATE_NEW", false);
                            startActivity(intent);
                        } else {
                            //只读查看工作会议的某一天的内容
                            Intent intent = new Intent(WeekWorkDateDetailActivity.this, CreateWeekWorkDateActivity.class);
                            intent.putExtra("WEEK_DATE_ITEM", JSON.toJSONString(weekWorkDateItem));
                            intent.putExtra("IS_CREATE_NEW", false);
                            intent.putExtra("IS_ONLY_READ", true);
                            startActivity(intent);
                        }
                    }

                }
            });
            mAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int position, Object o) {
                    WeekWorkDateItem weekWorkDateItem = (WeekWorkDateItem) o;
                    DialogHelper.getInstance(WeekWorkDateDetailActivity.this).showNormalDialog("确认要删除该工作会议内容吗？", "立刻删除", "不，我再想想", new DialogHelper.DialogYesClickListener() {
                        @Override
                        public void onYesClick() {
                            // Status and permission are checked after the user confirms, so the
                            // dialog appears even when deletion is refused.
                            if (isFormal) {
                                //工作会议状态已经为正式稿，则提示
                                ToastUtil.toShortToast(getBaseContext(), "工作会议内容为正式稿，无法删除");
                            } else {
                                if (weekWorkDateItem.getHasAuthority() == 1) {
                                    // The adapter position is passed along so the row can be
                                    // removed once the server agrees.
                                    deleteWeekWorkDateItem(weekWorkDateItem.getConferenceContenteId(), position);
                                } else {
                                    ToastUtil.toShortToast(getBaseContext(), "抱歉，您没有删除权限。");
                                }
                            }
                        }

                        @Override
                        public void onNoClick() {

                        }
                    });
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除某天的某个内容
     *
     * @param conferenceContenteId
     * @param position
     */
    public void deleteWeekWorkDateItem(int conferenceContenteId, int position) {
        // The loading dialog is closed in onFinished whatever the outcome.
        DialogHelper.getInstance(this).showDeleteLoadingDialog();
        RequestUtils.getInstance().deleteWeekWorkDateItem(getTeacherId(), conferenceContenteId, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "c===========" + result.toString());
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // statusHint is shown for both success and failure codes.
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        // Removes by the position captured at long-click time; on a failure code
                        // the list is left as it was.
                        mList.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteWeekWorkDateItem-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deleteWeekWorkDateItem-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deleteWeekWorkDateItem-onFinished===========");
                DialogHelper.getInstance(WeekWorkDateDetailActivity.this).hideLoadingDialog();

            }
        });
    }


    /**
     * Publishes the meeting, making it formal; on success the list screen is flagged to refresh
     * and this screen closes.
     */
    public void pushWeekWorkDate(int conferenceId) {
        DialogHelper.getInstance(this).showLoadingDialog("正在发布...");
        RequestUtils.getInstance().pushWeekWorkDate(getTeacherId(), conferenceId, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "c===========" + result.toString());
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        //发布成功
                        WeekWorkDateListActivity.isRefreshList = true;
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "pushWeekWorkDate-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "pushWeekWorkDate-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "pushWeekWorkDate-onFinished===========");
                // Closes the "publishing" dialog after success, error or cancel.
                DialogHelper.getInstance(WeekWorkDateDetailActivity.this).hideLoadingDialog();

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reload uses whatever filters are currently set, then the flag is cleared so later
        // restarts do not reload again.
        if (isRefresh) {
            getWeekWorkDateContent();
            isRefresh = false;
        }
    }
}
