/*
 * Describes one seat of a bus: the seat and bus ids, the grid position by column and row, the
 * student in the seat, and teacher and patriarchMobile contact details. Each field is an
 * independent value behind a getter and setter with no checks, so nothing here stops two seats
 * from having the same colNo and rowNo.
 */
package com.calnovo.work.bean;

/**
 班车成员（座位）
 */

public class BusSeat {

    private int seatingId;
    private int busId;
    private String studentName;
    /**
     * Held as a string; the class neither loads nor checks it.
     */
    private String headPortrait;
    private String teacherName;
    private String teacherMobile;
    /**
     * colNo and rowNo are ints that default to 0; the class fixes no starting index and no upper
     * bound for them.
     */
    private int colNo;
    private int rowNo;
    private String classAlias;
    private String patriarchMobile;
    /**
     * studentId and studentNum are separate ints, and nothing here ties one to the other.
     */
    private int studentId;
    private int studentNum;

    public int getSeatingId() {
        return seatingId;
    }

    public void setSeatingId(int seatingId) {
        this.seatingId = seatingId;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public int getBusId() {
        return busId;
    }

    public void setBusId(int busId) {
        this.busId = busId;
    }

    public String getClassAlias() {
        return classAlias;
    }

    public void setClassAlias(String classAlias) {
        this.classAlias = classAlias;
    }

    public int getColNo() {
        return colNo;
    }

    public void setColNo(int colNo) {
        this.colNo = colNo;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getPatriarchMobile() {
        return patriarchMobile;
    }

    public void setPatriarchMobile(String patriarchMobile) {
        this.patriarchMobile = patriarchMobile;
    }

    public int getRowNo() {
        return rowNo;
    }

    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getTeacherMobile() {
        return teacherMobile;
    }

    public void setTeacherMobile(String teacherMobile) {
        this.teacherMobile = teacherMobile;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
