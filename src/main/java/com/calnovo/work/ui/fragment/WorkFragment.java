package com.calnovo.work.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.WorkItemAdapter;
import com.calnovo.work.bean.WorkItem;
import com.calnovo.work.bean.eventbus.AttendRecordEvent;
import com.calnovo.work.bean.eventbus.NewLeaveEvent;
import com.calnovo.work.bean.eventbus.NewReportRepairEvent;
import com.calnovo.work.bean.eventbus.NewReviseSignInEvent;
import com.calnovo.work.bean.eventbus.ReportRepairChangeEvent;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.CivilizationListWeekActivity;
import com.calnovo.work.ui.activity.ClassScheduleActivity;
import com.calnovo.work.ui.activity.PraiseListActivity;
import com.calnovo.work.ui.activity.SchoolDepartmentActivity;
import com.calnovo.work.ui.activity.StudentLeaveListActivity;
import com.calnovo.work.ui.activity.bus_route.BusRouteActivity;
import com.calnovo.work.ui.activity.bus_route.BusRouteAndRecordActivity;
import com.calnovo.work.ui.activity.bus_route.StuBusErrorMsgActivity;
import com.calnovo.work.ui.activity.face_gather.FaceGatherActivity;
import com.calnovo.work.ui.activity.homework.HomeWorkListActivity;
import com.calnovo.work.ui.activity.memo.CheckBriefingListActivity;
import com.calnovo.work.ui.activity.report_repair.ReportRepairListActivity;
import com.calnovo.work.ui.activity.stop_lunch.StopLunchRecordListActivity;
import com.calnovo.work.ui.activity.stuparent_interaction.TodayNcpQuestionnaireActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.AttendanceRecordActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.AttendanceSummaryActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.ReviseSignInListActivity;
import com.calnovo.work.ui.activity.week_work.week_work_for_date.WeekWorkDateListActivity;
import com.calnovo.work.utils.Constants;
import com.calnovo.work.utils.SharedPreferencesUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作台：按分组列出各项工作的入口，每个入口一个图标，点击打开对应页面。
 * 哪些入口可见取决于SP "TEACHER_PERMISSION" 中的权限，未读角标取自各未读计数的SP。
 * 权限由MainActivity拉取保存后调用updateWorkItems()重建。
 */
public class WorkFragment extends BaseFragment {

    /**
     * 未读计数在各自SP文件中的key（学生请假、考勤记录两项与列表页清零时用的key相同，
     * 其余三项的列表页整个清空SP文件）
     */
    public static final String STU_LEAVE_UNREAD_COUNT = "STU_LEAVE_UNREAD_COUNT";
    public static final String ATTEND_RECORD_UNREAD_COUNT = "ATTEND_RECORD_UNREAD_COUNT";
    public static final String NEW_REVISE_SIGN_IN_UNREAD_COUNT = "NEW_REVISE_SIGN_IN_UNREAD_COUNT";
    public static final String NEW_REPOT_REPAIR_UNREAD_COUNT = "NEW_REPOT_REPAIR_UNREAD_COUNT";
    public static final String REPOT_REPAIR_CHANGE_UNREAD_COUNT = "REPOT_REPAIR_CHANGE_UNREAD_COUNT";

