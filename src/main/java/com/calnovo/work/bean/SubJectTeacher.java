/*
 * Pairs a teacher id with a display name for one member of a subject group; both values are set
 * and read with no validation.
 */
package com.calnovo.work.bean;

/**
 * 学科组的一位老师
 */
public class SubJectTeacher {
    private int teacherId;// 老师id
    private String teacherName;// 老师姓名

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
}
