/*
 * Holds one duty-roster entry for a teacher on duty: roster id, name, portrait and mobile, an area
 * code, week number, duty date as text and a leave flag. It relies on the default constructor and
 * plain accessors, so every field is null or 0 until set.
 */
package com.calnovo.work.bean;

/**
 * 值班教师
 */

public class OndutyTeacher {

    /**
     * rosterId : 1054220485438434692
     * userName :
     * userHeadPortrait :
     * areaNo : LC01
     * weekNum : 24
     * ondutyDate : 2017-06-16
     * isLeave : 1
     * userMobile :
     */

    private int rosterId;
    private String userName;
    private String userHeadPortrait;
    private String areaNo;
    /**
     * weekNum and ondutyDate are stored independently; nothing here checks that the week matches
     * the date.
     */
    private int weekNum;
    private String ondutyDate;
    /**
     * An int code rather than a boolean; any value is passed through without interpretation.
     */
    private int isLeave;
    private String userMobile;

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public int getRosterId() {
        return rosterId;
    }

    public void setRosterId(int rosterId) {
        this.rosterId = rosterId;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public String getOndutyDate() {
        return ondutyDate;
    }

    public void setOndutyDate(String ondutyDate) {
        this.ondutyDate = ondutyDate;
    }

    public int getIsLeave() {
        return isLeave;
    }

    public void setIsLeave(int isLeave) {
        this.isLeave = isLeave;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadPortrait() {
        return userHeadPortrait;
    }

    public void setUserHeadPortrait(String userHeadPortrait) {
        this.userHeadPortrait = userHeadPortrait;
    }
}
