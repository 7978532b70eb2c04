/*
 * Describes one notice: its content, sending mode, recipient id list, optional repeat schedule,
 * creator and read counts. Three constructors build it empty, with type, title, content and
 * sign-off, or with those four plus the recipient id string. Every other field is filled through
 * setters. The accessors read and write fields directly with no checks, and toString lists every
 * field on one line.
 */
package com.calnovo.work.bean;

/**
 * 通知实体类
 */
public class Notify {
    private int notifyId;// 通知id
    private int notifyType;// 消息分类
    private int notifyMode;// 发送方式 1：全部人 2:部分人
    private String notifyTitle;// 消息标题
    private String notifyContent;// 消息内容
    private String notifyInscribe;// 落款
    /**
     * A single comma-separated string such as 12,15,40, so callers split it on commas to get each
     * id. It stays null unless the setter or the five-argument constructor sets it.
     */
    private String sendeeIds;// 接收人id，英文逗号分隔
    /**
     * Nothing here links allowMode to the schedule fields below: weekNum, startDate, endDate and
     * sendTime can be set or left unset whatever allowMode holds.
     */
    private int allowMode;// 是否循环发送：1是 0否
    /**
     * weekNum defaults to 0, which lies outside the 1..7 range given above, so an unset schedule
     * reads as 0 here.
     */
    private int weekNum;// 循环的星期 1..7
    private String startDate;// 循环开始日期
    private String endDate;// 循环结束日期
    private String sendTime;// 循环发送时间
    private String createTime;// 创建时间
    private int createUserId;// 发布人id
    /**
     * readState defaults to 0, so a new instance reads as not read until setReadState(1) is
     * called.
     */
    private int readState;// 阅读状态：1已读
    /**
     * checkCount and receiveCount are separate ints, and nothing keeps checkCount at or below
     * receiveCount, so a ratio such as 3 of 10 read must be computed and checked by the caller.
     */
    private int checkCount;// 已查看人数
    private int receiveCount;// 接收人数

    public Notify() {
    }

    /**
     * Leaves notifyMode, sendeeIds and all the schedule and count fields at their defaults: 0 for
     * the ints and null for the strings.
     */
    public Notify(int notifyType, String notifyTitle, String notifyContent, String notifyInscribe) {
        this.notifyType = notifyType;
        this.notifyTitle = notifyTitle;
        this.notifyContent = notifyContent;
        this.notifyInscribe = notifyInscribe;
    }

    /**
     * Works like the four-argument form but also sets sendeeIds. notifyMode is not set here and
     * stays 0, so it must be set separately when the mode matters.
     */
    public Notify(int notifyType, String notifyTitle, String notifyContent, String notifyInscribe, String sendeeIds) {
        this.notifyType = notifyType;
        this.notifyTitle = notifyTitle;
        this.notifyContent = notifyContent;
        this.notifyInscribe = notifyInscribe;
        this.sendeeIds = sendeeIds;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public int getNotifyMode() {
        return notifyMode;
    }

    public void setNotifyMode(int notifyMode) {
        this.notifyMode = notifyMode;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    public String getNotifyInscribe() {
        return notifyInscribe;
    }

    public void setNotifyInscribe(String notifyInscribe) {
        this.notifyInscribe = notifyInscribe;
    }

    public String getSendeeIds() {
        return sendeeIds;
    }

    public void setSendeeIds(String sendeeIds) {
        this.sendeeIds = sendeeIds;
    }

    public int getAllowMode() {
        return allowMode;
    }

    public void setAllowMode(int allowMode) {
        this.allowMode = allowMode;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so an unset title prints as
        // notifyTitle='null'; the int fields print as bare numbers.
        return "Notify{" +
                "notifyId=" + notifyId +
                ", notifyType=" + notifyType +
                ", notifyMode=" + notifyMode +
                ", notifyTitle='" + notifyTitle + '\'' +
                ", notifyContent='" + notifyContent + '\'' +
                ", notifyInscribe='" + notifyInscribe + '\'' +
                ", sendeeIds='" + sendeeIds + '\'' +
                ", allowMode=" + allowMode +
                ", weekNum=" + weekNum +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createUserId=" + createUserId +
                ", readState=" + readState +
                ", checkCount=" + checkCount +
                ", receiveCount=" + receiveCount +
                '}';
    }
}
