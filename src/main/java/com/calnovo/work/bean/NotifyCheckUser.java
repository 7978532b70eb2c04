/*
 * Plain data holder for one user who has not yet viewed a notice: name, relative avatar path and a
 * user type code, with no logic beyond getters and setters.
 */
package com.calnovo.work.bean;

/**
 * 未查看通知的用户
 */
public class NotifyCheckUser {
    private String userName;// 用户名
    private String headPortrait;// 头像相对路径
    private int userType;// 用户类型：2 直接显示姓名，其它显示为某某家长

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

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
