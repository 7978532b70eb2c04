/*
 * Holds one clock-in or clock-out point in a teacher's attendance. It combines the rule (required
 * time, allowed window, site and Wi-Fi), what was actually recorded (time, state, address, photo
 * and note) and four fields that the sign-in page works out. The accessors do no work, so
 * signableStatus, signInType, signInDetail and timeNow stay false, 0 or null until the page sets
 * them.
 */
package com.calnovo.work.bean;

/**
 * 教师考勤打卡的一个时间点（上班或下班）及其打卡情况
 */
public class TeacherSignIn {
    private int recordId;// 打卡记录id
    private int axisId;// 考勤设置id
    private int axisType;// 1上班 2下班
    private String normalTime;// 规定时间 HH:mm
    /**
     * An int count of minutes; 0 is also the value of an unset field, so a missing window cannot
     * be told apart from a zero-minute one.
     */
    private int timeInterval;// 可打卡的时间范围（分钟）
    private String attendTime;// 打卡时间，未打卡时为 null
    private int attendType;// 考勤类型
    /**
     * 0 is none of the listed states, so an object whose state was never set holds a value outside
     * that list.
     */
    private int attendState;// 考勤状态：1正常 2迟到 3严重迟到 4早退 5缺卡 -1无记录
    /**
     * Only 1 is named as field work; any other value, including the default 0, counts as not field
     * work.
     */
    private int exteriorAttend;// 是否外勤打卡：1是
    private String address;// 打卡地址
    private int siteId;// 考勤地点id
    private String siteName;// 考勤地点名称
    /**
     * Coordinates stay text, so any distance check must parse them first, and a non-numeric value
     * is stored without complaint.
     */
    private String siteLat;// 纬度（文字）
    private String siteLng;// 经度（文字）
    private int wifiId;// 考勤Wi-Fi id
    private String wifiName;// 考勤Wi-Fi名称
    private String filePath;// 外勤图片路径
    private String attendDesc;// 外勤备注
    /**
     * An object built without this value holds 0, the only value that does not block signing in.
     */
    private int operateCount;// 操作次数，非 0 时不能打卡（一台手机只能一个账号打卡）
    // 以下由打卡页面计算，不来自服务器
    private boolean signableStatus;// 当前是否可打卡
    /**
     * 0 means field work here and is also the default, so an object whose type was never computed
     * reads as field work.
     */
    private int signInType;// 打卡方式：0外勤 1Wi-Fi 2考勤地点 3不在范围内
    private String signInDetail;// 打卡方式的说明
    /**
     * Stored as text next to signableStatus so the two describe the same moment.
     */
    private String timeNow;// 计算时的当前时间

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getAxisId() {
        return axisId;
    }

    public void setAxisId(int axisId) {
        this.axisId = axisId;
    }

    public int getAxisType() {
        return axisType;
    }

    public void setAxisType(int axisType) {
        this.axisType = axisType;
    }

    public String getNormalTime() {
        return normalTime;
    }

    public void setNormalTime(String normalTime) {
        this.normalTime = normalTime;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getAttendTime() {
        return attendTime;
    }

    public void setAttendTime(String attendTime) {
        this.attendTime = attendTime;
    }

    public int getAttendType() {
        return attendType;
    }

    public void setAttendType(int attendType) {
        this.attendType = attendType;
    }

    public int getAttendState() {
        return attendState;
    }

    public void setAttendState(int attendState) {
        this.attendState = attendState;
    }

    public int getExteriorAttend() {
        return exteriorAttend;
    }

    public void setExteriorAttend(int exteriorAttend) {
        this.exteriorAttend = exteriorAttend;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteLat() {
        return siteLat;
    }

    public void setSiteLat(String siteLat) {
        this.siteLat = siteLat;
    }

    public String getSiteLng() {
        return siteLng;
    }

    public void setSiteLng(String siteLng) {
        this.siteLng = siteLng;
    }

    public int getWifiId() {
        return wifiId;
    }

    public void setWifiId(int wifiId) {
        this.wifiId = wifiId;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getAttendDesc() {
        return attendDesc;
    }

    public void setAttendDesc(String attendDesc) {
        this.attendDesc = attendDesc;
    }

    public int getOperateCount() {
        return operateCount;
    }

    public void setOperateCount(int operateCount) {
        this.operateCount = operateCount;
    }

    public boolean isSignableStatus() {
        return signableStatus;
    }

    public void setSignableStatus(boolean signableStatus) {
        this.signableStatus = signableStatus;
    }

    public int getSignInType() {
        return signInType;
    }

    public void setSignInType(int signInType) {
        this.signInType = signInType;
    }

    public String getSignInDetail() {
        return signInDetail;
    }

    public void setSignInDetail(String signInDetail) {
        this.signInDetail = signInDetail;
    }

    public String getTimeNow() {
        return timeNow;
    }

    public void setTimeNow(String timeNow) {
        this.timeNow = timeNow;
    }
}
