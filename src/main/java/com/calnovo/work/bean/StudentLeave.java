/*
 * Mutable record of one student leave request: who asked, why, for how many days, between which
 * dates and whether it has been confirmed. Every field goes through a plain accessor pair, and
 * nothing checks that the day count matches the dates or that the state is 0 or 1.
 */
package com.calnovo.work.bean;

/**
 * 学生请假实体类
 */
public class StudentLeave {
    private int leaveId;// 请假id
    private String userName;// 学生姓名
    private String headPortrait;// 头像相对路径
    private String leaveReason;// 请假原因
    /**
     * The dates below are kept as text and never parsed, so whatever format the source sends
     * passes through unchanged.
     */
    private int leaveDayCount;// 请假天数
    private String leaveStartDate;// 开始时间
    private String leaveEndDate;// 结束时间
    /**
     * An int left unset is 0, so a new object reads as unconfirmed until setLeaveState(1) is
     * called.
     */
    private int leaveState;// 状态：0未确认 1已确认

    public int getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(int leaveId) {
        this.leaveId = leaveId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public int getLeaveDayCount() {
        return leaveDayCount;
    }

    public void setLeaveDayCount(int leaveDayCount) {
        this.leaveDayCount = leaveDayCount;
    }

    public String getLeaveStartDate() {
        return leaveStartDate;
    }

    public void setLeaveStartDate(String leaveStartDate) {
        this.leaveStartDate = leaveStartDate;
    }

    public String getLeaveEndDate() {
        return leaveEndDate;
    }

    public void setLeaveEndDate(String leaveEndDate) {
        this.leaveEndDate = leaveEndDate;
    }

    public int getLeaveState() {
        return leaveState;
    }

    public void setLeaveState(int leaveState) {
        this.leaveState = leaveState;
    }
}
