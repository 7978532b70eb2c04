/*
 * One record of a student who missed the bus, with the bus number, the student and class, the
 * reason, the class teacher and the assistant teacher, and the handling content. All fields are
 * set and read through plain getters and setters.
 */
package com.calnovo.work.bean;

/**
 * 校车学生异常信息实体类
 */
public class BusStuException {
    private int absenceId;// 缺乘记录id
    private String busNo;// 校车编号
    private String studentName;// 学生姓名
    private String className;// 班级名称
    private String reason;// 异常原因
    private String classTeacherName;// 班主任姓名
    private String assistTeacherName;// 副班主任姓名，没有时为 null
    private String content;// 处理内容

    /**
     * Returns 0 when the field was never set, as do all the int fields in these beans.
     */
    public int getAbsenceId() {
        return absenceId;
    }

    public void setAbsenceId(int absenceId) {
        this.absenceId = absenceId;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getClassTeacherName() {
        return classTeacherName;
    }

    public void setClassTeacherName(String classTeacherName) {
        this.classTeacherName = classTeacherName;
    }

    /**
     * May return null, so any text built from both teacher names has to handle a missing assistant
     * teacher.
     */
    public String getAssistTeacherName() {
        return assistTeacherName;
    }

    public void setAssistTeacherName(String assistTeacherName) {
        this.assistTeacherName = assistTeacherName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
