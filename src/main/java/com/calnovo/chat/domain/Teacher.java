/*
 * Plain mutable record of one teacher account. It pairs the user and teacher ids with display data
 * and a key string, plus the school the account belongs to and that school's server path. It has
 * getters and setters only, with no validation. Numeric ids default to 0 and strings to null until
 * set, so callers must check any field that may not have been filled.
 */
package com.calnovo.chat.domain;

/**
 * 一个教师账号（登录返回的一项，也是选择登录身份列表的一行）
 */
public class Teacher {
    private int userId;// 用户id
    private int teacherId;// 教师id
    private String teacherName;// 教师姓名
    private String mobile;// 手机号
    /**
     * The value is not resolved or checked here; callers join it with a base address before
     * loading the image.
     */
    private String headPortrait;// 头像相对路径
    private String userKey;// 账号密钥，获取公钥时使用
    private int schoolId;// 学校id
    private String schoolName;// 学校名称
    private String systemPath;// 学校服务器地址

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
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

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSystemPath() {
        return systemPath;
    }

    public void setSystemPath(String systemPath) {
        this.systemPath = systemPath;
    }
}
