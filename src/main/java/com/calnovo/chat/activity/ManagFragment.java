/*
 * Builds a management dashboard of four icon grids (office, tools, education, logistics) under a
 * promo image slider, and opens a screen when certain icons are tapped. Each section keeps its
 * full item list and copies either the first four items or all of them into a separate list that
 * its adapter shows; the "more" toggle and reset switch between the two. `onActivityCreated` must
 * look up the views before the grids are filled, because each refresh writes to its grid view. The
 * slider images arrive later from a network request, and the tools grid shows an unread-leave
 * badge once the grid has been laid out.
 */
package com.calnovo.chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.adapter.ManageGridViewItemAdapter;
import com.calnovo.chat.domain.ManageItem;
import com.calnovo.work.bean.PromoPic;
import com.calnovo.work.ui.activity.AllTypeUpActivity;
import com.calnovo.work.ui.activity.CheckStudentLeaveActivity;
import com.calnovo.work.ui.activity.FileListActivity;
import com.calnovo.work.ui.activity.MyTypeUpListActivity;
import com.calnovo.work.ui.activity.SchoolDepartmentActivity;
import com.calnovo.work.ui.activity.StudentLeaveListActivity;
import com.calnovo.work.ui.activity.TestActivity;
import com.calnovo.work.ui.activity.teacher_leave.TeacherExcuseListActivity;
import com.calnovo.work.ui.activity.teacher_leave.TeacherLeaveCheckActivity;
import com.calnovo.work.ui.activity.teacher_leave.TeacherLeaveReferActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.CreateWorkAttendanceGroupActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.WorkAttendanceRulesSettingActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.WorkAttendanceTempletActivity;
import com.calnovo.work.ui.activity.week_work.WeekWorkListActivity;
import com.calnovo.work.ui.fragment.BaseFragment;
import com.calnovo.work.utils.Constants;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Fragment shown as one page of the host activity. Expanded and collapsed state lives in the four
 * `*_ispread` flags, which are all cleared whenever the fragment is hidden or shown again.
 */
public class ManagFragment extends BaseFragment {

    private SliderLayout slider;
    private GridView officeGridView,toolGridView,educationGridView,logisticsGridView;
    private TextView officeMore,toolMore,educationMore,logisticsMore;
    /**
     * Full item lists, one per section, built once from the title arrays. When a section is
     * collapsed it shows `subList(0, 4)` of its list, so each list needs at least four entries;
     * every title array has eight or more.
     */
    private List<ManageItem> officeItemList,toolItemList,educationItemList,logisticsItemList;
    private ManageGridViewItemAdapter officeItemAdapter,toolItemAdapter,educationItemAdapter,logisticsItemAdapter;

    /**
     * Badge on the tools grid's student-leave icon. It stays null until an unread count above zero
     * has been seen.
     */
    Badge mBtnLeaveBadge;
    /**
     * Lists that the adapters are bound to. Refreshes clear and refill them in place, so each
     * adapter keeps the same list object and only needs `notifyDataSetChanged`.
     */
    List<ManageItem> tempOfficeItemList = new ArrayList<>();
    List<ManageItem> tempoToolItemList = new ArrayList<>();
    List<ManageItem> tempoEducationItemList = new ArrayList<>();
    List<ManageItem> tempoLogisticsItemList = new ArrayList<>();
    /**
     * Per-section expanded flags: true while the grid shows every item and its toggle reads "收起",
     * false while it shows four items and reads "更多".
     */
    Boolean office_ispread = false;
    Boolean tool_ispread = false;
    Boolean education_ispread = false;
    Boolean logistics_ispread = false;

