/*
 * Gathers the server endpoints the app calls into string constants, grouped loosely by feature,
 * from login and calendar to bus tracking and files. Seven values are absolute, built by appending
 * a path to PARENT_MAINURL, and one is a complete literal. The rest are relative /mt/ paths that a
 * caller must join to a base before a request. There are no methods or mutable state: an absolute
 * value is used as is, and a relative one is prefixed once. Each value is a compile-time constant
 * that Java copies into every reading class, so an edit reaches a caller only after that caller is
 * recompiled.
 */
package com.calnovo.work.utils;

/**
 * Every endpoint is a public static final String, so callers read it as UrlManager.NAME without an
 * instance, and nothing here is computed at run time. Values are not unique keys:
 * URL_GET_STUDENT_LIST and URL_GET_CLASS_STU_LIST hold the same path,
 * /mt/user/student/findByClass, so editing one leaves the other on the old route. Path families
 * recur with different operations (find, insert, update, delete, handle, upload). Each value must
 * match its server route character for character, including spelling and letter case.
 */
public class UrlManager {

    /**
     * Holds the scheme and host with no trailing slash and no path. The absolute constants append
     * a path that begins with a slash, so the join yields exactly one separator; for example, the
     * login constant becomes this root followed by /mt/esse/user/logonMt. Seven constants are
     * built from it: the two SMS ones, both logins, the splash picture, URL_FORGET_PASSWORD and
     * URL_PRAENT_UPDATE_APK. Changing it moves all seven at once. It does not touch
     * PRIVACY_POLICY_URL, which repeats the host as its own literal, or the relative paths, whose
     * base the caller supplies.
     */
    public static final String PARENT_MAINURL = "https://www.campus-app.example";

    /**
     * 发送短信验证码
     */
    public static final String URL_REQUEST_SEND_SMSCODE = PARENT_MAINURL+"/mt/base/sms/sendSMSCode";
    /**
     * 验证验证码
     */
    public static final String URL_VERITY_SMSCODE = PARENT_MAINURL+"/mt/base/sms/verifySendCode";

    /**
     * 获取公钥
     */
    public static final String URL_GET_PUBLIC_KEY = "/mt/rsa/getPublicKey";
    /**
     * 日历管理-查询所有日程
     */
    public static final String URL_ALL_SCHDULE = "/mt/task/calendar/findCalendarByUser";
    /**
     * 日历管理-查询某天日程
     */
    public static final String URL_ONE_DAY_SCHDULE = "/mt/task/calendar/findCalendarByDate";
    /**
     * 日历管理-查询所有重点日程
     */
    public static final String URL_ALL_SCHDULE_POINT = "/mt/task/calendar/findRemindByUser";
    /**
     * 日历管理-创建日程
     */
    public static final String URL_CREATE_SCHDULE = "/mt/task/calendar/insertCalendar";
    /**
     * 日历管理-修改日程
     */
    public static final String URL_UPDETE_SCHDULE = "/mt/task/calendar/updateCalendar";
    /**
     * 日历管理-删除日程
     */
    public static final String URL_DELETE_SCHDULE = "/mt/task/calendar/deleteCalendar";
    /**
     * 手机用户名、密码登录接口
     */
    public static final String URL_LOGIN = PARENT_MAINURL+"/mt/esse/user/logonMt";
    /**
     * 验证码登录接口
     */
    public static final String URL_CODE_LOGIN = PARENT_MAINURL+"/mt/esse/user/logonCode";

    /**
     * 获取启动页图片
     */
    public static final String URL_GET_APP_SPLASH_PIC = PARENT_MAINURL+"/mt/base/promo/findPromoByType";

    /**
     * Relative path, like most constants here: it has no scheme or host and starts with /mt/, so
     * it becomes a request target only after a caller prefixes a base. It addresses the findByAll
     * operation under /mt/base/terms. That is the same /mt/base family used by the absolute SMS,
     * promo and version constants, yet unlike them this one is not joined to PARENT_MAINURL.
     */
    public static final String URL_GET_TERM_LIST = "/mt/base/terms/findByAll";

    /**
     * Shares its final segment, findPromoByType, with URL_GET_APP_SPLASH_PIC, but it lives under
     * /mt/home instead of /mt/base/promo and is relative rather than absolute. The two are
     * different routes and are not interchangeable, and a caller switching between them must also
     * change how the base is applied.
     */
    public static final String URL_PROMO_PIC = "/mt/home/findPromoByType";

    /**
     * 获取用户职位
     */
    public static final String URL_TEACHER_POSITION = "/mt/home/findUserPosition";

    /**
     * 获取课表
     */
    public static final String URL_GET_CLASS_SCHEDULE = "/mt/task/course/findMyCourseTable";

    /**
     *获取验证码
     */
    public static final String URL_GET_CODE = "/mt/ligent/sms/sendCodeTempSMS";

    /**
     * 手机号校验
     */
    public static final String URL_CHECK_PHONE_NUMBER = "/mt/user/getByMobile";

    /**
     * 绑定手机号
     */
    public static final String URL_BINDING_PHONE = "/mt/user/bindingPhone";

    /**
     * 修改密码
     */
    public static final String URL_CHANGE_PSW = "/mt/user/updPwdByMobile";

    /**
     * 校验验证码
     */
    public static final String URL_VERITY_CODE = "/mt/ligent/sms/verifySendCode";

