/*
 * Records one substitute lesson assignment: hour count, a replacement id, the substitute's user id
 * and name, the session name, class, duty date, subject and week number. It can be created empty
 * or from just the two ids, with the rest filled through setters; toString prints the fields for
 * debugging.
 */
package com.calnovo.work.bean;

public class ReplaceTeacLeave {

    /**
     * hourCount : 1
     * replaceId : 1060751248244826136
     * replaceUserName :
     * replaceUserId : 1060751248244826136
     * sessionName : 第1节课
     * className :
     * ondutyDate : 2017-11-17
     * subjectName : 信息技术
     * weekNum : 29
     */

    private int hourCount;
    /**
     * replaceId and replaceUserId are distinct fields even though the sample above shows one
     * number for both; swapping them in the two-argument constructor compiles without complaint.
     */
    private int replaceId;
    private String replaceUserName;
    private int replaceUserId;
    private String sessionName;
    private String className;
    private String ondutyDate;
    private String subjectName;
    private int weekNum;

    public ReplaceTeacLeave() {
    }

    /**
     * Sets only the two ids; hourCount and weekNum stay 0 and all string fields stay null until
     * their setters run.
     */
    public ReplaceTeacLeave(int replaceId, int replaceUserId) {
        this.replaceId = replaceId;
        this.replaceUserId = replaceUserId;
    }

    public int getHourCount() {
        return hourCount;
    }

    public void setHourCount(int hourCount) {
        this.hourCount = hourCount;
    }

    public int getReplaceId() {
        return replaceId;
    }

    public void setReplaceId(int replaceId) {
        this.replaceId = replaceId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getOndutyDate() {
        return ondutyDate;
    }

    public void setOndutyDate(String ondutyDate) {
        this.ondutyDate = ondutyDate;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public int getReplaceUserId() {
        return replaceUserId;
    }

    public void setReplaceUserId(int replaceUserId) {
        this.replaceUserId = replaceUserId;
    }

    public String getReplaceUserName() {
        return replaceUserName;
    }

    public void setReplaceUserName(String replaceUserName) {
        this.replaceUserName = replaceUserName;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public String toString() {
        // hourCount is left out of this output, so two records that differ only in hours print the
        // same; string fields are quoted, so a null shows as 'null'.
        return "ReplaceTeacLeave{" +
                "replaceId=" + replaceId +
                ", className='" + className + '\'' +
                ", ondutyDate='" + ondutyDate + '\'' +
                ", weekNum=" + weekNum +
                ", replaceUserId=" + replaceUserId +
                ", replaceUserName='" + replaceUserName + '\'' +
                ", sessionName='" + sessionName + '\'' +
                ", subjectName='" + subjectName + '\'' +
                '}';
    }
}
