/*
 * Handles messages from the cloud push service. Plain messages carry JSON content, notifications
 * carry a string map, and both are routed by a numeric keyNum. onMessage reacts only to keyNum
 * 5004: it posts a delete event to whichever teacher-talk view a SharedPreferences flag marks as
 * shown. onNotification passes the title, text and map to buildNotification. That method posts
 * refresh events on the EventBus, picks a target activity from keyNum and the stored permissions,
 * and shows a local notification whose id comes from the map's _ALIYUN_NOTIFICATION_ID_ entry.
 */
package com.calnovo.work.alipush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.sdk.android.ams.common.global.AmsGlobalHolder;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.calnovo.chat.R;
import com.calnovo.chat.activity.MainActivity;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.work.bean.eventbus.AttendRecordEvent;
import com.calnovo.work.bean.eventbus.ClaimCheckEvent;
import com.calnovo.work.bean.eventbus.ClaimUpdateEvent;
import com.calnovo.work.bean.eventbus.InteractionEvent;
import com.calnovo.work.bean.eventbus.NewLeaveEvent;
import com.calnovo.work.bean.eventbus.NewReportRepairEvent;
import com.calnovo.work.bean.eventbus.NewReviseSignInEvent;
import com.calnovo.work.bean.eventbus.NotifyEvent;
import com.calnovo.work.bean.eventbus.ReportRepairChangeEvent;
import com.calnovo.work.bean.eventbus.ScheduleRemindEvent;
import com.calnovo.work.bean.eventbus.TeacherLeaveCheckEvent;
import com.calnovo.work.bean.eventbus.TeacherLeaveEvent;
import com.calnovo.work.bean.eventbus.TeacherTalkDeleteEvent;
import com.calnovo.work.bean.eventbus.TeacherTalkEvent;
import com.calnovo.work.bean.eventbus.TeacherTalkListDeleteEvent;
import com.calnovo.work.bean.eventbus.TeacherTalkListEvent;
import com.calnovo.work.ui.activity.ReviseRecordActivity;
import com.calnovo.work.ui.activity.StudentLeaveListActivity;
import com.calnovo.work.ui.activity.bus_route.BusRouteAndRecordActivity;
import com.calnovo.work.ui.activity.claim.ClaimCheckListActivity;
import com.calnovo.work.ui.activity.claim.ClaimListActivity;
import com.calnovo.work.ui.activity.notify.NotificationListActivity;
import com.calnovo.work.ui.activity.report_repair.CheckRepairListActivity;
import com.calnovo.work.ui.activity.report_repair.ReportRepairListActivity;
import com.calnovo.work.ui.activity.stuparent_interaction.ActiveDetailActivity;
import com.calnovo.work.ui.activity.stuparent_interaction.InteractionActivity;
import com.calnovo.work.ui.activity.stuparent_interaction.StuParentTalkActivity;
import com.calnovo.work.ui.activity.teacher_leave.TeacherExcuseListActivity;
import com.calnovo.work.ui.activity.teacher_leave.TeacherLeaveCheckActivity;
import com.calnovo.work.ui.activity.teacher_leave.TeacherLeaveReferActivity;
import com.calnovo.work.ui.activity.teacher_schedule.ScheduleDetailActivity;
import com.calnovo.work.ui.activity.teacher_talk.ShareClassDetailActivity;
import com.calnovo.work.ui.activity.teacher_talk.TeacherTalkListActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.AttendanceRecordActivity;
import com.calnovo.work.ui.activity.teacher_work_attendance.ReviseSignInListActivity;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The push SDK calls the overridden callbacks, and each one calls super first so the base handling
 * still runs.
 */
public class PushReceiver extends MessageReceiver {

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        super.onMessage(context, cPushMessage);
        Log.d("TTTTTTTTTTTTTTTTTTTTTTT", "[PushReceiver] onMessage: " + cPushMessage.getTitle() + "=======" + cPushMessage.getContent());
        // A long toast appears for every message, whatever its content.
        ToastUtil.toLongToast(context, "收到消息");
        Log.d("TTTTTTTTTTTTTTTTTTTTTTT", "message:" + cPushMessage.toString());

