/*
 * Shows and edits a weekly shift template for the teachers of one attendance group, always in
 * landscape. On start it fetches the role list and turns it into radio-button tabs, with a
 * synthetic first entry. It then fetches the template rows for the selected role into
 * mWorkTempletList, and the RecyclerView adapter shares that list by reference. Three picker
 * dialogs edit the rows: one cell at a time, one weekday across all rows, or a whole row from a
 * predefined cycle, with the choices taken from JSON passed in the launching intent. Each edited
 * row is recorded once per teacher in mChangeTempletMap and mChangeTempletList, which persist
 * across role switches, and the update button sends those rows to the server.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.TempletGridViewAdapter;
import com.calnovo.work.adapter.WorkTempletAdapter;
import com.calnovo.work.bean.SchoolDepartment;
import com.calnovo.work.bean.ShiftJsonBean;
import com.calnovo.work.bean.WorkCycle;
import com.calnovo.work.bean.WorkTemplet;
import com.calnovo.work.bean.WorkTimeDetail;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class WorkAttendanceTempletActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.radiagroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.update)
    TextView mTvUpdate;

    /**
     * Created once by setDataToView and then kept; it holds mWorkTempletList itself, so later
     * loads refresh it with notifyDataSetChanged instead of building a new adapter.
     */
    WorkTempletAdapter mAdapter;
    /**
     * Role tabs in radio-button order; index 0 is the synthetic entry with role id -1 added by
     * getRoleList, and each button's view id equals its index in this list.
     */
    List<SchoolDepartment> mRoleBeanList;
    /**
     * loadingDailog serves the role load and the save request, while mLoadingDialog serves each
     * template load and is replaced on every call to getWorkTemplet.
     */
    LoadingDialog loadingDailog;
    LoadingDialog mLoadingDialog;

    /**
     * Role id of the selected tab kept as a string, for example "-1" for the first tab; it is what
     * getWorkTemplet sends as the role.
     */
    String mCurrentRoId;
    /**
     * Rows currently shown; getWorkTemplet clears and refills this same instance, so the reference
     * the adapter holds stays valid.
     */
    List<WorkTemplet> mWorkTempletList;
    /**
     * mShiftList and mCycleList are parsed lazily from mShiftJson and mCycleJson by the first
     * dialog that needs them and then reused; the dialogs list names in this same order, so a
     * picked index maps straight back to an entry.
     */
    List<WorkTimeDetail> mShiftList;
    List<WorkCycle> mCycleList;

    /**
     * Raw JSON arrays from the intent extras TEMPLET_SHIFT and TEMPLET_CYCLE, kept unparsed until
     * a dialog needs them.
     */
    String mShiftJson;
    String mCycleJson;
    /**
     * Attendance group id read from shared preferences; it is sent with both the template load and
     * the save request.
     */
    int mGroupId;

    /**
     * Edited rows keyed by teacher id as a string. The map keeps each teacher only once in
     * mChangeTempletList, and lets getWorkTemplet put edited rows back in place of fresh server
     * copies when the role tab changes. Both stay null until the first edit.
     */
    HashMap<String,WorkTemplet> mChangeTempletMap;
    List<WorkTemplet> mChangeTempletList;
    /**
     * The cell last tapped, whose choose flag is true; tapping a different cell clears the old
     * flag, and setDataToView drops the reference on each load.
     */
    WorkTemplet.ShiftListBean mChooseShiftBean;




    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        // initView uses the bound views, so it runs only after the layout has been set here.
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(WorkAttendanceTempletActivity.this, R.layout.activity_work_attendance_templet,R.color.top_bar_bg,true);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the orientation only when it differs, so a screen that is already landscape is left
        // alone.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            //改变屏幕显示方向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Reads the inputs, then starts the role load. The update button begins unclickable at half
     * alpha, and later code tests for that exact 0.5 alpha as the sign that no edit has enabled
     * the button yet.
     */
    private void initView() {
        mShiftJson = getIntent().getStringExtra("TEMPLET_SHIFT");
        mCycleJson = getIntent().getStringExtra("TEMPLET_CYCLE");
        mGroupId = SharedPreferencesUtil.getIntDataFromSP(WorkAttendanceTempletActivity.this,
                "SP_GROUPID","GROUPID");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(WorkAttendanceTempletActivity.this));

        // The request is asynchronous; the table is filled later from its callbacks.
        getRoleList();
        mTvUpdate.setClickable(false);
        mTvUpdate.setAlpha(0.5f);

    }

    /**
     * Back finishes without saving. Update opens a two-choice dialog: save the template only (flag
     * 0), or save it and also rewrite the schedule (flag 1).
     */
    @OnClick({R.id.back, R.id.update})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.update:
                final HintDailog hintDialog = new HintDailog(this);
                hintDialog.setContent("保存模板并修改排班表（隔日生效）?");
                hintDialog.setNeedOutAnim(false);
                hintDialog.show();
                hintDialog.setOnNoBtnClickListener("仅保存",new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Before any edit the list is null, so the tap does nothing and the dialog
                        // stays open.
                        if(mChangeTempletList != null){
                            hintDialog.dismiss();
                            List<ShiftJsonBean> shiftJsonBeanList = new ArrayList<>();
                            for (WorkTemplet item : mChangeTempletList){
                                // Each changed row becomes one entry of teacher id plus
                                // comma-joined shift ids, so teacher 12 with shifts 3, 5, 8 gives
                                // (12, "3,5,8"); the whole list is sent as a JSON array string.
                                shiftJsonBeanList.add(new ShiftJsonBean(item.getTeacherId(),getStringFromList(item.getShiftList())));
                            }
                            updateWorkAttendanceTmpele(mGroupId,JSON.toJSONString(shiftJsonBeanList),0);
                        }
                    }
                });
                hintDialog.setOnYesBtnClickListener("保存并修改排班表",new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mChangeTempletList != null) {
                            hintDialog.dismiss();
                            List<ShiftJsonBean> shiftJsonBeanList = new ArrayList<>();
                            for (WorkTemplet item : mChangeTempletList) {
                                shiftJsonBeanList.add(new ShiftJsonBean(item.getTeacherId(), getStringFromList(item.getShiftList())));
                            }
                            // Same payload as the save-only branch; only the last argument
                            // differs.
                            updateWorkAttendanceTmpele(mGroupId, JSON.toJSONString(shiftJsonBeanList), 1);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Maps each weekday header to its day number, Monday 1 through Sunday 7, which is the same
     * numbering as weekNum in the shift cells; showChangeAllShiftListDialog turns it into a list
     * index.
     */
    @OnClick({R.id.tv_fri, R.id.tv_sat, R.id.tv_sun, R.id.tv_mon, R.id.tv_tue, R.id.tv_wed, R.id.tv_thur})
    public void onWeekClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fri:
                showChangeAllShiftListDialog(5);
                break;
            case R.id.tv_sat:
                showChangeAllShiftListDialog(6);
                break;
            case R.id.tv_sun:
                showChangeAllShiftListDialog(7);
                break;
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
            default:
                break;
        }
    }

    /**
     * Joins shift ids with commas and no trailing comma. Ids 3, 5, 8 give "3,5,8", a single id
     * gives just that id, and an empty list gives an empty string.
     */
    private String getStringFromList(List<WorkTemplet.ShiftListBean> list){
        String shiftId = "";
        for(int i=0;i<list.size();i++){
            if(i != list.size() -1 ){
                shiftId = shiftId + list.get(i).getShiftId()+",";
            }else{
                shiftId = shiftId + list.get(i).getShiftId();
            }
        }
        return shiftId;
    }
    /**
     * Rebuilds the role tabs from mRoleBeanList and returns early if the roles were never loaded.
     * The first tab is checked before the listener is set, so that check triggers no load;
     * getRoleList starts the first load itself.
     */
    public void setSubjectDataToView() {
        if (mRoleBeanList == null) {
            return;
        }
        if (mRadioGroup.getChildCount() != 0) {
            mRadioGroup.removeAllViews();//清空RadioGroup
        }
        // Each button gets its list index as its id, so the checked id that onCheckedChanged
        // receives is also the index into mRoleBeanList.
        for (int i = 0; i < mRoleBeanList.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 10, 50, 10);
            radioButton.setPadding(10, 0, 10, 0);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setText(mRoleBeanList.get(i).getRoleName());
            radioButton.setTextColor(getResources().getColorStateList(R.color.rbtn_text_selector));
            radioButton.setTextSize(16.f);
            radioButton.setGravity(Gravity.CENTER);////设置文本居中
            Drawable drawable = ContextCompat.getDrawable(getBaseContext(),R.drawable.rbtn_templet_bg_selector);
            radioButton.setBackground(drawable);/// 设置RadioButton背景
            radioButton.setButtonDrawable(new BitmapDrawable((String) null));////必须设置为null，否则文本靠左
            //设置RadioButton的id
            radioButton.setId(i);
            //把RadioButton加入到RadioGroup中
            mRadioGroup.addView(radioButton,i);

        }
        //设置默认显示第一项
        mRadioGroup.check(0);
        //RadioButton被选中触发
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Uses the checked id directly as the list index. Switching tabs reloads the rows
                // for that role, and getWorkTemplet swaps any kept edits back in.
                mCurrentRoId = mRoleBeanList.get(i).getRoleId()+"";
                getWorkTemplet(mGroupId,mCurrentRoId, null);
            }
        });

    }

    /**
     * Shows a loading dialog and requests the roles. On status 1 with data, the list becomes the
     * synthetic entry with role id -1 followed by the server roles in order; the tabs are rebuilt
     * and the rows for role -1 are loaded. Any other status shows statusHint as a toast. A null
     * data field or a JSON parse failure leaves the table empty.
     */
    private void getRoleList() {
        loadingDailog = new LoadingDialog(this,"正在加载...");
        loadingDailog.show();
        mRoleBeanList = new ArrayList<>();
        RequestUtils.getInstance().getRoleList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String arg0) {
                Log.d(TAG, "getRoleList==========" + arg0.toString());
                try {
                    JSONObject jsonObject = new JSONObject(arg0);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        //成功
                        if (!jsonObject.isNull("data")) {
                            org.json.JSONArray dataArray = jsonObject.getJSONArray("data");
                            List<SchoolDepartment> departList = JSONArray.parseArray(dataArray.toString(), SchoolDepartment.class);
                            // Inserted first so that it becomes tab 0 and the default selection.
                            mRoleBeanList.add(0,new SchoolDepartment(-1,"全部",null));
                            mRoleBeanList.addAll(departList);
                            setSubjectDataToView();
                            loadingDailog.dismiss();
                            // Matches the tab checked by setSubjectDataToView, so the first load
                            // is for role -1.
                            mCurrentRoId = mRoleBeanList.get(0).getRoleId()+"";
                            getWorkTemplet(mGroupId,mCurrentRoId,null);
                        }
                    } else {
                        //失败
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(TAG, "getRoleList-onError===========" + throwable.toString());
                handleException(throwable);
                loadingDailog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.d(TAG, "getRoleList-onCancelled===========" + e.toString());
            }

            @Override
            public void onFinished() {
                // Dismisses on every outcome, since onSuccess dismisses only on the data path.
                loadingDailog.dismiss();
                Log.d(TAG, "getRoleList-onFinished===========");
            }
        });
    }

    /**
     * Loads the template rows for one group and role. username is passed through to the request
     * and is null from every call here. Each row whose teacher id is already in mChangeTempletMap
     * is replaced by the edited object, so unsaved edits stay visible and are still sent on save.
     */
    private void getWorkTemplet(int groupId,String roleId,String username){

        // Clears in place rather than replacing the list, which keeps the instance the adapter
        // holds.
        if(mWorkTempletList == null){
            mWorkTempletList = new ArrayList<>();
        }else {
            mWorkTempletList.clear();
        }
        mLoadingDialog = new LoadingDialog(WorkAttendanceTempletActivity.this,"加载中...");
        mLoadingDialog.show();
        RequestUtils.getInstance().getWorkAttendanceTmpele(getTeacherId(),groupId, roleId,username,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String arg0) {
                Log.d(TAG, "getWorkAttendanceTmpele==========" + arg0.toString());
                try {
                    JSONObject jsonObject = new JSONObject(arg0);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        //成功
                        if (!jsonObject.isNull("data")) {
                            org.json.JSONArray dataArray = jsonObject.getJSONArray("data");
                            List<WorkTemplet> templetList = new ArrayList<>();
                            for(int i = 0;i<dataArray.length();i++){
                                WorkTemplet bean = JSON.parseObject(dataArray.getJSONObject(i).toString(),WorkTemplet.class);
                                // The key is the teacher id as a string, the same form used when
                                // the edit dialogs store rows.
                                if(mChangeTempletMap != null && mChangeTempletMap.get(""+bean.getTeacherId()) != null){
                                    templetList.add(mChangeTempletMap.get(""+bean.getTeacherId()));
                                }else{
                                    templetList.add(bean);
                                }
                            }
                            mWorkTempletList.addAll(templetList);
                            setDataToView();
                        }else{
                            // No data: the already cleared list is shown as an empty table.
                            if(mAdapter != null){
                                mAdapter.notifyDataSetChanged();
                            }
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
                Log.d(TAG, "getWorkAttendanceTmpele-onError===========" + throwable.toString());
                handleException(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.d(TAG, "getWorkAttendanceTmpele-onCancelled===========" + e.toString());
            }

            @Override
            public void onFinished() {
                // Dismisses the template loading dialog after success, error and cancel alike.
                mLoadingDialog.dismiss();
                Log.d(TAG, "getWorkAttendanceTmpele-onFinished===========");
            }
        });
    }

    /**
     * Binds the rows to the list. The first call creates the adapter and its two click listeners;
     * later calls only refresh, since the adapter already holds mWorkTempletList.
     */
    private void setDataToView() {
        // Forgets the tapped cell, because the rows may now be different objects.
        mChooseShiftBean = null;
        if(mAdapter == null){
            mAdapter = new WorkTempletAdapter(getBaseContext(),mWorkTempletList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemNameClickListener(new WorkTempletAdapter.OnItemNameClickListener() {
                @Override
                public void onItemNameClick(int position,WorkTemplet workTemplet) {
                    // Tapping a row's name fills the whole row from a chosen cycle.
                    showCycleListDialog(workTemplet);
                }
            });
            mAdapter.setOnItemContentClickListener(new WorkTempletAdapter.OnItemContentClickListener() {
                @Override
                public void onItemContentClick(int outIndex,int pos,WorkTemplet workTemplet,TempletGridViewAdapter innerAdpter) {

                    // outIndex is the row and pos is the cell within that row's shift list. The
                    // cell is marked chosen and any previously chosen cell is cleared, then the
                    // shift picker opens for that cell.
                    WorkTemplet.ShiftListBean shiftListBean = mWorkTempletList.get(outIndex).getShiftList().get(pos);
                    shiftListBean.setChoose(true);
                    if(mChooseShiftBean != null && mChooseShiftBean != shiftListBean){
                        mChooseShiftBean.setChoose(false);
                    }
                    mChooseShiftBean = shiftListBean;
                    // Both the inner grid adapter and the outer list adapter are refreshed, on the
                    // UI thread, so the highlight moves.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            innerAdpter.notifyDataSetChanged();
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    showShiftListDialog(outIndex,pos);

                }
            });
        }else{
            mAdapter.notifyDataSetChanged();
        }

    }



    /**
     * Opens a list of shift names; picking index i copies the id and name of mShiftList entry i
     * into row outIndex, cell pos. The row is then recorded as changed once per teacher, and the
     * update button is enabled on the first edit.
     */
    private void showShiftListDialog(final int outIndex, final int pos) {
        if(mShiftList == null){
            // Parsed from the intent JSON on first use and shared with
            // showChangeAllShiftListDialog.
            mShiftList =  JSONArray.parseArray(mShiftJson,WorkTimeDetail.class);
        }
        String [] names = new String[mShiftList.size()];
        for (int i =0; i<mShiftList.size();i++){
            names[i] = mShiftList.get(i).getShiftName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择班次")
                .setAdapter(new ArrayAdapter<String>(this,
                                R.layout.item_work_time_schedule,
                                android.R.id.text1,names),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                WorkTemplet.ShiftListBean shiftListBean = mWorkTempletList.get(outIndex).getShiftList().get(pos);

                                shiftListBean.setShiftId(mShiftList.get(i).getShiftId());
                                shiftListBean.setShiftName(mShiftList.get(i).getShiftName());
                                mAdapter.notifyDataSetChanged();
                                if(mChangeTempletMap == null){
                                    mChangeTempletMap = new HashMap<>();
                                }
                                if(mChangeTempletList == null){
                                    mChangeTempletList = new ArrayList<>();
                                }

                                // Stores the row object itself, so later edits to the same row
                                // change the stored entry too and need no new one.
                                if(mChangeTempletMap.get(""+mWorkTempletList.get(outIndex).getTeacherId()) == null){
                                    mChangeTempletMap.put(""+mWorkTempletList.get(outIndex).getTeacherId(),mWorkTempletList.get(outIndex));
                                    mChangeTempletList.add(mWorkTempletList.get(outIndex));
                                }
                                // An alpha of 0.5 means the button is still in its initial
                                // disabled state.
                                if(mTvUpdate.getAlpha() == 0.5f){
                                    mTvUpdate.setClickable(true);
                                    mTvUpdate.setAlpha(1f);
                                }
                            }
                        });
        builder.show();
    }

    /**
     * Sets one weekday to the chosen shift for every loaded row. weekNum runs 1 to 7 and each
     * shift list is indexed at weekNum - 1, so tapping Wednesday passes 3 and edits index 2. This
     * relies on each row's shift list being ordered Monday first with at least weekNum cells.
     */
    private void showChangeAllShiftListDialog( final int weekNum) {
        if(mShiftList == null){
            mShiftList =  JSONArray.parseArray(mShiftJson,WorkTimeDetail.class);
        }
        String [] names = new String[mShiftList.size()];
        for (int i =0; i<names.length;i++){
            names[i] = mShiftList.get(i).getShiftName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择班次")
                .setAdapter(new ArrayAdapter<String>(this,
                                R.layout.item_work_time_schedule,
                                android.R.id.text1,names),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // Rows not loaded yet: there is nothing to change.
                                if (mWorkTempletList == null) {
                                    return;
                                }
                                for (int i = 0; i<mWorkTempletList.size();i++){
                                    WorkTemplet.ShiftListBean shiftListBean = mWorkTempletList.get(i).getShiftList().get(weekNum - 1);
                                    shiftListBean.setShiftId(mShiftList.get(which).getShiftId());
                                    shiftListBean.setShiftName(mShiftList.get(which).getShiftName());
                                    if(mChangeTempletMap == null){
                                        mChangeTempletMap = new HashMap<>();
                                    }
                                    if(mChangeTempletList == null){
                                        mChangeTempletList = new ArrayList<>();
                                    }
                                    // Each loaded row of the current role ends up in the changed
                                    // list, so a save sends all of them.
                                    if(mChangeTempletMap.get(""+mWorkTempletList.get(i).getTeacherId()) == null){
                                        mChangeTempletMap.put(""+mWorkTempletList.get(i).getTeacherId(),mWorkTempletList.get(i));
                                        mChangeTempletList.add(mWorkTempletList.get(i));
                                    }
                                    if(mTvUpdate.getAlpha() == 0.5f){
                                        mTvUpdate.setClickable(true);
                                        mTvUpdate.setAlpha(1f);
                                    }
                                }
                                // Refreshes once after the loop rather than once per row.
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        });
        builder.show();
    }

    /**
     * Replaces a whole row with a predefined cycle. Unlike the weekday dialog, each cell is
     * matched by its own weekNum rather than its position, so cell order does not matter; a cell
     * whose weekNum is outside 1 to 7 is left unchanged.
     */
    private void showCycleListDialog(final WorkTemplet workTemplet){
        if(mCycleList == null){
            mCycleList = JSONArray.parseArray(mCycleJson,WorkCycle.class);
        }
        String [] cycleNames = new String[mCycleList.size()];
        for (int i = 0;i<mCycleList.size();i++){
            cycleNames[i] = mCycleList.get(i).getCycleName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("选择排班周期")
                .setAdapter(new ArrayAdapter<String>(this,
                                R.layout.item_work_time_schedule,
                                android.R.id.text1,cycleNames),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                 List<WorkTemplet.ShiftListBean> currentList = workTemplet.getShiftList();
                                 for (int j = 0 ;j<currentList.size();j++){
                                     // weekNum: 1 = Monday ... 7 = Sunday
                                     switch (currentList.get(j).getWeekNum()) {
                                         case 1:
                                             currentList.get(j).setShiftId(mCycleList.get(i).getMonShiftId());
                                             currentList.get(j).setShiftName(mCycleList.get(i).getMonShiftName());
                                             break;
                                         case 2:
                                             currentList.get(j).setShiftId(mCycleList.get(i).getTueShiftId());
                                             currentList.get(j).setShiftName(mCycleList.get(i).getTueShiftName());
                                             break;
                                         case 3:
                                             currentList.get(j).setShiftId(mCycleList.get(i).getWedShiftId());
                                             currentList.get(j).setShiftName(mCycleList.get(i).getWedShiftName());
                                             break;
                                         case 4:
                                             currentList.get(j).setShiftId(mCycleList.get(i).getThurShiftId());
                                             currentList.get(j).setShiftName(mCycleList.get(i).getThurShiftName());
                                             break;
                                         case 5:
                                             currentList.get(j).setShiftId(mCycleList.get(i).getFriShiftId());
                                             currentList.get(j).setShiftName(mCycleList.get(i).getFriShiftName());
                                             break;
                                         case 6:
                                             currentList.get(j).setShiftId(mCycleList.get(i).getSatShiftId());
                                             currentList.get(j).setShiftName(mCycleList.get(i).getSatShiftName());
                                             break;
                                         case 7:
                                             currentList.get(j).setShiftId(mCycleList.get(i).getSunShiftId());
                                             currentList.get(j).setShiftName(mCycleList.get(i).getSunShiftName());
                                             break;
                                     }
                                 }
                                 // After the row is filled, it is recorded and the button enabled
                                 // in the same way as in the shift dialog.
                                 mAdapter.notifyDataSetChanged();
                                 if(mChangeTempletMap == null){
                                     mChangeTempletMap = new HashMap<>();
                                 }
                                if(mChangeTempletList == null){
                                    mChangeTempletList = new ArrayList<>();
                                }

                                if(mChangeTempletMap.get(""+workTemplet.getTeacherId()) == null){
                                    mChangeTempletMap.put(""+workTemplet.getTeacherId(),workTemplet);
                                    mChangeTempletList.add(workTemplet);
                                }
                                if(mTvUpdate.getAlpha() == 0.5f){
                                    mTvUpdate.setClickable(true);
                                    mTvUpdate.setAlpha(1f);
                                }
                            }
                        });
        builder.show();
    }


    /**
     * Sends the changed rows as a JSON array string, with isUpdScheduling 0 to save the template
     * only or 1 to also rewrite the schedule. On status 1 the screen finishes, and the server's
     * statusHint is shown as a toast for every reply that parses, success or not. A failed request
     * keeps the screen and the edits, so the user can save again.
     */
    private void updateWorkAttendanceTmpele(int groupId,String shiftJsonData,int isUpdScheduling){
        Log.d("TEST","================shiftJson:"+shiftJsonData+"-----isUpdScheduling:"+isUpdScheduling);
        loadingDailog = new LoadingDialog(WorkAttendanceTempletActivity.this,"正在保存");
        loadingDailog.show();
        RequestUtils.getInstance().updateWorkAttendanceTmpele(getTeacherId(),groupId, shiftJsonData, isUpdScheduling, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String arg0) {
                Log.d(TAG, "updateWorkAttendanceTmpele==========" + arg0.toString());
                try {
                    JSONObject jsonObject = new JSONObject(arg0);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        //成功
                        finish();
                    }
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(TAG, "updateWorkAttendanceTmpele-onError===========" + throwable.toString());
                handleException(throwable);
                loadingDailog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.d(TAG, "updateWorkAttendanceTmpele-onCancelled===========" + e.toString());
            }

            @Override
            public void onFinished() {
                // Dismisses the saving dialog on every outcome.
                loadingDailog.dismiss();
                Log.d(TAG, "updateWorkAttendanceTmpele-onFinished===========");
            }
        });
    }




}