    /**
     * 教师动态列表
     */
    public static final String URL_NEWS = "/mt/push/news/findCampusNews";

    /**
     * 家校通知列表
     */
    public static final String URL_NOTIFY_LIST = "/mt/push/notify/findByFolio";

    /**
     * 获取老师的班级
     */
    public static final String URL_CHOOSE_CLASS = "/mt/home/findClassByTeacher";

    /**
     * Relative path under /mt/home, the same family as URL_CHOOSE_CLASS and URL_TEACHER_POSITION,
     * calling the findStudentAndTeacher operation. It is distinct from the next constant, which
     * reaches a different controller under /mt/user/teacher.
     */
    public static final String URL_GET_TEACH_STU_LIST = "/mt/home/findStudentAndTeacher";

    /**
     * Relative path to findByTeacherAll under /mt/user/teacher, the group that also holds
     * URL_UPLOAD_PERSONAL_PIC. Its name extends the previous constant's name, but the two values
     * share no path segment beyond /mt, so changing one route never affects the other.
     */
    public static final String URL_GET_TEACH_STU_AND_ALL_TEACHER_LIST = "/mt/user/teacher/findByTeacherAll";

    /**
     * 学生请假列表
     */
    public static final String URL_LEAVE_LIST = "/mt/leave/student/record/findByClass";

    /**
     * 老师查看学生请假
     */
    public static final String URL_CHECK_STU_LEAVE = "/mt/leave/student/record/findByTeacher";

    /**
     * 获取主题列表
     */
    public static final String URL_LESSON_TOPIC = "/mt/task/topic/findByGrade";
    /**
     * 获取所有主题
     */
    public static final String URL_GET_ALL_TOPIC = "/mt/task/topic/findTopic";
    /**
     * 添加年级内老师
     */
    public static final String URL_ADD_PLESSON_TEACHER = "/mt/task/detail/insertDetail";
    /**
     * 获取主题具体内容
     */
    public static final String URL_LESSON_DETAIL = "/mt/task/detail/findByTopic";
    /**
     * 获取主题具体内容
     */
    public static final String URL_A_PART_PLESSON = "/mt/task/content/findById";
    /**
     * 我的教案详情
     */
    public static final String URL_MY_PLESSON_DETAIL = "/mt/task/teachingplan/findByTopic";
    /**
     * 创建我的教案
     */
    public static final String URL_CREATE_MY_PLESSON = "/mt/task/teachingplan/handleTeachingPlan";
    /**
     * 创建批注
     */
    public static final String URL_CREATE_POSTIL = "/mt/task/postil/insertPostil";
    /**
     * 删除批注
     */
    public static final String URL_DELETE_POSTIL = "/mt/task/postil/deletePostil";

    /**
     * 教学分享标题列表
     */
    public static final String URL_SHARE_CLASS_TITLE= "/mt/task/share/theme/findShareTitle";
    /**
     * 创建主题
     */
    public static final String URL_CREATE_PLESSON= "/mt/task/detail/handleDetailInfo";
    /**
     * 学生请假管理
     */
    public static final String URL_CONFIRM_LEAVE = "/mt/leave/student/record/updateState";

    /**
     * One of the absolute endpoints: it is joined to PARENT_MAINURL here and sits under
     * /mt/esse/user next to URL_LOGIN and URL_CODE_LOGIN. It differs from URL_CHANGE_PSW, which is
     * the relative path /mt/user/updPwdByMobile. The two end in different operations,
     * updPwdByAccount versus updPwdByMobile, and need different base handling by the caller.
     */
    public static final String URL_FORGET_PASSWORD = PARENT_MAINURL+"/mt/esse/user/updPwdByAccount";

    /**
     * 学生列表
     */
    public static final String URL_GET_STUDENT_LIST = "/mt/user/student/findByClass";

    /**
     * 已读未读标记
     */
    public static final String URL_PUSH_CHECK_NOTIFY = "/mt/push/notify/updateCheckCount";
    /**
     * 通知详情
     */
    public static final String URL_GET_CHECK_DETAIL = "/mt/push/notify/findById";

    /**
     * 上传作业答案文件
     */
    public static final String URL_UPLOAD_HOMEWORK_ANSWER = "/mt/upload/uploadFilesBefore";
    /**
     * 作业
     */
    public static final String URL_HOMEWORK_LIST = "/mt/card/homework/findByTeacher";
    /**
     * 作业处理
     */
    public static final String URL_HANDLER_HOMEWORK = "/mt/card/homework/uploadHomework";
    /**
     * 删除作业图片
     */
    public static final String URL_DELETE_HOMEWORK_PIC = "/mt/card/homework/deletePic";
    /**
     * 获取老师的作业科目
     */
    public static final String URL_GET_HOMEWORK_SUBJECT_LIST = "/mt/dbase/teachersubject/findSubjectByTeacher";
    /**
     * 获取学生列表，添加推送时候获取学生列表时用的学生列表
     */
    public static final String URL_GET_CLASS_STU_LIST = "/mt/user/student/findByClass";
    /**
     * 获取推送组
     */
    public static final String URL_SUBJECT_LIST = "/mt/task/group/findByTeacher";
    /**
     * 获取推送老师
     */
    public static final String URL_TEACHER_LIST = "/mt/task/group/findSubjectGroup";
    /**
     * 上传头像
     */
    public static final String URL_UPLOAD_PERSONAL_PIC = "/mt/user/teacher/uploadHeadPortrait";
    /**
     * 提交评审答案
     */
    public static final String URL_PUSH_EXAMINE_ANSWER = "/mt/task/research/examanswer/insertAnswer";
    /**
     * 提交请假审批
     */
    public static final String URL_CHECK_LEAVE = "/mt/leave/teacher/check/uploadInsertCheck";
    /**
      * 更新/删除代班(全校老师)
     */
    public static final String URL_UPDATE_ACTING_TEACHER_MSG = "/mt/leave/teacher/replace/updateReplace";
    /**
     * 创建排班
     */
    public static final String URL_CREATE_SCHEDULE = "/mt/attend/teacher/scheduling/createScheduling";