        try {
            // The content must be a JSON object string; otherwise the JSONException is caught
            // below and only its stack trace is printed.
            JSONObject jsonObject = new JSONObject(cPushMessage.getContent());
            // isNull guards against a missing or JSON-null keyNum. A keyNum that is not numeric
            // makes getInt throw, and the same catch absorbs it.
            if (!jsonObject.isNull("keyNum") && jsonObject.getInt("keyNum") == 5004) {
                if (!jsonObject.isNull("keyId")){
                    // Only one event is posted: IS_TEACHERTALK_DISPLAY is checked first and wins
                    // over IS_TEACHER_TALK_LIST_DISPLAY. If neither flag is true, nothing is
                    // posted.
                    if (SharedPreferencesUtil.getBooleanDataFromSP(context,"TEACHER_TALK_JPUSH","IS_TEACHERTALK_DISPLAY")) {
                        EventBus.getDefault().post(new TeacherTalkDeleteEvent(jsonObject.getInt("keyId")));
                    }else if(SharedPreferencesUtil.getBooleanDataFromSP(context,"TEACHER_TALK_JPUSH","IS_TEACHER_TALK_LIST_DISPLAY")){
                        EventBus.getDefault().post(new TeacherTalkListDeleteEvent(jsonObject.getInt("keyId")));
                    }
                }else{
                    // A 5004 message without keyId only shows an error toast.
                    ToastUtil.toShortToast(context,"边教边研推送异常");
                }
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNotificationOpened(Context context, String s, String s1, String s2) {
        super.onNotificationOpened(context, s, s1, s2);
        // Apart from the base call, this only logs.
        Log.d("TTTTTTTTTTTTTTTTTTTTTTT", "[PushReceiver] onNotificationOpened: ");
    }

    @Override
    protected void onNotification(Context context, String s, String s1, Map<String, String> map) {
        super.onNotification(context, s, s1, map);
        Log.d("TTTTTTTTTTTTTTTTTTTTTTT", "[PushReceiver] onNotification_title: " + s);
        Log.d("TTTTTTTTTTTTTTTTTTTTTTT", "[PushReceiver] onNotification_content: " + s1);
        // map must not be null, because both this log and buildNotification read from it.
        Log.d("TTTTTTTTTTTTTTTTTTTTTTT", "[PushReceiver] onNotification_map: " + map.toString());

        buildNotification(context, s, s1, map);

    }

    /**
     * Does nothing when the map has no keyNum entry. Otherwise keyNum chooses the events and the
     * target activity, and the notification is then shown under the id parsed from
     * _ALIYUN_NOTIFICATION_ID_, so a later push with the same id replaces the shown one.
     */
    public void buildNotification(Context context, String s, String s1, Map<String, String> map) {
        if (map.get("keyNum") != null) {
            // A keyNum that is not numeric throws NumberFormatException out of this method.
            int keyNum = Integer.valueOf(map.get("keyNum"));
            Intent intent = null;
            // Each case may post an EventBus event so open screens refresh, and picks the screen
            // to open. Cases that leave intent null create a notification with no content intent.
            switch (keyNum) {
                case 5011:
                    EventBus.getDefault().post(new TeacherLeaveCheckEvent());
                    // The event above is posted even when logged out. The screen opens only for a
                    // logged-in user with at least one of the five leave-check permissions stored
                    // as 1. For example, only HasLeaveCheckOnduty == 1 still opens
                    // TeacherLeaveCheckActivity, while all five at 0 leave intent null.
                    if (TeacherInfoPreferences.getLoginState(context)) {
                        if (SharedPreferencesUtil.getIntDataFromSP(context, "TEACHER_PERMISSION", "HasLeaveCheckClassTeacher") == 1
                                || SharedPreferencesUtil.getIntDataFromSP(context, "TEACHER_PERMISSION", "HasLeaveCheckOnduty") == 1
                                || SharedPreferencesUtil.getIntDataFromSP(context, "TEACHER_PERMISSION", "HasLeaveCheckFollowCar") == 1
                                || SharedPreferencesUtil.getIntDataFromSP(context, "TEACHER_PERMISSION", "HasLeaveCheckCourse") == 1
                                || SharedPreferencesUtil.getIntDataFromSP(context, "TEACHER_PERMISSION", "HasLeaveCheckPower") == 1) {
                            intent = new Intent(context, TeacherLeaveCheckActivity.class);
                        }
                    }
                    break;
                case 5012:
                    EventBus.getDefault().post(new TeacherLeaveEvent());
                    intent = new Intent(context, TeacherExcuseListActivity.class);
                    break;
                case 5013:
                    // 5013 posts no event; without login and HasReferLeavePower == 1 the
                    // notification has no target.
                    if (TeacherInfoPreferences.getLoginState(context)) {
                        if (SharedPreferencesUtil.getIntDataFromSP(context, "TEACHER_PERMISSION", "HasReferLeavePower") == 1) {
                            intent = new Intent(context, TeacherLeaveReferActivity.class);
                        }
                    }
                    break;
                case 5014:
                    EventBus.getDefault().post(new AttendRecordEvent());
                    intent = new Intent(context, AttendanceRecordActivity.class);
                    break;
                case 5015:
                    EventBus.getDefault().post(new NewReviseSignInEvent());
                    intent = new Intent(context, ReviseSignInListActivity.class);
                    break;
                // 5016 opens ReviseRecordActivity without posting any event.
                case 5016:
                    intent = new Intent(context, ReviseRecordActivity.class);
                    break;
                case 5017:
                    EventBus.getDefault().post(new ClaimCheckEvent());
                    intent = new Intent(context, ClaimCheckListActivity.class);
                    break;
                case 5018:
                    EventBus.getDefault().post(new ClaimUpdateEvent());
                    intent = new Intent(context, ClaimListActivity.class);
                    break;
                case 5019:
                    EventBus.getDefault().post(new NewReportRepairEvent());
                    intent = new Intent(context, CheckRepairListActivity.class);
                    break;
                case 5020:
                    EventBus.getDefault().post(new ReportRepairChangeEvent());
                    intent = new Intent(context, ReportRepairListActivity.class);
                    break;
                case 5021:
                    // Both typeId and keyId are needed. A missing keyId skips the case with no
                    // message, a missing typeId shows an error toast, and a typeId outside 2 to 5
                    // leaves intent null.
                    if (map.get("typeId") != null) {
                        int typeId = Integer.valueOf(map.get("typeId"));
                        if (map.get("keyId") != null) {
                            int keyId = Integer.valueOf(map.get("keyId"));
                            if (typeId == 2) {//班级通知
                                EventBus.getDefault().post(new InteractionEvent(Integer.valueOf(map.get("keyId"))));
                                intent = new Intent(context, MainActivity.class);
                            } else if (typeId == 3) {//课外活动
                                EventBus.getDefault().post(new InteractionEvent(keyId));
                                intent = new Intent(context, MainActivity.class);
                            } else if (typeId == 4) {//班级互动
                                EventBus.getDefault().post(new InteractionEvent(keyId));
                                intent = new Intent(context, MainActivity.class);
                            } else if (typeId == 5) {//边教边研
                                // Uses the same flag order as onMessage. The detail screen opens
                                // with keyId as RESEARCH_ID whichever event, if any, was posted.
                                if (SharedPreferencesUtil.getBooleanDataFromSP(context,"TEACHER_TALK_JPUSH","IS_TEACHERTALK_DISPLAY")) {
                                    EventBus.getDefault().post(new TeacherTalkEvent(keyId));
                                }else if(SharedPreferencesUtil.getBooleanDataFromSP(context,"TEACHER_TALK_JPUSH","IS_TEACHER_TALK_LIST_DISPLAY")){
                                    EventBus.getDefault().post(new TeacherTalkListEvent(keyId));
                                }
                                intent = new Intent(context, ShareClassDetailActivity.class);
                                intent.putExtra("RESEARCH_ID", keyId);
                            }
                        }
                    }else{
                        ToastUtil.toShortToast(context,"家校讨论推送异常");
                    }
                    break;
                case 5003:
                    // keyId goes only into the event; the intent for ScheduleDetailActivity
                    // carries no extra.
                    if (map.get("keyId") != null) {
                        EventBus.getDefault().post(new ScheduleRemindEvent(Integer.valueOf(map.get("keyId"))));
                        intent = new Intent(context, ScheduleDetailActivity.class);
                    }else{
                        ToastUtil.toShortToast(context,"日程提醒异常");
                    }
                    break;
                // Opens BusRouteAndRecordActivity with no event and no check.
                case 5035:
                    intent = new Intent(context, BusRouteAndRecordActivity.class);
                    break;
                case 5006:
                    // NotifyEvent is always built with 1 here.
                    EventBus.getDefault().post(new NotifyEvent(1));
                    intent = new Intent(context, NotificationListActivity.class);
                    break;
                case 5008:
                    EventBus.getDefault().post(new NewLeaveEvent());
                    intent = new Intent(context, StudentLeaveListActivity.class);
                    break;
                case 5031:
                    // Unlike 5021, this case posts no event and only opens the matching detail
                    // screen with keyId as RESEARCH_ID. A missing keyId, or a typeId outside 2 to
                    // 4, leaves intent null.
                    if (map.get("typeId") != null) {
                        if (map.get("keyId") != null) {
                            int typeId = Integer.valueOf(map.get("typeId"));
                            int keyId = Integer.valueOf(map.get("keyId"));
                            if (typeId == 2) {//班级通知
                                intent = new Intent(context, StuParentTalkActivity.class);
                                intent.putExtra("RESEARCH_ID", keyId);
                            } else if (typeId == 3) {//课外活动
                                intent = new Intent(context, ActiveDetailActivity.class);
                                intent.putExtra("RESEARCH_ID", keyId);
                            } else if (typeId == 4) {//班级互动
                                intent = new Intent(context, InteractionActivity.class);
                                intent.putExtra("RESEARCH_ID", keyId);
                            }
                        }
                    }else{
                        ToastUtil.toShortToast(context,"家校互动推送异常");
                    }
                    break;
                case 5004:
                    // This notification form of 5004 posts TeacherTalkEvent or
                    // TeacherTalkListEvent rather than the delete events that onMessage posts, and
                    // opens TeacherTalkListActivity.
                    if (map.get("keyId") != null){
                        if (SharedPreferencesUtil.getBooleanDataFromSP(context,"TEACHER_TALK_JPUSH","IS_TEACHERTALK_DISPLAY")) {
                            EventBus.getDefault().post(new TeacherTalkEvent(Integer.valueOf(map.get("keyId"))));
                        }else if(SharedPreferencesUtil.getBooleanDataFromSP(context,"TEACHER_TALK_JPUSH","IS_TEACHER_TALK_LIST_DISPLAY")){
                            EventBus.getDefault().post(new TeacherTalkListEvent(Integer.valueOf(map.get("keyId"))));
                        }
                        intent = new Intent(context, TeacherTalkListActivity.class);
                    }else{
                        ToastUtil.toShortToast(context,"边教边研推送异常");
                    }
                    break;
                // Any other keyNum, including unknown ones, opens MainActivity.
                default:
                    intent = new Intent(context, MainActivity.class);
                    break;
            }

            Log.d("TTTTTTTTTTTTTTTTTTTTT", "_ALIYUN_NOTIFICATION_ID_:"+Integer.valueOf(map.get("_ALIYUN_NOTIFICATION_ID_")));
            // The notification id also serves as the request code, so notifications with different
            // ids keep separate PendingIntents. With flags 0, an existing PendingIntent with the
            // same request code and an equal intent is reused with its earlier extras.
            PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(context, Integer.valueOf(map.get("_ALIYUN_NOTIFICATION_ID_")), intent, 0);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel id is the package name, the same id as the channel created below for
            // Android O and later. On those versions the channel's settings decide sound,
            // vibration and lights, not the builder's vibrate, lights and defaults.
            Notification notification = new NotificationCompat.Builder(context, AmsGlobalHolder.getPackageName())
                    .setVibrate(new long[]{0, 1000, 1000, 1000})
                    .setLights(Color.GREEN, 1000, 1000)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentTitle(s)
                    .setContentText(s1)
                    .setSmallIcon(R.drawable.ic_app)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
            // Runs for every notification. Creating a channel whose id already exists keeps the
            // existing channel, and its importance is not changed again.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(AmsGlobalHolder.getPackageName(), "通知提醒", NotificationManager.IMPORTANCE_MAX);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(Integer.valueOf(map.get("_ALIYUN_NOTIFICATION_ID_")), notification);
        }
    }


}
