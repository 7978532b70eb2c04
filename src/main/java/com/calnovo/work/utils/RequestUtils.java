/*
 * Wraps the server's HTTP API as one method per endpoint. Each endpoint method builds an xUtils
 * RequestParams for a URL made of DemoApplication.getSystemPath() plus a path, or for a fixed
 * absolute address in a few account, version and splash calls, and passes it to postHttp. postHttp
 * forces a direct connection and posts asynchronously, so results reach the caller only through
 * its CommonCallback. Plain calls add form parameters; file-carrying calls build a KeyValue list,
 * repeating keys such as filePath once per file, and send it as a UTF-8 multipart body. The two
 * comment calls that take a PublicKey encrypt their fields into one RSA ciphertext and send the
 * key's sessionId beside it, while many other calls use -1, null or boolean flags to pick optional
 * fields or a different endpoint.
 */
package com.calnovo.work.utils;

import android.util.Log;

import com.calnovo.chat.DemoApplication;
import com.calnovo.work.bean.CreatePLesson;
import com.calnovo.work.bean.CreatePostil;
import com.calnovo.work.bean.CreateSignIn;
import com.calnovo.work.bean.Notify;
import com.calnovo.work.bean.Praise;
import com.calnovo.work.bean.PublicKey;
import com.calnovo.work.bean.Question;
import com.calnovo.work.bean.QuestionContent;
import com.calnovo.work.bean.Schedule;
import com.calnovo.work.bean.Student;
import com.calnovo.work.bean.TeacherAskForLeave;
import com.calnovo.work.bean.TypeUp;
import com.calnovo.work.bean.WorkLocation;

import java.io.File;
import java.net.Proxy;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

/**
 * 接口请求工具类
 */

public class RequestUtils {
    /**
     * The one shared instance, null until the first getInstance call; it is the only field, so no
     * request data is kept between calls.
     */
    private static RequestUtils single;

    /**
     * Private so that instances are obtained only through getInstance.
     */
    private RequestUtils() {

    }

    public static RequestUtils getInstance() {
        // Lazy creation: the first call builds the instance and every later call returns that same
        // object.
        if (single == null) {
            single = new RequestUtils();
        }
        return single;
    }

    /**
     * Common exit point for every endpoint method in this class, so a change here affects all
     * requests.
     */
    public void postHttp(RequestParams mParams, Callback.CommonCallback<String> callback) {
        // NO_PROXY makes the connection go straight to the server and ignore any proxy configured
        // on the device; this mutates the caller's RequestParams before sending.
        mParams.setProxy(Proxy.NO_PROXY);
        // xUtils posts in the background and this method returns at once; the outcome arrives
        // later through the callback's onSuccess or onError, followed by onFinished, so callers
        // must not read results right after this call.
        x.http().post(mParams, callback);
    }

    /**
     * 获取RSA的公钥信息
     *
     * @param accountJsonKey 账号信息加密密钥
     * @param callback       请求回调
     */
    public void getPublicKey(String accountJsonKey, Callback.CommonCallback<String> callback) {
        // Sends accountJsonKey under the name userKey; the response is only handed to the
        // callback, and nothing here parses it into a PublicKey or stores it.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/rsa/getPublicKey");
        mParams.addParameter("userKey", accountJsonKey);
        postHttp(mParams, callback);
    }

    /**
     * 使用RSA算法对数据加密
     *
     * @param data      需要加密的数据
     * @param publicKey RSA算法公钥
     * @return 已加密的数据
     */
    private String getContentFromRSA(JSONObject data, PublicKey publicKey) {
        // Starting at null means a failed encryption leaves null as the return value.
        String content = null;
        // Builds the key from the modulus and public exponent held in the bean; this call is
        // outside the try block, so anything it throws is not caught here and reaches the endpoint
        // method's caller.
        RSAPublicKey rPublicKey = RSAUtils.getPublicKey(publicKey.getModulus(), publicKey.getPublicExponent());
        try {
            // Encrypts the JSON text of the whole object; on any exception the stack trace is
            // printed and null is returned, and the calling methods send that null as ciphertext
            // without checking it.
            content = RSAUtils.encryptByPublicKey(data.toString(), rPublicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 账号密码登录
     *
     * @param account  用户账号
     * @param password 账号密码，该密码是已经被加密的
     * @param callback 请求回调
     */
    public void login(String account, String password, Callback.CommonCallback<String> callback) {
        // Uses a fixed absolute address instead of getSystemPath(), so it does not depend on the
        // configurable base path; the password is forwarded exactly as given, with no encryption
        // done here.
        RequestParams mParams = new RequestParams("https://api.portal-service.example/mt/esse/user/logonMt");
        mParams.addParameter("account", account);
        mParams.addParameter("password", password);
        postHttp(mParams, callback);
    }

    /**
     * 手机验证码登录
     *
     * @param mobileNum 手机账号
     * @param sendCode  手机验证码
     * @param callback  请求回调
     */
    public void loginForCode(String mobileNum, String sendCode, Callback.CommonCallback<String> callback) {
        // Same fixed address as login; the mobile number goes under the key account, matching the
        // account-password login.
        RequestParams mParams = new RequestParams("https://api.portal-service.example/mt/esse/user/logonCode");
        mParams.addParameter("account", mobileNum);
        mParams.addParameter("sendCode", sendCode);
        postHttp(mParams, callback);
    }

    /**
     * 忘记密码界面获取手机验证码
     *
     * @param userId
     * @param account
     * @param smsType
     * @param callback
     */
    public void getForgetPswVerifyCode(int userId, String account, int smsType, Callback.CommonCallback<String> callback) {
        // userType is always sent as 2 here, as in the other account calls in this class that set
        // it.
        RequestParams mParams = new RequestParams("https://api.portal-service.example/mt/base/sms/sendSMSCode");
        mParams.addParameter("userId", userId);//用户Id（修改账号必填）
        mParams.addParameter("account", account);//账号
        mParams.addParameter("smsType", smsType);
        mParams.addParameter("userType", 2);
        postHttp(mParams, callback);
    }

    /**
     * 忘记密码界面验证手机验证码
     *
     * @param account
     * @param sendCode
     * @param callback
     */
    public void verityForgetPswPhoneCode(String account, String sendCode, Callback.CommonCallback<String> callback) {
        // Only checks the code on the server; it does not change the password, which
        // forgetPassword does in a separate request.
        RequestParams mParams = new RequestParams("https://api.portal-service.example/mt/base/sms/verifySendCode");
        mParams.addParameter("account", account);
        mParams.addParameter("sendCode", sendCode);
        postHttp(mParams, callback);
    }

    /**
     * 忘记密码，重置账号密码
     *
     * @param account
     * @param password
     * @param callback
     */
    public void forgetPassword(String account, String password, Callback.CommonCallback<String> callback) {
        // Fixed address and fixed userType 2; the password is sent as passed in.
        RequestParams mParams = new RequestParams("https://api.portal-service.example/mt/esse/user/updPwdByAccount");
        mParams.addParameter("userType", 2);
        mParams.addParameter("account", account);
        mParams.addParameter("password", password);
        postHttp(mParams, callback);
    }

    /**
     * 更新版本信息
     *
     * @param callback 请求回调
     */
    public void getUpdateApkInfo(int applyId, Callback.CommonCallback<String> callback) {
        // typeId is fixed at 2 while applyId comes from the caller, so different applications can
        // query their own version record.
        RequestParams mParams = new RequestParams("https://api.portal-service.example/mt/base/version/findByType");
        mParams.addParameter("typeId", 2);
        mParams.addParameter("applyId", applyId);
        postHttp(mParams, callback);
    }

    /**
     * 设置手机绑定账号
     */
    public void updateBindingPhone(int userId, String mobile, Callback.CommonCallback<String> callback) {
        // Mixes the two xUtils styles: userId through addParameter and mobile explicitly as a body
        // parameter.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/user/bindingPhone");
        mParams.addParameter("userId", userId);
        mParams.addBodyParameter("mobile", mobile);
        postHttp(mParams, callback);
    }

    /**
     * 通讯录接口
     */
    //获取所有角色(部门)信息
    public void getSchoolDepartment(Callback.CommonCallback<String> callback) {
        // Always sends kogroup 1; the method takes no filter from the caller.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/framework/findAllRole");
        mParams.addParameter("kogroup", 1);
        postHttp(mParams, callback);
    }

    //获取部门教师信息
    public void getDepartmentMember(int departmentId, Callback.CommonCallback<String> callback) {
        // The department id is sent under the name roleId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/phonebook/findPhoneBook");
        mParams.addParameter("roleId", departmentId);
        postHttp(mParams, callback);
    }

    //获取教师详细信息
    public void getMemberDetail(int memberId, Callback.CommonCallback<String> callback) {
        // The member id is sent under the name teacherId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/phonebook/getPhoneBook");
        mParams.addParameter("teacherId", memberId);
        postHttp(mParams, callback);
    }

    /**
     * 日历相关接口
     */
    public void getAllSchedulePoint(int userId, Callback.CommonCallback<String> callback) {
        // Same userId input as getAllSchedule but a different endpoint, findRemindByUser rather
        // than findCalendarByUser.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/calendar/findRemindByUser");
        mParams.addParameter("userId", userId);
        postHttp(mParams, callback);
    }

    //用以获取老板安排信息
    public void getAllSchedule(int userId, Callback.CommonCallback<String> callback) {
        // Returns the calendar entries for the user; the date filtering variant is
        // getOneDaySchedule.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/calendar/findCalendarByUser");
        mParams.addParameter("userId", userId);
        postHttp(mParams, callback);
    }

    /**
     * The date string is passed through untouched; no formatting or validation happens on the
     * client.
     */
    public void getOneDaySchedule(int userId, String date, Callback.CommonCallback<String> callback) {
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/calendar/findCalendarByDate");
        mParams.addParameter("userId", userId);
        mParams.addParameter("remindDate", date);//格式：传当天日期，例：2016-11-23（传年月日）
        postHttp(mParams, callback);
    }

    /**
     * 登录用户添加日历事件
     */
    public void createSchedule(Schedule schedule, Callback.CommonCallback<String> callback) {
        // Create sends userId, whereas updateSchedule identifies the entry by calendarId and sends
        // no userId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/calendar/insertCalendar");
        mParams.addParameter("userId", schedule.getUserId());
        mParams.addParameter("content", schedule.getContent());
        mParams.addParameter("isRemind", schedule.getIsRemind());
        mParams.addParameter("startDate", schedule.getStartDate());
        mParams.addParameter("endDate", schedule.getEndDate());
        // Reminder fields are sent only when isRemind is exactly 1; for example isRemind 0
        // produces a request with just userId, content, isRemind, startDate and endDate.
        if (schedule.getIsRemind() == 1) {
            mParams.addParameter("remindTime", schedule.getRemindTime());
            mParams.addParameter("repeatMode", schedule.getRepeatMode());
            mParams.addParameter("advanceNum", schedule.getAdvanceNum());
        }
        postHttp(mParams, callback);
    }

    /**
     * 登录用户修改日历事件
     */
    public void updateSchedule(Schedule schedule, Callback.CommonCallback<String> callback) {
        // Updates by calendarId; the owning user is not sent.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/calendar/updateCalendar");
        mParams.addParameter("calendarId", schedule.getCalendarId());//事件编号
        mParams.addParameter("content", schedule.getContent());
        mParams.addParameter("isRemind", schedule.getIsRemind());//是否提醒1：是，0：否
        mParams.addParameter("startDate", schedule.getStartDate());
        mParams.addParameter("endDate", schedule.getEndDate());
        // Same rule as createSchedule: any value other than 1 leaves out remindTime, repeatMode
        // and advanceNum.
        if (schedule.getIsRemind() == 1) {
            mParams.addParameter("remindTime", schedule.getRemindTime());//开始提醒时间(点和分)
            mParams.addParameter("repeatMode", schedule.getRepeatMode());//重复模式1：无重复，2：天重复，3：周重复，4：月重复，5：年重复
            mParams.addParameter("advanceNum", schedule.getAdvanceNum());//提前提醒数值
        }
        postHttp(mParams, callback);
    }

    /**
     * 登录用户删除日历事件
     */
    public void deleteSchedule(int scheduleId, Callback.CommonCallback<String> callback) {
        // The id is sent as calendarId, the same key updateSchedule uses.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/calendar/deleteCalendar");
        mParams.addParameter("calendarId", scheduleId);//事件Id
        postHttp(mParams, callback);
    }

    /**
     * 教研接口
     */
    //获取学科和年级列表
    public void getGradleAndSubject(int teacherId, String homeDataMark, boolean isTeacherTeaByGridId, Callback.CommonCallback<String> callback) {
        // Sends teacherId and the caller's mark string; the boolean argument does not take part in
        // building this request.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/topic/findTopic");
        mParams.addParameter("teacherId", teacherId);
        mParams.addParameter("mark", homeDataMark);
        postHttp(mParams, callback);
    }

    //根据学科和年级获取教案集合
    public void getLessonTopicList(String gridId, String subId, String teacherId, Callback.CommonCallback<String> callback) {
        // Grade, subject and teacher ids arrive as strings and are forwarded unchanged under
        // gradeId, subjectId and teacherId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/topic/findByGrade");
        mParams.addParameter("gradeId", gridId);
        mParams.addParameter("subjectId", subId);
        mParams.addParameter("teacherId", teacherId);
        postHttp(mParams, callback);
    }

    //根据主题获取布置的内容
    public void getLessonTopicDetail(String topic, boolean isGroup, int loginUserId, Callback.CommonCallback<String> callback) {
        // Declared without a value because the endpoint depends on isGroup.
        RequestParams mParams;
        // true selects the teachingplan endpoint and also sends the logged-in user as teacherId;
        // false selects the detail endpoint with no teacher id.
        if (isGroup) {
            mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/teachingplan/findByTopic");
            mParams.addParameter("teacherId", loginUserId);
        } else {
            mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/detail/findByTopic");
        }
        // Added after the branch so both endpoints receive topicId.
        mParams.addParameter("topicId", topic);
        postHttp(mParams, callback);
    }

    //多人教师列表信息
    public void getTeacherList(String gradeId, String subjectId, Callback.CommonCallback<String> callback) {
        // Grade and subject are strings passed straight through.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/group/findSubjectGroup");
        mParams.addParameter("gradeId", gradeId);
        mParams.addParameter("subjectId", subjectId);
        postHttp(mParams, callback);
    }

    //分配分备课任务
    public void addPLessonTeacher(String topicId, String allotTeacher, Callback.CommonCallback<String> callback) {
        // allotTeacher is forwarded unchanged as draftTeacherId; this method does not split or
        // join ids.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/detail/insertDetail");
        mParams.addParameter("topicId", topicId);
        mParams.addParameter("draftTeacherId", allotTeacher);
        postHttp(mParams, callback);
    }

    //新建批注
    public void createPostil(CreatePostil postil, Callback.CommonCallback<String> callback) {
        // Every field comes from the CreatePostil bean; startIndex and endIndex are forwarded
        // unchanged, without any range check here.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/postil/insertPostil");
        mParams.addParameter("detailId", postil.getDetailId());
        mParams.addParameter("contentId", postil.getContentId());
        mParams.addParameter("teacherId", postil.getTeacherId());
        mParams.addParameter("startIndex", postil.getStartIndex());
        mParams.addParameter("endIndex", postil.getEndIndex());
        mParams.addParameter("postilContent", postil.getPostilContent());
        mParams.addParameter("postilDesc", postil.getPostilDesc());
        postHttp(mParams, callback);
    }

    //删除批注
    public void deletePostil(String topicId, Callback.CommonCallback<String> callback) {
        // The argument named topicId is sent as postilId, so callers must pass the annotation's
        // id.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/postil/deletePostil");
        mParams.addParameter("postilId", topicId);
        postHttp(mParams, callback);
    }

    //获取结集内容
    public void getConcluded(String detailId, String teacherId, Callback.CommonCallback<String> callback) {
        // detailId is sent under the name topicId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/report/findReport");
        mParams.addParameter("topicId", detailId);
        mParams.addParameter("teacherId", teacherId);
        postHttp(mParams, callback);
    }

    public void updateConcluded(String topicId, String teacherId, String summary, String homework, String intellect, Callback
            .CommonCallback<String> callback) {
        // The intellect argument is sent under the name report.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/report/handleReport");
        mParams.addParameter("topicId", topicId);
        mParams.addParameter("teacherId", teacherId);
        mParams.addParameter("summary", summary);
        mParams.addParameter("homework", homework);
        mParams.addParameter("report", intellect);
        postHttp(mParams, callback);
    }

    public void createPLesson(CreatePLesson createPLesson, Callback.CommonCallback<String> callback) {
        // Sends the same fourteen fields as createMyPLesson but to the detail endpoint, so a field
        // added to one method usually belongs in the other too.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/detail/handleDetailInfo");
        mParams.addParameter("topicId", createPLesson.getTopicId());
        mParams.addParameter("teacherId", createPLesson.getTeacherId());
        mParams.addParameter("classHoue", createPLesson.getClassHoue());
        mParams.addParameter("classType", createPLesson.getClassType());
        mParams.addParameter("prepare", createPLesson.getPrepare());
        mParams.addParameter("detailStatus", createPLesson.getDetailStatus());
        mParams.addParameter("teachObjectives", createPLesson.getTeachObjectives());
        mParams.addParameter("efficientleadInto", createPLesson.getEfficientleadInto());
        mParams.addParameter("efficientSpeech", createPLesson.getEfficientSpeech());
        mParams.addParameter("efficientPractise", createPLesson.getEfficientPractise());
        mParams.addParameter("blackboardDesign", createPLesson.getBlackboardDesign());
        mParams.addParameter("homework", createPLesson.getHomework());
        mParams.addParameter("summary", createPLesson.getSummary());
        mParams.addParameter("report", createPLesson.getReport());
        postHttp(mParams, callback);
    }

    //获取备课详情
    public void getSomePLesson(String detailId, Callback.CommonCallback<String> callback) {
        // detailId is sent under the name contentId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() +
                "/mt/task/content/findById");
        mParams.addParameter("contentId", detailId);
        postHttp(mParams, callback);
    }

    //获取所有课程课表
    public void getClassSchedule(String userId, Callback.CommonCallback<String> callback) {
        // The user id is a String here and goes out as teacherId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() +
                "/mt/task/course/findMyCourseTable");
        mParams.addParameter("teacherId", userId);
        postHttp(mParams, callback);
    }

    //提交分备课
    public void createMyPLesson(CreatePLesson createPLesson, Callback.CommonCallback<String> callback) {
        // Same field list as createPLesson, posted to the teachingplan endpoint instead.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() +
                "/mt/task/teachingplan/handleTeachingPlan");
        mParams.addParameter("topicId", createPLesson.getTopicId());
        mParams.addParameter("teacherId", createPLesson.getTeacherId());
        mParams.addParameter("classHoue", createPLesson.getClassHoue());
        mParams.addParameter("classType", createPLesson.getClassType());
        mParams.addParameter("prepare", createPLesson.getPrepare());
        mParams.addParameter("detailStatus", createPLesson.getDetailStatus());
        mParams.addParameter("teachObjectives", createPLesson.getTeachObjectives());
        mParams.addParameter("efficientleadInto", createPLesson.getEfficientleadInto());
        mParams.addParameter("efficientSpeech", createPLesson.getEfficientSpeech());
        mParams.addParameter("efficientPractise", createPLesson.getEfficientPractise());
        mParams.addParameter("blackboardDesign", createPLesson.getBlackboardDesign());
        mParams.addParameter("homework", createPLesson.getHomework());
        mParams.addParameter("summary", createPLesson.getSummary());
        mParams.addParameter("report", createPLesson.getReport());
        postHttp(mParams, callback);
    }