    /**
     *推送详情中创建评论
     */
    public static final String URL_CREATE_COMMENT = "/mt/task/research/discuss/insertDiscuss";

    /**
     *推送评论点赞
     */
    public static final String URL_GOOD_FOR_COMMENT = "/mt/task/research/praise/insertPraise";

    /**
     *删除评论
     */
    public static final String URL_DELETE_COMMENT = "/mt/task/research/discuss/deleteDiscuss";

    /**
     * 教师反馈(全校师生)
     */
    public static final String URL_TEACHER_TALK_LIST = "/mt/task/research/findByFolio";

    /**
     * 我的反馈(全校师生)
     */
    public static final String URL_MY_TEACHER_TALK_LIST = "/mt/task/research/findByUser";

    /**
     * 批量处理反馈信息
     */
    public static final String URL_GATHER_COMMENT = "/mt/task/research/handleResearch";

    /**
     * 查询未查看作业的家长
     */
    public static final String URL_NO_CHECK_STU_PRAENT_LIST = "/mt/card/homework/findCheckPatriarch";
    /**
     *发送未反馈的通知
     */
    public static final String URL_REMIND_NO_CHECK_STU_PRAENT = "/mt/card/homework/pushNotCheckHomework";
    /**
     * 修改反馈
     */
    public static final String URL_UPDATE_TALK_SETTING = "/mt/task/research/updateResearch";
    /**
     * 创建反馈
     */
    public static final String URL_CREATE_TEACHER_TALK = "/mt/task/research/uploadResearch";
    /**
     * 查询反馈详情
     */
    public static final String URL_GET_INTERACTION_DETAIL = "/mt/task/research/findById";
    /**
     * 查询反馈人列表
     */
    public static final String URL_GET_FEED_BACK_DETAIL = "/mt/task/research/findCheckUser";
    /**
     * 删除反馈
     */
    public static final String URL_DELETE_TEACHER_TALK = "/mt/task/research/deleteResearch";
    /**
     * 提交请假审批意见
     */
    public static final String URL_PUSH_LEAVE_CHECK_IDEA = "/mt/attend/leave/teacher/checkLeave";
    /**
     * 按日期查询请假
     */
    public static final String URL_REFER_LEAVE = "/mt/attend/leave/teacher/findByDate";
    /**
     * 老师查询自己的请假
     */
    public static final String URL_GET_TEACHER_MY_LEAVE_LIST = "/mt/attend/leave/teacher/findByTeacher";
    /**
     * 创建请假
     */
    public static final String URL_CREATE_TEACHER_LEAVE = "/mt/leave/teacher/record/insertRecord";
    /**
     * 签到打卡
     */
    public static final String URL_TEACHER_CHECK_IN = "/mt/task/sign/record/insertRecord";
    /**
     * 提醒未查看反馈的用户
     */
    public static final String URL_PUSH_NO_CHECK = "/mt/task/research/pushNotCheckResearch";
    /**
     * 我的请假
     */
    public static final String URL_GET_MY_LEAVE = "/mt/leave/teacher/record/findByUser";
    /**
     * 删除请假
     */
    public static final String URL_DELETE_LEAVE = "/mt/leave/teacher/record/deleteRecord";
    /**
     *学生头像上传
     */
    public static final String URL_UPLOAD_STU_FACE_LIST = "/mt/face/photo/uploadPhoto";
    /**
     * 学生头像列表
     */
    public static final String URL_FACE_STU_LIST = "/mt/face/photo/findByClass";
    /**
     * 教职工通讯录
     */
    public static final String URL_DEPARTMENT_MEMBER = "/mt/task/phonebook/findPhoneBook";
    /**
     * 教职工通讯录详情
     */
    public static final String URL_DEPARTMENT_MEMBER_DETAIL = "/mt/task/phonebook/getPhoneBook";
    /**
     * 整周工作计划or安排列表
     */
    public static final String URL_GET_ALL_WEEK_WORK = "/mt/task/plan/findPlan";
    /**
     * 整周工作计划or安排内容
     */
    public static final String URL_GET_WEEK_WORK_CONTENT = "/mt/task/plan/findById";
    /**
     * 创建计划
     */
    public static final String URL_CREATE_WEEK_WORK = "/mt/task/plan/handlePlan";
    /**
     * 创建内容
     */
    public static final String URL_UPDATE_WEEK_WORK = "/mt/task/plan/content/handleContent";
    /**
     * 删除整周工作计划或安排
     */
    public static final String URL_WEEK_WORK_DELETE = "/mt/task/plan/deletePlan";