    /**
     * Titles in display order. The index of each title picks its drawable and, in the click
     * handlers, the screen it opens, so reordering entries changes both.
     */
    private String[] officeItmeTitles = new String[]{"测试", "考勤组", "教师考勤设置", "考勤模板",
            "财务管理","年检管理", "公章管理", "简报"};
    private String[] toolItmeTitles = new String[]{"教师请假", "周工作", "学生请假审批", "电话",
            "制度文件", "教师请假审批", "教师请假查阅", "学生请假查阅"};
    private String[] educationItmeTitles = new String[]{"电子班牌", "绩效考核", "学生考勤", "视频校园",
            "调课", "排课", "成长档案", "校务日志", "特色管理", "打印中心", "编辑"};
    private String[] logisticsItmeTitles = new String[]{"食堂管理", "车在哪", "学生保健", "课本资料",
            "财物管理", "水电管理","电子设备","实验装备"};



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_manage_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findView();
        // The handler must exist before any reset or scroll call, because those post their scroll
        // through it.
        handler = new Handler();
        // Asynchronous. The slider stays empty until the response replaces its contents.
        getPromoPic(2);
        // Each init fills its grid with the collapsed first four items, so every adapter is
        // created here, before any toggle can call `notifyDataSetChanged`.
        officeItemListInit();
        toolItemListInit();
        educationItmeInit();
        logisticsItmeInit();

