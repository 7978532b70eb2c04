/*
 * Shows the student bus exception records for one day, filtered by class, and lets the user call a
 * contact, add or delete follow-up notes, and view a record's photo. onCreateView binds the views
 * and calls initView, which loads today's records for all classes and builds a single popup whose
 * date and class panels both end in getStuBusError. The filter lives in mCurrentDate and
 * mCurrentClassNum, and every reload reads or rewrites them. A StuErrorFollowEvent on the main
 * thread reloads with the same filter. Each request reuses mList and the shared loadingDialog.
 */
package com.calnovo.work.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.luck.picture.lib.tools.ScreenUtils;
import com.necer.ncalendar.calendar.MonthCalendar;
import com.necer.ncalendar.listener.OnMonthCalendarChangedListener;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.PopupWindowLeftListAdapter;
import com.calnovo.work.adapter.PopupWindowRightListAdapter;
import com.calnovo.work.adapter.StuBusErrorListAdapter;
import com.calnovo.work.bean.GradeBean;
import com.calnovo.work.bean.StuBusErrorMsg;
import com.calnovo.work.bean.eventbus.StuErrorFollowEvent;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.bus_route.CreateErrorFollowMsgActivity;
import com.calnovo.work.utils.DataUtil;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class StuErrorFragment extends BaseFragment {

    /**
     * Last date shown by the popup calendar, set only by its change listener; it stays null until
     * the calendar reports a change and keeps its value after Cancel, so a later confirm or class
     * pick still applies that date.
     */
    DateTime mCurrentDateTime;
    private String mCurrentDate;
    /**
     * Class number sent to getStuBusError; this fragment uses -1 whenever no single class is
     * picked (startup, confirm, or the first grade entry).
     */
    private int mCurrentClassNum;
    /**
     * Index into mGradeList of the grade whose row is open on the left list; 0 is the all-classes
     * entry.
     */
    int mCurrentGrade;

    public static boolean isRefresh;

    /**
     * One dialog field shared by list loads and deletes; each request replaces it, so the
     * callbacks dismiss whichever dialog is current when they run.
     */
    LoadingDialog loadingDialog;

    @BindView(R.id.iv_choose_date)ImageView mIvChooseDate;
    @BindView(R.id.tv_choose_date)TextView mTvChooseDate;
    @BindView(R.id.iv_choose_class)ImageView mIvChooseClass;
    @BindView(R.id.tv_choose_class)TextView mTvChooseClass;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

    /**
     * Overlay shown when the popup opens and hidden again in the popup's dismiss listener.
     */
    @BindView(R.id.v_bg)View mViewBg;
    /**
     * One popup serves both the date and class panels; mChooseDatePopup is never assigned in this
     * class.
     */
    PopupWindow mChooseClassPopup;
    PopupWindow mChooseDatePopup;
    LinearLayout mLLPopChooseDate;
    LinearLayout mLLPopChooseClass;
    LinearLayout mLLPopDate;
    LinearLayout mLLPopClass;
    ImageView mIvpopDate;
    ImageView mIvpopClass;
    TextView mTvpopDate;
    TextView mTvpopClass;
    ListView mLeftLV;
    ListView mRightLV;
    TextView mTvPopCancel;
    TextView mTvPopConfirm;
    PopupWindowLeftListAdapter mLeftListAdapter;
    PopupWindowRightListAdapter mRightListAdapter;
    MonthCalendar mMonthCalendar;
    Calendar calendar = Calendar.getInstance();

    /**
     * Rebuilt by getClassList with a made-up all-classes entry at index 0, followed by the grades
     * from the server.
     */
    ArrayList<GradeBean> mGradeList;
    /**
     * Classes of the grade opened on the left; stays null until a grade other than index 0 is
     * tapped.
     */
    List<GradeBean.ClassListBean> mListBeans;

    /**
     * Rows backing the record list; cleared and refilled in place by every getStuBusError call.
     */
    List<StuBusErrorMsg> mList;
    StuBusErrorListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stu_error, container, false);
        // Views must be bound before initView, which writes to the bound text views and recycler
        // view at once.
        ButterKnife.bind(this,view);

        initView();
        // The check avoids registering twice, which EventBus rejects with an exception when the
        // view is recreated for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initView() {
        // The date starts as today and the class as -1, so the first load shows every class for
        // today.
        mCurrentDate= DateTimeUtil.getCurrentDate();
        mTvChooseDate.setText(mCurrentDate);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCurrentClassNum=-1;
        // The first load starts before the popup exists, because it only needs the date and class
        // fields.
        getStuBusError(mCurrentDate,mCurrentClassNum);
        getDeviceDensity(getActivity());
        // The popup must be built here, because onClick and every list callback use its views and
        // fields.
        initPopupWindow();
    }

    /**
     * Both header buttons open the same popup below the activity's v_line view; they differ only
     * in which panel is shown and which tab is highlighted.
     */
    @OnClick({R.id.ll_choose_class,R.id.ll_choose_date})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_choose_class:
                mTvpopDate.setText(mCurrentDate);
                mTvpopClass.setText(mTvChooseClass.getText().toString());
                // Jump the calendar back to today only when the applied date is today, so a past
                // date picked earlier is not overwritten by the calendar's own position.
                if (mCurrentDate.equals(DateTimeUtil.getCurrentDate())){
                    mMonthCalendar.toToday();
                }
                mTvpopDate.setTextColor(getResources().getColor(R.color.color_6));
                mIvpopDate.setImageResource(R.drawable.icon_down);
                mLLPopDate.setVisibility(View.GONE);
                mTvpopClass.setTextColor(getResources().getColor(R.color.main_top_bg));
                mIvpopClass.setImageResource(R.drawable.icon_up);
                mLLPopClass.setVisibility(View.VISIBLE);
                // Opens the popup with the class panel showing and the calendar panel hidden.
                mChooseClassPopup.showAsDropDown(getActivity().findViewById(R.id.v_line));
                // A value of -1 asks PopupWindow for its default animation.
                mChooseClassPopup.setAnimationStyle(-1);
                // The overlay is hidden again only by the dismiss listener set in initPopupWindow.
                mViewBg.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_choose_date:
                mTvpopDate.setText(mCurrentDate);
                mTvpopClass.setText(mTvChooseClass.getText().toString());
                mTvpopDate.setTextColor(getResources().getColor(R.color.main_top_bg));
                mIvpopDate.setImageResource(R.drawable.icon_up);
                mLLPopDate.setVisibility(View.VISIBLE);
                mTvpopClass.setTextColor(getResources().getColor(R.color.color_6));
                mIvpopClass.setImageResource(R.drawable.icon_down);
                mLLPopClass.setVisibility(View.GONE);
                // Same rule as the class branch: reset the calendar only when the applied date is
                // today.
                if (mCurrentDate.equals(DateTimeUtil.getCurrentDate())){
                    mMonthCalendar.toToday();
                }
                mChooseClassPopup.showAsDropDown(getActivity().findViewById(R.id.v_line));
                mChooseClassPopup.setAnimationStyle(-1);
                mViewBg.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Inflates the popup layout, wires its tab, calendar, cancel and confirm views, sizes the
     * window, then starts loading the grade list for the class panel.
     */
    public void initPopupWindow(){
        mChooseClassPopup=new PopupWindow(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popup_choose_class,null);
        mLeftLV=view.findViewById(R.id.pop_listview_left);
        mRightLV=view.findViewById(R.id.pop_listview_right);
        mLeftLV.setDividerHeight(1);
        mRightLV.setDividerHeight(1);
        mLeftLV.setVerticalScrollBarEnabled(false);
        mRightLV.setVerticalScrollBarEnabled(false);
        mRightLV.setBackgroundColor(getResources().getColor(R.color.bg_base));
        mLLPopChooseDate=view.findViewById(R.id.ll_pop_choose_date);
        mLLPopChooseClass=view.findViewById(R.id.ll_pop_choose_class);
        mLLPopDate=view.findViewById(R.id.ll_pop_calendar);
        mLLPopClass=view.findViewById(R.id.ll_pop_class);
        mTvpopDate=view.findViewById(R.id.tv_pop_choose_date);
        mTvpopClass=view.findViewById(R.id.tv_pop_choose_class);
        mIvpopDate=view.findViewById(R.id.iv_pop_choose_date);
        mIvpopClass=view.findViewById(R.id.iv_pop_choose_class);
        mTvPopCancel=view.findViewById(R.id.tv_cancel);
        mTvPopConfirm=view.findViewById(R.id.tv_confirm);
        mLLPopChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the tab that is already open closes the popup; otherwise it swaps the
                // panels and their highlight colours.
                if (mLLPopDate.getVisibility()==View.VISIBLE){
                    mChooseClassPopup.dismiss();
                }else {
                    mTvpopDate.setTextColor(getResources().getColor(R.color.main_top_bg));
                    mIvpopDate.setImageResource(R.drawable.icon_up);
                    mLLPopDate.setVisibility(View.VISIBLE);
                    mTvpopClass.setTextColor(getResources().getColor(R.color.color_6));
                    mIvpopClass.setImageResource(R.drawable.icon_down);
                    mLLPopClass.setVisibility(View.GONE);
                }
            }
        });
        mLLPopChooseClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the date tab: tap the open class tab to close, or switch from the
                // calendar to the class lists.
                if (mLLPopClass.getVisibility()==View.VISIBLE){
                    mChooseClassPopup.dismiss();
                }else {
                    mTvpopDate.setTextColor(getResources().getColor(R.color.color_6));
                    mIvpopDate.setImageResource(R.drawable.icon_down);
                    mLLPopDate.setVisibility(View.GONE);
                    mTvpopClass.setTextColor(getResources().getColor(R.color.main_top_bg));
                    mIvpopClass.setImageResource(R.drawable.icon_up);
                    mLLPopClass.setVisibility(View.VISIBLE);
                }
            }
        });
        mMonthCalendar = view.findViewById(R.id.month_calendar);
        // Limits the calendar to a fixed range of selectable days.
        mMonthCalendar.setDateInterval("2018-01-01","2090-12-31");
        mMonthCalendar.setOnMonthCalendarChangedListener(new OnMonthCalendarChangedListener() {
            @Override
            public void onMonthCalendarChanged(DateTime currentDateTime) {
                mCurrentDateTime=currentDateTime;
                // Joda's DateTime.toString gives ISO-8601 text, so the first ten characters are
                // the yyyy-MM-dd part; only the popup label changes here, not the applied filter.
                mTvpopDate.setText(mCurrentDateTime.toString().substring(0, 10));
            }
        });
        mTvPopCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseClassPopup.dismiss();
            }
        });
        mTvPopConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no calendar change the date already applied is kept.
                if (mCurrentDateTime!=null){
                    mCurrentDate=mCurrentDateTime.toString().substring(0, 10);
                }
                // Confirm always widens the filter back to all classes, even if a class was chosen
                // before.
                mCurrentClassNum=-1;
                getStuBusError(mCurrentDate,mCurrentClassNum);
                mTvChooseDate.setText(mCurrentDate);
                mTvChooseClass.setText("全部班级");
                mTvpopClass.setText("全部班级");
                mChooseClassPopup.dismiss();
            }
        });

        // Both views are measured with unspecified specs before sizing the window, because the
        // popup's content is not attached yet and has no height of its own.
        mLLPopDate.measure(0,0);
        mLLPopChooseClass.measure(0,0);
        mChooseClassPopup.setContentView(view);
        // A background together with setFocusable lets outside touches and the back key close the
        // popup.
        mChooseClassPopup.setBackgroundDrawable(new PaintDrawable());
        mChooseClassPopup.setFocusable(true);
        // The height fits the calendar panel plus the tab row; for example a 900 px calendar and a
        // 120 px tab row give a 1020 px popup.
        mChooseClassPopup.setHeight(mLLPopDate.getMeasuredHeight()+mLLPopChooseClass.getMeasuredHeight());
        mChooseClassPopup.setWidth(ScreenUtils.getScreenWidth(getContext()));
        mChooseClassPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewBg.setVisibility(View.GONE);
                mLeftLV.setSelection(0);
                mRightLV.setSelection(0);
                if ("全部班级".equals(mTvpopClass.getText().toString())){
                    //之前选过,则回显到全部班级
                    if (mCurrentGrade!=0) {
                        mGradeList.get(0).setOpening(true);
                        mGradeList.get(mCurrentGrade).setOpening(false);
                        mLeftListAdapter.setCurrentGrade(mGradeList.get(0));
                        mListBeans.clear();
                        mLeftListAdapter.notifyDataSetChanged();
                        mRightListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // The grade list loads over the network, so the class panel stays empty until the request
        // succeeds.
        getClassList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStuErrorFollowEvent(StuErrorFollowEvent event){
        getStuBusError(mCurrentDate,mCurrentClassNum );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    public void getClassList() {
        // Any old list is emptied and then replaced, so the left adapter built below always gets a
        // fresh list.
        if (mGradeList!=null){
            mGradeList.clear();
        }
        mGradeList = new ArrayList<>();
        // The teacher id comes from the base fragment; the second argument is passed through as
        // true.
        RequestUtils.getInstance().getClassList(getTeacherId(), true, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "getClassList===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            List<GradeBean> data = JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), GradeBean.class);
                            // The all-classes entry is added even when the server sends no grades,
                            // so index 0 always exists after a successful load.
                            mGradeList.add(new GradeBean("全部班级", true));
                            if (data != null && data.size() > 0) {
                                mGradeList.addAll(data);
                            }
                            mLeftListAdapter = new PopupWindowLeftListAdapter(getContext());
                            mLeftListAdapter.setData(mGradeList);
                            // Entry 0 starts as the current grade, matching the all-classes filter
                            // used at startup.
                            mLeftListAdapter.setCurrentGrade(mGradeList.get(0));
                            mCurrentGrade=0;
                            mLeftLV.setAdapter(mLeftListAdapter);
                            mLeftListAdapter.setViewItemClickListener(new ViewItemClickListener() {
                                @Override
                                public void click(int position, Object object) {
                                    // The tapped position is stored before branching, so the
                                    // dismiss listener knows which entry to reset.
                                    mCurrentGrade=position;
                                    GradeBean gradeBean= (GradeBean) object;
                                    // Position 0 applies at once: all classes, the pending
                                    // calendar date, a reload and a closed popup.
                                    if (position==0){
                                        mCurrentClassNum=-1;
                                        if (mCurrentDateTime!=null){
                                            mCurrentDate=mCurrentDateTime.toString().substring(0, 10);
                                        }
                                        mTvChooseDate.setText(mCurrentDate);
                                        getStuBusError(mCurrentDate,mCurrentClassNum);
                                        mTvChooseClass.setText(gradeBean.getGradeName());
                                        mTvpopClass.setText(gradeBean.getGradeName());
                                        mChooseClassPopup.dismiss();
                                        // the class list only exists once another grade has been opened
                                        if (mListBeans!=null) {
                                            mListBeans.clear();
                                            mRightListAdapter.notifyDataSetChanged();
                                        }
                                    }else {
                                        // Each tap on a grade builds a new right adapter over a
                                        // copy of that grade's classes, so no earlier class list
                                        // is reused.
                                        mRightListAdapter=new PopupWindowRightListAdapter(getContext());
                                        mListBeans=new ArrayList<>();
                                        mListBeans.addAll(gradeBean.getClassList());
                                        mRightListAdapter.setData(mListBeans);
                                        mRightLV.setAdapter(mRightListAdapter);
                                        mRightListAdapter.setViewItemClickListener(new ViewItemClickListener() {
                                            @Override
                                            public void click(int position, Object object) {
                                                GradeBean.ClassListBean classListBean= (GradeBean.ClassListBean) object;
                                                if (mCurrentDateTime!=null){
                                                    mCurrentDate=mCurrentDateTime.toString().substring(0, 10);
                                                }
                                                mTvChooseDate.setText(mCurrentDate);
                                                // The class number from the tapped row becomes the
                                                // filter; the pending calendar date is applied at
                                                // the same time.
                                                mCurrentClassNum=classListBean.getClassNum();
                                                getStuBusError(mCurrentDate,mCurrentClassNum);
                                                // The chosen class name labels both the header and
                                                // the popup tab, which keeps the dismiss listener
                                                // from resetting the grade lists.
                                                mTvChooseClass.setText(DataUtil.stringIsNull(classListBean.getClassName()));
                                                mTvpopClass.setText(DataUtil.stringIsNull(classListBean.getClassName()));
                                                mChooseClassPopup.dismiss();
                                            }
                                        });
                                    }
                                }
                            });

                        }
                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "getClassList-onError===========" + ex.toString());
                handleException(ex);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                Log.d("BaseFragment", "getClassList-onCancelled===========" + cex.toString());
            }
            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getClassList-onFinished===========");
            }
        });
    }

    /**
     * Shows a loading dialog, empties the current rows, then requests the records for the date and
     * class and refills mList on success.
     */
    public void getStuBusError(String date, int classNum) {
        // A dialog still open from an earlier load is closed first, so only one stays on screen.
        if (loadingDialog!=null&&!loadingDialog.isDismiss()) {
            loadingDialog.dismiss();
        }
        loadingDialog=new LoadingDialog(getContext(), "正在加载...");
        loadingDialog.show();
        // Clearing and notifying before the request blanks the list at once instead of showing the
        // old filter's rows while waiting.
        if (mList==null) {
            mList = new ArrayList<>();
        }else {
            mList.clear();
            if (mAdapter!=null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        Log.d("BaseFragment", "getStuBusError===========" + date);
        RequestUtils.getInstance().getStuBusError(date,classNum, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "getStuBusError===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // A null data field leaves the list empty; if no adapter exists yet,
                        // nothing is drawn at all.
                        if (jsonObject.isNull("data")) {
                            if (mAdapter!=null){
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // fastjson turns the data array into StuBusErrorMsg objects, which are
                            // appended to the emptied mList.
                            List<StuBusErrorMsg> data = JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), StuBusErrorMsg.class);
                            mList.addAll(data);
                            setDataToView();
                        }
                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "getStuBusError-onError===========" + ex.toString());
                handleException(ex);
                loadingDialog.dismiss();
            }
            @Override
            public void onCancelled(CancelledException cex) {
                Log.d("BaseFragment", "getStuBusError-onCancelled===========" + cex.toString());
            }
            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getStuBusError-onFinished===========");
                // xUtils calls onFinished after success, error or cancel, so the loading dialog is
                // closed on every path.
                loadingDialog.dismissDelayed400ms();
            }
        });
    }

    private void setDataToView() {
        // The first non-empty load builds the adapter and wires its four listeners; later loads
        // only notify it after mList has been refilled.
        if (mAdapter==null) {
            mAdapter = new StuBusErrorListAdapter();
            // The cast holds because mList is only ever created as an ArrayList in getStuBusError.
            mAdapter.setDatas((ArrayList<StuBusErrorMsg>) mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    StuBusErrorMsg item = (StuBusErrorMsg)object;
                    String followNames = item.getFollowNames();
                    // The follow names and follow mobiles are comma-separated lists paired by
                    // position. For example, "A,B" with "111,222" gives A 111 and B 222. No names
                    // give no follower entries, and a name without a mobile gets an empty one.
                    String[] strs = followNames == null ? new String[0] : followNames.split(",");

                    String mobiles = item.getFollowMobiles();
                    String[] mobileStrings = mobiles == null ? new String[0] : mobiles.split(",");

                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<String> phoneNums = new ArrayList<>();
                    // The three fixed contacts come first, so positions 0 to 2 are always parent,
                    // class teacher and driver, and follower entries start at 3.
                    names.add(item.getStudentName()+"家长" + "\t\t"+item.getStudentMobile());
                    phoneNums.add(item.getStudentMobile());
                    names.add("班主任" + item.getClassTeacherName() + "\t\t"+item.getClassTeacherMobile());
                    phoneNums.add(item.getClassTeacherMobile());
                    names.add("司机" + item.getDriverName() + "\t\t"+item.getDriverMobile());
                    phoneNums.add(item.getDriverMobile());

                    // Only names drive this loop, so mobiles beyond the number of names are
                    // dropped.
                    for (int m=0;m<strs.length;m++){
                        String mobile = m < mobileStrings.length ? mobileStrings[m] : "";
                        names.add("跟车" + strs[m] + "\t\t"+mobile);
                        phoneNums.add(mobile);
                    }
                    showChooseRouteDialog(names,phoneNums);
                }
            });
            // A long press on a follow-up note offers deletion, passing its track id and creator
            // id.
            mAdapter.setFollowMsgLongClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    StuBusErrorMsg.TrackListBean item = (StuBusErrorMsg.TrackListBean)object;
                    showDeleteDialog(item.getTrackId(), position,item.getTrackUserId());
                }
            });
            mAdapter.setCreateClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    StuBusErrorMsg item = (StuBusErrorMsg)object;
                    Intent intent = new Intent(getContext(), CreateErrorFollowMsgActivity.class);
                    // Opens the follow-up form for this record; the new note arrives through the
                    // StuErrorFollowEvent reload.
                    intent.putExtra("RECORD_ID", item.getRecordId());
                    startActivity(intent);
                }
            });
            mAdapter.setOnPicClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    StuBusErrorMsg item = (StuBusErrorMsg) object;
                    List<String> paths = new ArrayList<>();
                    // The stored photo path is relative and is joined to the application's base
                    // path before display.
                    paths.add(DemoApplication.getSystemPath()+item.getHeadPortrait());
                    ShowImagesDialog showImagesDialog = new ShowImagesDialog(getContext(), paths);
                    showImagesDialog.setCanceledOnTouchOutside(true);
                    showImagesDialog.setMyCurrentItem(position);
                    showImagesDialog.show();
                }
            });
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 选择电话的dialog
     */
    private void showChooseRouteDialog(ArrayList<String> names,ArrayList<String> phoneNums) {
        // Shows each contact label as a row; names and phoneNums are parallel lists, so the row
        // index picks the matching number.
        String [] itemstrs = new String[names.size()];
        names.toArray(itemstrs);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("选择电话");
        builder.setItems(itemstrs, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtil.toLongToast(getContext(),names.get(which)+"---"+phoneNums.get(which));
                // The number at the same index as the tapped label is dialled, or permission is
                // asked for first.
                requestCallPhone(phoneNums.get(which));
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void requestCallPhone(String mobile) {
        // ACTION_CALL dials straight away and needs the CALL_PHONE permission; without it the user
        // is asked and this call is not retried.
        if(checkPermission(getContext(), Manifest.permission.CALL_PHONE)){
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
            // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else{
            // Request code 10000 is the code onRequestPermissionsResult checks for.
            requestPermission(Manifest.permission.CALL_PHONE,10000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for the phone permission request with at least one entry are handled here;
        // all others go to the base class.
        if(requestCode == 10000 && grantResults.length > 0){
            // The condition holds whenever the first result is not PERMISSION_GRANTED, and then a
            // dialog explains why the call failed.
            if((grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[0] != PackageManager.PERMISSION_DENIED)
                    && grantResults[0] != PackageManager.PERMISSION_GRANTED){
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext()).setTitle("无法拨打电话")
                        .setMessage("原因：您未开启电话权限，请前往设置权限页面设置允许电话权限。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Opens this app's details page in system settings, where the
                                    // permission can be switched on.
                                    Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                alertDialog.show();
            }
        }else{
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Sends a delete for one follow-up note under the current teacher id, then reloads the list
     * with the current filter on success.
     */
    public void deleteErrorFollowMsg(int trackId,int pos){
        loadingDialog=new LoadingDialog(getContext(), "正在删除...");
        loadingDialog.show();
        RequestUtils.getInstance().deleteErrorFollowMsg(getTeacherId(),trackId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "deleteErrorFollowMsg===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // The server's status hint is shown for every parsed response, success or not.
                    ToastUtil.toShortToast(getContext(),statusHint);
                    if (statusCode == 1) {
                        // Reloading refetches all records instead of removing the one note
                        // locally.
                        getStuBusError(mCurrentDate,mCurrentClassNum);
                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "deleteErrorFollowMsg-onError===========" + ex.toString());
                handleException(ex);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                Log.d("BaseFragment", "deleteErrorFollowMsg-onCancelled===========" + cex.toString());
            }
            @Override
            public void onFinished() {
                Log.d("BaseFragment", "deleteErrorFollowMsg-onFinished===========");
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Asks the user to confirm, and only sends the delete when the note's creator is the current
     * teacher.
     */
    public void showDeleteDialog(int trackId,int pos,int createUserId){
        HintDailog dialog = new HintDailog(getContext());
        dialog.setContent("删除该异常跟进信息？");
        dialog.setNeedOutAnim(false);
        dialog.setOnNoBtnClickListener("取消",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The creator check runs after the dialog closes; a note by someone else shows a
                // toast and sends no request.
                if (createUserId==getTeacherId()) {
                    deleteErrorFollowMsg(trackId, pos);
                }else {
                    ToastUtil.toShortToast(getContext(),"只能删除自己的异常跟进信息");
                }
            }
        });
        dialog.show();
    }
}