    /**
     * 处理整周工作(计划、安排)的备注
     */
    public static final String URL_WEEK_WORK_NOTES = "/mt/task/plan/notes/handleNotes";
    /**
     * 获取整周工作计划关联教师列表
     */
    public static final String URL_WEEK_WORK_TEACHER_LIST = "/mt/task/plan/column/findTeacher";
    /**
     * 修改整周工作计划关联教师
     */
    public static final String URL_UPDATE_WEEK_WORK_TEACHER = "/mt/task/plan/column/updateAllotTeacher";
    /**
     *  校园nvp疫苗接种详情列表
     */
    public static final String URL_GET_NCP_LIST = "/mt/task/vaccin/findByFolio";
    /**
     *  学生的疫苗卡片
     */
    public static final String URL_GET_STU_NCP_CARD = "/mt/task/vaccin/findByUser";
    /**
     *  按班级统计疫苗信息
     */
    public static final String URL_GET_STU_NCP_STATISTICS_LIST = "/mt/task/vaccin/findByClass";
    /**
     *  获取疫苗的信息
     */
    public static final String URL_GET_TODAY_NCP = "/mt/task/vaccin/findById";
    /**
     * 获取签到信息
     */
    public static final String URL_GET_SIGN_IN_MSG = "/mt/attend/teacher/recrod/findRecord";
    /**
     * 按日期获取签到记录
     */
    public static final String URL_GET_SIGN_IN_RECORD = "/mt/attend/teacher/recrod/findByDate";
    /**
     * 班级乘车学生列表
     */
    public static final String URL_GET_BUS_STU_LIST = "/mt/locate/student/findByClass";
    /**
     * 获取校车站点
     */
    public static final String URL_GET_BUS_STATION = "/mt/locate/site/findByBus";
    /**
     * 获取校车座位表
     */
    public static final String URL_GET_BUS_SEAT_DETAIL = "/mt/locate/seatingchart/findByBus";
    /**
     * 创建可能回家记录
     */
    public static final String URL_CREATE_BUS_COME_BACK= "/mt/locate/backremind/insertBackRemind";
    /**
     * 可能回家记录
     */
    public static final String URL_GET_BUS_COME_BACK_MSG_LIST= "/mt/locate/backremind/findByToday";
    /**
     * 删除可能回家记录
     */
    public static final String URL_DELETE_BUS_COME_BACK= "/mt/locate/backremind/deleteBackRemind";

    /**
     * 上传站点地址
     */
    public static final String URL_UPLOAD_SITE_LATLNG= "/mt/locate/site/updatePosition";

    /**
     * 获取校车位置
     */
    public static final String URL_GET_BUS_LOCATION= "/mt/locate/follow/getPosition";


    /**
     * 获取学生上下车信息
     */
    public static final String URL_GET_BUS_STUDENT_RECORD= "/mt/locate/escort/record/findByDate";

    /**
     * 获取单个学生上下车信息
     */
    public static final String URL_GET_BUS_STUDENT_RECORD_ONCE= "/mt/locate/escort/record/findByOnce";

    /**
     * 向上下车状态异常的学生推送警告
     */
    public static final String URL_PUSH_STUDENT_WARN= "/mt/locate/escort/record/updateRecord";

    /**
     * 学生上下车状态记录(一次性的)
     */
    public static final String URL_HANDLE_STUDENT_RECORD= "/mt/locate/escort/record/uploadRecord";

    /**
     * 添加异常车上警示信息
     */
    public static final String URL_CREATE_ERROR_FOLLOW_MSG= "/mt/locate/escort/track/insertTrack";

    /**
     * 删除异常车上警示信息
     */
    public static final String URL_DELETE_ERROR_FOLLOW_MSG= "/mt/locate/escort/track/deleteTrack";

    /**
     * 查询异常乘车记录
     */
    public static final String URL_GET_STU_BUS_ERROR= "/mt/locate/escort/record/findByAbnormal";

    /**
     * 获取校车列表
     */
    public static final String URL_GET_BUS_STATION_NAME= "/mt/locate/bus/findAll";


    /**
     * 获取校车学生异常载乘车表格
     */
    public static final String URL_GET_BUS_STU_EXCEPTION= "/mt/locate/absence/findByDate";

    /**
     * 删除异常载乘学生
     */
    public static final String URL_DELETE_BUS_STU_EXCEPTION= "/mt/locate/absence/deleteAbsence";

    /**
     * 添加异常载乘学生
     */
    public static final String URL_CREATE_BUS_STU_EXCEPTION= "/mt/locate/absence/insertAbsence";


    /**
     * 创建通知
     */
    public static final String URL_CREATE_NOTIFY= "/mt/push/notify/insertNotify";


    /**
     * 删除通知
     */
    public static final String URL_DELETE_NOTIFY= "/mt/push/notify/deleteNotify";


    /**
     * 创建收到的点赞
     */
    public static final String URL_CREATE_PRAISE= "/mt/push/praises/insertPraises";

    /**
     * 创建签到
     */
    public static final String URL_CREATE_MEETING_CHECK_IN= "/mt/task/sign/order/insertOrder";

    /**
     * 签到记录
     */
    public static final String URL_GET_TEACHER_CHECK_IN_LIST= "/mt/task/sign/record/findByOrder";