    /**
     * 周工作计划接口
     */
    //页面创建本周工作计划
    public void createWeekWork(String weekNum, String partyDate, String teacherId, Callback.CommonCallback<String> callback) {
        // partyDate is sent under the name gatherDate.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/plan/handlePlan");
        mParams.addParameter("weekNum", weekNum);
        mParams.addParameter("gatherDate", partyDate);
        mParams.addParameter("teacherId", teacherId);
        postHttp(mParams, callback);
    }

    public void getWeekWorkContent(int weekWorkId, String teacherId, Callback.CommonCallback<String> callback) {
        // weekWorkId is sent under the name planId together with the teacher.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/plan/findById");
        mParams.addParameter("planId", weekWorkId);
        mParams.addParameter("teacherId", teacherId);
        postHttp(mParams, callback);
    }

    //获取周工作计划
    public void getWeekWorkList(int userId, Callback.CommonCallback<String> callback) {
        // userId goes out as teacherId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/plan/findPlan");
        mParams.addParameter("teacherId", userId);
        postHttp(mParams, callback);
    }

    //编辑周工作计划
    public void updateWeekWork(int weekWorkId, int userId, int state, String json, Callback.CommonCallback<String> callback) {
        // json must already be serialised by the caller; it is sent as one contentJson string
        // together with planStatus.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() +
                "/mt/task/plan/content/handleContent");
        mParams.addParameter("planId", weekWorkId);
        mParams.addParameter("teacherId", userId);
        mParams.addParameter("planStatus", state);
        mParams.addParameter("contentJson", json);
        postHttp(mParams, callback);
    }

    //获取批示列表
    public void getWeekWorkTeacherList(Callback.CommonCallback<String> callback) {
        // No parameters: the server decides which teachers are returned.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() +
                "/mt/task/plan/column/findTeacher");
        postHttp(mParams, callback);
    }

    public void updateWeekWorkTeacher(int userId, int teaId, Callback.CommonCallback<String> callback) {
        // Sends the current user as teacherId and the chosen teacher as allotTeacherId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() +
                "/mt/task/plan/column/updateAllotTeacher");
        mParams.addParameter("teacherId", userId);
        mParams.addParameter("allotTeacherId", teaId);
        postHttp(mParams, callback);
    }

    public void deleteWeekWork(int userId, int weekNum, Callback.CommonCallback<String> callback) {
        // Deletes by week number plus teacher, not by plan id.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() +
                "/mt/task/plan/deletePlan");
        mParams.addParameter("weekNum", weekNum);
        mParams.addParameter("teacherId", userId);
        postHttp(mParams, callback);
    }

    //处理批注信息
    public void handleWeekWorkNotes(int userId, int weekWorkId, String content, Callback.CommonCallback<String> callback) {
        // Adds a note to a plan identified by planId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/plan/notes/handleNotes");
        mParams.addParameter("planId", weekWorkId);//计划编号（创建本周计划的时候获取的id）
        mParams.addParameter("teacherId", userId);//批注老师编号
        mParams.addParameter("content", content);//批注内容
        postHttp(mParams, callback);
    }

    /**
     * 教务会接口
     */
    //获取教务会日期列表
    public void getWeekWorkDateList(int userId, Callback.CommonCallback<String> callback) {
        // userId goes out as teacherId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/conference/findConference");
        mParams.addParameter("teacherId", userId);
        postHttp(mParams, callback);
    }

    public void createWeekWorkDate(int userId, String weekNum, String gatherDate, Callback.CommonCallback<String> callback) {
        // Parameters mirror createWeekWork: weekNum, gatherDate and teacherId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/conference/handleConference");
        mParams.addParameter("weekNum", weekNum);
        mParams.addParameter("gatherDate", gatherDate);
        mParams.addParameter("teacherId", userId);
        postHttp(mParams, callback);
    }

    //获取教务会安排的内容
    public void getWeekWorkDateContent(int userId, int groupId, int teacherId, String date, Callback.CommonCallback<String> callback) {
        // groupId is sent as conferenceId and userId as teacherId; date becomes executeDate.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/conference/findById");
        mParams.addParameter("conferenceId", groupId);
        mParams.addParameter("teacherId", userId);
        mParams.addParameter("executeDate", date);
        // -1 means no executor filter, so executorId is left out and the server receives only
        // conference, teacher and date.
        if (teacherId != -1) {
            mParams.addParameter("executorId", teacherId);
        }
        postHttp(mParams, callback);
    }

    //领导推送教务会
    public void pushWeekWorkDate(int userId, int weekWorkDateId, Callback.CommonCallback<String> callback) {
        // Pushing is a state change to the same conference record.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/conference/updateState");
        mParams.addParameter("conferenceId", weekWorkDateId);
        mParams.addParameter("teacherId", userId);
        // The status is always set to 1 by this method; there is no way to pass another value
        // through it.
        mParams.addParameter("conferenceStatus", 1);
        postHttp(mParams, callback);
    }

    //领导删除教务会
    public void deleteWeekWorkDate(int userId, int weekWorkDateId, Callback.CommonCallback<String>
            callback) {
        // Removes the whole conference by conferenceId on behalf of teacherId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/conference/deleteConference");
        mParams.addParameter("conferenceId", weekWorkDateId);
        mParams.addParameter("teacherId", userId);
        postHttp(mParams, callback);
    }

    //领导新建教务会内容
    public void createWeekWorkDateItem(int userId, int weekWorkDateId, String reminderId, String remindDate, String item, Callback.CommonCallback<String> callback) {
        // reminderId is sent as executorId and remindDate as executeDate; both stay strings.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/conference/content/handleContent");
        mParams.addParameter("teacherId", userId);
        mParams.addParameter("conferenceId", weekWorkDateId);
        mParams.addParameter("executeDate", remindDate);
        mParams.addParameter("executorId", reminderId);
        mParams.addParameter("content", item);
        postHttp(mParams, callback);
    }

    //领导修改教务会内容
    public void updateWeekWorkDateItem(int userId, int itemId, String reminderId, String remindDate, String item, Callback.CommonCallback<String> callback) {
        // itemId identifies the content row under the key conferencecontenteId, spelled as the
        // server expects it here.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/conference/content/updateContent");
        mParams.addParameter("teacherId", userId);
        mParams.addParameter("conferencecontenteId", itemId);
        mParams.addParameter("executeDate", remindDate);
        mParams.addParameter("executorId", reminderId);
        mParams.addParameter("content", item);
        postHttp(mParams, callback);
    }

    //查询要修改的单个教务会内容
    public void getWeekWorkDateItem(int conId, Callback.CommonCallback<String> callback) {
        // Reads one content row using the same conferencecontenteId key as the update and delete
        // calls.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/conference/content/findById");
        mParams.addParameter("conferencecontenteId", conId);
        postHttp(mParams, callback);
    }

    //领导删除某项教务会
    public void deleteWeekWorkDateItem(int userId, int conId, Callback.CommonCallback<String> callback) {
        // Deletes one content row, not the whole conference.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/conference/content/delete");
        mParams.addParameter("conferencecontenteId", conId);
        mParams.addParameter("teacherId", userId);
        postHttp(mParams, callback);
    }

    /**
     * 文件管理接口
     */
    //获取文件夹内文件
    public void getFileList(int teacherId, int id, Callback.CommonCallback<String> callback) {
        // The folder id is sent as paterId; the teacher id scopes the listing.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/file/findByPater");
        mParams.addParameter("paterId", id);
        mParams.addParameter("teacherId", teacherId);
        postHttp(mParams, callback);
    }

    //新建文件夹
    public void createFolder(int userId, int currentFolderId, String folderName, Callback.CommonCallback<String> callback) {
        // Creates the folder under currentFolderId, sent as paterId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/file/insertFile");
        mParams.addParameter("teacherId", userId);
        mParams.addParameter("paterId", currentFolderId);
        mParams.addParameter("fileName", folderName);
        postHttp(mParams, callback);
    }

    //上传文件
    public void uploadFile(int userId, int currentFolderId, List<String> paths, Callback.CommonCallback<String> callback) {
        // Multipart upload; paths must be non-null because the loop calls size() without a check.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/file/uploadFile");
        List<KeyValue> list = new ArrayList<>();
        // Adds one part per path, all under the same key filePath; an empty list sends only
        // paterId and teacherId.
        for (int i = 0; i < paths.size(); i++) {
            list.add(new KeyValue("filePath", new File(paths.get(i))));
        }
        list.add(new KeyValue("paterId", currentFolderId));
        list.add(new KeyValue("teacherId", userId));
        // The multipart body carries every field, so nothing else is added to mParams after this.
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    //删除文件
    public void deleteFolder(int userId, String filesId, Callback.CommonCallback<String> callback) {
        // filesId is a String and goes out as fileId, passed through unchanged.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/file/deleteFileInfo");
        mParams.addParameter("fileId", filesId);
        mParams.addParameter("teacherId", userId);
        postHttp(mParams, callback);
    }

    //重命名文件
    public void renameFolder(String filesId, String newName, Callback.CommonCallback<String> callback) {
        // Renames by fileId; no local check on the new name.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/file/updateFileName");
        mParams.addParameter("fileId", filesId);
        mParams.addParameter("fileName", newName);
        postHttp(mParams, callback);
    }

    //教师共享文件
    public void shareFolder(int id, String teaIds, Callback.CommonCallback<String> callback) {
        // teaIds is forwarded unchanged as teacherIds.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/file/share/insertShare");
        mParams.addParameter("fileId", id);
        mParams.addParameter("teacherIds", teaIds);
        postHttp(mParams, callback);
    }

    //移动文件
    public void moveFolder(int loginTeaID, int topFolderId, int id, Callback.CommonCallback<String> callback) {
        // topFolderId is the item being moved (sent as fileId) and id is the destination folder
        // (sent as paterId).
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/file/updatePater");
        mParams.addParameter("fileId", topFolderId);
        mParams.addParameter("teacherId", loginTeaID);
        mParams.addParameter("paterId", id);
        postHttp(mParams, callback);
    }

    //搜索文件
    public void searchFolder(String fileName, int id, Callback
            .CommonCallback<String> callback) {
        // Searches by name within the folder given as paterId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/file/findByName");
        mParams.addParameter("fileName", fileName);
        mParams.addParameter("paterId", id);
        postHttp(mParams, callback);
    }

    //创建一个印制文件
    public void createTypeUp(TypeUp typeUp, boolean isRequireFile, Callback.CommonCallback<String> callback) {
        // Declared without a value because the endpoint depends on isRequireFile.
        RequestParams mParams;
        // Without a local file the order refers to an existing file by fileId and is sent as form
        // parameters.
        if (!isRequireFile) {
            mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/file/order/insertOrder");
            mParams.addParameter("teacherId", typeUp.getTeacherId());
            mParams.addParameter("fileId", typeUp.getFileId());
            mParams.addParameter("printNum", typeUp.getPrintNum());
            mParams.addParameter("requirement", typeUp.getRequirement());
            mParams.addParameter("content", typeUp.getContent());
        } else {
            // With a local file the order goes to the upload endpoint as multipart, and fileId is
            // not sent.
            mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/file/order/uploadFileOrder");
            List<KeyValue> list = new ArrayList<>();
            list.add(new KeyValue("teacherId", typeUp.getTeacherId()));
            list.add(new KeyValue("printNum", typeUp.getPrintNum()));
            list.add(new KeyValue("requirement", typeUp.getRequirement()));
            list.add(new KeyValue("content", typeUp.getContent()));
            // getFilePath must be non-null here, since new File(null) throws NullPointerException.
            list.add(new KeyValue("filePath", new File(typeUp.getFilePath())));
            mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        }
        postHttp(mParams, callback);
    }

    //获取我的印制状态列表接口
    public void getMyTypeUpList(int userId, int pageId, Callback.CommonCallback<String> callback) {
        // pageId is sent as orderState, so the page selected in the caller chooses the state
        // filter.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/file/order/findByState");
        mParams.addParameter("teacherId", userId);
        mParams.addParameter("orderState", pageId);
        postHttp(mParams, callback);
    }

    //删除印制文件
    public void deleteMyTypeUp(int typeUpId, Callback.CommonCallback<String> callback) {
        // Deletes by orderId only; no user id is sent.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/file/order/deleteFileOrder");
        mParams.addParameter("orderId", typeUpId);
        postHttp(mParams, callback);
    }

    //获取印制中心所有列表接口
    public void getAllTypeUpList(int teacherId, int orderId, Callback.CommonCallback<String> callback) {
        // orderId is sent as orderState, the state filter, not as an order identifier.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/file/order/findByWaitPrint");
        mParams.addParameter("teacherId", teacherId);
        mParams.addParameter("orderState", orderId);
        postHttp(mParams, callback);
    }

    //印制中心更改印制状态
    public void updateTypeUp(int userId, int typeUpId, int state, Callback.CommonCallback<String> callback) {
        // Changes an order's state on behalf of userId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/file/order/updateFileOrderState");
        mParams.addParameter("teacherId", userId);
        mParams.addParameter("orderId", typeUpId);
        mParams.addParameter("orderState", state);
        postHttp(mParams, callback);
    }

    /**
     * 教研圈接口
     */
    //获取学科列表
    public void getSubjectList(int teacherId, Callback.CommonCallback<String> callback) {
        // Lists subject groups for the teacher.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/group/findByTeacher");
        mParams.addParameter("teacherId", teacherId);
        postHttp(mParams, callback);
    }

    //发表教研圈信息
    public void createTeacherTalk(int userId, String teacherId, String data, List<String> imgPaths, Callback.CommonCallback<String> callback) {
        // Shares the uploadResearch endpoint with createShareClass and createStuParentTalk;
        // researchType tells them apart.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/uploadResearch");
        List<KeyValue> list = new ArrayList<>();
        // Non-null list adds one filePath part per image, so an empty list adds none.
        if (imgPaths != null) {//有图片的话
            for (int i = 0; i < imgPaths.size(); i++) {
                list.add(new KeyValue("filePath", new File(imgPaths.get(i))));
            }
        } else {
            // A null list still sends a filePath field, with an empty string as its value.
            list.add(new KeyValue("filePath", ""));
        }
        list.add(new KeyValue("userId", userId));
        list.add(new KeyValue("userIds", teacherId));
        list.add(new KeyValue("content", data));
        // Type 1 marks this post; createShareClass uses 5 and createStuParentTalk takes the type
        // from its caller.
        list.add(new KeyValue("researchType", 1));
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    //发表同课异构信息
    public void createShareClass(int userId, String teacherId, String data, List<String> imgPaths, int subjectId, int roleId, int classNum, String time, String speech, String purpose, Callback
            .CommonCallback<String> callback) {
        // Same multipart layout as createTeacherTalk plus the fields of the lesson being shared.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/uploadResearch");
        List<KeyValue> list = new ArrayList<>();
        if (imgPaths != null) {//有图片的话
            for (int i = 0; i < imgPaths.size(); i++) {
                list.add(new KeyValue("filePath", new File(imgPaths.get(i))));
            }
        } else {
            list.add(new KeyValue("filePath", ""));
        }
        list.add(new KeyValue("userId", userId));
        list.add(new KeyValue("userIds", teacherId));
        list.add(new KeyValue("content", data));
        // Type 5 marks the shared-lesson kind of post.
        list.add(new KeyValue("researchType", 5));
        // subjectId is sent as themeId and roleId as coachUserId, while speech and purpose become
        // sessionName and coursesContent.
        list.add(new KeyValue("themeId", subjectId));
        list.add(new KeyValue("classNum", classNum));
        list.add(new KeyValue("sessionName", speech));
        list.add(new KeyValue("teachDate", time));
        list.add(new KeyValue("coachUserId", roleId));
        list.add(new KeyValue("coursesContent", purpose));
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    //获取教研圈信息列表
    public void getInteractionTalkList(int userId, int pageCount, int researchType, int researchStatus, Callback.CommonCallback<String> callback) {
        // Sends all four filters every time; the overload below can drop the school year and term
        // filters.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/findByFolio");
        mParams.addParameter("userId", userId);//用户id(不选学年学期用接口)
        mParams.addParameter("pageCount", pageCount);
        mParams.addParameter("researchType", researchType);//教研信息类型 1：老师说2：学校通知3：工作反馈4：分享与讨论5：同课异构
        mParams.addParameter("researchStatus", researchStatus);//状态（2：同课异构的三个阶段 3：老师说）
        postHttp(mParams, callback);
    }

    /**
     * Same endpoint as the four-filter overload, with optional school-year and term filters.
     */
    public void getInteractionTalkList(int userId, int semester, int grade, int pageCount, int researchType, int researchStatus, Callback.CommonCallback<String> callback) {
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/findByFolio");
        mParams.addParameter("userId", userId);
        // -1 leaves out schoolYearId; for example semester 3 and grade -1 send schoolYearId 3 and
        // no termId.
        if (semester != -1) {
            mParams.addParameter("schoolYearId", semester);
        }
        // The grade argument is sent as termId.
        if (grade != -1) {
            mParams.addParameter("termId", grade);
        }
        mParams.addParameter("pageCount", pageCount);
        mParams.addParameter("researchType", researchType);//教研信息类型 1：老师说2：学校通知3：工作反馈4：分享与讨论5：同课异构
        mParams.addParameter("researchStatus", researchStatus);
        postHttp(mParams, callback);
    }

    //老师说
    public void getMyTeacherTalkList(int userId, int pageId, int researchStatus, Callback.CommonCallback<String> callback) {
        // Always queries researchType 1, so only posts of that type come back.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/findByUser");
        mParams.addParameter("userId", userId);//登录用户编号
        mParams.addParameter("pageCount", pageId);
        mParams.addParameter("researchStatus", researchStatus);//教研圈信息状态
        // Fixed type that matches the type createTeacherTalk posts with.
        mParams.addParameter("researchType", 1);
        postHttp(mParams, callback);
    }

    //老师删除自己发布的信息
    public void deleteTeacherTalk(int talkId, int userId, Callback
            .CommonCallback<String> callback) {
        // Deletes a post by researchId on behalf of userId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/deleteResearch");
        mParams.addParameter("researchId", talkId);//教研信息ID
        mParams.addParameter("userId", userId);//登录用户编号
        postHttp(mParams, callback);
    }

    //获取评论列表
    public void getCommentList(int userId, int talkId, int pageId, Callback.CommonCallback<String> callback) {
        // pageId is sent as pageCount, the page number.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/discuss/findByPage");
        mParams.addParameter("userId", userId);
        mParams.addParameter("pageCount", pageId);
        mParams.addParameter("researchId", talkId);//教研信息ID
        postHttp(mParams, callback);
    }

    //发表评论(无隐私加密）
    public void createComment(int talkId, int userId, int commentId, String commentData, List<String> imgPaths, int isImg, Callback.CommonCallback<String> callback) {
        // Plain-text variant: every field goes as its own multipart part; the overload that takes
        // a PublicKey sends the same fields encrypted.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/discuss/insertDiscuss");
        List<KeyValue> list = new ArrayList<>();
        if (imgPaths != null) {//有图片的话
            for (int i = 0; i < imgPaths.size(); i++) {
                list.add(new KeyValue("filePath", new File(imgPaths.get(i))));
            }
        } else {
            // A null image list still sends an empty filePath field, as in the other research
            // uploads.
            list.add(new KeyValue("filePath", ""));
        }
        list.add(new KeyValue("researchId", talkId));//教研信息ID
        list.add(new KeyValue("userId", userId));//评论人ID
        list.add(new KeyValue("replyId", commentId));//回复的评论ID（若为当前评论列表中的，传其余的話传-1即可）
        list.add(new KeyValue("content", commentData));//评论内容
        // isImg is sent under fileLength.
        list.add(new KeyValue("fileLength", isImg));//图片数量
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    //删除评论
    public void deleteComment(int commentId, int userId, PublicKey publicKey, Callback.CommonCallback<String> callback) {
        // Encrypted delete: discussId and userId are sent only inside the ciphertext, never as
        // plain parameters.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/discuss/deleteDiscuss");
        Map<String, Object> params = new HashMap<>();
        params.put("discussId", commentId);
        params.put("userId", userId);
        // The map becomes one JSON object; HashMap does not keep insertion order, so key order in
        // the text is not fixed.
        JSONObject object = new JSONObject(params);
        // A null result from encryption is still added as ciphertext.
        String content = getContentFromRSA(object, publicKey);
        mParams.addParameter("ciphertext", content);
        // sessionId comes from the same PublicKey used for encryption, so key and session must
        // belong together.
        mParams.addParameter("sessionId", publicKey.getSessionId());
        postHttp(mParams, callback);
    }

    /**
     * 发表评论（隐私加密接口：展示界面，发表评论，发表评论的子回复）
     *
     * @param talkId      研讨帖子id
     * @param mId         自己的id
     * @param commentId   评论的id（若对评论进行回复，则填该条评论的id）
     * @param commentData 发表或回复的内容
     * @param imgPaths    上传图片路径
     * @param isImg       -1：不带图片 1：带图片
     * @param publicKey   公钥
     * @param callback    回调
     */
    public void createComment(int talkId, int mId, int commentId, String commentData,
                              List<String> imgPaths, int isImg, PublicKey publicKey, Callback.CommonCallback<String>
                                      callback) {
        // Images stay plain multipart file parts; only the text fields are encrypted.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/discuss/insertDiscuss");
        List<KeyValue> list = new ArrayList<>();
        if (imgPaths != null) {//有图片的话
            for (int i = 0; i < imgPaths.size(); i++) {
                list.add(new KeyValue("filePath", new File(imgPaths.get(i))));
            }
        } else {
            list.add(new KeyValue("filePath", ""));
        }
        //传参需加密的参数
        Map<String, Object> params = new HashMap<>();
        // These five values match the plain fields of the other overload, but here they go only
        // into the encrypted JSON.
        params.put("researchId", talkId);//教研信息ID
        params.put("userId", mId);//评论人ID
        params.put("replyId", commentId);//回复的评论ID
        params.put("content", commentData);//评论内容
        params.put("fileLength", isImg);//图片数量
        // Serialised to JSON text and then encrypted as a whole by getContentFromRSA.
        JSONObject object = new JSONObject(params);
        String content = getContentFromRSA(object, publicKey);
        // The ciphertext and sessionId are ordinary multipart parts next to the files.
        list.add(new KeyValue("ciphertext", content));
        list.add(new KeyValue("sessionId", publicKey.getSessionId()));
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    public void createComment(int talkId, int uId, int cId, String data, String imgPath, int imgNum, Callback
            .CommonCallback<String> callback) {
        // Single-image variant: at most one file, given as a path string.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/discuss/insertDiscuss");
        List<KeyValue> list = new ArrayList<>();
        // A null or empty path sends no filePath part at all, unlike the list overloads, which
        // send an empty placeholder.
        if (imgPath != null && imgPath.length() > 0) {
            list.add(new KeyValue("filePath", new File(imgPath)));
        }
        list.add(new KeyValue("researchId", talkId));//教研信息ID
        list.add(new KeyValue("userId", uId));//评论人ID
        list.add(new KeyValue("replyId", cId));//回复的评论ID（若为当前评论列表中的，传其余的話传-1即可）
        list.add(new KeyValue("content", data));//评论内容
        list.add(new KeyValue("fileLength", imgNum));//图片数量
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    //删除评论
    public void deleteComment(int talkId, int uid, Callback.CommonCallback<String> callback) {
        // Plain delete: ids are sent openly, unlike the overload that takes a PublicKey; talkId is
        // the comment id, sent as discussId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/discuss/deleteDiscuss");
        mParams.addParameter("userId", uid);
        mParams.addParameter("discussId", talkId);
        postHttp(mParams, callback);
    }

    //点赞评论
    public void goodForComment(int talkId, int uid, Callback.CommonCallback<String> callback) {
        // talkId is sent as discussId, so this likes a single comment.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/praise/insertPraise");
        mParams.addParameter("userId", uid);
        mParams.addParameter("discussId", talkId);
        postHttp(mParams, callback);
    }

    //同课异构汇总
    public void gatherComment(int userId, int talkId, String json, Callback.CommonCallback<String> callback) {
        // json is passed through as the content field; this method builds nothing from it.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/handleResearch");
        mParams.addParameter("userId", userId);//发布汇总用户ID
        mParams.addParameter("researchId", talkId);//研讨帖子ID
        mParams.addParameter("content", json);//汇总描述
        postHttp(mParams, callback);
    }


    /**
     * 首页接口
     */
    //获取老师的权限
    public void getTeacherPermissionMsg(int id, Callback.CommonCallback<String> callback) {
        // id goes out as teacherId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/home/findUserPosition");
        mParams.addParameter("teacherId", id);
        postHttp(mParams, callback);
    }

    //获取幻灯片APP_TYPE=老师
    public void getPromoPic(int appType, int promoType, Callback.CommonCallback<String> callback) {
        // Both type values come from the caller; getAppSplashPic sends to a similar path with
        // appType fixed.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/home/findPromoByType");
        mParams.addParameter("promoType", promoType);
        mParams.addParameter("appType", appType);
        postHttp(mParams, callback);
    }

    /**
     * 消息推送接口(信箱)
     */
    //新建信件
    public void createNotify(int id, Notify notify, Callback
            .CommonCallback<String> callback) {
        // Required fields are always sent; recipient and timing fields depend on the bean's mode
        // flags.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/notify/insertNotify");
        mParams.addParameter("userId", id);//主表用户id
        mParams.addParameter("notifyType", notify.getNotifyType());//消息分类
        mParams.addParameter("notifyMode", notify.getNotifyMode());//发送方式  1：全部人 2:部分人
        mParams.addParameter("notifyTitle", notify.getNotifyTitle());//消息标题
        mParams.addParameter("notifyContent", notify.getNotifyContent());//消息类容
        mParams.addParameter("notifyInscribe", notify.getNotifyInscribe());//消息表现内容
        // Only mode 2 adds sendeeIds; with mode 1 the recipient list is not sent even if the bean
        // holds one.
        if (notify.getNotifyMode() == 2) {//发送方式为2时，拼装接收人的参数
            mParams.addParameter("sendeeIds", notify.getSendeeIds());
        }
        // allowMode 1 adds weekNum, startDate, endDate and sendTime; for example mode 2 with
        // allowMode 0 sends the six base fields plus sendeeIds.
        if (notify.getAllowMode() == 1) {//允许模式为1时，拼装发送时间参数
            mParams.addParameter("weekNum", notify.getWeekNum());
            mParams.addParameter("startDate", notify.getStartDate());
            mParams.addParameter("endDate", notify.getEndDate());
            mParams.addParameter("sendTime", notify.getSendTime());
        }
        postHttp(mParams, callback);
    }

    //获取给自己发邮件的列表
    public void getNotifyList(int userId, int type, int pageId, int notifyState, Callback.CommonCallback<String> callback) {
        // type is sent as notifyType and notifyState as readState, both always present.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/notify/findByFolio");
        mParams.addParameter("userId", userId);//登录用户id
        mParams.addParameter("pageCount", pageId);
        mParams.addParameter("notifyType", type);//传-1为默认，全查
        mParams.addParameter("readState", notifyState);//信箱的状态 -1：所有状态 0：未读 1：已读 2：草稿箱
        postHttp(mParams, callback);
    }

    //删除信件
    public void deleteNotify(int notifyId, int userId, Callback.CommonCallback<String>
            callback) {
        // Deletes by notifyId on behalf of userId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/notify/deleteNotify");
        mParams.addParameter("notifyId", notifyId);
        mParams.addParameter("userId", userId);
        postHttp(mParams, callback);
    }

    //通过信件id获取具体内容
    public void getNotifyCheck(int userId, int msgId, Callback.CommonCallback<String> callback) {
        // msgId is sent as notifyId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/notify/findById");
        mParams.addParameter("notifyId", msgId);
        mParams.addParameter("userId", userId);
        postHttp(mParams, callback);
    }

    /**
     * 作业接口
     */
    //创建作业
    public void createHomework(String classNum, int subjectId, String homework, String tips, String contentPic, List<String> imagePath, Callback.CommonCallback<String> callback) {
        // Creates homework as multipart so that pictures can travel with it.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/card/homework/uploadHomework");
        List<KeyValue> list = new ArrayList<>();
        if (imagePath != null) {//有图片的话
            for (int i = 0; i < imagePath.size(); i++) {
                list.add(new KeyValue("filePath", new File(imagePath.get(i))));
            }
        } else {
            // A null image list still sends an empty filePath field.
            list.add(new KeyValue("filePath", ""));
        }
        list.add(new KeyValue("classNums", classNum));//班级编号，多个是用逗号隔开
        list.add(new KeyValue("hintPicList", contentPic));
        // subjectId is sent only on create; updateHomework sends homeworkId instead.
        list.add(new KeyValue("subjectId", subjectId));
        list.add(new KeyValue("homework", homework));
        list.add(new KeyValue("prepare", tips));
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    /**
     * Posts to the same uploadHomework endpoint as createHomework; this call sends homeworkId and
     * no subjectId, and names the class field classNum instead of classNums.
     */
    public void updateHomework(String classNum, int homeworkId, String homework, String tips, String contentPic, List<String> imagePath, Callback.CommonCallback<String> callback) {
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/card/homework/uploadHomework");
        List<KeyValue> list = new ArrayList<>();
        if (imagePath != null) {//有图片的话
            for (int i = 0; i < imagePath.size(); i++) {
                list.add(new KeyValue("filePath", new File(imagePath.get(i))));
            }
        } else {
            list.add(new KeyValue("filePath", ""));
        }
        // Key is classNum here, while createHomework uses classNums.
        list.add(new KeyValue("classNum", classNum));//班级编号，多个是用逗号隔开
        list.add(new KeyValue("homeworkId", homeworkId));
        list.add(new KeyValue("hintPicList", contentPic));
        list.add(new KeyValue("homework", homework));
        list.add(new KeyValue("prepare", tips));
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    //老师获取班级作业
    public void getHomeworkList(int userId, String date, Callback.CommonCallback<String> callback) {
        // date goes out as studyDate.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/card/homework/findByTeacher");//教师获取跟自己班级相关的作业
        mParams.addParameter("teacherId", userId);
        mParams.addParameter("studyDate", date);//00:00:00的时间 查询数据是根据时间段的
        postHttp(mParams, callback);
    }

    //老师获取作业科目:
    public void getHwSubjectList(int teacherId, Callback.CommonCallback<String> callback) {
        // Subjects taught by the teacher.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/dbase/teachersubject/findSubjectByTeacher");
        mParams.addParameter("teacherId", teacherId);
        postHttp(mParams, callback);
    }

    //获取未确认作业的家长列表
    public void getNoCheckStuParentList(int homeworkId, Callback.CommonCallback<String> callback) {
        // Lists parents who have not confirmed the homework.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/card/homework/findCheckPatriarch");
        mParams.addParameter("homeworkId", homeworkId);//作业ID
        postHttp(mParams, callback);
    }

    //提醒未确认作业的家长
    public void remindNoCheckStuParent(int homeworkId, Callback.CommonCallback<String> callback) {
        // Triggers a server-side push to those same parents.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/card/homework/pushNotCheckHomework");
        mParams.addParameter("homeworkId", homeworkId);//作业ID
        postHttp(mParams, callback);
    }

    //删除作业图片
    public void deleteHomeworkPic(int hwId, String pics, Callback.CommonCallback<String> callback) {
        // pics is forwarded unchanged as picList.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/card/homework/deletePic");
        mParams.addParameter("homeworkId", hwId);//作业ID
        mParams.addParameter("picList", pics);//某个图片的地址（不能为空）
        postHttp(mParams, callback);
    }

    /**
     * 上传作业答案图片
     */
    public void uploadHomeworkAnswer(int userId, List<String> imgPaths, Callback.CommonCallback<String> callback) {
        // Multipart upload of answer pictures.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/upload/uploadFilesBefore");
        List<KeyValue> list = new ArrayList<>();
        if (imgPaths != null) {//有图片的话
            for (int i = 0; i < imgPaths.size(); i++) {
                list.add(new KeyValue("filePath", new File(imgPaths.get(i))));
            }
        } else {
            // A null list sends an empty filePath field, so the request still has that field.
            list.add(new KeyValue("filePath", ""));
        }

        list.add(new KeyValue("loginTeacherId", userId));//用户ID
        // picUse is fixed at 2.
        list.add(new KeyValue("picUse", 2));//图片用途：2：口语作业
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    /**
     * 重置密码
     */
    //检查用户手机号
    public void checkPhoneNum(String num, Callback.CommonCallback<String> callback) {
        // userType fixed at 2.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/user/getByMobile");
        mParams.addParameter("mobile", num);//手机号
        mParams.addParameter("userType", 2);//用户类型（1：学生2：老师3：家长）
        postHttp(mParams, callback);
    }

    //更改密码
    public void changePsw(String mobile, String password, Callback.CommonCallback<String> callback) {
        // Reset by mobile with userType fixed at 2; unlike forgetPassword this uses the base path
        // from getSystemPath().
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/user/updPwdByMobile");
        mParams.addParameter("mobile", mobile);//手机号
        mParams.addParameter("password", password);//密码
        mParams.addParameter("userType", 2);
        postHttp(mParams, callback);
    }

    //获取手机验证码
    public void getPhoneCode(int userId, String mobile, int smsType, Callback.CommonCallback<String> callback) {
        // Same purpose as getForgetPswVerifyCode but through the base path and a different sms
        // endpoint, sending mobile rather than account.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/ligent/sms/sendCodeTempSMS");
        mParams.addParameter("userId", userId);//员工编号(注册不需要，传0)
        mParams.addParameter("mobile", mobile);//账号
        mParams.addParameter("userType", 2);//传固定老师类型
        mParams.addParameter("smsType", smsType);//短信类型
        postHttp(mParams, callback);
    }

    //验证修改密码时的手机验证码
    public void verityChangePswPhoneCode(String mobileNum, String sendCode, Callback.CommonCallback<String> callback) {
        // The mobile number is sent under account.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/ligent/sms/verifySendCode");
        mParams.addParameter("account", mobileNum);
        mParams.addParameter("sendCode", sendCode);
        postHttp(mParams, callback);
    }

    /**
     * 请假相关
     */
    //获取学生的请假列表
    public void getLeaveList(String cardNum, int id, int pageCount, Callback.CommonCallback<String> callback) {
        // cardNum is sent as classNum and id as leaveState.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/leave/student/record/findByClass");
        mParams.addParameter("classNum", cardNum);
        mParams.addParameter("leaveState", id);
        mParams.addParameter("pageCount", pageCount);
        postHttp(mParams, callback);
    }

    //确认学生请假
    public void confirmLeave(int leaveId, int teacherId, Callback.CommonCallback<String>
            callback) {
        // Confirms one leave record for the given teacher.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/leave/student/record/updateState");
        mParams.addParameter("leaveId", leaveId);
        mParams.addParameter("teacherId", teacherId);
        postHttp(mParams, callback);
    }

    //请假查询
    public void checkStudentLeave(int teacherId, int classOrTea, int pageId, int pageCount, Callback
            .CommonCallback<String> callback) {
        // classOrTea is sent as roleType and pageId as recordType.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/leave/student/record/findByTeacher");
        mParams.addParameter("teacherId", teacherId);//登录用户id
        mParams.addParameter("roleType", classOrTea);//传2是按班主任的所有班级查询；传1或者其余值：按班级
        mParams.addParameter("recordType", pageId);//-1：全查0：未查1：确认2：续假
        mParams.addParameter("pageCount", pageCount);
        postHttp(mParams, callback);
    }

    //创建老师请假接口
    public void createTeacherAskForLeave(TeacherAskForLeave mTeacherAskForLeave, Callback
            .CommonCallback<String> callback) {
        // Every value goes through addBodyParameter as a String, so numbers are turned to text by
        // concatenation with the empty string.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/leave/teacher/record/insertRecord");
        // The teacher id is read from the bean, not from the logged-in session.
        mParams.addBodyParameter("teacherId", "" + mTeacherAskForLeave.getTeacherId());//用户编号
        mParams.addBodyParameter("dayCount", "" + mTeacherAskForLeave.getDayCount());
        mParams.addBodyParameter("hourCount", "" + mTeacherAskForLeave.getHourCount());
        mParams.addBodyParameter("reason", "" + mTeacherAskForLeave.getReason());//请假原因
        mParams.addBodyParameter("startTime", "" + mTeacherAskForLeave.getStartTime());//开始请假时间
        mParams.addBodyParameter("endTime", "" + mTeacherAskForLeave.getEndTime());//结束时间
        postHttp(mParams, callback);
    }

    //获取要审核的老师请假单
    public void getCheckLeaveList(int teacherId, Callback.CommonCallback<String> callback) {
        // Same name as the two-int overload further down, but a different endpoint that takes only
        // the user id.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/leave/teacher/findByCheck");
        mParams.addBodyParameter("userId", "" + teacherId);//登录用户id
        postHttp(mParams, callback);
    }

    //老师删除我的请假
    public void deleteLeave(int leaveId, int teacherId, Callback.CommonCallback<String> callback) {
        // leaveId is sent as recordId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/leave/teacher/record/deleteRecord");
        mParams.addBodyParameter("recordId", "" + leaveId);//请假单id
        mParams.addBodyParameter("teacherId", "" + teacherId);//登录用户id
        postHttp(mParams, callback);
    }

    //校领导审核老师请假参考当前周
    public void referLeave(int loginUserId, String startDate, String endDate, Callback.CommonCallback<String> callback) {
        // Date strings are forwarded unchanged.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/leave/teacher/findByDate");
        mParams.addBodyParameter("userId", "" + loginUserId);//登录用户id
        mParams.addBodyParameter("leaveStartDate", startDate);//开始时间：yyyy-MM-dd(滑动周)
        mParams.addBodyParameter("leaveEndDate", endDate);//结束时间
        postHttp(mParams, callback);
    }

    /**
     * 获取所有的需要被代课的课程信息
     *
     * @param leaveId  请假单id
     * @param callback 回调
     */
    public void getAllNeedReplaceItemList(int leaveId, Callback.CommonCallback<String> callback) {
        // leaveId is sent as recordId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/leave/teacher/record/findById");
        mParams.addParameter("recordId", leaveId);
        postHttp(mParams, callback);
    }

    //我的请假列表
    public void getMyAskForLeaveList(int userId, int pageCount, Callback.CommonCallback<String> callback) {
        // Mixes styles: userId as a string body parameter, pageCount through addParameter.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/leave/teacher/record/findByUser");
        // Concatenation with the empty string turns the int into the String that addBodyParameter
        // takes.
        mParams.addBodyParameter("userId", "" + userId);//用户编号
        mParams.addParameter("pageCount", pageCount);
        postHttp(mParams, callback);
    }

    //修改所有顶岗老师信息（下拉）
    public void updateActingTeacherMsg(int userId, String json, Callback.CommonCallback<String> callback) {
        // json goes out as replaceJson.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/leave/teacher/replace/updateReplace");
        mParams.addParameter("userId", userId);
        mParams.addParameter("replaceJson", json);
        postHttp(mParams, callback);
    }

    /**
     * Overload of getCheckLeaveList that pages by leave state on the record endpoint; pageId is
     * sent as leaveState.
     */
    public void getCheckLeaveList(int pageId, int pageCount, Callback.CommonCallback<String> callback) {
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/leave/teacher/record/findByState");
        mParams.addParameter("leaveState", pageId);
        mParams.addParameter("pageCount", pageCount);
        postHttp(mParams, callback);
    }

    /**
     * 领导推送审核结果
     *
     * @param recordId     请假条id
     * @param userId       登录用户id
     * @param checkResult  审核结果
     * @param checkContent 审核批注
     * @param filePath     上传签名
     * @param callback     回调
     */
    public void pushLeaveResult(int recordId, int userId, int checkResult, String checkContent, String filePath, Callback.CommonCallback<String> callback) {
        // Multipart because the signature image travels as a file.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/leave/teacher/check/uploadInsertCheck");
        List<KeyValue> list = new ArrayList<>();
        // filePath is required: new File(null) throws NullPointerException, and no placeholder is
        // sent.
        list.add(new KeyValue("filePath", new File(filePath)));
        list.add(new KeyValue("userId", userId));//登录用户ID
        list.add(new KeyValue("recordId", recordId));//请假条ID
        list.add(new KeyValue("checkContent", checkContent));//审核批注
        list.add(new KeyValue("checkState", checkResult));//审核结果:(1:通过，2:关注，3:返回编辑)
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    /**
     * 考勤相关
     */
    public void createOrUpdateWorkAttendanceGroup(int loginTeachId, int groupId, String groupName, String checkIds, int canEdit, int canOut, String teacherIds, int editTimes, Callback.CommonCallback<String>
            callback) {
        // One endpoint handles both create and update; groupId chooses, as the comment below says.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/group/updateGroup");
        // Ids go through addParameter as strings here, made by concatenation with the empty
        // string.
        mParams.addParameter("loginUserId", "" + loginTeachId);//用户编号
        mParams.addParameter("groupId", "" + groupId);//考勤组ID:新建时填写为0
        mParams.addParameter("groupName", groupName);//考勤组名称
        mParams.addParameter("principalIds", checkIds);//负责人编号
        // canOut goes out as allowLegwork and canEdit as allowRevise; the argument order differs
        // from the field order.
        mParams.addParameter("allowLegwork", canOut);//1:有外勤 2:无外勤
        mParams.addParameter("allowRevise", canEdit);//1:允许 2 不允许
        mParams.addParameter("reviseUserIds", teacherIds);//指定签到老师ID
        mParams.addParameter("reviseMostCount", editTimes);//每月修改打卡记录次数
        postHttp(mParams, callback);
    }


    public void getWorkAttendanceGroupDetail(int loginTeachId, Callback.CommonCallback<String> callback) {
        // Looks up the group for the logged-in teacher, with no group id passed.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/group/findGroup");
        mParams.addBodyParameter("loginUserId", "" + loginTeachId);//用户编号
        postHttp(mParams, callback);
    }

    public void deleteWorkAttendanceGroup(int loginUserId, int groupId, Callback.CommonCallback<String>
            callback) {
        // Both values are sent as strings in the body.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/group/deleteGroup");
        mParams.addBodyParameter("groupId", "" + groupId);//班组ID
        mParams.addBodyParameter("loginUserId", "" + loginUserId);
        postHttp(mParams, callback);
    }

    public void createWorkAttendanceDaySchedule(int userId, int groupId, String scheduleName, int scheduleId, int late, int absent, String items, Callback.CommonCallback<String> callback) {
        // Mixes addBodyParameter for the user id and name with addParameter for the numbers.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/shift/insertShift");
        mParams.addBodyParameter("loginUserId", "" + userId);//登录用户id
        mParams.addParameter("groupId", groupId);//班组ID
        mParams.addBodyParameter("shiftName", scheduleName);//班次名称
        // scheduleId is sent as shiftType here, while updateWorkAttendanceDaySchedule sends its id
        // as shiftId and its type as shiftType.
        mParams.addParameter("shiftType", scheduleId);//班次类型：1:需要考勤 2:不需要考勤
        mParams.addParameter("severeLateness", late);//迟到严重
        mParams.addParameter("absent", absent);//旷工时间
        // items must already be a JSON string; it is sent as axisJson.
        mParams.addParameter("axisJson", items);//班次slice
        postHttp(mParams, callback);
    }

    public void updateWorkAttendanceDaySchedule(int userId, int groupId, int scheduleId, String scheduleName, int scheduleType, int late, int absent, String items, Callback
            .CommonCallback<String> callback) {
        // Same fields as the create call plus shiftId, which names the shift being updated.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/shift/updateShift");
        mParams.addBodyParameter("loginUserId", "" + userId);//登录用户id
        mParams.addParameter("groupId", groupId);//班组ID
        mParams.addParameter("shiftId", scheduleId);//班次ID
        mParams.addBodyParameter("shiftName", scheduleName);//班次名称
        mParams.addParameter("shiftType", scheduleType);//班次类型：1:需要考勤 2:不需要考勤
        mParams.addParameter("severeLateness", late);//迟到严重
        mParams.addParameter("absent", absent);//旷工时间
        mParams.addParameter("axisJson", items);//班次slice
        postHttp(mParams, callback);
    }


    public void deleteWorkAttendanceDaySchedule(int userId, int groupId, int scheduleId, Callback.CommonCallback<String>
            callback) {
        // Deletes a shift by shiftId within groupId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/shift/deleteShift");
        mParams.addParameter("shiftId", scheduleId);//班次ID
        mParams.addBodyParameter("loginUserId", "" + userId);//登录用户id
        mParams.addParameter("groupId", groupId);
        postHttp(mParams, callback);
    }

    public void getWorkAttendanceDaySchedule(int userId, int groupId, Callback.CommonCallback<String> callback) {
        // Lists the shifts of one group.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/shift/findByGroup");
        mParams.addParameter("loginUserId", userId);//登录用户id
        mParams.addParameter("groupId", groupId);//班组ID
        postHttp(mParams, callback);
    }

    /**
     * 考勤周期
     */
    public void createWorkCycle(int userId, int groupId, String name, int[] ids, Callback.CommonCallback<String>
            callback) {
        // ids must hold at least seven entries, index 0 for Monday to 6 for Sunday; a shorter
        // array throws ArrayIndexOutOfBoundsException before any request is sent.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/cycle/insertCycle");
        mParams.addParameter("groupId", groupId);//班组ID
        mParams.addParameter("cycleName", name);//周期名称
        // Example: ids {4,4,4,4,4,0,0} gives shift 4 on weekdays and 0 on the weekend.
        mParams.addParameter("monShiftId", ids[0]);//周一班次编号，0：不要班次
        mParams.addParameter("tueShiftId", ids[1]);//周二班次编号，0：不要班次
        mParams.addParameter("wedShiftId", ids[2]);//周三班次编号，0：不要班次
        mParams.addParameter("thurShiftId", ids[3]);//周四班次编号，0：不要班次
        mParams.addParameter("friShiftId", ids[4]);//周五班次编号，0：不要班次
        mParams.addParameter("satShiftId", ids[5]);//周六班次编号，0：不要班次
        mParams.addParameter("sunShiftId", ids[6]);//周日班次编号，0：不要班次
        mParams.addBodyParameter("loginUserId", "" + userId);
        postHttp(mParams, callback);
    }

    public void updateWorkCycle(int userId, int groupId, int workCycleId, String name, int[] ids, Callback
            .CommonCallback<String> callback) {
        // Same seven-entry rule as createWorkCycle, addressed by cycleId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/cycle/updateCycle");
        mParams.addParameter("cycleId", workCycleId);//周期ID
        mParams.addParameter("cycleName", name);//周期名称
        mParams.addParameter("monShiftId", ids[0]);//周一班次编号，0：不修改
        mParams.addParameter("tueShiftId", ids[1]);//周二班次编号，0：不修改
        mParams.addParameter("wedShiftId", ids[2]);//周三班次编号，0：不修改
        mParams.addParameter("thurShiftId", ids[3]);//周四班次编号，0：不修改
        mParams.addParameter("friShiftId", ids[4]);//周五班次编号，0：不修改
        mParams.addParameter("satShiftId", ids[5]);//周六班次编号，0：不修改
        mParams.addParameter("sunShiftId", ids[6]);//周日班次编号，0：不修改
        mParams.addParameter("groupId", groupId);//班组编号
        mParams.addBodyParameter("loginUserId", "" + userId);
        postHttp(mParams, callback);
    }


    public void deleteWorkCycle(int userId, int groupId, int workCycleId, Callback.CommonCallback<String>
            callback) {
        // Deletes by cycleId within groupId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/cycle/deleteCycle");
        mParams.addParameter("cycleId", workCycleId);//周期ID
        mParams.addBodyParameter("loginUserId", "" + userId);//用户ID
        mParams.addParameter("groupId", groupId);//班组编号
        postHttp(mParams, callback);
    }

    public void getWorkCycle(int userId, int groupId, Callback.CommonCallback<String> callback) {
        // Lists the cycles of one group.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/cycle/findByGroup");
        mParams.addParameter("groupId", groupId);//班组ID
        mParams.addParameter("loginUserId", userId);//用户ID
        postHttp(mParams, callback);
    }

    //创建或修改工作地点
    public void createOrUpdateWorkAttendancePlace(int userId, int groupId, WorkLocation workLocation, boolean
            isCreate, Callback.CommonCallback<String> callback) {
        // Declared without a value because the endpoint depends on isCreate.
        RequestParams mParams;
        // true inserts a new site; false updates one and so also needs siteId.
        if (isCreate) {
            mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/site/insertSite");
        } else {
            mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/site/updateSite");
            // siteId is only sent on update.
            mParams.addParameter("siteId", workLocation.getSiteId());//场所ID
        }
        // The shared fields below are added after the branch, so both endpoints get them.
        mParams.addParameter("loginUserId", userId);//用户ID
        mParams.addParameter("groupId", groupId);//班组ID
        mParams.addParameter("siteName", workLocation.getSiteName());//场所名称
        mParams.addParameter("address", workLocation.getAddress());//场所地址
        // Longitude and latitude are taken from the bean unchanged; the client does no conversion.
        mParams.addParameter("siteLng", workLocation.getSiteLng());//场所经度
        mParams.addParameter("siteLat", workLocation.getSiteLat());//场所维度
        mParams.addParameter("availableIn", workLocation.getAvailableIn());//在范围内多少米能打卡
        postHttp(mParams, callback);
    }

    public void deleteWorkAttendancePlace(int userId, int groupId, int workLocationId, Callback.CommonCallback<String>
            callback) {
        // Deletes a site by siteId within the group.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/site/deleteSite");
        mParams.addParameter("siteId", workLocationId);//场地编号
        mParams.addParameter("loginUserId", userId);//用户ID
        mParams.addParameter("groupId", groupId);//班组ID
        postHttp(mParams, callback);
    }

    //新增Wifi
    public void createWorkAttendanceWifi(int userId, int groupId, String wifiName, String mac, Callback
            .CommonCallback<String> callback) {
        // The MAC string is forwarded unchanged as wifiMac.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/wifi/insertWifi");
        mParams.addParameter("groupId", groupId);//班组ID
        mParams.addParameter("wifiName", wifiName);//wifi名称
        mParams.addParameter("wifiMac", mac);//wifi地址
        mParams.addBodyParameter("loginUserId", "" + userId);//用户ID
        postHttp(mParams, callback);
    }

    //删除Wifi
    public void deleteWorkAttendanceWifi(int userId, int groupId, int wifiId, Callback.CommonCallback<String>
            callback) {
        // Deletes by wifiId within groupId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/wifi/deleteWifi");
        mParams.addParameter("wifiId", wifiId);//Wifi编号
        mParams.addBodyParameter("loginUserId", "" + userId);//用户ID
        mParams.addParameter("groupId", groupId);//班组编号
        postHttp(mParams, callback);
    }

    /**
     * 考勤班次安排表
     */
    public void getWorkAttendanceTmpele(int userId, int groupId, String roleId, String name, Callback.CommonCallback<String>
            callback) {
        // Teacher shift templates filtered by group, optional role and name.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/templet/findByRole");
        mParams.addParameter("loginUserId", userId);//用户ID
        mParams.addParameter("groupId", groupId);//班组ID
        // The string -1 means no role filter; any other value, including null, is sent as roleId.
        if (!"-1".equals(roleId))
            mParams.addBodyParameter("roleId", roleId);
        // name is always sent, even when empty.
        mParams.addBodyParameter("teacherName", name);//模糊查询教师姓名
        postHttp(mParams, callback);
    }

    //编辑已安排的、修改班次
    public void updateWorkAttendanceTmpele(int userId, int groupId, String json, int scheduleType, Callback
            .CommonCallback<String> callback) {
        // json is sent as shiftJson; scheduleType goes as isUpdScheduling.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/templet/updateTemplets");
        mParams.addParameter("loginUserId", userId);//用户ID
        mParams.addParameter("groupId", groupId);//班组ID
        mParams.addParameter("shiftJson", json);//模板json
        mParams.addParameter("isUpdScheduling", scheduleType);//是否根据更改本月班次：1:否 3:是
        postHttp(mParams, callback);
    }

    //获取角色列表
    public void getRoleList(Callback.CommonCallback<String> callback) {
        // No parameters.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/group/findRole");
        postHttp(mParams, callback);
    }

    //查询某段时间内的排班情况
    public void getWorkTimeSchedule(int userId, int groupId, String classNum, String start, String end, Callback.CommonCallback<String> callback) {
        // classNum is sent as roleId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/scheduling/findByRole");
        mParams.addParameter("loginUserId", userId);
        mParams.addParameter("groupId", groupId);
        mParams.addBodyParameter("roleId", classNum);
        mParams.addBodyParameter("startDate", start);//开始时间：2017-01-01
        mParams.addBodyParameter("endDate", end);//结束时间:2017-01-02
        postHttp(mParams, callback);
    }

    //更新排班情况
    public void updateWorkTimeSchedule(int userId, int groupId, String json, Callback.CommonCallback<String> callback) {
        // json must already be serialised; it is sent as schedulingJson.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/scheduling/updateSchedulings");
        mParams.addParameter("loginUserId", userId);
        mParams.addParameter("groupId", groupId);
        mParams.addParameter("schedulingJson", json);
        postHttp(mParams, callback);
    }

    //每日签到记录
    public void getSignInMsg(int userId, String mouth, String imei, Callback.CommonCallback<String> callback)
    {
        // The argument named mouth is sent as attendDate and imei as machineCode.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath()+"/mt/attend/teacher/recrod/findRecord");
        mParams.addParameter("userId",userId);
        mParams.addParameter("attendDate",mouth);
        mParams.addParameter("machineCode",imei);
        postHttp(mParams, callback);
    }
    //使用网络签到
    public void createNewsSignIn(int userId, int scheduleId, CreateSignIn createSignIn, boolean isWifi, String imei,
                                 Callback.CommonCallback<String> callback)
    {
        // Multipart body whose contents depend on how the check-in happened.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath()+"/mt/attend/teacher/recrod/uploadInsertRecord");
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("userId", userId));
        // scheduleId is sent as groupId.
        list.add(new KeyValue("groupId", scheduleId));
        list.add(new KeyValue("axisId", createSignIn.getAxisId()));
        list.add(new KeyValue("attendDate", createSignIn.getAttendDate()));
        list.add(new KeyValue("attendTime", createSignIn.getAttendTime()));
        list.add(new KeyValue("attendType", createSignIn.getAttendType()));
        list.add(new KeyValue("attendState", createSignIn.getAttendState()));
        list.add(new KeyValue("machineCode", imei));
        list.add(new KeyValue("exteriorAttend", createSignIn.getExteriorAttend()));//0:无外勤 1:外勤
        // Field-work check-ins (exteriorAttend 1) send position, description, a photo and address,
        // and isWifi is ignored in that case.
        if (createSignIn.getExteriorAttend() == 1) {//外勤
            list.add(new KeyValue("attendLng", createSignIn.getAttendLng()));
            list.add(new KeyValue("attendLat", createSignIn.getAttendLat()));
            list.add(new KeyValue("attendDesc", createSignIn.getAttendDesc()));
            // The photo path must be set for field work; a null path throws NullPointerException
            // from new File.
            list.add(new KeyValue("filePath", new File(createSignIn.getFilePath())));
            list.add(new KeyValue("address", createSignIn.getAddress()));
        } else {
            // For ordinary check-ins, isWifi picks between a Wi-Fi id and a site with coordinates;
            // for example exteriorAttend 0 with isWifi false sends siteId, attendLng and
            // attendLat.
            if (isWifi) {//使用wifi
                list.add(new KeyValue("wifiId", createSignIn.getWifiId()));
            } else {//使用定位
                list.add(new KeyValue("siteId", createSignIn.getSiteId()));//场地ID
                list.add(new KeyValue("attendLng", createSignIn.getAttendLng()));
                list.add(new KeyValue("attendLat", createSignIn.getAttendLat()));
            }
        }
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    /**
     * 考勤统计相关
     */
    public void getAttendanceRecord(int pageId, Callback.CommonCallback<String> callback) {
        // Pages the daily attendance report; pageId goes out as pageCount.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/census/daily/findAttendanceReport");
        mParams.addParameter("pageCount", pageId);
        postHttp(mParams, callback);
    }

    /**
     * 获取考勤详情
     * @param userId
     * @param date
     * @param callback
     */
    public void getAttendanceSummary(int userId, String date, Callback.CommonCallback<String> callback) {
        // Summary for one user on one date.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/census/daily/findAttendanceSummary");
        mParams.addParameter("attendDate", date);
        mParams.addParameter("userId", userId);
        postHttp(mParams, callback);
    }

    public void getSignInRecord(int userId, String date, Callback.CommonCallback<String> callback) {
        // Same user and date inputs as getAttendanceSummary but the sign-in record endpoint.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/recrod/findByDate");
        mParams.addParameter("attendDate", date);
        mParams.addParameter("userId", userId);
        postHttp(mParams, callback);
    }

    public void createReviseSignIn(int recordId, String date, String time, String content, Callback.CommonCallback<String> callback) {
        // Requests a change to one record, giving the new date and time and a reason.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/revise/insertRevise");
        mParams.addParameter("recordId", recordId);
        mParams.addParameter("attendDate", date);
        mParams.addParameter("attendTime", time);
        mParams.addParameter("reviseCause", content);
        postHttp(mParams, callback);
    }

    /**
     * 校领导审批员工考勤修改
     *
     * @param recordId     修改申请id
     * @param userId       登录用户id
     * @param checkResult  审核意见
     * @param checkContent 审核状态
     * @param callback     回调
     */
    public void checkReviseSignIn(int recordId, int userId, String checkResult, int checkContent, Callback.CommonCallback<String> callback) {
        // checkResult, a String, is sent as checkView, and checkContent, an int, as checkState.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/revise/checkRevise");
        mParams.addParameter("reviseId", recordId);
        mParams.addParameter("checkUserId", userId);
        mParams.addParameter("checkView", checkResult);
        mParams.addParameter("checkState", checkContent);
        postHttp(mParams, callback);
    }

    public void getReviseSignInList(int userId, int pageId, int state, Callback.CommonCallback<String> callback) {
        // Pages revision requests filtered by checkState for the approver.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/revise/findByPage");
        mParams.addParameter("pageCount", pageId);
        mParams.addParameter("checkState", state);
        mParams.addParameter("loginUserId", userId);
        postHttp(mParams, callback);
    }
    public void getMyReviseSignInList(int userId, int pageId, Callback.CommonCallback<String> callback) {
        // Pages the logged-in teacher's own revision requests.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/revise/findByTeacher");
        mParams.addParameter("pageCount", pageId);
        mParams.addParameter("loginUserId", userId);
        postHttp(mParams, callback);
    }

    /**
     * Same name as the calendar createSchedule but a different job: asks the server to generate
     * the shift schedule for a group and month.
     */
    public void createSchedule(int userId, int groupId, String month, Callback.CommonCallback<String> callback) {
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/attend/teacher/scheduling/createScheduling");
        mParams.addParameter("groupId", groupId);
        mParams.addParameter("loginUserId", userId);
        mParams.addParameter("attendMonth", month);
        postHttp(mParams, callback);
    }

    /**
     * 班主任 -> 行规量化 -> 班级列表
     */
    public void getClassList(int teacherId, boolean isAll, Callback.CommonCallback<String>
            callback) {
        // Lists classes, optionally limited to one teacher.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/home/findClassByTeacher");
        // isAll true omits teacherId, so the request has no parameters at all.
        if (!isAll){
            mParams.addParameter("teacherId", teacherId);
        }
        postHttp(mParams, callback);
    }

    //删除奖励
    public void deleteStuPraise(int userId, int recordId, Callback.CommonCallback<String> callback) {
        // recordId is sent as praisesId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/praises/deletePraises");
        mParams.addParameter("praisesId", recordId);
        mParams.addParameter("userId", userId);
        postHttp(mParams, callback);
    }

    //获取对应点值日老师信息
    public void getOnDutyTeacher(String date, Callback
            .CommonCallback<String> callback) {
        // date goes out as ondutyDate.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/onduty/area/roster/findByDate");
        mParams.addParameter("ondutyDate", date);
        postHttp(mParams, callback);
    }

    public void getOnDutyRecordList(String date, Callback.CommonCallback<String> callback) {
        // Same date key as getOnDutyTeacher, different endpoint.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/onduty/area/record/findByDate");
        mParams.addParameter("ondutyDate", date);
        postHttp(mParams, callback);
    }

    //创建值日点评
    public void createOnDutyRecord(int userId, String content, String json, List<String> imagePath, Callback
            .CommonCallback<String> callback) {
        // Multipart so that photos can go with the score JSON.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/onduty/area/record/uploadInsertRecord");
        List<KeyValue> list = new ArrayList<>();
        // A null list sends an empty filePath placeholder, while an empty list sends no filePath
        // part.
        if (imagePath != null) {
            for (int i = 0; i < imagePath.size(); i++) {
                list.add(new KeyValue("filePath", new File(imagePath.get(i))));
            }
        } else {
            list.add(new KeyValue("filePath", ""));
        }
        list.add(new KeyValue("userId", userId));//履行值日老师编号：登录用户
        list.add(new KeyValue("scoreJson", json));
        list.add(new KeyValue("content", content));
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    public void updateOnDutyRecord(int recordId, int userId, String content, String json, List<String>
            imagePath, Callback.CommonCallback<String> callback) {
        // Like createOnDutyRecord plus recordId, sent to the update endpoint.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/onduty/area/record/uploadUpdateRecord");
        List<KeyValue> list = new ArrayList<>();
        if (imagePath != null) {
            for (int i = 0; i < imagePath.size(); i++) {
                list.add(new KeyValue("filePath", new File(imagePath.get(i))));
            }
        } else {
            list.add(new KeyValue("filePath", ""));
        }
        list.add(new KeyValue("recordId", recordId));
        list.add(new KeyValue("userId", userId));
        list.add(new KeyValue("scoreJson", json));
        list.add(new KeyValue("content", content));
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }


    //删除点评的图片
    public void deleteOndutyRecordPic(int recordId, int userId, String picList, Callback.CommonCallback<String>
            callback) {
        // picList is forwarded unchanged.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/onduty/area/record/deletePic");
        mParams.addParameter("recordId", recordId);
        mParams.addParameter("userId", userId);
        mParams.addParameter("picList", picList);
        postHttp(mParams, callback);
    }

    //删除点评记录
    public void deleteOndutyRecord(int id, int userId, Callback.CommonCallback<String> callback) {
        // Deletes a record by id for the given user.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/onduty/area/record/deleteRecord");
        mParams.addParameter("recordId", id);
        mParams.addParameter("userId", userId);
        postHttp(mParams, callback);
    }

    //其他状况的值日
    public void getOutsideOnDutyRecordList(String currentData, Callback
            .CommonCallback<String> callback) {
        // Same date key as the area-duty lists but the outer endpoint.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/onduty/outer/record/findByDate");
        mParams.addParameter("ondutyDate", currentData);
        postHttp(mParams, callback);
    }

    public void createOutsideOnDutyRecord(int userId, int typeId, String content, String filePath, Callback
            .CommonCallback<String> callback) {
        // Single-file multipart upload.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() +
                "/mt/onduty/outer/record/uploadInsertRecord");
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("userId", userId));//履行值日老师编号：登录用户
        list.add(new KeyValue("typeId", typeId));
        // filePath is required: a null value throws NullPointerException from new File.
        list.add(new KeyValue("filePath", new File(filePath)));
        list.add(new KeyValue("content", content));
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    public void deleteOutsideOndutyRecord(int recordId, int teacherId, Callback.CommonCallback<String> callback) {
        // teacherId is sent as userId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() +
                "/mt/onduty/outer/record/deleteRecord");
        mParams.addParameter("recordId", recordId);
        mParams.addParameter("userId", teacherId);
        postHttp(mParams, callback);
    }

    public void getOutsideOndutyType(Callback.CommonCallback<String> callback) {
        // No parameters; returns the available types.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() +
                "/mt/onduty/outer/record/findByAll");
        postHttp(mParams, callback);
    }

    /**
     * 行规量化
     */
    //周查看班级排名
    public void getCivilizationClassFromWeek(int weekNum, boolean isAll, Callback.CommonCallback<String> callback) {
        // isAll true omits weekNum, sending no parameters.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/card/civilized/findByWeek");
        if (!isAll) {
            mParams.addParameter("weekNum", weekNum);
        }
        postHttp(mParams, callback);
    }

    //学期查看排名
    public void getCivilizationClassFromTerm(int year, int term, boolean isAll, Callback
            .CommonCallback<String> callback) {
        // isAll true omits both schoolYearId and termId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/card/civilized/findByTerm");
        if (!isAll) {
            mParams.addParameter("schoolYearId", year);
            mParams.addParameter("termId", term);
        }
        postHttp(mParams, callback);
    }

    //周期排名查询
    public void getCivilizationClassFromCycle(int teacherId, int cylcle, boolean isAll, Callback.CommonCallback<String> callback) {
        // The teacher id is always sent as loginTeacherId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/match/honour/findByCycle");
        mParams.addParameter("loginTeacherId", teacherId);//班主任教师id
        // Only cycleNum depends on isAll.
        if (!isAll) {
            mParams.addParameter("cycleNum", cylcle);
        }
        postHttp(mParams, callback);
    }

    /**
     * 课室检查相关
     */
    public void getCheckClassRoomList(int userId, String date, Callback
            .CommonCallback<String> callback) {
        // Lists classroom check records for a date and user.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/onduty/classroom/record/findByDate");
        mParams.addParameter("checkDate", date);
        mParams.addParameter("userId", userId);
        postHttp(mParams, callback);
    }

    public void createCheckClassRoomMsg(int mId, int userId, int uId, int roomId, int cardId, int
            itemId, int score, String content, Callback.CommonCallback<String> callback) {
        // Arguments map to fields in order: mId to rosterId, userId to sessionId, uId to userId,
        // roomId to targetType, cardId to classNum, itemId to scoreType.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/onduty/classroom/record/insertRoster");
        mParams.addParameter("rosterId", mId);
        mParams.addParameter("sessionId", userId);
        mParams.addParameter("userId", uId);
        mParams.addParameter("targetType", roomId);
        // checkType is always 2 for classroom checks, both here and in the update call.
        mParams.addParameter("checkType", 2);
        mParams.addParameter("classNum", cardId);
        mParams.addParameter("scoreType", itemId);
        mParams.addParameter("checkScore", score);
        mParams.addParameter("content", content);
        postHttp(mParams, callback);
    }

    public void updateCheckClassRoomMsg(int itemId, int userId, int roomId, int cardId, int
            scroe, String content, Callback
                    .CommonCallback<String> callback) {
        // Here roomId is sent as classNum and cardId as scoreType, unlike the create call's
        // mapping.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/onduty/classroom/record/updateRoster");
        mParams.addParameter("recordId", itemId);
        mParams.addParameter("userId", userId);
        mParams.addParameter("checkType", 2);
        mParams.addParameter("classNum", roomId);
        mParams.addParameter("scoreType", cardId);
        mParams.addParameter("checkScore", scroe);
        mParams.addParameter("content", content);
        postHttp(mParams, callback);
    }

    //删除点评记录
    public void deleteCheckClassRoomMsg(int recordId, int userId, Callback.CommonCallback<String> callback) {
        // Deletes a record by recordId for the user.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/onduty/classroom/record/deleteRoster");
        mParams.addParameter("recordId", recordId);
        mParams.addParameter("userId", userId);
        postHttp(mParams, callback);
    }

    /**
     * 首页菜单相关
     */
    //上传个人照片
    public void uploadPersonalPic(String pictureFilePath, String path, Callback.CommonCallback<String> callback) {
        // Single-file multipart upload.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() +
                "/mt/user/teacher/uploadHeadPortrait");
        List<KeyValue> list = new ArrayList<>();
        // The first argument, named pictureFilePath, is sent as teacherId; the second argument,
        // path, is the image file.
        list.add(new KeyValue("teacherId", pictureFilePath));
        list.add(new KeyValue("filePath", new File(path)));
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    /**
     * 教学点内容
     *
     * @param callback
     * @param id
     */
    public void getMeetingContent(int id, Callback.CommonCallback<String> callback) {
        // id goes out as planId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() +
                "/mt/task/plan/meeting/findByPlan");
        mParams.addParameter("planId", id);
        postHttp(mParams, callback);
    }

    public void updateMeetingContent(int teacherId, int meetingId, String content, String value, String demand, String content1, Callback.CommonCallback<String> callback) {
        // Each of the four text arguments is sent under its own server key, shown in the comments
        // below.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() +
                "/mt/task/plan/meeting/updateMeeting");
        mParams.addParameter("teacherId", teacherId);//登录用户id
        mParams.addParameter("meetingId", meetingId);//教学点id
        mParams.addParameter("summary", content);//回顾总结
        mParams.addParameter("essentials", value);//内容要点
        mParams.addParameter("discuss", demand);//讨论记录
        mParams.addParameter("notes", content1);//教学点备注
        postHttp(mParams, callback);
    }

    /**
     * 报销相关
     */
    public void createClaim(int teacherId, String data, Callback.CommonCallback<String> callback) {
        // data must already be the detail JSON.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/claim/record/insertRecord");
        mParams.addParameter("teacherId", teacherId);//登录用户id
        mParams.addParameter("detailJson", data);
        postHttp(mParams, callback);
    }

    //获取报销物品列表
    public void getClaimGoods(Callback.CommonCallback<String> callback) {
        // No parameters.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/claim/goods/findAll");
        postHttp(mParams, callback);
    }

    //个人报销列表
    public void getMyClaimList(int teacherId, int pageId, Callback.CommonCallback<String> callback) {
        // pageId goes out as pageCount.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/claim/record/findByUser");
        mParams.addParameter("teacherId", teacherId);
        mParams.addParameter("pageCount", pageId);
        postHttp(mParams, callback);
    }

    //报销审核列表
    public void getCheckClaimList(int pageId, int pageCount, Callback.CommonCallback<String> callback) {
        // pageId is sent as recordState.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/claim/record/findByState");
        mParams.addParameter("recordState", pageId);
        mParams.addParameter("pageCount", pageCount);
        postHttp(mParams, callback);
    }

    //修改报销列表状态
    public void updateClaimList(int teacherId, String data, Callback.CommonCallback<String> callback) {
        // data is forwarded unchanged as the detail JSON.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/claim/detail/updateState");
        mParams.addParameter("teacherId", teacherId);
        mParams.addParameter("detailJsom", data);
        postHttp(mParams, callback);
    }

    /**
     * 德育家校互动--奖励批准
     */

    //老师奖励老师
    public void createTeacherPraise(int userId, String teacherIds, int praiseId, String infoId, String imgName, Callback.CommonCallback<String> callback) {
        // Teacher award: targetType 1 with targetId and score; createStudentPraise posts to the
        // same endpoint with type 2.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/praises/insertPraises");
        mParams.addParameter("userId", userId);//登录用户id（老板或者老师）
        mParams.addParameter("targetType", 1);//类型（1：教师奖励；2：学生奖励）
        mParams.addParameter("targetId", teacherIds);//目标的id,老师-老师,学生-老师
        mParams.addParameter("score", praiseId);//得分：1-5分
        mParams.addParameter("content", infoId);//事件描述
        mParams.addParameter("inscribe", imgName);//题词
        postHttp(mParams, callback);
    }

    //老师奖励学生
    public void createStudentPraise(int userId, String name, int hornorId, String infoId, String imgName, Callback.CommonCallback<String> callback) {
        // Student award: same endpoint with targetType 2 and the appellation and honour fields
        // instead of targetId and score.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/praises/insertPraises");
        mParams.addParameter("userId", userId);//登录用户id（老板或者老师）
        mParams.addParameter("targetType", 2);//类型（1：教师奖励；2：学生奖励）
        mParams.addParameter("appellation", name);//称呼
        mParams.addParameter("honour", hornorId);//荣誉
        mParams.addParameter("content", infoId);//事件描述
        mParams.addParameter("inscribe", imgName);//题词
        postHttp(mParams, callback);
    }

    public void createOrUpdatePraise(int userId, Praise praise, boolean isInsert, Callback.CommonCallback<String>
            callback) {
        // Declared without a value because the endpoint depends on isInsert.
        RequestParams requestParams;
        // true inserts; false updates and also sends praisesId from the bean.
        if (isInsert) {
            requestParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/praises/insertPraises");
        } else {
            requestParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/praises/updatePraises");
            requestParams.addParameter("praisesId", praise.getPraisesId());
        }
        requestParams.addParameter("userId", userId);//登录用户id（老板或者老师）
        // Type 1 sends teacher fields; any other value is sent as type 2 with student fields, for
        // example targetType 3 goes out as 2 with appellation and honour.
        if (praise.getTargetType() == 1) {
            requestParams.addParameter("targetType", 1);//类型（1：教师奖励；2：学生奖励）
            requestParams.addParameter("targetId", praise.getTargetId());//目标的id,老师-老师,学生-老师
            requestParams.addParameter("score", praise.getScore());
        } else {
            requestParams.addParameter("targetType", 2);
            requestParams.addParameter("appellation", praise.getAppellation());
            requestParams.addParameter("honour", praise.getHonour());
        }
        // content and inscribe are shared by both kinds and both endpoints.
        requestParams.addParameter("content", praise.getContent());
        requestParams.addParameter("inscribe", praise.getInscribe());
        postHttp(requestParams, callback);
    }

    //获取奖励列表
    public void getPraiseList(int targerType, int pageCount, Callback.CommonCallback<String>
            callback) {
        // Pages awards of one target type.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/praises/findByType");
        mParams.addParameter("pageCount", pageCount);
        mParams.addParameter("targetType", targerType);
        postHttp(mParams, callback);
    }

    /**
     * 老板报修
     */
    //获取该老板所有报修信息
    public void getAllRepairList(int userId, int state, int pageId, Callback.CommonCallback<String>
            callback) {
        // Pages repairs filtered by repairState.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/repair/findByState");
        mParams.addParameter("userId", userId);//登录用户id
        mParams.addParameter("pageCount", pageId);
        mParams.addParameter("repairState", state);
        postHttp(mParams, callback);
    }

    //获取报修的状态历史记录
    public void getRepairStatusList(int userId, int repairId, Callback.CommonCallback<String>
            callback) {
        // History of one repair.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/repair/findRepairProcess");
        mParams.addParameter("userId", userId);//登录用户id
        mParams.addParameter("repairId", repairId);
        postHttp(mParams, callback);
    }

    //创建一个报修的处理历史
    public void createRepairDetail(int userId, int repairId, int type, String content, Callback.CommonCallback<String>
            callback) {
        // Adds one processing step to a repair.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/repair/insertDetail");
        mParams.addParameter("userId", userId);//当前登录用户id
        mParams.addParameter("repairId", repairId);//报修编号
        mParams.addParameter("detailType", type);//处理类型(1:同意维修单 2:维修中,3维修完成)
        mParams.addParameter("detailContent", content);//处理内容
        postHttp(mParams, callback);
    }

    //获取个人报修状态列表
    public void getMyRepairList(int userId, int state, int pageId, Callback.CommonCallback<String>
            callback) {
        // Same filters as getAllRepairList on the per-user endpoint.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/repair/findByUser");
        mParams.addParameter("userId", userId);//登录用户id
        mParams.addParameter("pageCount", pageId);
        mParams.addParameter("repairState", state);
        postHttp(mParams, callback);
    }

    //创建一个报修信息
    public void createNewRepair(int userId, String data, Callback.CommonCallback<String> callback) {
        // data goes out as detailContent.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/repair/insertRepair");
        mParams.addParameter("userId", userId);//当前登录用户id（老板/老师）
        mParams.addParameter("detailContent", data);//报修描述
        postHttp(mParams, callback);
    }

    //删除一个报修信息
    public void deleteReportRepair(int userId, int id, Callback.CommonCallback<String> callback) {
        // Deletes a repair by repairId for the user.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/repair/deleteRepair");
        mParams.addParameter("userId", userId);//当前登录用户id（老板/老师）
        mParams.addParameter("repairId", id);//报修编号
        postHttp(mParams, callback);
    }

    /**
     * 停饭延饭记录
     */
    public void createStopLunch(int userId, String date, int type, String stuId, Callback.CommonCallback<String>
            callback) {
        // stuId is forwarded unchanged as studentIds.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/kitchen/stopeat/insertStopeat");
        mParams.addParameter("userId", userId);//录入信息的老师id
        mParams.addParameter("stopeatDate", date);//停饭日期
        mParams.addParameter("stopeatType", type);//停饭类型: -2:停早饭, -3:停午饭,-7:停晚饭,2:延长早饭,3:延长午饭,7:延长晚饭
        mParams.addParameter("studentIds", stuId);//学生id(多个id中间用逗号隔开)
        postHttp(mParams, callback);
    }

    //获取最新停饭列表
    public void getStopLunchList(int classId, Callback.CommonCallback<String> callback) {
        // Latest stop-meal records.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/kitchen/stopeat/findByNewly");
        // -1 means all classes, so classNum is left out.
        if (classId != -1) {
            mParams.addParameter("classNum", classId);//班级编号
        }
        postHttp(mParams, callback);
    }

    //取得只包含班级名和班级人数的学生管理界面列表
    public void getStopLunchDetailList(int classNum, String date, int pageId, Callback.CommonCallback<String>
            callback) {
        // -1 drops the class filter; date and page are always sent.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/kitchen/stopeat/findByDate");
        if (classNum != -1) {
            mParams.addParameter("classNum", classNum);//班级编号（如：908）
        }
        mParams.addParameter("stopeatDate", date);//指定日期
        mParams.addParameter("pageCount", pageId);
        postHttp(mParams, callback);
    }

    //删除停饭记录
    public void deleteStopLunchRecord(int userId, int stopId, Callback.CommonCallback<String>
            callback) {
        // Deletes by stopeatId for the user.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/kitchen/stopeat/deleteStopeat");
        mParams.addParameter("stopeatId", stopId);//记录编号
        mParams.addParameter("userId", userId);
        postHttp(mParams, callback);
    }

    //更具班级选择学生
    public void getStudentList(int classNum, Callback.CommonCallback<String> callback) {
        // Same endpoint and key as getStuList further down.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/user/student/findByClass");
        mParams.addParameter("classNum", classNum);//班级编号(如：908)
        postHttp(mParams, callback);
    }

    /**
     * 获取APP欢迎界面广告推广接口
     */
    public void getAppSplashPic(int number, Callback.CommonCallback<String>
            callback) {
        // Uses the fixed absolute address rather than getSystemPath(), like login.
        RequestParams mParams = new RequestParams("https://api.portal-service.example/mt/base/promo/findPromoByType");
        // appType is always 1 here; getPromoPic lets the caller choose.
        mParams.addParameter("appType", 1);//推广类型：1:老板端 2：老师端 3:学生端 4:家长端
        mParams.addParameter("promoType", number);//广告位类型：1:欢迎界面
        postHttp(mParams, callback);
    }


    /**
     * 校车接口
     */
    //校车站点列表：
    public void getAllBusStationMsg(Callback.CommonCallback<String> callback) {
        // No busId, so the server returns every route's stations; getOneBusStationMsg adds the
        // filter.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/site/findByBus");
        postHttp(mParams, callback);
    }

    //获取单条线路
    public void getOneBusStationMsg(int busId, Callback.CommonCallback<String> callback) {
        // Same endpoint as getAllBusStationMsg, narrowed by busId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/site/findByBus");
        mParams.addParameter("busId", busId);//线路编号
        postHttp(mParams, callback);
    }

    //获取所有校车名称
    public void getAllBusStationName(Callback.CommonCallback<String> callback) {
        // No parameters.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/bus/findAll");
        postHttp(mParams, callback);
    }

    //获取某条线路的学生接送记录:
    public void getBusStudentRecord(int busId, String date, Callback.CommonCallback<String> callback) {
        // Records for one bus on one date.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/escort/record/findByOnce");
        mParams.addParameter("busId", busId);
        mParams.addParameter("escortDate", date);
        postHttp(mParams, callback);
    }

    //更新单车单时期的学生记录:
    public void handleBusStudentRecord(int userId, int busId, int onceValue, String content, Callback
            .CommonCallback<String> callback) {
        // Multipart, although it carries no files.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/escort/record/uploadRecord");
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("userId", userId));//当前登录用户id
        list.add(new KeyValue("busId", busId));//校车路线编号
        list.add(new KeyValue("outlineId", onceValue));//轮回时的序号
        list.add(new KeyValue("escortJson", content));
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    //发送警报(传递教师登录用户id)
    public void pushStudentWarn(int userId, int escortId, int escortType, String
            content, Callback.CommonCallback<String> callback) {
        // escortId is sent as recordId and escortType as isEscort.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/escort/record/updateRecord");
        mParams.addParameter("userId", userId);//当前登录用户id
        mParams.addParameter("recordId", escortId);//接送记录id
        mParams.addParameter("isEscort", escortType);//状态：-3：解除警报 -1：晚点 -2：提前 1:正常
        mParams.addParameter("content", content);//报警描述内容
        postHttp(mParams, callback);
    }

    //获取所有校车教师中所有学生的错乱信息
    public void getStuBusError(String escortDate, int classNum, Callback.CommonCallback<String> callback) {
        // date is required; class is optional.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/escort/record/findByAbnormal");
        mParams.addParameter("escortDate", escortDate);
        if (classNum != -1) {
            mParams.addParameter("classNum", classNum);
        }
        postHttp(mParams, callback);
    }

    //创建一个后续措施的内容
    public void createErrorFollowMsg(int userId, int id, String data, Callback.CommonCallback<String> callback) {
        // id is sent as recordId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/escort/track/insertTrack");
        mParams.addParameter("userId", userId);//报警人
        mParams.addParameter("recordId", id);//接送记录id
        mParams.addParameter("trackContent", data);//后续措施内容
        postHttp(mParams, callback);
    }

    //删除一个后续措施
    public void deleteErrorFollowMsg(int userId, int id, Callback.CommonCallback<String> callback) {
        // id is sent as trackId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/escort/track/deleteTrack");
        mParams.addParameter("userId", userId);//报警人
        mParams.addParameter("trackId", id);//后续措施id
        postHttp(mParams, callback);
    }

    //上传站点坐标
    public void uploadSiteLatlng(int siteId, double lat, double lng, Callback.CommonCallback<String> callback) {
        // Latitude and longitude are doubles forwarded without rounding or checks.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/site/updatePosition");
        mParams.addParameter("siteId", siteId);
        mParams.addParameter("siteLat", lat);
        mParams.addParameter("siteLng", lng);
        postHttp(mParams, callback);
    }

    //实时获取线路
    public void getBusLocation(int lineId, Callback.CommonCallback<String> callback) {
        // lineId is sent as busNo.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/follow/getPosition");
        mParams.addParameter("busNo", lineId);
        postHttp(mParams, callback);
    }

    //获取当天的学生乘车异常和班级所有学生乘车异常(当天)
    public void getBusStuException(int userId, String date, int lineId, Callback.CommonCallback<String>
            callback) {
        // Overload that limits the result to one bus via busId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/absence/findByDate");
        mParams.addParameter("loginTeacherId", userId);
        mParams.addParameter("escortDate", date);
        mParams.addParameter("busId", lineId);
        postHttp(mParams, callback);
    }

    //获取经常异常
    public void getBusStuException(int userId, String date, Callback.CommonCallback<String>
            callback) {
        // Same endpoint without busId, so all buses are covered.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/absence/findByDate");
        mParams.addParameter("loginTeacherId", userId);
        mParams.addParameter("escortDate", date);
        postHttp(mParams, callback);
    }


    //创建一个该时期的学生异常记录
    public void createBusStuException(int userId, int id, String date, int type, String reason, String
            content, Callback.CommonCallback<String> callback) {
        // id is the student, sent as studentId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/absence/insertAbsence");
        mParams.addParameter("loginTeacherId", userId);//班主任id
        mParams.addParameter("escortDate", date);//2017-08-08（选择的接送日期）
        mParams.addParameter("studentId", id);
        mParams.addParameter("escortType", type);//输入数字：接或者送：1：上学接 -1：上学送 2：放学接 -2：放学送
        mParams.addParameter("reason", reason);
        mParams.addParameter("content", content);//异常内容
        postHttp(mParams, callback);
    }

    //删除一个异常
    public void deleteBusStuException(int userId, int id, Callback.CommonCallback<String> callback) {
        // id is sent as absenceId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/absence/deleteAbsence");
        mParams.addParameter("loginTeacherId", userId);//班主任id
        mParams.addParameter("absenceId", id);//异常id
        postHttp(mParams, callback);
    }

    //获取班级学生列表
    public void getBusStuList(int userId, int classId, Callback.CommonCallback<String> callback) {
        // Same student-by-class idea as getStuList but on the locate endpoint and with the teacher
        // id.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/student/findByClass");
        mParams.addParameter("loginTeacherId", userId);//班主任id
        mParams.addParameter("classNum", classId);//班级id
        postHttp(mParams, callback);
    }

    //创建一个校车提醒信息
    public void createBusComeBackMsg(int userId, int id, String content, Callback.CommonCallback<String> callback) {
        // id is the bus, sent as busId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/backremind/insertBackRemind");
        mParams.addParameter("loginTeacherId", userId);//班主任id
        mParams.addParameter("busId", id);//校车编号
        mParams.addParameter("content", content);//提醒内容
        postHttp(mParams, callback);
    }

    //删除还车提醒
    public void deleteBusComeBackMsg(int userId, int id, Callback.CommonCallback<String> callback) {
        // id is sent as backId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/backremind/deleteBackRemind");
        mParams.addParameter("loginTeacherId", userId);//班主任id
        mParams.addParameter("backId", id);//自增长ID
        postHttp(mParams, callback);
    }

    //获取当天还如提醒列表
    public void getBusComeBackMsgList(int userId, Callback.CommonCallback<String> callback) {
        // Takes only the teacher id; the date is not sent by the client.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/backremind/findByToday");
        mParams.addParameter("loginTeacherId", userId);//班主任id
        postHttp(mParams, callback);
    }

    //获取座位列表
    public void getBusSeatList(int userId, int lineId, Callback.CommonCallback<String> callback) {
        // lineId is sent as busId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/locate/seatingchart/findByBus");
        mParams.addParameter("loginTeacherId", userId);//班主任id
        mParams.addParameter("busId", lineId);//校车编号
        postHttp(mParams, callback);
    }

    /**
     * 首页校园管理--备忘录接口
     */
    public void createMemo(int userId, int type, String content, Callback.CommonCallback<String> callback) {
        // type is sent as notepadType.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/notepad/insertNotepad");
        mParams.addParameter("userId", userId);//备忘录归属人
        mParams.addParameter("notepadType", type);//备忘录类型：1：班主任自用2：校务信息
        mParams.addParameter("notepadContent", content);//备忘录内容
        postHttp(mParams, callback);
    }

    //更新备忘录
    public void updateMemo(int userId, int mId, String content, Callback.CommonCallback<String> callback) {
        // Updates the content of notepadId; the type cannot change here.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/notepad/updateNotepad");
        mParams.addParameter("userId", userId);//登录用户
        mParams.addParameter("notepadId", mId);//备忘录id
        mParams.addParameter("notepadContent", content);
        postHttp(mParams, callback);
    }

    //删除备忘录
    public void deleteMemo(int userId, int mId, Callback.CommonCallback<String> callback) {
        // Deletes by notepadId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/notepad/deleteNotepad");
        mParams.addParameter("userId", userId);//登录用户（备忘录归属
        mParams.addParameter("notepadId", mId);//备忘录id（将要删除的备忘录id）
        postHttp(mParams, callback);
    }

    //根据类型和用户获取备忘录列表--
    public void getMemoList(int userId, int type, int pageId, Callback.CommonCallback<String>
            callback) {
        // Pages memos of one type for the user.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/notepad/findByPage");
        mParams.addParameter("userId", userId);//登录用户
        mParams.addParameter("notepadType", type);//备忘录类型：1：班主任自用2：校务信息
        mParams.addParameter("pageCount", pageId);//页码
        postHttp(mParams, callback);
    }

    //根据日期查询对应的备忘录
    public void getCheckBriefingList(String date, Callback.CommonCallback<String> callback) {
        // date is sent as createTime.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/notepad/findByDate");
        mParams.addParameter("createTime", date);//日期
        postHttp(mParams, callback);
    }

    /**
     * 视频播放模块
     */
    //取回所有视频类型分类
    public void getVideoType(Callback.CommonCallback<String> callback) {
        // No parameters; returns the video categories.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/videoresources/findByType");
        postHttp(mParams, callback);
    }

    //根据id和页码获取视频资源
    public void getVideoList(int id, int pageId, Callback.CommonCallback<String> callback) {
        // id is the type, sent as typeId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/videoresources/findByResources");
        mParams.addParameter("typeId", id);//视频类型
        mParams.addParameter("pageCount", pageId);//页码
        postHttp(mParams, callback);
    }

    //班级学生列表
    public void getStuList(int classId, Callback.CommonCallback<String> callback) {
        // Same endpoint and key as getStudentList.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/user/student/findByClass");
        mParams.addParameter("classNum", classId);//班级编号
        postHttp(mParams, callback);
    }

    /**
     * 获取登录用户教授的班级及班主任班级对应的学生信息
     *
     * @param loginTeacherId 登录用户的教师id
     * @param callback       回调
     */
    public void getTeachStuList(int loginTeacherId, Callback.CommonCallback<String> callback) {
        // Students of classes the teacher teaches or heads.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/home/findStudentAndTeacher");
        mParams.addParameter("loginTeacherId", loginTeacherId);//教师id
        postHttp(mParams, callback);
    }

    /**
     * 学生/家长互动模块
     */
    //发布信息
    public void createStuParentTalk(int userId, String stuId, String context, String startTime, String endTime, List<String> imgPaths, int type, Callback
            .CommonCallback<String> callback) {
        // Same uploadResearch endpoint as createTeacherTalk; the caller supplies researchType.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/uploadResearch");
        List<KeyValue> list = new ArrayList<>();
        if (imgPaths != null) {//有图片的话
            for (int i = 0; i < imgPaths.size(); i++) {
                list.add(new KeyValue("filePath", new File(imgPaths.get(i))));
            }
        } else {
            // A null list sends an empty filePath field.
            list.add(new KeyValue("filePath", ""));
        }
        list.add(new KeyValue("userId", userId));//登录用户的id
        list.add(new KeyValue("userIds", stuId));//接收人id
        list.add(new KeyValue("content", context));
        // Null start or end times are left out rather than sent empty.
        if (startTime != null) {
            list.add(new KeyValue("startTime", startTime));
        }
        if (endTime != null) {
            list.add(new KeyValue("endTime", endTime));
        }
        list.add(new KeyValue("researchType", type));
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    //设置截止时间/禁止发表/投票满意度/
    public void updateTalkSetting(int userId, int researchId, int isVote, String endTime, Callback
            .CommonCallback<String> callback) {
        // Updates one research post's settings.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/updateResearch");
        mParams.addParameter("userId", userId);
        mParams.addParameter("researchId", researchId);
        // -1 leaves researchStatus unchanged by not sending it; endTime is always sent.
        if (isVote != -1) {
            mParams.addParameter("researchStatus", isVote);
        }
        mParams.addParameter("endTime", endTime);
        postHttp(mParams, callback);
    }

    //新建试卷
    public void createExamine(int userId, String examContent, String startTime, String endTime, String userIds, int isAnonymous, List<Question> questions, Callback
            .CommonCallback<String> callback) {
        // Builds the whole exam, questions, options and images, as one multipart body.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/examine/uploadExamine");
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("userId", userId));//登录用户
        list.add(new KeyValue("content", examContent));//试卷标题
        // Null times are left out.
        if (startTime != null) {
            list.add(new KeyValue("startTime", startTime));//开始时间
        }
        if (endTime != null) {
            list.add(new KeyValue("endTime", endTime));//结束时间
        }
        list.add(new KeyValue("userIds", userIds));//发表考试的id
        list.add(new KeyValue("isAnonymous", isAnonymous));//1：实名 2：匿名
        // A null question list sends only the header fields.
        if (questions != null) {
            for (int i = 0; i < questions.size(); i++) {
                Question question = questions.get(i);
                // Keys embed the question's serial number, for example serial 3 gives typeId_3_,
                // serialNum_3_ and content_3_; two questions with the same serial number produce
                // identical keys.
                list.add(new KeyValue("typeId_" + question.getSerialNum() + "_", question.getType()));//问题类型：1:单选 2:多选
                list.add(new KeyValue("serialNum_" + question.getSerialNum() + "_", question.getSerialNum()));//问题序列号
                list.add(new KeyValue("content_" + question.getSerialNum() + "_", question.getContent()));//内容
                // answerCount is sent only for type 2 questions.
                if (question.getType() == 2) {//多选
                    list.add(new KeyValue("answerCount_" + question.getSerialNum() + "_", question.getAnswerCount()));//选多少个
                }
                list.add(new KeyValue("isMust_" + question.getSerialNum() + "_", question.getIsMust()));//是否必填：1：必填0：选填
                // Each question image is a separate part under the same key, for example
                // examFile_3_ repeated per file.
                if (question.getExamFiles() != null && question.getExamFiles().size() > 0) {
                    for (int j = 0; j < question.getExamFiles().size(); j++) {
                        list.add(new KeyValue("examFile_" + question.getSerialNum() + "_", new File(question.getExamFiles().get(j))));
                    }
                }
                // Option keys add the option title, for example question 3 with title A gives
                // option_3_A_serialNum.
                if (question.getQuestionContents() != null && question.getQuestionContents().size() > 0) {//有选项列表
                    for (int k = 0; k < question.getQuestionContents().size(); k++) {
                        QuestionContent questionContent = question.getQuestionContents().get(k);
                        list.add(new KeyValue("option_" + question.getSerialNum() + "_" + questionContent.getTitle() + "_serialNum", questionContent.getTitle()));//选项标号
                        // Option text and picture parts are each added only when non-null, so an
                        // option may carry text, picture, both or neither.
                        if (questionContent.getContent() != null) {
                            list.add(new KeyValue("option_" + question.getSerialNum() + "_" + questionContent.getTitle() + "_content", questionContent.getContent()));//选项内容
                        }
                        if (questionContent.getFilePath() != null) {
                            list.add(new KeyValue("option_" + question.getSerialNum() + "_" + questionContent.getTitle() + "_pic", new File(questionContent.getFilePath())));//选项图片
                        }
                    }
                }
            }
        }
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    /**
     * json must already be the answer JSON.
     */
    public void pushExamineAnswer(int userId, String json, Callback.CommonCallback<String> callback) {
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/examanswer/insertAnswer");
        mParams.addParameter("userId", userId);//考试人
        mParams.addParameter("answerJson", json);//json数据
        // Connect timeout 1000 times 60 ms, which is 60 seconds, longer than xUtils' default for
        // the other calls.
        mParams.setConnectTimeout(1000 * 60);
        postHttp(mParams, callback);
    }

    //根据问题/学校通知/考试的id获取详细信息
    public void getInteractionDetail(int userId, int pageType, int id, int schoolYearCode, Callback
            .CommonCallback<String> callback) {
        // Arguments map by position, not by name: pageType goes as researchId, id as pageCount and
        // schoolYearCode as pageSize.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/findById");
        mParams.addParameter("userId", userId);//登录用户id
        mParams.addParameter("researchId", pageType);//考试，问题id
        mParams.addParameter("pageCount", id);//页码
        mParams.addParameter("pageSize", schoolYearCode);//每页数量
        postHttp(mParams, callback);
    }

    //获取批截，和当前的可评阅人员
    public void getFeedbackDetail(int userId, int examineId, Callback.CommonCallback<String>
            callback) {
        // examineId is sent as researchId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/findCheckUser");
        mParams.addParameter("userId", userId);//登录用户id
        mParams.addParameter("researchId", examineId);
        postHttp(mParams, callback);
    }

    //选项列表
    public void getChooseItemUserList(int userId, int examineId, Callback.CommonCallback<String>
            callback) {
        // Answers of one exam.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/examanswer/findByExamine");
        mParams.addParameter("userId", userId);//登录用户id
        mParams.addParameter("examineId", examineId);//考试id
        postHttp(mParams, callback);
    }

    //获取子评论列表
    public void getChildCommentList(int userId, int discussId, int pageId, Callback
            .CommonCallback<String> callback) {
        // discussId is sent as researchId and pageId as discussId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/discuss/findByGroup");
        mParams.addParameter("userId", userId);//登录用户id
        mParams.addParameter("researchId", discussId);//当前查看的问题id
        mParams.addParameter("discussId", pageId);//评论分组id
        postHttp(mParams, callback);
    }

    //老师推送还未批阅的学生和老师
    public void pushNoCheck(int researchId, int id, Callback.CommonCallback<String> callback) {
        // id is sent as checkId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/research/pushNotCheckResearch");
        mParams.addParameter("researchId", researchId);//教研圈编号
        mParams.addParameter("checkId", id);//批截的老师id
        postHttp(mParams, callback);
    }

    /**
     * 同课异构
     */
    public void getShareClassTitle(Callback.CommonCallback<String> callback) {
        // No parameters.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/share/theme/findShareTitle");
        postHttp(mParams, callback);
    }

    //根据研讨信息id(同课异构信息id）获取某个同课异构信息
    public void getShareClassDetail(int userId, int talkId, Callback.CommonCallback<String> callback) {
        // talkId is sent as researchId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/share/teach/findByResearch");
        mParams.addParameter("userId", userId);//登录用户
        mParams.addParameter("researchId", talkId);//教研信息id
        postHttp(mParams, callback);
    }

    //上传每一项的业绩
    public void uploadPerformanceScore(int userId, int itemId, String json, Callback
            .CommonCallback<String> callback) {
        // json goes out as scoreJson and itemId as teachId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/share/score/handleScore");
        mParams.addParameter("userId", userId);//教师登录用户
        mParams.addParameter("teachId", itemId);//某一同课异构的id
        mParams.addParameter("scoreJson", json);//业绩列表
        postHttp(mParams, callback);
    }

    //获取所有学期
    public void getTermList(Callback.CommonCallback<String> callback) {
        // No parameters.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/base/terms/findByAll");
        postHttp(mParams, callback);
    }

    /**
     * Paged detail with an optional research filter and a 60-second connect timeout.
     */
    public void getTodayNCPDetail(int userId, int mTeacherId, int pageId, int id, Callback
            .CommonCallback<String> callback) {
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/vaccin/findById");
        mParams.addParameter("userId", userId);//登录用户
        // -1 leaves out researchId; any other value, the mTeacherId argument, is sent under that
        // key.
        if (mTeacherId != -1) {
            mParams.addParameter("researchId", mTeacherId);
        }
        mParams.addParameter("pageCount", pageId);//页码
        // id is sent as pageSize.
        mParams.addParameter("pageSize", id);
        mParams.setConnectTimeout(1000 * 60);
        postHttp(mParams, callback);
    }

    public void getNCPList(int userId, int pageId, Callback.CommonCallback<String> callback) {
        // Only the user id is sent.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/vaccin/findByFolio");
        mParams.addParameter("userId", userId);//登录用户
        postHttp(mParams, callback);
    }

    public void getNcpCardContent(int userId, String vaccinDate, Callback
            .CommonCallback<String> callback) {
        // Record for one user on one date, with a 60-second connect timeout.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/vaccin/findByUser");
        mParams.addParameter("userId", userId);//登录用户
        mParams.addParameter("vaccinDate", vaccinDate);
        mParams.setConnectTimeout(1000 * 60);
        postHttp(mParams, callback);
    }

    public void getNcpStatistics(int classNum, String dateEnd, Callback
            .CommonCallback<String> callback) {
        // Class statistics up to dateEnd, sent as vaccinDate.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/vaccin/findByClass");
        mParams.addParameter("classNum", classNum);//班级编号
        mParams.addParameter("vaccinDate", dateEnd);
        mParams.setConnectTimeout(1000 * 60);
        postHttp(mParams, callback);
    }

    /**
     * Sign-In for Meeting Feature
     */
    public void getMeetingList(int teacherId, Callback.CommonCallback<String> callback) {//获取该老师所有签到活动
        // Lists the teacher's check-in events.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/sign/order/findByTeacher");
        mParams.addParameter("teacherId", teacherId);
        postHttp(mParams, callback);
    }

    public void createMeetingCheckIn(int userId, String name, String time, String start, String
            end, String joinIds, int isCode, Callback.CommonCallback<String> callback) {
        //新建签到活动
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/sign/order/insertOrder");
        // Fields match updateMeetingCheckIn except that this call sends teacherId while the update
        // sends orderId.
        mParams.addParameter("teacherId", userId);
        mParams.addParameter("meetingName", name);
        mParams.addParameter("meetingDate", time);
        mParams.addParameter("startTime", start);
        mParams.addParameter("endTime", end);
        mParams.addParameter("teacherIds", joinIds);
        mParams.addParameter("hasCode", isCode);
        mParams.addParameter("meetingCode", null);
        postHttp(mParams, callback);
    }

    //修改签到活动
    public void updateMeetingCheckIn(int meetingId, String name, String time, String start, String
            end, String joinIds, int isCode, Callback.CommonCallback<String> callback) {
        // Updates by orderId; the owner is not sent.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/sign/order/updateOrder");
        mParams.addParameter("orderId", meetingId);
        mParams.addParameter("meetingName", name);
        mParams.addParameter("meetingDate", time);
        mParams.addParameter("startTime", start);
        mParams.addParameter("endTime", end);
        mParams.addParameter("teacherIds", joinIds);
        mParams.addParameter("hasCode", isCode);
        mParams.addParameter("meetingCode", null);
        postHttp(mParams, callback);
    }

    //删除签到活动
    public void deleteMeetingCheckIn(int meetingId, Callback.CommonCallback<String> callback) {
        // Deletes by orderId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/sign/order/deleteOrder");
        mParams.addParameter("orderId", meetingId);
        postHttp(mParams, callback);
    }

    //获取老师签到记录
    public void getTeacherCheckInList(int checkId, Callback.CommonCallback<String> callback) {
        // checkId is sent as orderId.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/sign/record/findByOrder");
        mParams.addParameter("orderId", checkId);
        postHttp(mParams, callback);
    }

    //老师签到
    public void teacherCheckIn(int userId, int checkId, String idNum, Callback.CommonCallback<String> callback) {
        // idNum is the code the teacher entered, sent as meetingCode.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/task/sign/record/insertRecord");
        mParams.addParameter("orderId", checkId);
        mParams.addParameter("teacherId", userId);
        mParams.addParameter("meetingCode", idNum);
        postHttp(mParams, callback);
    }

    /**
     * 上传正脸图收集功能
     */
    //获取班级学生人脸列表
    public void getStuFaceList(int id, Callback.CommonCallback<String> callback) {
        // id is the class, sent as classNum.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/face/photo/findByClass");
        mParams.addParameter("classNum", id);//班级id
        postHttp(mParams, callback);
    }

    /**
     * 上传图片
     * @param userId
     * @param studentList
     * @param callback
     */
    public void uploadStuFaceList(int userId, List<Student> studentList, Callback.CommonCallback<String> callback) {
        // Multipart with one file part per student.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/face/photo/uploadPhoto");
        List<KeyValue> list = new ArrayList<>();
        list.add(new KeyValue("teacherId", userId));
        // A null list sends only teacherId.
        if (studentList != null) {
            for (int i = 0; i < studentList.size(); i++) {
                Student student=studentList.get(i);
                Log.d("uploadStuFaceList","==========================="+student.toString());
                // Keys are built from the student id, for example student 57 gives pic_57;
                // getLocalPicPath must be non-null or new File throws NullPointerException.
                list.add(new KeyValue("pic_" + student.getStudentId(), new File(student.getLocalPicPath())));
            }
        }
        mParams.setRequestBody(new MultipartBody(list, "UTF-8"));
        postHttp(mParams, callback);
    }

    //获取校园新闻
    public void getNews(Callback.CommonCallback<String> callback) {
        // No parameters.
        RequestParams mParams = new RequestParams(DemoApplication.getSystemPath() + "/mt/push/news/findCampusNews");
        postHttp(mParams, callback);
    }
}
