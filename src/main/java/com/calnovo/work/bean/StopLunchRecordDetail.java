/*
 * Holds one student's meal-stop detail row. It has the same fields, constructors and toString
 * output as the nested row in StopLunchRecord, but is its own top-level type, so the two cannot be
 * used interchangeably in typed code. Values are stored as given with no checks, and the two meal
 * flags are ints; the sample shows 0 and 2.
 */
package com.calnovo.work.bean;

/**
 * 通过餐点登记列表详情实体类
 */
public class StopLunchRecordDetail {
    /**
     * studentId : 30059
     * stopeatId : 10909
     * className : 教师甲-18
     * studentName : 学生甲-18
     * isStopBreakfast : 0
     * isStopLunch : 2
     * teacherName : 教师甲
     * stopeatDate : 2018-09-28
     */

    private int studentId;

    /**
     * Id of this record; the four-argument constructor leaves it 0.
     */
    private int stopeatId;
    private String className;
    private String studentName;
    private int isStopBreakfast;
    private int isStopLunch;
    private String teacherName;

    public StopLunchRecordDetail() {
    }

    /**
     * Builds a partial row: only student id, date and the two flags are set. stopeatId stays 0,
     * and className, studentName and teacherName stay null.
     */
    public StopLunchRecordDetail(int studentId, String stopeatDate, int isStopBreakfast,
                                 int isStopLunch) {
        this.studentId = studentId;
        this.isStopBreakfast = isStopBreakfast;
        this.isStopLunch = isStopLunch;
        this.stopeatDate = stopeatDate;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStopeatDate() {
        return stopeatDate;
    }

    public void setStopeatDate(String stopeatDate) {
        this.stopeatDate = stopeatDate;
    }

    /**
     * Declared after its accessors; it has no initializer, so its position changes nothing and it
     * starts as null.
     */
    private String stopeatDate;

    public int getStopeatId() {
        return stopeatId;
    }

    public void setStopeatId(int stopeatId) {
        this.stopeatId = stopeatId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getIsStopBreakfast() {
        return isStopBreakfast;
    }

    public void setIsStopBreakfast(int isStopBreakfast) {
        this.isStopBreakfast = isStopBreakfast;
    }

    public int getIsStopLunch() {
        return isStopLunch;
    }

    public void setIsStopLunch(int isStopLunch) {
        this.isStopLunch = isStopLunch;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * Prints all eight fields, with strings in single quotes; unset strings appear as 'null' and
     * unset ints as 0.
     */
    @Override
    public String toString() {
        return "StopLunchRecordDetail{" +
                "studentId=" + studentId +
                ", stopeatId=" + stopeatId +
                ", className='" + className + '\'' +
                ", studentName='" + studentName + '\'' +
                ", isStopBreakfast=" + isStopBreakfast +
                ", isStopLunch=" + isStopLunch +
                ", teacherName='" + teacherName + '\'' +
                ", stopeatDate='" + stopeatDate + '\'' +
                '}';
    }

}