    /**
     * 更新签到状态
     */
    public static final String URL_UPDATE_MEETING_CHECK_IN= "/mt/task/sign/order/updateOrder";
    /**
     * 删除签到
     */
    public static final String URL_DELETE_MEETING_CHECK_IN= "/mt/task/sign/order/deleteOrder";
    /**
     * 获取会议详情
     */
    public static final String URL_GET_MEETING_CONTENT= "/mt/task/plan/meeting/findByPlan";

    /**
     * 更新会议详情
     */
    public static final String URL_UPDATE_MEETING_CONTENT= "/mt/task/plan/meeting/updateMeeting";

    /**
     * 签到列表
     */
    public static final String URL_GET_MEETING_LIST= "/mt/task/sign/order/findByTeacher";

    /**
     * 创建值周消息
     */
    public static final String URL_CREATE_ONDUTY_MSG= "/mt/onduty/area/record/uploadInsertRecord";

    /**
     * 删除值周记录
     */
    public static final String URL_DELET_ONDUTY_RECORD= "/mt/onduty/area/record/deleteRecord";

    /**
     * 删除值周图片
     */
    public static final String URL_DELET_ONDUTY_RECORD_PIC= "/mt/onduty/area/record/deletePic";

    /**
     * 值周消息(老师+学生)
     */
    public static final String URL_GET_ONDUTY_MSG_LIST= "/mt/onduty/area/record/findByDate";

    /**
     * 获取值周老师
     */
    public static final String URL_GET_ONDUTY_TEACHER= "/mt/onduty/area/roster/findByDate";

    /**
     * 查课记录列表
     */
    public static final String URL_GET_CHECK_CLASSROOM_LIST= "/mt/onduty/classroom/record/findByDate";

    /**
     * 创建查课记录
     */
    public static final String URL_CREATE_CHECK_CLASSROOM_MSG= "/mt/onduty/classroom/record/insertRoster";

    /**
     * 修改查课记录
     */
    public static final String URL_UPDATE_CHECK_CLASSROOM_MSG= "/mt/onduty/classroom/record/updateRoster";

    /**
     * 删除查课记录
     */
    public static final String URL_DELETE_CHECK_CLASSROOM_MSG= "/mt/onduty/classroom/record/deleteRoster";

    /**
     * 创建外出执勤
     */
    public static final String URL_CREATE_OUTSIDE_ONDUTY_MSG= "/mt/onduty/outer/record/uploadInsertRecord";

    /**
     * 修改值周消息
     */
    public static final String URL_UPDATE_ON_DUTY= "/mt/onduty/area/record/uploadUpdateRecord";

    /**
     *外出执勤
     */
    public static final String URL_GET_OUTSIDE_ONDUTY_MSG_LIST= "/mt/onduty/outer/record/findByDate";

    /**
     *外出执勤类型
     */
    public static final String URL_GET_OUTSIDE_ONDUTY_TYPE= "/mt/onduty/outer/record/findByAll";

    /**
     *删除外出执勤
     */
    public static final String URL_DELETE_OUTSIDE_ONDUTY_MSG= "/mt/onduty/outer/record/deleteRecord";

    /**
     * 考勤汇总
     */
    public static final String URL_GET_ATTENDANCE_SUMMARY= "/mt/attend/census/daily/findAttendanceSummary";

    /**
     * 获取当日所有打卡记录
     */
    public static final String URL_GET_ATTENDANCE_RECORD= "/mt/attend/census/daily/findAttendanceReport";

    /**
     * 待审核补签列表
     */
    public static final String URL_GET_WAIT_CHECK_REVISE_SIGN_IN= "/mt/attend/teacher/revise/findByPage";

    /**
     * 获取考勤组角色列表
     */
    public static final String URL_GET_ROLE_LIST= "/mt/attend/teacher/group/findRole";

    /**
     * 创建考勤组
     */
    public static final String URL_CREATE_WORK_ATTENDANCE_GROUP= "/mt/attend/teacher/group/insertGroup";

    /**
     * 获取所有考勤组
     */
    public static final String URL_GET_WORK_ATTENDANCE_GROUP_DETAIL= "/mt/attend/teacher/group/findGroup";

    /**
     * 修改考勤组数据
     */
    public static final String URL_UPDATE_WORK_ATTENDANCE_GROUP= "/mt/attend/teacher/group/updateGroup";

    /**
     * 删除考勤组
     */
    public static final String URL_DELETE_WORK_ATTENDANCE_GROUP= "/mt/attend/teacher/group/deleteGroup";

    /**
     * 修改考勤模版
     */
    public static final String URL_UPDATE_WORK_ATTENDANCE_TEMPLET= "/mt/attend/teacher/templet/updateTemplets";

    /**
     * 创建签到地址
     */
    public static final String URL_CREATE_WORK_ATTENDANCE_GROUP_PLCAE = "/mt/attend/teacher/site/insertSite";

    /**
     * 修改签到地址
     */
    public static final String URL_UPDATE_WORK_ATTENDANCE_GROUP_PLCAE = "/mt/attend/teacher/site/updateSite";

    /**
     * 删除签到地址
     */
    public static final String URL_DELETE_WORK_ATTENDANCE_GROUP_PLCAE = "/mt/attend/teacher/site/deleteSite";

    /**
     * 创建签到WiFi
     */
    public static final String URL_CREATE_WORK_ATTENDANCE_GROUP_WIFI = "/mt/attend/teacher/wifi/insertWifi";

