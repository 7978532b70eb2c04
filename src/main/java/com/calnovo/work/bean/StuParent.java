/*
 * Plain holder for one student's parent as shown in an interaction-view list: the student's name,
 * how the parent is addressed, a phone number and an avatar path, each read and written through a
 * getter and setter with no checks.
 */
package com.calnovo.work.bean;

/**
 * 学生家长实体类（互动查看情况）
 */
public class StuParent {
    private String userName;// 学生姓名
    private String patriarchName;// 家长称呼
    private String mobile;// 电话
    /**
     * Relative, so it is not a complete location on its own.
     */
    private String headPortrait;// 头像相对路径

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPatriarchName() {
        return patriarchName;
    }

    public void setPatriarchName(String patriarchName) {
        this.patriarchName = patriarchName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