        // Toggles the office grid between all eight items and the first four; the flag and the
        // label always change together.
        officeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!office_ispread){
                    office_ispread = true;
                    refreshOfficeGridView(officeItemList);
                    officeMore.setText("收起");
                }else {
                    office_ispread = false;
                    // `subList` returns a view of the full list. `refreshOfficeGridView` copies it
                    // into the adapter's own list, so the full list itself is never changed.
                    List<ManageItem> temp = officeItemList.subList(0, 4);
                    refreshOfficeGridView(temp);
                    officeMore.setText("更多");
                }
            }
        });
        toolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tool_ispread){
                    tool_ispread = true;
                    refreshToolGridView(toolItemList);
                    toolMore.setText("收起");
                }else {
                    tool_ispread = false;
                    List<ManageItem> temp = toolItemList.subList(0, 4);
                    refreshToolGridView(temp);
                    toolMore.setText("更多");
                }
            }
        });
        educationMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!education_ispread){
                    education_ispread = true;
                    refreshEducationGridView(educationItemList);
                    educationMore.setText("收起");
                }else {
                    education_ispread = false;
                    List<ManageItem> temp = educationItemList.subList(0, 4);
                    refreshEducationGridView(temp);
                    educationMore.setText("更多");
                }
            }
        });

        // Same toggle as the other sections. Expanding also scrolls the page to the bottom, after
        // the grid has been given the full list.
        logisticsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!logistics_ispread){
                    logistics_ispread = true;
                    refreshLogisticsGridView(logisticsItemList);
                    logisticsMore.setText("收起");
                    scrollToBottom();
                }else {
                    logistics_ispread = false;
                    List<ManageItem> temp = logisticsItemList.subList(0, 4);
                    refreshLogisticsGridView(temp);
                    logisticsMore.setText("更多");
                }
            }
        });
    }
    /**
     * Set in `findView`; the page scroll container used by `scrollToTop` and `scrollToBottom`.
     */
    ScrollView scrollView;
    Handler handler;

    /**
     * The scroll is posted rather than run directly, so it runs after the current event, once the
     * grid changes made just before have been laid out.
     */
    private void scrollToTop(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }
    private void scrollToBottom(){
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Called both when the fragment is hidden and when it is shown again. Either way every section
     * collapses to four items and the page scrolls back to the top.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        reset();
    }

    private void reset(){
        refreshOfficeGridView(officeItemList.subList(0, 4));
        refreshToolGridView(toolItemList.subList(0, 4));
        refreshEducationGridView(educationItemList.subList(0, 4));
        refreshLogisticsGridView(logisticsItemList.subList(0, 4));
        // Chained assignment: every flag is set to false, matching the "更多" labels set below.
        office_ispread = tool_ispread = education_ispread = logistics_ispread = false;
        officeMore.setText("更多");
        toolMore.setText("更多");
        educationMore.setText("更多");
        logisticsMore.setText("更多");
        scrollToTop();
    }

    /**
     * Drawable names are the prefix plus a zero-padded one-based index: i = 0 gives "logistics_01"
     * and i = 7 gives "logistics_08". `getIdentifier` returns 0 when no drawable has that name.
     */
    private void logisticsItmeInit(){
        logisticsItemList = new ArrayList<>();
        for (int i=0;i<logisticsItmeTitles.length;i++){
            int resourceId = getResources().getIdentifier("logistics_0" + (i + 1), "drawable", getContext().getPackageName());
            ManageItem gridContent = new ManageItem(resourceId, logisticsItmeTitles[i]);
            logisticsItemList.add(gridContent);
        }
        refreshLogisticsGridView(logisticsItemList.subList(0, 4));
    }

    /**
     * Indexes from 9 on have two digits, so the padding zero is dropped: i = 8 gives
     * "education_09", i = 9 gives "education_10" and i = 10 gives "education_11".
     */
    private void educationItmeInit(){
        educationItemList = new ArrayList<>();
        for (int i=0;i<educationItmeTitles.length;i++){
            int resourceId;
            if (i >= 9){
                resourceId = getResources().getIdentifier("education_" + (i + 1), "drawable", getContext().getPackageName());
            }
            else {
                resourceId = getResources().getIdentifier("education_0" + (i + 1), "drawable", getContext().getPackageName());
            }

            ManageItem gridContent = new ManageItem(resourceId, educationItmeTitles[i]);
            educationItemList.add(gridContent);
        }
        refreshEducationGridView(educationItemList.subList(0, 4));
    }

    /**
     * Same naming as the other sections: i = 0 gives "tool_01", up to "tool_08".
     */
    private void toolItemListInit(){
        toolItemList = new ArrayList<>();
        for (int i=0;i<toolItmeTitles.length;i++){
            int resourceId = getResources().getIdentifier("tool_0" + (i + 1), "drawable", getContext().getPackageName());
            ManageItem gridContent = new ManageItem(resourceId, toolItmeTitles[i]);
            toolItemList.add(gridContent);
        }
        refreshToolGridView(toolItemList.subList(0, 4));
    }

    /**
     * Builds "office_01" to "office_08" for the eight office titles.
     */
    private void officeItemListInit(){
        officeItemList = new ArrayList<>();
        for (int i=0;i<officeItmeTitles.length;i++){
            int resourceId = getResources().getIdentifier("office_0" + (i + 1), "drawable", getContext().getPackageName());
            ManageItem gridContent = new ManageItem(resourceId, officeItmeTitles[i]);
            officeItemList.add(gridContent);
        }
        refreshOfficeGridView(officeItemList.subList(0, 4));
    }

    /**
     * Copies the given items into the adapter's list. The adapter is created on the first call and
     * only notified on later calls. The click listener is set again on every call and replaces the
     * previous one.
     */
    private void refreshOfficeGridView(List<ManageItem> list) {
        tempOfficeItemList.clear();
        tempOfficeItemList.addAll(0, list);
        if (officeItemAdapter == null) {
            officeItemAdapter = new ManageGridViewItemAdapter(getActivity(), 1, tempOfficeItemList);
            officeGridView.setAdapter(officeItemAdapter);
        } else {
            officeItemAdapter.notifyDataSetChanged();
        }

        officeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the shown items. Collapsed or expanded, the first four items
                // come first in the same order, so positions 0 to 3 always match titles 0 to 3.
                // Taps on positions 4 and above do nothing.
                switch (position){
                    case 0:
                        startActivity(new Intent(getActivity(), TestActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), CreateWorkAttendanceGroupActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), WorkAttendanceRulesSettingActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), WorkAttendanceTempletActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Same copy-then-notify pattern as the office grid, plus a one-shot layout listener that
     * updates the unread-leave badge.
     */
    private void refreshToolGridView(List<ManageItem> list) {
        tempoToolItemList.clear();
        tempoToolItemList.addAll(0, list);
        if (toolItemAdapter == null) {
            toolItemAdapter = new ManageGridViewItemAdapter(getActivity(), 1, tempoToolItemList);
            toolGridView.setAdapter(toolItemAdapter);
        } else {
            toolItemAdapter.notifyDataSetChanged();
        }
        toolGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 4 to 7 are only shown, and so only reachable, while the tools section
                // is expanded.
                switch (position){
                    case 0://教师请假
                        startActivity(new Intent(getActivity(), TeacherExcuseListActivity.class));
                        break;
                    case 1://周工作
                        startActivity(new Intent(getActivity(), WeekWorkListActivity.class));
                        break;
                    case 2://学生请假
                        startActivity(new Intent(getActivity(), StudentLeaveListActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), SchoolDepartmentActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), FileListActivity.class));
                        break;
                    case 5://请假审批
                        // Permission values are read from the "TEACHER_PERMISSION" preferences.
                        // Only the value 1 grants access; any other value shows the "no
                        // permission" toast.
                        if (SharedPreferencesUtil.getIntDataFromSP(getActivity(), "TEACHER_PERMISSION", "HasCheckLeavePower") == 1){
                            startActivity(new Intent(getActivity(), TeacherLeaveCheckActivity.class));
                        }else {
                            ToastUtil.toShortToast(getContext(),"无审批权限");
                        }
                        break;
                    case 6://请假查阅
                        if (SharedPreferencesUtil.getIntDataFromSP(getActivity(), "TEACHER_PERMISSION", "HasReferLeavePower") == 1){
                            startActivity(new Intent(getActivity(), TeacherLeaveReferActivity.class));
                        }else {
                            ToastUtil.toShortToast(getContext(),"无查阅权限");
                        }
                        break;
                    case 7://学生请假查阅
                        // Either flag is enough to open the student leave check screen.
                        if (SharedPreferencesUtil.getIntDataFromSP(getActivity(), "TEACHER_PERMISSION", "IsSubjectTeacher") == 1
                                || SharedPreferencesUtil.getIntDataFromSP(getActivity(), "TEACHER_PERMISSION", "BigDirector") == 1){
                            startActivity(new Intent(getActivity(), CheckStudentLeaveActivity.class));
                        }else {
                            ToastUtil.toShortToast(getContext(),"无查阅权限");
                        }
                        break;
                }
            }
        });
        // Children of a GridView exist only after layout, so the badge update waits for the next
        // global layout. The listener then removes itself, so it runs once per refresh.
        toolGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                refreshLeaveCount();
                toolGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Reads the unread count from preferences. A positive count binds a new badge to the icon of
     * the grid's third child, the student-leave item at position 2, and shows the number. A count
     * of zero or less hides an existing badge, and does nothing if no badge was ever created.
     */
    public void refreshLeaveCount(){
        int leaveNum = SharedPreferencesUtil.getIntDataFromSP(getContext(), Constants.STU_LEAVE_UNREAD, "STU_LEAVE_UNREAD_COUNT");
        if (leaveNum > 0){
            ImageView icon = (ImageView) toolGridView.getChildAt(2).findViewById(R.id.icon);
            setLeaveUnreadView(icon);
            // The badge text is the decimal count, e.g. 5 becomes "5".
            mBtnLeaveBadge.setBadgeText(leaveNum + "");
        }else{
            if (mBtnLeaveBadge != null){
                mBtnLeaveBadge.hide(false);
            }
        }
    }

    /**
     * Creates a badge bound to the given view each time it is called and stores it in
     * `mBtnLeaveBadge`. It sits at the top end corner with red background, no shadow, and text
     * size and padding given in dp (the `true` arguments).
     */
    public void setLeaveUnreadView(View targetView) {
        mBtnLeaveBadge = new QBadgeView(getContext()).bindTarget(targetView);
        mBtnLeaveBadge.setBadgeGravity(Gravity.END |Gravity.TOP);
        mBtnLeaveBadge.setBadgeTextSize(8, true);
        mBtnLeaveBadge.setBadgePadding(2, true);
        mBtnLeaveBadge.setShowShadow(false);
        mBtnLeaveBadge.setBadgeBackgroundColor(Color.parseColor("#ff0000"));
    }

    private void refreshEducationGridView(List<ManageItem> list) {
        tempoEducationItemList.clear();
        tempoEducationItemList.addAll(0, list);
        if (educationItemAdapter == null) {
            educationItemAdapter = new ManageGridViewItemAdapter(getActivity(), 1, tempoEducationItemList);
            educationGridView.setAdapter(educationItemAdapter);
        } else {
            educationItemAdapter.notifyDataSetChanged();
        }
        // Only position 9, "打印中心", has an action. It is shown only while the section is expanded,
        // since collapsed shows positions 0 to 3.
        educationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 9){
                    // Holders of the "Printer" permission open the screen for all submitted print
                    // jobs; everyone else opens their own list.
                    if (SharedPreferencesUtil.getIntDataFromSP(getContext(), "TEACHER_PERMISSION", "Printer") == 1){
                        startActivity(new Intent(getActivity(), AllTypeUpActivity.class));
                    }else {
                        startActivity(new Intent(getActivity(), MyTypeUpListActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Same copy-then-notify pattern as the other grids; the logistics grid has no click listener.
     */
    private void refreshLogisticsGridView(List<ManageItem> list) {
        tempoLogisticsItemList.clear();
        tempoLogisticsItemList.addAll(0, list);
        if (logisticsItemAdapter == null) {
            logisticsItemAdapter = new ManageGridViewItemAdapter(getActivity(), 1, tempoLogisticsItemList);
            logisticsGridView.setAdapter(logisticsItemAdapter);
        } else {
            logisticsItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds three slides from fixed image paths under the app's system path, with empty
     * descriptions.
     */
    private void bannerDataInit(){
        TextSliderView textSliderView1 = new TextSliderView(getContext());
        textSliderView1.description("")
                .image(DemoApplication.getSystemPath()+"/iscp/document/promo/20180403141322.jpg");
        TextSliderView textSliderView2 = new TextSliderView(getContext());
        textSliderView2.description("")
                .image(DemoApplication.getSystemPath()+"/iscp/document/promo/20180403141312.jpg");
        TextSliderView textSliderView3 = new TextSliderView(getContext());
        textSliderView3.description("")
                .image(DemoApplication.getSystemPath()+"/iscp/document/promo/20180403141317.jpg");

        slider.addSlider(textSliderView1);
        slider.addSlider(textSliderView2);
        slider.addSlider(textSliderView3);
    }

    /**
     * Must run after `onCreateView` has returned the layout, since every lookup goes through
     * `getView()`.
     */
    private void findView(){
        slider = (SliderLayout) getView().findViewById(R.id.slider);
        officeGridView = (GridView) getView().findViewById(R.id.officeGridView);
        toolGridView = (GridView) getView().findViewById(R.id.toolGridView);
        educationGridView = (GridView) getView().findViewById(R.id.educationGridView);
        logisticsGridView = (GridView) getView().findViewById(R.id.logisticsGridView);
        officeMore = (TextView) getView().findViewById(R.id.officeMore);
        toolMore = (TextView) getView().findViewById(R.id.toolMore);
        educationMore = (TextView) getView().findViewById(R.id.educationMore);
        logisticsMore = (TextView) getView().findViewById(R.id.logisticsMore);
        scrollView = (ScrollView) getView().findViewById(R.id.scrollView);
    }

    /**
     * Requests promo pictures of the given advert type; the first argument is passed through as 1.
     * Results arrive asynchronously on the callback below.
     */
    private void getPromoPic(int advertType){
        RequestUtils.getInstance().getPromoPic(
                1,
                advertType,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("BaseFragment","getPromoPic==========="+result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int statusCode = jsonObject.getInt("statusCode");
                            jsonObject.getString("statusHint");
                            // Existing slides are replaced only when the status code is 1 and
                            // "data" is present and not null. An empty array leaves the current
                            // slides in place.
                            if (statusCode==1 && !jsonObject.isNull("data")){
                                // fastjson maps each element of the "data" array to a `PromoPic`.
                                List<PromoPic> list = JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), PromoPic.class);
                                if (list!=null && list.size()>0){
                                    slider.removeAllSliders();
                                    for (int i=0;i<list.size();i++){
                                        TextSliderView textSliderView = new TextSliderView(getContext());
                                        // Each promo URL is appended to the app's system path to
                                        // form the image address.
                                        textSliderView.image(DemoApplication.getSystemPath() + list.get(i).getPromoUrl());
                                        slider.addSlider(textSliderView);
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d("BaseFragment","getTeacherPermissionMsg-onError==========="+ex.toString());
                        // Network and server errors are handed to the base fragment's shared
                        // exception handling.
                        handleException(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d("BaseFragment","getTeacherPermissionMsg-onCancelled==========="+cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d("BaseFragment","getTeacherPermissionMsg-onFinished===========");
                    }
                });
    }
}
