/*
 * Represents one row of the weekly meeting list, holding its conference key, submission status,
 * plan id, zero-based week number and date text in plain accessors.
 */
package com.calnovo.work.bean;

public class WeekWorkListBean {
    /**
     * 园务会主键
     */
    private int conferenceId;
    /**
     * 会议状态 0待提交  1已提交
     */
    private int conferenceStatus;
    /**
     * 工作计划事件id
     */
    private int planId;
    /**
     * 执行计划日期（0开始）
     */
    private int weekNum;
    /**
     * 日期
     */
    private String gatherDate;

    public int getConferenceId() {
        return conferenceId;
    }

    public void setConferenceId(int conferenceId) {
        this.conferenceId = conferenceId;
    }

    /**
     * Returns 0 for pending and 1 for submitted per the field's note, and 0 also when never set.
     */
    public int getConferenceStatus() {
        return conferenceStatus;
    }

    public void setConferenceStatus(int conferenceStatus) {
        this.conferenceStatus = conferenceStatus;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    /**
     * Zero-based, so week 0 is the first week.
     */
    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public String getGatherDate() {
        return gatherDate;
    }

    public void setGatherDate(String gatherDate) {
        this.gatherDate = gatherDate;
    }
}
