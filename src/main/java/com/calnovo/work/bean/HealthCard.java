/*
 * Plain mutable holder for one health self-check record: a user name, free-text self-check content
 * and three integer state codes. There is no explicit constructor, so strings start null and
 * states 0 until the setters fill them.
 */
package com.calnovo.work.bean;

public class HealthCard {
    /**
     * userName :
     * healthState : 10
     * selfContent : 自我检查测试
     * touchSickState : 10
     * nearAreaState : 10
     */

    private String userName;
    /**
     * The three state codes are plain ints with no range check; the class gives no meaning to any
     * value.
     */
    private int healthState;
    private String selfContent;
    private int touchSickState;
    private int nearAreaState;

    public int getHealthState() {
        return healthState;
    }

    public void setHealthState(int healthState) {
        this.healthState = healthState;
    }

    public int getNearAreaState() {
        return nearAreaState;
    }

    public void setNearAreaState(int nearAreaState) {
        this.nearAreaState = nearAreaState;
    }

    public String getSelfContent() {
        return selfContent;
    }

    public void setSelfContent(String selfContent) {
        this.selfContent = selfContent;
    }

    public int getTouchSickState() {
        return touchSickState;
    }

    public void setTouchSickState(int touchSickState) {
        this.touchSickState = touchSickState;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
