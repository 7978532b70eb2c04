/*
 * Describes one dated entry of a weekly meeting plan: executor, proposer, content, week number, a
 * permission flag and a date label. Values are held as plain getter and setter pairs with no
 * validation.
 */
package com.calnovo.work.bean;

public class WeekWorkDateItem {
    /**
     * 执行人Id
     */
    private String executorId;
    /**
     * 每周园务会id
     */
    private int conferencecontenteId;
    /**
     * 提案人
     */
    private String proposer;
    /**
     * 工作计划执行内容
     */
    private String content;
    /**
     * 执行人
     */
    private String executorName;
    /**
     * 执行计划日期（0开始）：每年的第几周
     */
    private int weekNum;

    /**
     * 权限  0无权限  1有  下拉状态
     */
    private int hasAuthority;

    /**
     * 执行计划日期：XX-XX
     */
    private String executeDate;

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    /**
     * The accessor spells ConferenceContenteId while the field is conferencecontenteId. It returns
     * 0 when unset.
     */
    public int getConferenceContenteId() {
        return conferencecontenteId;
    }

    public void setConferenceContenteId(int conferencecontenteId) {
        this.conferencecontenteId = conferencecontenteId;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    /**
     * An int flag rather than a boolean. Per the field's note, 0 means no permission and 1 means
     * permission, but the setter stores any int.
     */
    public int getHasAuthority() {
        return hasAuthority;
    }

    public void setHasAuthority(int hasAuthority) {
        this.hasAuthority = hasAuthority;
    }

    /**
     * Stored as text in the form XX-XX and never parsed here.
     */
    public String getExecuteDate() {
        return executeDate;
    }

    public void setExecuteDate(String executeDate) {
        this.executeDate = executeDate;
    }

    /**
     * Zero-based: the first week of a year is 0 and the tenth is 9.
     */
    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }
}
