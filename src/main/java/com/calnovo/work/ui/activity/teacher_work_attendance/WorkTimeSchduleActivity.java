/*
 * Shows a week of shift assignments per teacher as a landscape table, lets the user edit cells and
 * sends the edits to the server. Startup fetches the role list and builds one radio button per
 * role, with a locally built entry first. It then loads the current week's schedule for that role,
 * and the week arrows and role changes reload it. Edits come from three dialogs: one cell, one
 * weekday column across every row, or a whole row from a cycle. Each edit flags the cells as
 * changed and registers the row in a map keyed by teacher id plus week start date; reloads swap
 * those rows back in, and the update button sends every flagged cell as a JSON list.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.TempletGridViewAdapter;
import com.calnovo.work.adapter.WorkTempletAdapter;
import com.calnovo.work.bean.SchedulingJson;
import com.calnovo.work.bean.SchoolDepartment;
import com.calnovo.work.bean.WorkCycle;
import com.calnovo.work.bean.WorkTemplet;
import com.calnovo.work.bean.WorkTimeDetail;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 排班表
 */

public class WorkTimeSchduleActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_mon)
    TextView mTvOne;
    @BindView(R.id.tv_tue)
    TextView mTvTwo;
    @BindView(R.id.tv_wed)
    TextView mTvThree;
    @BindView(R.id.tv_thur)
    TextView mTvFour;
    @BindView(R.id.tv_fri)
    TextView mTvFir;
    @BindView(R.id.tv_sat)
    TextView mTvSix;
    @BindView(R.id.tv_sun)
    TextView mTvSeven;
    @BindView(R.id.radiagroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.update)
    TextView mTvUpdate;
    /**
     * The seven header views in Monday-to-Sunday order; view i shows the date at index i of
     * mCurrentWeekDateList.
     */
    List<TextView> mTextViewList;
    List<SchoolDepartment> mRoleBeanList;
    /**
     * Role id as a string, taken from the checked radio button's list entry and passed to every
     * schedule request.
     */
    String mCurrentRoId;
    /**
     * Dates of the shown week; element 0 and the last element become mStartDate and mEndDate.
     */
    List<String> mCurrentWeekDateList;
    List<WorkTemplet> mWorkTempletList;
    WorkTempletAdapter mAdapter;
    String mStartDate;
    String mEndDate;
    /**
     * Group id read from shared preferences at startup and sent with every load and update.
     */
    int mGroupId;
    /**
     * Edited rows keyed by teacher id concatenated with the week start, so teacher 12 in the week
     * starting S is stored under "12" followed by S; it survives week and role switches and
     * replaces fresh server rows on reload.
     */
    HashMap<String, WorkTemplet> mChangeTimeMap;
    /**
     * The same edited row objects in the order they were first edited; the update button walks
     * this list to build the payload.
     */
    List<WorkTemplet> mChangeTempletList;
    List<WorkCycle> mCycleList;
    List<WorkTimeDetail> mShiftList;
    /**
     * The one cell currently highlighted; picking another cell clears the flag on this one.
     */
    WorkTemplet.ShiftListBean mChooseShiftBean;
    /**
     * Raw JSON from the intent, parsed into mCycleList and mShiftList only when a dialog first
     * needs them.
     */
    String mCycleJson;
    String mShiftJson;
    /**
     * Reassigned by every request method, each of which shows a new dialog and dismisses it in its
     * callbacks.
     */
    LoadingDialog loadingDailog;
    boolean canUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewAndStatusBar(this, R.layout.activity_work_time_schdule, R.color.top_bar_bg, true);
        initView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Requests landscape only when a different orientation is set, so an already landscape
        // activity is not asked again.
        if(getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * The role request is issued before mStartDate and mEndDate are set below, so the schedule
     * request made in its callback relies on those fields being filled by the time the response
     * arrives.
     */
    private void initView() {
        // 排班周期和班次
        mShiftJson = getIntent().getStringExtra("TEMPLET_SHIFT");
        mCycleJson = getIntent().getStringExtra("TEMPLET_CYCLE");
        mGroupId = SharedPreferencesUtil.getIntDataFromSP(this, "SP_GROUPID", "GROUPID");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getRoleList();
        // 修改按钮初始不可点击
        mTvUpdate.setClickable(false);
        // Alpha 0.5 also serves as the no-edits-yet marker: the edit dialogs check for exactly 0.5
        // before enabling the button.
        mTvUpdate.setAlpha(0.5f);
        mTextViewList = new ArrayList<>();
        mCurrentWeekDateList  =new ArrayList<>();
        mTextViewList.add(mTvOne);
        mTextViewList.add(mTvTwo);
        mTextViewList.add(mTvThree);
        mTextViewList.add(mTvFour);
        mTextViewList.add(mTvFir);
        mTextViewList.add(mTvSix);
        mTextViewList.add(mTvSeven);
        canUpdate = true;
        // The header loop below indexes seven views, so the list returned here must hold no more
        // than seven dates.
        mCurrentWeekDateList.addAll(DateTimeUtil.getSevenDateList(DateTimeUtil.getCurrentDate(), true, true));
        mStartDate = mCurrentWeekDateList.get(0);
        mEndDate = mCurrentWeekDateList.get(mCurrentWeekDateList.size()-1);
        for (int i =0; i<mCurrentWeekDateList.size(); i++)
        {
            // substring(5,10) keeps the five characters at indices 5 to 9 of the date string,
            // shown above the weekday name.
            mTextViewList.get(i).setText(mCurrentWeekDateList.get(i).substring(5,10)+"\n"+ DateTimeUtil.getWeekStrFromDate(mCurrentWeekDateList.get(i)));
        }
    }

    @OnClick({R.id.back, R.id.next, R.id.pervious, R.id.update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Builds the next week from the current end date; start and end are reread from the
            // new list before the reload, so later edits are keyed to the new week.
            case R.id.next: // 下一周
                mCurrentWeekDateList.clear();
                mCurrentWeekDateList = DateTimeUtil.getSevenDateList(mEndDate, true, false);
                for (int i =0; i<mCurrentWeekDateList.size(); i++)
                {
                    mTextViewList.get(i).setText(mCurrentWeekDateList.get(i).substring(5,10)+"\n"+ DateTimeUtil.getWeekStrFromDate(mCurrentWeekDateList.get(i)));
                }
                mStartDate = mCurrentWeekDateList.get(0);
                mEndDate = mCurrentWeekDateList.get(mCurrentWeekDateList.size()-1);
                getWorkTimeSchedule(mGroupId, mCurrentRoId, mStartDate, mEndDate);
                break;
            case R.id.pervious: // 上一周
                mCurrentWeekDateList.clear();
                // Builds the previous week from the current start date, then updates start, end
                // and the table the same way as next.
                mCurrentWeekDateList = DateTimeUtil.getSevenDateList(mStartDate, false, false);
                for (int i =0; i<mCurrentWeekDateList.size(); i++)
                {
                    mTextViewList.get(i).setText(mCurrentWeekDateList.get(i).substring(5,10)+"\n"+ DateTimeUtil.getWeekStrFromDate(mCurrentWeekDateList.get(i)));
                }
                mStartDate = mCurrentWeekDateList.get(0);
                mEndDate = mCurrentWeekDateList.get(mCurrentWeekDateList.size()-1);
                getWorkTimeSchedule(mGroupId, mCurrentRoId, mStartDate, mEndDate);
                break;
            case R.id.update:
                // Null until the first edit, so pressing update before any change sends nothing.
                if(mChangeTempletList !=null)
                {
                    List<SchedulingJson> list = new ArrayList<>();
                    // Rows edited in any visited week are still in this list, so the payload can
                    // cover several weeks; each changed cell becomes one entry with its teacher,
                    // shift id and attend date.
                    for (WorkTemplet workTemplet: mChangeTempletList)
                    {
                        List<WorkTemplet.ShiftListBean> shiftList = workTemplet.getShiftList();
                        for(int i=0; i<shiftList.size(); i++)
                        {
                            if(shiftList.get(i).isChange())
                            {
                                list.add(new SchedulingJson(workTemplet.getTeacherId(), shiftList.get(i).getShiftId(), shiftList.get(i).getAttendDate()));
                            }
                        }
                    }
                    // fastjson serializes the list to a JSON array string, one object per changed
                    // cell.
                    updateWorkTimeSchdule(mGroupId, JSON.toJSONString(list));
                }
                break;
        }
    }

    /**
     * Header taps map Monday to 1 through Sunday to 7; the dialog uses that number minus one as
     * the cell position in every row.
     */
    @OnClick({R.id.tv_mon, R.id.tv_tue, R.id.tv_wed, R.id.tv_thur, R.id.tv_fri, R.id.tv_sat, R.id.tv_sun})
    public void onWeekClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_mon:
                showChangeAllShiftListDialog(1);
                break;
            case R.id.tv_tue:
                showChangeAllShiftListDialog(2);
                break;
            case R.id.tv_wed:
                showChangeAllShiftListDialog(3);
                break;
            case R.id.tv_thur:
                showChangeAllShiftListDialog(4);
                break;
            case R.id.tv_fri:
                showChangeAllShiftListDialog(5);
                break;
            case R.id.tv_sat:
                showChangeAllShiftListDialog(6);
                break;
            case R.id.tv_sun:
                showChangeAllShiftListDialog(7);
                break;
        }
    }

    /**
     * Joins shift ids with commas and no trailing comma: ids 3, 5, 8 give "3,5,8"; an empty list
     * gives an empty string.
     */
    private String getStringFromList(List<WorkTemplet.ShiftListBean> list)
    {
        String str = "";
        for (int i =0; i<list.size(); i++)
        {
            if(i != list.size()-1)
            {
                str +=  list.get(i).getShiftId()+",";
            }else
                str += list.get(i).getShiftId();
        }
        return str;
    }

    /**
     * 显示角色选项
     */
    public void setSubjectDataToView()
    {
        // Returns without touching the group if the role list was never created.
        if(mRoleBeanList ==null)
            return;
        // Clears buttons from an earlier call so the new buttons' indices restart at 0.
        if(mRadioGroup.getChildCount()!=0){
            mRadioGroup.removeAllViews();
        }
        for (int i = 0; i < mRoleBeanList.size(); i++) {
            final RadioButton rb = new RadioButton(this);//动态创建RadioButton
            //设置Margin 左 上 右 下
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10,10,50,10);
            rb.setPadding(10,0,10,0);
            rb.setLayoutParams(params);
            rb.setText(mRoleBeanList.get(i).getRoleName());//设置显示角色名称
            rb.setTextColor(getResources().getColorStateList(R.color.rbtn_text_selector));
            rb.setTextSize(16);
            rb.setGravity(Gravity.CENTER);//使RadioButton文字居中
            rb.setBackground(ContextCompat.getDrawable(getBaseContext(),R.drawable.rbtn_templet_bg_selector));
            //去掉RadioButton的按钮图标
            rb.setButtonDrawable(new BitmapDrawable((String) null));
            // The button id equals its list index, which lets the listener below use checkedId
            // directly as an index into mRoleBeanList.
            rb.setId(i);//设置每个RadioButton的ID号
            mRadioGroup.addView(rb,i);//将RadioButton添加进RadioGroup中去
        }
        // Checking before the listener is attached means this first selection triggers no request;
        // getRoleList sets mCurrentRoId and loads the schedule itself.
        mRadioGroup.check(0);//初始化时勾选第一个radiobutton
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing role reloads the same week for the new role; rows already edited for
                // the same teacher and week still replace the server rows.
                mCurrentRoId = mRoleBeanList .get(checkedId).getRoleId()+"";
                getWorkTimeSchedule(mGroupId, mCurrentRoId, mStartDate, mEndDate);
            }
        });
    }

    /**
     * On status 1 with data, prepends a local entry, builds the buttons and loads the schedule for
     * that first entry; another status code only toasts the hint, and a JSON parse error is only
     * printed, leaving the table empty.
     */
    private void getRoleList() {
        loadingDailog = new LoadingDialog(this, "正在加载...");
        loadingDailog.show();
        mRoleBeanList = new ArrayList<>();
        RequestUtils.getInstance().getRoleList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getRoleList==========" + result.toString());
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(result);
                    int statusCode = jsonObj.getInt("statusCode");
                    String statusHint = jsonObj.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObj.isNull("data")) {
                            org.json.JSONArray data = jsonObj.getJSONArray("data");
                            List<SchoolDepartment> list = JSONArray.parseArray(data.toString(), SchoolDepartment.class);
                            // Inserted at index 0 so it lines up with the radio button checked by
                            // default.
                            mRoleBeanList.add(0, new SchoolDepartment(-1, "全部", null));
                            mRoleBeanList.addAll(list);
                            setSubjectDataToView();
                            loadingDailog.dismiss();
                            // Must match the button checked in setSubjectDataToView, which is
                            // index 0.
                            mCurrentRoId = mRoleBeanList.get(0).getRoleId()+"";
                            getWorkTimeSchedule(mGroupId, mCurrentRoId, mStartDate, mEndDate);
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
                Log.d(TAG, "getRoleList-onError===========" + ex.toString());
                handleException(ex);
                loadingDailog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getRoleList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                // Dismisses on every outcome, including cancellation, which has no dismiss of its
                // own.
                loadingDailog.dismiss();
                Log.d(TAG, "getRoleList-onFinished===========");
            }
        });
    }

    /**
     * Empties the shared row list in place rather than replacing it, because the adapter holds
     * this same list instance; notifying right away clears the table while the request runs.
     */
    private void getWorkTimeSchedule(int groupId, String roleId , String startTime, String endTime) {
        if(mWorkTempletList==null) {
            mWorkTempletList = new ArrayList<>();
        }else {
            mWorkTempletList.clear();
            if (mAdapter!=null)
                mAdapter.notifyDataSetChanged();
        }
        // Each load gets its own dialog, dismissed in onFinished.
        loadingDailog = new LoadingDialog(this, "加载中...");
        loadingDailog.show();
        RequestUtils.getInstance().getWorkTimeSchedule(getTeacherId(), groupId, roleId, startTime, endTime, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getWorkTimeSchedule==========" + result.toString());
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(result);
                    int statusCode = jsonObj.getInt("statusCode");
                    String statusHint = jsonObj.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObj.isNull("data")) {
                            org.json.JSONArray data = jsonObj.getJSONArray("data");
                            List<WorkTemplet> list = new ArrayList<>();
                            for (int i =0; i<data.length(); i++)
                            {
                                WorkTemplet bean = JSON.parseObject(data.getJSONObject(i).toString(), WorkTemplet.class);
                                // A row already edited for this teacher and week is used instead
                                // of the server copy, keeping unsent edits visible after switching
                                // weeks or roles; the server copy is dropped.
                                if(mChangeTimeMap !=null&&mChangeTimeMap.get(bean.getTeacherId()+mStartDate)!=null)
                                {
                                    list.add(mChangeTimeMap.get(bean.getTeacherId()+mStartDate));
                                }else
                                    list.add(bean);
                            }
                            mWorkTempletList.addAll(list);
                            setDataToView();
                        }else {
                            if (mAdapter!=null)
                                mAdapter.notifyDataSetChanged();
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
                Log.d(TAG, "getWorkTimeSchedule-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getWorkTimeSchedule-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                loadingDailog.dismiss();
                Log.d(TAG, "getWorkTimeSchedule-onFinished===========");
            }
        });
    }

    /**
     * Creates the adapter once, bound to mWorkTempletList, and wires name taps to the cycle dialog
     * and cell taps to the shift dialog; later calls only refresh it.
     */
    private void setDataToView() {
        if (mAdapter == null) {
            mAdapter = new WorkTempletAdapter(getBaseContext(), mWorkTempletList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemNameClickListener(new WorkTempletAdapter.OnItemNameClickListener() {
                @Override
                public void onItemNameClick(int position, WorkTemplet bean) {
                    showCycleListDialog(bean);
                }
            });
            mAdapter.setOnItemContentClickListener(new WorkTempletAdapter.OnItemContentClickListener() {
                @Override
                public void onItemContentClick(final int position, final int posi, WorkTemplet bean, final TempletGridViewAdapter adapter) {
                    // Reads the cell from the row list by position rather than from bean, so the
                    // object edited is the one stored in mWorkTempletList.
                    final WorkTemplet.ShiftListBean shiftBean = mWorkTempletList.get(position).getShiftList().get(posi);
                    shiftBean.setChoose(true);
                    // Keeps at most one highlighted cell: the previous one is cleared unless it is
                    // the same cell tapped again.
                    if (mChooseShiftBean!=null&&mChooseShiftBean!=shiftBean)
                        mChooseShiftBean.setChoose(false);
                    mChooseShiftBean = shiftBean;
                    // Both the cell grid and the outer list are refreshed so the highlight change
                    // redraws in either row.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    showShiftListDialog(position, posi);
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets the user pick one shift for the cell at row outIndex, column pos; the shift list is
     * parsed from the intent JSON once and reused by both shift dialogs.
     */
    private void showShiftListDialog(final int outIndex, final int pos)
    {
        if(mShiftList==null)
            mShiftList = JSONArray.parseArray(mShiftJson, WorkTimeDetail.class);
        String[] shiftNames = new String[mShiftList.size()];
        for (int i =0; i<mShiftList.size(); i++)
        {
            shiftNames[i] = mShiftList.get(i).getShiftName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(WorkTimeSchduleActivity.this);
        builder.setTitle("选择班次");
        builder.setAdapter(new ArrayAdapter<String>(this, R.layout.item_work_time_schedule, android.R.id.text1, shiftNames), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Looks up the cell again at click time, so it edits whatever row sits at outIndex
                // when the choice is made.
                WorkTemplet.ShiftListBean shiftBean = mWorkTempletList.get(outIndex).getShiftList().get(pos);
                shiftBean.setShiftId(mShiftList.get(which).getShiftId());
                shiftBean.setShiftName(mShiftList.get(which).getShiftName());
                shiftBean.setChange(true);
                mAdapter.notifyDataSetChanged();
                if (mChangeTimeMap==null)
                    mChangeTimeMap = new HashMap<>();
                if(mChangeTempletList==null)
                    mChangeTempletList = new ArrayList<>();
                // A row is registered only on its first edit for a given week, so the update list
                // holds each row object once; later edits change that same object.
                if(mChangeTimeMap.get(mWorkTempletList.get(outIndex).getTeacherId()+mStartDate)==null)
                {
                    mChangeTimeMap.put(mWorkTempletList.get(outIndex).getTeacherId()+mStartDate, mWorkTempletList.get(outIndex));
                    mChangeTempletList.add(mWorkTempletList.get(outIndex));
                }
                // Enables update on the first edit only; after that alpha is 1 and this check is
                // skipped.
                if(mTvUpdate.getAlpha()== 0.5f)
                {
                    mTvUpdate.setClickable(true);
                    mTvUpdate.setAlpha(1);
                }
            }
        });
        builder.show();
    }

    /**
     * Applies one chosen shift to the same weekday column in every loaded row; index runs from 1
     * for Monday to 7 for Sunday, so each row's shift list must hold at least index cells.
     */
    private void showChangeAllShiftListDialog(final int index)
    {
        if(mShiftList==null)
            mShiftList = JSONArray.parseArray(mShiftJson, WorkTimeDetail.class);
        String[] shiftNames = new String[mShiftList.size()];
        for (int i =0; i<mShiftList.size(); i++)
        {
            shiftNames[i] = mShiftList.get(i).getShiftName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(WorkTimeSchduleActivity.this);
        builder.setTitle("选择班次");
        builder.setAdapter(new ArrayAdapter<String>(this, R.layout.item_work_time_schedule, android.R.id.text1, shiftNames),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Null until the first schedule load starts; with no rows there is nothing to
                // change.
                if (mWorkTempletList==null)
                    return;
                for (int i =0;i <mWorkTempletList.size(); i++)
                {
                    WorkTemplet.ShiftListBean shiftBean = mWorkTempletList.get(i).getShiftList().get(index-1);
                    shiftBean.setShiftId(mShiftList.get(which).getShiftId());
                    shiftBean.setShiftName(mShiftList.get(which).getShiftName());
                    shiftBean.setChange(true);
                    if (mChangeTimeMap==null)
                        mChangeTimeMap = new HashMap<>();
                    if(mChangeTempletList==null)
                        mChangeTempletList = new ArrayList<>();
                    // Every loaded row ends up registered here, so pressing update afterwards
                    // sends that whole column plus any earlier edits.
                    if(mChangeTimeMap.get(mWorkTempletList.get(i).getTeacherId()+mStartDate)==null)
                    {
                        mChangeTimeMap.put(mWorkTempletList.get(i).getTeacherId()+mStartDate, mWorkTempletList.get(i));
                        mChangeTempletList.add(mWorkTempletList.get(i));
                    }
                    if(mTvUpdate.getAlpha()== 0.5f)
                    {
                        mTvUpdate.setClickable(true);
                        mTvUpdate.setAlpha(1);
                    }
                }
                if (mAdapter!=null)
                    mAdapter.notifyDataSetChanged();
            }
        });
        builder.show();
    }

    /**
     * Fills a whole row from a chosen cycle: each cell's weekNum, 1 to 7, selects the cycle's
     * Monday to Sunday shift; a cell with any other weekNum is left unchanged and unflagged.
     */
    private void showCycleListDialog(final WorkTemplet bean)
    {
        if(mCycleList==null)
            mCycleList = JSONArray.parseArray(mCycleJson, WorkCycle.class);
        String[] cycleNames = new String[mCycleList.size()];
        for (int i =0; i<mCycleList.size(); i++)
        {
            cycleNames[i] = mCycleList.get(i).getCycleName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(WorkTimeSchduleActivity.this);
        builder.setTitle("选择排班周期");
        builder.setAdapter(new ArrayAdapter<String>(this, R.layout.item_work_time_schedule, android.R.id.text1, cycleNames), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // bean is the row object passed by the adapter and is edited in place, so the
                // table and the change map share it.
                List<WorkTemplet.ShiftListBean> list = bean.getShiftList();
                for (int i =0; i<list.size(); i++)
                {
                    switch (list.get(i).getWeekNum())
                    {
                        case 1:
                            list.get(i).setShiftId(mCycleList.get(which).getMonShiftId());
                            list.get(i).setShiftName(mCycleList.get(which).getMonShiftName());
                            list.get(i).setChange(true);
                            break;
                        case 2:
                            list.get(i).setShiftId(mCycleList.get(which).getTueShiftId());
                            list.get(i).setShiftName(mCycleList.get(which).getTueShiftName());
                            list.get(i).setChange(true);
                            break;
                        case 3:
                            list.get(i).setShiftId(mCycleList.get(which).getWedShiftId());
                            list.get(i).setShiftName(mCycleList.get(which).getWedShiftName());
                            list.get(i).setChange(true);
                            break;
                        case 4:
                            list.get(i).setShiftId(mCycleList.get(which).getThurShiftId());
                            list.get(i).setShiftName(mCycleList.get(which).getThurShiftName());
                            list.get(i).setChange(true);
                            break;
                        case 5:
                            list.get(i).setShiftId(mCycleList.get(which).getFriShiftId());
                            list.get(i).setShiftName(mCycleList.get(which).getFriShiftName());
                            list.get(i).setChange(true);
                            break;
                        case 6:
                            list.get(i).setShiftId(mCycleList.get(which).getSatShiftId());
                            list.get(i).setShiftName(mCycleList.get(which).getSatShiftName());
                            list.get(i).setChange(true);
                            break;
                        case 7:
                            list.get(i).setShiftId(mCycleList.get(which).getSunShiftId());
                            list.get(i).setShiftName(mCycleList.get(which).getSunShiftName());
                            list.get(i).setChange(true);
                            break;
                    }
                }
                mAdapter.notifyDataSetChanged();
                if (mChangeTimeMap==null)
                    mChangeTimeMap = new HashMap<>();
                if(mChangeTempletList==null)
                    mChangeTempletList = new ArrayList<>();
                // Registered under this teacher and the current week start, the same key the other
                // dialogs and the reload lookup use.
                if(mChangeTimeMap.get(bean.getTeacherId()+mStartDate)==null)
                {
                    mChangeTimeMap.put(bean.getTeacherId()+mStartDate, bean);
                    mChangeTempletList.add(bean);
                }
                if(mTvUpdate.getAlpha()== 0.5f)
                {
                    mTvUpdate.setClickable(true);
                    mTvUpdate.setAlpha(1);
                }
            }
        });
        builder.show();
    }

    /**
     * Sends the payload and toasts the server's status hint whatever its code; the change map and
     * list are kept as they are afterwards, so those rows stay in later payloads.
     */
    private void updateWorkTimeSchdule(int groupId, String schedulingJson) {
        Log.d("TEST","================schedulingJson:"+schedulingJson);
        loadingDailog = new LoadingDialog(this, "正在保存");
        loadingDailog.show();
        RequestUtils.getInstance().updateWorkTimeSchedule(getTeacherId(), groupId, schedulingJson, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "updateWorkTimeSchedule==========" + result.toString());
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(result);
                    int statusCode = jsonObj.getInt("statusCode");
                    String statusHint = jsonObj.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "updateWorkTimeSchedule-onError===========" + ex.toString());
                // onFinished dismisses again after onError, so the dialog is closed on every
                // outcome.
                handleException(ex);
                loadingDailog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "updateWorkTimeSchedule-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                loadingDailog.dismiss();
                Log.d(TAG, "updateWorkTimeSchedule-onFinished===========");
            }
        });
    }
}
