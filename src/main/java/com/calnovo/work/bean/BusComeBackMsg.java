/*
 * Holds one reply message tied to a teacher by teacherId and to a bus by the busNo string, with
 * the teacher's name and mobile stored next to the content. All fields are plain private values
 * behind getters and setters, and the class has no constructor beyond the default one.
 */
package com.calnovo.work.bean;

/**
 * 司机班车回复老师的消息
 */

public class BusComeBackMsg {

    private int backId;
    private int teacherId;
    private String busNo;
    private String teacherName;
    private String teacherMobile;
    private String content;
    /**
     * Stored as a String, so the class neither parses nor checks the time format.
     */
    private String backTime;

    public int getBackId() {
        return backId;
    }

    public void setBackId(int backId) {
        this.backId = backId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherMobile() {
        return teacherMobile;
    }

    public void setTeacherMobile(String teacherMobile) {
        this.teacherMobile = teacherMobile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }
}