    /**
     * 删除签到WiFi
     */
    public static final String URL_DELETE_WORK_ATTENDANCE_GROUP_WIFI = "/mt/attend/teacher/wifi/deleteWifi";

    /**
     * 查询所有签到时间
     */
    public static final String URL_GET_WORK_TIME_SCHEDULE = "/mt/attend/teacher/scheduling/findByRole";

    /**
     * 修改签到时间
     */
    public static final String URL_UPDATE_WORK_TIME_SCHEDULE = "/mt/attend/teacher/scheduling/updateSchedulings";


    /**
     * 查询考勤周期
     */
    public static final String URL_GET_WORK_CYCLE = "/mt/attend/teacher/cycle/findByGroup";

    /**
     * 创建考勤周期
     */
    public static final String URL_CREATE_WORK_ATTENDANCE_GROUP_WEEK_SCHDULE = "/mt/attend/teacher/cycle/insertCycle";

    /**
     * 修改考勤周期
     */
    public static final String URL_UPDATE_WORK_ATTENDANCE_GROUP_WEEK_SCHDULE = "/mt/attend/teacher/cycle/updateCycle";

    /**
     * 查询班次
     */
    public static final String URL_GET_WORK_ATTENDANCE_GROUP_DAY_SCHDULE = "/mt/attend/teacher/shift/findByGroup";

    /**
     * 更新班次
     */
    public static final String URL_UPDATE_WORK_ATTENDANCE_GROUP_DAY_SCHDULE = "/mt/attend/teacher/shift/updateShift";
    /**
     * 创建班次
     */
    public static final String URL_CREATE_WORK_ATTENDANCE_GROUP_DAY_SCHDULE = "/mt/attend/teacher/shift/insertShift";
    /**
     * Completes the /mt/attend/teacher/shift family. With the find, update and insert constants
     * just above, it gives one route per operation on the same resource, so a rename of that
     * server segment has to be applied to all four values.
     */
    public static final String URL_DELETE_WORK_ATTENDANCE_GROUP_DAY_SCHDULE = "/mt/attend/teacher/shift/deleteShift";
    /**
     * Uses the segment recrod exactly as URL_GET_SIGN_IN_MSG and URL_GET_SIGN_IN_RECORD do, so all
     * three address the same /mt/attend/teacher/recrod group. That spelling is part of the route
     * and must stay identical to the server's. This is a separate route from URL_TEACHER_CHECK_IN,
     * which targets /mt/task/sign/record/insertRecord.
     */
    public static final String URL_CREATE_NEW_SIGN_IN = "/mt/attend/teacher/recrod/uploadInsertRecord";
    /**
     * Delete operation for the /mt/attend/teacher/cycle group. Its find, insert and update routes
     * are URL_GET_WORK_CYCLE and the two WEEK_SCHDULE cycle constants above. It is declared apart
     * from them, so the whole group is found by searching for the path prefix, not by position in
     * the file.
     */
    public static final String URL_DELETE_WORK_CYCLE = "/mt/attend/teacher/cycle/deleteCycle";
    /**
     * Belongs to the /mt/attend/leave/teacher group with URL_PUSH_LEAVE_CHECK_IDEA,
     * URL_REFER_LEAVE and URL_GET_TEACHER_MY_LEAVE_LIST. A second leave group,
     * /mt/leave/teacher/record, holds URL_CREATE_TEACHER_LEAVE, URL_GET_MY_LEAVE, URL_DELETE_LEAVE
     * and URL_GET_ALL_CHECK_LEAVE. The two prefixes are different routes, so a leave constant
     * cannot be moved between groups by editing only its final segment.
     */
    public static final String URL_WAIT_CHECK_LEAVE = "/mt/attend/leave/teacher/findByCheck";

    /**
     * 获取考勤模版
     */
    public static final String URL_GET_WORK_ATTENDANCE_TEMPLET = "/mt/attend/teacher/templet/findByRole";

    /**
     * 按周期查询文明评比
     */
    public static final String URL_GET_CIVILIZATION_BY_CYCLE = "/mt/match/honour/findByCycle";


    /**
     * 按学期查询文明评比
     */
    public static final String URL_GET_CIVILIZATION_BY_TERM = "/mt/card/civilized/findByTerm";
    /**
     * 按周查询文明评比
     */
    public static final String URL_GET_CIVILIZATION_BY_WEEK = "/mt/card/civilized/findByWeek";
    /**
     * 审核补签
     */
    public static final String URL_CHECK_REVISE_SIGN_IN = "/mt/attend/teacher/revise/checkRevise";
    /**
     * 提交补签
     */
    public static final String URL_CREATE_REVISE_SIGN_IN = "/mt/attend/teacher/revise/insertRevise";
    /**
     * 我的补签
     */
    public static final String URL_MY_REVISE_SIGN_IN_LIST = "/mt/attend/teacher/revise/findByTeacher";

    /**
     * 报修列表
     */
    public static final String URL_GET_MY_REPORT_REPAIR = "/mt/push/repair/findByUser";
    /**
     * 报修列表
     */
    public static final String URL_GET_ALL_REPORT_REPAIR = "/mt/push/repair/findByState";
    /**
     * 创建报修信息
     */
    public static final String URL_CREATE_REPORT_REPAIR = "/mt/push/repair/insertRepair";
    /**
     * 删除报修信息或者维修的回复信息
     */
    public static final String URL_DELETE_REPORT_REPAIR = "/mt/push/repair/deleteRepair";
    /**
     * 修改报修信息状态
     */
    public static final String URL_CREATE_REPAIR_NEW_STATUS = "/mt/push/repair/insertDetail";
    /**
     * 报修信息日志
     */
    public static final String URL_GET_REPORT_REPAIR_STATUS = "/mt/push/repair/findRepairProcess";