    RecyclerView mRecyclerView;
    WorkItemAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_work);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new WorkItemAdapter();
        mAdapter.setItemClickListener(new ViewItemClickListener() {
            @Override
            public void click(int position, Object obj) {
                // position为分组位置，obj为被点击的入口
                if (obj instanceof WorkTile) {
                    openTile((WorkTile) obj);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        updateWorkItems();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从列表页返回时那边已清零未读数，刷新角标
        updateWorkItems();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateWorkItems();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 按当前保存的权限和未读数重建全部分组；视图还没创建时不做事
     */
    public void updateWorkItems() {
        if (mAdapter == null || getContext() == null) {
            return;
        }
        ArrayList<WorkItem> workItems = new ArrayList<>();

        //考勤
        ArrayList<WorkItem.WorkChildItem> attendList = new ArrayList<>();
        attendList.add(new WorkTile("考勤统计", R.drawable.ic_start, AttendanceSummaryActivity.class));
        attendList.add(new WorkTile("考勤记录", R.drawable.ic_check_r, AttendanceRecordActivity.class,
                getUnreadCount(Constants.ATTEND_RECORD_UNREAD, ATTEND_RECORD_UNREAD_COUNT)));
        attendList.add(new WorkTile("补卡审核", R.drawable.ic_leave_checking, ReviseSignInListActivity.class,
                getUnreadCount(Constants.NEW_REVISE_SIGN_IN_UNREAD, NEW_REVISE_SIGN_IN_UNREAD_COUNT)));
        addGroup(workItems, "考勤", attendList);

        //办公
        ArrayList<WorkItem.WorkChildItem> officeList = new ArrayList<>();
        officeList.add(new WorkTile("周工作会议", R.drawable.ic_week_woek_date_create, WeekWorkDateListActivity.class));
        officeList.add(new WorkTile("简报", R.drawable.ic_write, CheckBriefingListActivity.class));
        officeList.add(new WorkTile("电话", R.drawable.ic_app, SchoolDepartmentActivity.class));
        addGroup(workItems, "办公", officeList);

        //教学
        ArrayList<WorkItem.WorkChildItem> teachList = new ArrayList<>();
        teachList.add(new WorkTile("课程表", R.drawable.ic_file_excel, ClassScheduleActivity.class));
        //作业：任课老师布置所教班级的作业
        if (getPermission("IsSubjectTeacher") == 1) {
            teachList.add(new WorkTile("作业", R.drawable.ic_homework, HomeWorkListActivity.class));
        }
        addGroup(workItems, "教学", teachList);

        //德育：学生请假、人脸采集两页没有所教班级时直接关闭，所以没有班级时不显示
        ArrayList<WorkItem.WorkChildItem> moralList = new ArrayList<>();
        if (getPermission("TeachClassNum") != -1) {
            moralList.add(new WorkTile("学生请假审批", R.drawable.ic_record_to_hide, StudentLeaveListActivity.class,
                    getUnreadCount(Constants.STU_LEAVE_UNREAD, STU_LEAVE_UNREAD_COUNT)));
            moralList.add(new WorkTile("人脸采集", R.drawable.ic_photo_camera, FaceGatherActivity.class));
        }
        moralList.add(new WorkTile("文明班级", R.drawable.ic_good_for_comment, CivilizationListWeekActivity.class));
        moralList.add(new WorkTile("表扬", R.drawable.ic_good_selected, PraiseListActivity.class));
        moralList.add(new WorkTile("健康问卷", R.drawable.ic_talk_bg, TodayNcpQuestionnaireActivity.class));
        addGroup(workItems, "德育", moralList);

        //后勤：报修的角标与报修列表页清零的一致，有报修处理权限的看新报修，其他人看报修进度变化
        ArrayList<WorkItem.WorkChildItem> logisticsList = new ArrayList<>();
        int repairUnread;
        if (getPermission("HasRepairCheck") == 1) {
            repairUnread = getUnreadCount(Constants.NEW_REPOT_REPAIR_UNREAD, NEW_REPOT_REPAIR_UNREAD_COUNT);
        } else {
            repairUnread = getUnreadCount(Constants.REPOT_REPAIR_CHANGE_UNREAD, REPOT_REPAIR_CHANGE_UNREAD_COUNT);
        }
        logisticsList.add(new WorkTile("报修", R.drawable.ic_repair_first_norml, ReportRepairListActivity.class, repairUnread));
        logisticsList.add(new WorkTile("停餐登记", R.drawable.ic_stop_lunch, StopLunchRecordListActivity.class));
        logisticsList.add(new WorkTile("校车路线", R.drawable.ic_bus_arrive_school, BusRouteActivity.class));
        //校车接送：校车管理员和跟车老师；乘车异常：校车管理员
        if (getPermission("IsSchoolBusAdmin") == 1 || getPermission("HasLeaveCheckFollowCar") == 1) {
            logisticsList.add(new WorkTile("校车接送", R.drawable.ic_bus_stu_check, BusRouteAndRecordActivity.class));
        }
        if (getPermission("IsSchoolBusAdmin") == 1) {
            logisticsList.add(new WorkTile("乘车异常", R.drawable.ic_bus_stu_exception, StuBusErrorMsgActivity.class));
        }
        addGroup(workItems, "后勤", logisticsList);

        mAdapter.setDatas(workItems);
    }

    /**
     * 没有可见入口的分组不显示
     */
    private void addGroup(ArrayList<WorkItem> workItems, String typeName, ArrayList<WorkItem.WorkChildItem> childItems) {
        if (childItems.size() > 0) {
            workItems.add(new WorkItem(typeName, childItems, true));
        }
    }

    private int getPermission(String key) {
        return SharedPreferencesUtil.getIntDataFromSP(getContext(), "TEACHER_PERMISSION", key);
    }

    /**
     * 未读数，没有保存过时为0
     */
    private int getUnreadCount(String spName, String key) {
        return Math.max(0, SharedPreferencesUtil.getIntDataFromSP(getContext(), spName, key));
    }

    private void openTile(WorkTile tile) {
        Intent intent = new Intent(getActivity(), tile.target);
        if (tile.target == ClassScheduleActivity.class) {
            //查看自己的课表
            intent.putExtra(ClassScheduleActivity.CLASS_SCHEDULE_TEACHER_ID, getTeacherId());
        }
        startActivity(intent);
    }

    /**
     * 未读数加一并刷新角标
     */
    private void addUnreadCount(String spName, String key) {
        if (getContext() == null) {
            return;
        }
        SharedPreferencesUtil.setDataToSP(getContext(), spName, key, getUnreadCount(spName, key) + 1,
                SharedPreferencesUtil.SP_INT);
        updateWorkItems();
    }

    /**
     * 新的学生请假：学生请假列表没打开时计入未读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewLeaveEvent(NewLeaveEvent event) {
        if (!DemoApplication.getInstance().isStuLeavaListShow()) {
            addUnreadCount(Constants.STU_LEAVE_UNREAD, STU_LEAVE_UNREAD_COUNT);
        }
    }

    /**
     * 新的考勤记录：考勤记录页没打开时计入未读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttendRecordEvent(AttendRecordEvent event) {
        if (!DemoApplication.getInstance().isAttendRecordListShow()) {
            addUnreadCount(Constants.ATTEND_RECORD_UNREAD, ATTEND_RECORD_UNREAD_COUNT);
        }
    }

    /**
     * 新的补卡申请待审核
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewReviseSignInEvent(NewReviseSignInEvent event) {
        addUnreadCount(Constants.NEW_REVISE_SIGN_IN_UNREAD, NEW_REVISE_SIGN_IN_UNREAD_COUNT);
    }

    /**
     * 新的报修（给有报修处理权限的老师）：报修列表没打开时计入未读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewReportRepairEvent(NewReportRepairEvent event) {
        if (!DemoApplication.getInstance().isReportRepair()) {
            addUnreadCount(Constants.NEW_REPOT_REPAIR_UNREAD, NEW_REPOT_REPAIR_UNREAD_COUNT);
        }
    }

    /**
     * 我的报修有了新进度：报修列表没打开时计入未读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportRepairChangeEvent(ReportRepairChangeEvent event) {
        if (!DemoApplication.getInstance().isReportRepair()) {
            addUnreadCount(Constants.REPOT_REPAIR_CHANGE_UNREAD, REPOT_REPAIR_CHANGE_UNREAD_COUNT);
        }
    }

    /**
     * 工作台的一个入口：在WorkChildItem上记下点击后打开的页面。
     * 带未读数的入口才显示角标。
     */
    public static class WorkTile extends WorkItem.WorkChildItem {
        Class<?> target;

        public WorkTile(String itemName, int picId, Class<?> target) {
            super(itemName, picId, 0, false);
            this.target = target;
        }

        public WorkTile(String itemName, int picId, Class<?> target, int unreadCount) {
            super(itemName, picId, unreadCount, true);
            this.target = target;
        }

        public Class<?> getTarget() {
            return target;
        }
    }
}
