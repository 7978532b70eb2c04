/*
 * Plain holder for one teacher's meeting check-in data. Whether signTime is null is what separates
 * members who have checked in from those still pending.
 */
package com.calnovo.work.bean;

/**
 * 会议签到人员实体类
 */
public class CheckInMember {
    private String teacherName;// 教师姓名
    private String headPortrait;// 头像相对路径
    private String signTime;// 签到时间，未签到时为 null

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * Returned as the server's text; it is not parsed into a time.
     */
    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
}
