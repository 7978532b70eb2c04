/*
 * Holds one user's answers to a daily check form: identity strings, a finish flag, four int
 * answers and a free-text note. Every field is set and read directly through its accessor pair,
 * with no derivation or checks. There is no toString, so printing shows only the default class
 * name and hash.
 */
package com.calnovo.work.bean;

/**
 * 学生晨检表详情
 */
public class StuQuestionDetail {

    /**
     * userId : 1
     * userName :
     * userKey :
     * logAccount :
     * isFinish : 0
     * relativeHealth : 1
     * selfContent : 晨检说明~~~
     * selfHealth : 1
     * selfNearArea : 1
     * selfTouchSick : 1
     */

    private int userId;
    private String userName;
    private String userKey;
    private String logAccount;
    /**
     * An int rather than a boolean; the sample shows 0, and no constants here bound the range.
     */
    private int isFinish;
    /**
     * The health answers are ints, each 1 in the sample. An unset answer defaults to 0, which
     * cannot be told apart from an explicit 0.
     */
    private int relativeHealth;
    /**
     * Free-text note kept exactly as given; nothing trims it or limits its length.
     */
    private String selfContent;
    private int selfHealth;
    private int selfNearArea;
    private int selfTouchSick;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getLogAccount() {
        return logAccount;
    }

    public void setLogAccount(String logAccount) {
        this.logAccount = logAccount;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getRelativeHealth() {
        return relativeHealth;
    }

    public void setRelativeHealth(int relativeHealth) {
        this.relativeHealth = relativeHealth;
    }

    public String getSelfContent() {
        return selfContent;
    }

    public void setSelfContent(String selfContent) {
        this.selfContent = selfContent;
    }

    public int getSelfHealth() {
        return selfHealth;
    }

    public void setSelfHealth(int selfHealth) {
        this.selfHealth = selfHealth;
    }

    public int getSelfNearArea() {
        return selfNearArea;
    }

    public void setSelfNearArea(int selfNearArea) {
        this.selfNearArea = selfNearArea;
    }

    public int getSelfTouchSick() {
        return selfTouchSick;
    }

    public void setSelfTouchSick(int selfTouchSick) {
        this.selfTouchSick = selfTouchSick;
    }
}