    /**
     * First of four relative routes under /mt/kitchen/stopeat, and this one calls findByNewly. The
     * four form a find, find, insert and delete set on one resource, so a change to that prefix on
     * the server means editing all four values together.
     */
    public static final String URL_GET_STOP_LIST = "/mt/kitchen/stopeat/findByNewly";

    /**
     * Same /mt/kitchen/stopeat group as the constant above but the findByDate operation, so the
     * two reads differ only in their last path segment.
     */
    public static final String URL_GET_MY_CLASS_STOP_LIST = "/mt/kitchen/stopeat/findByDate";

    /**
     * Insert route of the stopeat group. Its counterpart for removal is URL_DELETE_STOP_RECORD on
     * the next declaration, and both are relative like the two reads above.
     */
    public static final String URL_CREATE_STOP_LUNCH = "/mt/kitchen/stopeat/insertStopeat";

    /**
     * Delete route of the stopeat group, ending in deleteStopeat to mirror insertStopeat. It is
     * the last member of that group in the file.
     */
    public static final String URL_DELETE_STOP_RECORD = "/mt/kitchen/stopeat/deleteStopeat";

    //================= 获取请假列表
    public static final String URL_GET_ALL_CHECK_LEAVE = "/mt/leave/teacher/record/findByState";
    /**
     * Starts the /mt/task/claim family, which splits into three subpaths: record (read by user,
     * insert, read by state), detail (updateState) and goods (findAll). This one reads records
     * with findByUser.
     */
    public static final String URL_GET_MY_CLAIM_LIST = "/mt/task/claim/record/findByUser";
    /**
     * Insert route under /mt/task/claim/record, the same subpath as the by-user and by-state
     * reads, so those three share one server resource.
     */
    public static final String URL_CREATE_CLAIM = "/mt/task/claim/record/insertRecord";
    /**
     * Points at /mt/task/claim/detail rather than claim/record. Although its name speaks of a
     * list, the value addresses the updateState operation of the detail subpath.
     */
    public static final String URL_UPDATE_CLAIM_LIST = "/mt/task/claim/detail/updateState";
    /**
     * Reads /mt/task/claim/record with findByState. URL_GET_ALL_CHECK_LEAVE, at
     * /mt/leave/teacher/record/findByState, ends in the same operation name but lives under a
     * different prefix, so the two are not interchangeable.
     */
    public static final String URL_GET_CHECK_CLAIM_LIST = "/mt/task/claim/record/findByState";
    /**
     * Declared among the claim constants, but its value is the findById operation of
     * /mt/leave/teacher/record, the leave record group. Editing the claim prefix does not affect
     * it.
     */
    public static final String URL_GET_ALL_NEED_REPLACE_ITEM = "/mt/leave/teacher/record/findById";
    /**
     * Third claim subpath, /mt/task/claim/goods, with the findAll operation; it is the only
     * constant in the file under that subpath.
     */
    public static final String URL_GET_CLAIM_GOODS = "/mt/task/claim/goods/findAll";
    /**
     * 查询周会列表
     */
    public static final String URL_GET_ALL_WEEK_WORK_FOR_DATE = "/mt/task/conference/findConference";

