package com.calnovo.work.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.NewsPagerHolder;
import com.calnovo.work.adapter.RollTextAdapter;
import com.calnovo.work.adapter.ViewPagerHolder;
import com.calnovo.work.adapter.WorkItemAdapter;
import com.calnovo.work.bean.BannerItem;
import com.calnovo.work.bean.News;
import com.calnovo.work.bean.Notify;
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
import com.calnovo.work.ui.activity.bus_route.BusRouteActivity;
import com.calnovo.work.ui.activity.bus_route.BusRouteAndRecordActivity;
import com.calnovo.work.ui.activity.bus_route.StuBusErrorMsgActivity;
import com.calnovo.work.ui.activity.check_classroom.CheckClassroomListActivity;
import com.calnovo.work.ui.activity.claim.ClaimCheckListActivity;
import com.calnovo.work.ui.activity.claim.ClaimListActivity;
import com.calnovo.work.ui.activity.face_gather.FaceGatherActivity;
import com.calnovo.work.ui.activity.homework.HomeWorkListActivity;
import com.calnovo.work.ui.activity.meeting_check_in.MeetingListActivity;
import com.calnovo.work.ui.activity.memo.CheckBriefingListActivity;
import com.calnovo.work.ui.activity.notify.NotifyDetailActivity;
import com.calnovo.work.ui.activity.onduty.OnDutyActivity;
import com.calnovo.work.ui.activity.onduty.OndutyAndRecordActivity;
import com.calnovo.work.ui.activity.report_repair.ReportRepairListActivity;
import com.calnovo.work.ui.activity.stop_lunch.StopLunchRecordListActivity;
import com.calnovo.work.ui.activity.stuparent_interaction.TodayNcpQuestionnaireActivity;
import com.calnovo.work.ui.activity.teacher_prepare_lesson.PrepareLessonActivity;
import com.calnovo.work.ui.activity.teacher_talk.TeacherTalkListActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.AttendanceRecordActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.AttendanceSummaryActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.ReviseSignInListActivity;
import com.calnovo.work.ui.activity.week_work.week_work_for_date.WeekWorkDateListActivity;
import com.calnovo.work.utils.Constants;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.widget.VerticalBannerView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 工作台：顶部为宣传图轮播、滚动的最新通知标题和校园新闻轮播，
 * 下面按分组列出各项工作的入口，每个入口一个图标，点击打开对应页面。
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

    /**
     * 工作台轮播的宣传图类型（getPromoPic的promoType）
     */
    public static final int PROMO_TYPE_BANNER = 2;

    RecyclerView mRecyclerView;
    WorkItemAdapter mAdapter;
    MZBannerView<BannerItem> mPromoBanner;
    MZBannerView<News> mNewsBanner;
    VerticalBannerView mNotifyBanner;
    RollTextAdapter mRollTextAdapter;
    List<Notify> mNotifyList = new ArrayList<>();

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

        mPromoBanner = (MZBannerView<BannerItem>) view.findViewById(R.id.banner_promo);
        mNewsBanner = (MZBannerView<News>) view.findViewById(R.id.banner_news);
        mNotifyBanner = (VerticalBannerView) view.findViewById(R.id.vb_notify);
        mRollTextAdapter = new RollTextAdapter(mNotifyList);
        mRollTextAdapter.setViewItemClickListener(new ViewItemClickListener() {
            @Override
            public void click(int position, Object obj) {
                // 与通知列表相同：打开这条通知的详情
                Notify notify = (Notify) obj;
                Intent intent = new Intent(getActivity(), NotifyDetailActivity.class);
                intent.putExtra("NOTIFY_TITLE", notify.getNotifyTitle());
                intent.putExtra("NOTIFY_CONTENT", notify.getNotifyContent());
                intent.putExtra("NOTIFY_FROM", notify.getNotifyInscribe());
                intent.putExtra("NOTIFY_TIME", notify.getCreateTime());
                intent.putExtra("NOTIFY_ID", notify.getNotifyId());
                intent.putExtra("NOTIFY_READ_STATE", notify.getReadState());
                startActivity(intent);
            }
        });
        mNotifyBanner.setAdapter(mRollTextAdapter);
        getPromoPic();
        getNews();
        getLatestNotify();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从列表页返回时那边已清零未读数，刷新角标
        updateWorkItems();
        mPromoBanner.start();
        mNewsBanner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPromoBanner.pause();
        mNewsBanner.pause();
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
        officeList.add(new WorkTile("会议签到", R.drawable.ic_sd_status_in, MeetingListActivity.class));
        addGroup(workItems, "办公", officeList);

        //教学
        ArrayList<WorkItem.WorkChildItem> teachList = new ArrayList<>();
        teachList.add(new WorkTile("课程表", R.drawable.ic_file_excel, ClassScheduleActivity.class));
        //作业：任课老师布置所教班级的作业
        if (getPermission("IsSubjectTeacher") == 1) {
            teachList.add(new WorkTile("作业", R.drawable.ic_homework, HomeWorkListActivity.class));
        }
        //集体备课：教研组长由本地的教研组记录判断
        teachList.add(new WorkTile("集体备课", R.drawable.checkbook_normal, PrepareLessonActivity.class));
        teachList.add(new WorkTile("教边研", R.drawable.ic_talk_bg, TeacherTalkListActivity.class));
        addGroup(workItems, "教学", teachList);

        //德育：人脸采集页没有所教班级时直接关闭，所以没有班级时不显示（电话、学生请假审批在管理标签）
        ArrayList<WorkItem.WorkChildItem> moralList = new ArrayList<>();
        if (getPermission("TeachClassNum") != -1) {
            moralList.add(new WorkTile("人脸采集", R.drawable.ic_photo_camera, FaceGatherActivity.class));
        }
        moralList.add(new WorkTile("文明班级", R.drawable.ic_good_for_comment, CivilizationListWeekActivity.class));
        moralList.add(new WorkTile("表扬", R.drawable.ic_good_selected, PraiseListActivity.class));
        moralList.add(new WorkTile("健康问卷", R.drawable.ic_talk_bg, TodayNcpQuestionnaireActivity.class));
        //值日、值班、巡堂：各页不看职务权限，谁都可进
        moralList.add(new WorkTile("值日", R.drawable.ic_location_attendance, OndutyAndRecordActivity.class));
        moralList.add(new WorkTile("值班", R.drawable.ic_sd_status_in, OnDutyActivity.class));
        moralList.add(new WorkTile("巡堂", R.drawable.ic_check_r, CheckClassroomListActivity.class));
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
        logisticsList.add(new WorkTile("物品申领", R.drawable.ic_good_normal, ClaimListActivity.class));
        logisticsList.add(new WorkTile("申领审核", R.drawable.ic_leave_check_agree, ClaimCheckListActivity.class));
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
     * 工作台轮播的宣传图
     */
    private void getPromoPic() {
        RequestUtils.getInstance().getPromoPic(1, PROMO_TYPE_BANNER, new ListCallback() {
            @Override
            void onData(String data) {
                List<BannerItem> list = JSONArray.parseArray(data, BannerItem.class);
                mPromoBanner.setPages(list, new MZHolderCreator<ViewPagerHolder>() {
                    @Override
                    public ViewPagerHolder createViewHolder() {
                        return new ViewPagerHolder();
                    }
                });
                mPromoBanner.start();
            }
        });
    }

    /**
     * 校园新闻轮播
     */
    private void getNews() {
        RequestUtils.getInstance().getNews(new ListCallback() {
            @Override
            void onData(String data) {
                List<News> list = JSONArray.parseArray(data, News.class);
                mNewsBanner.setPages(list, new MZHolderCreator<NewsPagerHolder>() {
                    @Override
                    public NewsPagerHolder createViewHolder() {
                        return new NewsPagerHolder();
                    }
                });
                mNewsBanner.start();
            }
        });
    }

    /**
     * 最新通知（通知列表第一页，全部类型和状态）的标题滚动显示
     */
    private void getLatestNotify() {
        RequestUtils.getInstance().getNotifyList(getTeacherId(), NotifyFragment.NOTIFY_TYPE_ALL, 1, 0, new ListCallback() {
            @Override
            void onData(String data) {
                mNotifyList.clear();
                mNotifyList.addAll(JSONArray.parseArray(data, Notify.class));
                mRollTextAdapter.notifyDataChanged();
                mNotifyBanner.start();
            }
        });
    }

    /**
     * 列表请求的回调：成功且有data时把data数组交给onData（视图已销毁时不做事）
     */
    private abstract class ListCallback implements Callback.CommonCallback<String> {

        abstract void onData(String data);

        @Override
        public void onSuccess(String result) {
            if (getView() == null) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getInt("statusCode") == 1 && !jsonObject.isNull("data")) {
                    onData(jsonObject.getJSONArray("data").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            Log.d(TAG, "onError===========" + ex.toString());
            handleException(ex);
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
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
