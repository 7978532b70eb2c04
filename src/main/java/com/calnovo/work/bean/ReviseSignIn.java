/*
 * Holds one after-the-fact sign-in request and its review: the requester's user id, name, role
 * name and portrait, the attendance date, time and reason being corrected, and the reviewer's
 * name, state, view and time. Every field is a plain string or int with a getter and setter and no
 * validation, so dates and times keep whatever text form they arrive in, like the samples shown
 * above.
 */
package com.calnovo.work.bean;

/**
 * 补签流程实体类
 */

public class ReviseSignIn {
    /**
     * checkUserName :
     * checkState : 0
     * attendDate : 2017年05月09日
     * reviseId : 1061663528329983859
     * checkView :
     * reviseRoleName : ""
     * checkTime :
     * attendTime : 上午 08:00
     * reviseUserName :
     * reviseCause :大家判
     * reviseHeadPortrait :
     * reviseUserId : 1061663528329983859
     */

    private String checkUserName;
    private int reviseUserId;
    /**
     * An int review code; the sample shows 0 and the class does not restrict the value.
     */
    private int checkState;
    /**
     * attendDate and attendTime are separate strings that nothing here parses, so joining them
     * into one moment is left to callers.
     */
    private String attendDate;
    private int reviseId;
    /**
     * checkView, checkTime and checkUserName are set independently of checkState, so the class
     * does not tie their presence to any state value.
     */
    private String checkView;
    private String reviseRoleName;
    private String checkTime;
    private String attendTime;
    private String reviseUserName;
    private String reviseCause;
    private String reviseHeadPortrait;

    public int getReviseUserId() {
        return reviseUserId;
    }

    public void setReviseUserId(int reviseUserId) {
        this.reviseUserId = reviseUserId;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public void setCheckView(String checkView) {
        this.checkView = checkView;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getReviseRoleName() {
        return reviseRoleName;
    }

    public void setReviseRoleName(String reviseRoleName) {
        this.reviseRoleName = reviseRoleName;
    }

    public String getReviseHeadPortrait() {
        return reviseHeadPortrait;
    }

    public void setReviseHeadPortrait(String reviseHeadPortrait) {
        this.reviseHeadPortrait = reviseHeadPortrait;
    }

    public int getReviseId() {
        return reviseId;
    }

    public void setReviseId(int reviseId) {
        this.reviseId = reviseId;
    }

    public String getReviseUserName() {
        return reviseUserName;
    }

    public void setReviseUserName(String reviseUserName) {
        this.reviseUserName = reviseUserName;
    }

    public String getAttendDate() {
        return attendDate;
    }

    public void setAttendDate(String attendDate) {
        this.attendDate = attendDate;
    }

    public String getAttendTime() {
        return attendTime;
    }

    public void setAttendTime(String attendTime) {
        this.attendTime = attendTime;
    }

    public String getReviseCause() {
        return reviseCause;
    }

    public void setReviseCause(String reviseCause) {
        this.reviseCause = reviseCause;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public String getCheckView() {
        return checkView;
    }

    public String getCheckTime() {
        return checkTime;
    }
}