    /**
     * 查询学校所有部门
     */
    public static final String URL_ALL_SCHOOL_DEPARTMENT = "/mt/task/framework/findAllRole";
    /**
     * 根据微课题ID，查询当前课题的所有微内容
     */
    public static final String URL_GET_ITEM_WEEK_WORK_FOR_DATE = "/mt/task/conference/content/findById";
    /**
     * 查询周会详情
     */
    public static final String URL_GET_WEEK_WORK_FOR_DATE_CONTENT = "/mt/task/conference/findById";
    /**
     * 创建周会
     */
    public static final String URL_CREATE_WEEK_WORK_FOR_DATE = "/mt/task/conference/handleConference";
    /**
     * 创建微内容
     */
    public static final String URL_CREATE_ITEM_WEEK_WORK_FOR_DATE = "/mt/task/conference/content/handleContent";
    /**
     * 根据微课题ID，删除当前课题的所有微内容
     */
    public static final String URL_DELETE_ITEM_WEEK_WORK_FOR_DATE = "/mt/task/conference/content/delete";
    /**
     * 修改微内容界面
     */
    public static final String URL_UPDATE_ITEM_WEEK_WORK_FOR_DATE = "/mt/task/conference/content/updateContent";
    /**
     * 修改周会状态
     */
    public static final String URL_UPDATE_WEEK_WORK_FOR_DATE_STATUS = "/mt/task/conference/updateState";
    /**
     * 删除周会
     */
    public static final String URL_DELETE_WEEK_WORK_FOR_DATE = "/mt/task/conference/deleteConference";
    /**
     * 评论列表
     */
    public static final String URL_COMMENT_LIST = "/mt/task/research/discuss/findByPage";
    /**
     * 子回复列表
     */
    public static final String URL_GET_CHILD_COMMENT = "/mt/task/research/discuss/findByGroup";
    /**
     * 获取可选项参加人列表
     */
    public static final String URL_GET_CHOOSE_ITEM_USER_LIST = "/mt/task/research/examanswer/findByExamine";
    /**
     * 创建评审
     */
    public static final String URL_CREATE_EXAMINE = "/mt/task/research/examine/uploadExamine";
    /**
     * 修改点赞列表
     */
    public static final String URL_UPDATE_PRAISE = "/mt/push/praises/updatePraises";
    /**
     * 点赞列表
     */
    public static final String URL_GET_PRAISE_LIST = "/mt/push/praises/findByType";
    /**
     * 创建个人点赞记录
     */
    public static final String URL_CREATE_STUDENT_PRAISE = "/mt/push/praise/insertPraise";
    /**
     * 修改个人点赞记录
     */
    public static final String URL_EDIT_STU_PRAISE = "/mt/push/praise/updatePraise";
    /**
     * 删除个人点赞记录
     */
    public static final String URL_DELETE_STU_PRAISE = "/mt/push/praises/deletePraises";
    /**
     * 整理结论
     */
    public static final String URL_CONCLUDED = "/mt/task/report/findReport";
    /**
     * 整理结果
     */
    public static final String URL_UPDATE_CONCLUDED = "/mt/task/report/handleReport";
    /**
     * Unlike the seven other absolute constants, this one is a full literal rather than
     * PARENT_MAINURL plus a path. It repeats the host text and stays unchanged if PARENT_MAINURL
     * is edited. Its path is under /comm instead of /mt, and it is the only value here with a
     * query string, type=2, which is kept exactly as written.
     */
    public static final String PRIVACY_POLICY_URL = "https://www.campus-app.example/comm/base/protocol/view?type=2";
    /**
     * 按日期查询备忘录
     */
    public static final String URL_GET_BRIEFING_LIST_FROM_DATE = "/mt/task/notepad/findByDate";
    /**
     * 创建备忘录
     */
    public static final String URL_CREATE_MEMO = "/mt/task/notepad/insertNotepad";
    /**
     * 备忘录列表
     */
    public static final String URL_GET_MEMO_LIST = "/mt/task/notepad/findByPage";
    /**
     * 修改备忘录
     */
    public static final String URL_UPDATE_MEMO = "/mt/task/notepad/updateNotepad";
    /**
     * 删除备忘录
     */
    public static final String URL_DELETE_MEMO = "/mt/task/notepad/deleteNotepad";
    /**
     * 待打印列表
     */
    public static final String URL_ALL_TYPE_UP_LIST = "/mt/task/file/order/findByWaitPrint";
    /**
     * 打印列表
     */
    public static final String URL_TYPE_UP_LIST = "/mt/task/file/order/findByState";
    /**
     * 获取打印详情
     */
    public static final String URL_TYPE_UP_MSG = "/mt/task/file/order/findById";
    /**
     * 更新打印状态
     */
    public static final String URL_UPDATE_TYPE_UP_STATE = "/mt/task/file/order/updateFileOrderState";

    /**
     * 上传打印文件(本地文件)
     */
    public static final String URL_TYPE_UP_FILE_LOCAL = "/mt/task/file/order/uploadFileOrder";

    /**
     * 删除打印
     */
    public static final String URL_DELETE_TYPE_UP = "/mt/task/file/order/deleteFileOrder";

    /**
     * 外链打印形式
     */
    public static final String URL_TYPE_UP_FILE_INTERNER = "/mt/task/file/order/insertOrder";
    /**
     * 创建文件文件夹
     */
    public static final String URL_CREATE_FOLDER = "/mt/task/file/insertFile";
    /**
     * 获取文件文件夹内容
     */
    public static final String URL_FILE_LIST = "/mt/task/file/findByPater";
    /**
     * 移动文件
     */
    public static final String URL_MOVE_FILE = "/mt/task/file/updatePater";
    /**
     * 删除文件
     */
    public static final String URL_DELETE_FILE = "/mt/task/file/deleteFileInfo";
    /**
     * 上传文件
     */
    public static final String URL_UPLOAD_FILE = "/mt/task/file/uploadFile";

    /**
     * 文件夹重命名
     */
    public static final String URL_RENAME_FILE = "/mt/task/file/updateFileName";
    /**
     * 搜索文件
     */
    public static final String URL_SEARCH_FILE = "/mt/task/file/findByName";
    /**
     * 分享文件
     */
    public static final String URL_FILE_SHARE = "/mt/task/file/share/insertShare";
    /**
     * app 更新的URL
     */
    public static final String URL_PRAENT_UPDATE_APK = PARENT_MAINURL+"/mt/base/version/findByType";
    /**
     * 查询分享内容
     */
    public static final String URL_SHARE_CLASS_DETAIL = "/mt/task/share/teach/findByResearch";
    /**
     * 上传评分细则
     */
    public static final String URL_UPLOAD_PERFOMANCE_SCORE = "/mt/task/share/score/handleScore";
    /**
     * 获取视频资源类型
     */
    public static final String URL_GET_VIDEO_TYPE = "/mt/push/videoresources/findByType";
    /**
     * 获取视频资源列表
     */
    public static final String URL_GET_VIDEO_LIST = "/mt/push/videoresources/findByResources";
}
