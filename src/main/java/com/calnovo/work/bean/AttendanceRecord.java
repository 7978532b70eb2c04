/*
 * Models one attendance record for a date, with head counts for teachers and students split into
 * absentees, applicants and attendees, plus a per-person detail list for each group. Values are
 * only stored and returned: nothing here computes the counts or checks them against the detail
 * lists. A boolean flag that starts false travels with the data and is read and written through
 * isShowData and setShowData. Two nested static classes describe one teacher row and one student
 * row of the detail lists.
 */
package com.calnovo.work.bean;

import java.util.List;

public class AttendanceRecord {

    private String attendDate;
    /**
     * Kept as a plain int code; no constants or checks in this class limit its range.
     */
    private int timeType;
    /**
     * All six counts default to 0 when no setter runs, so inside this class a count of 0 cannot be
     * told apart from a count that was never set.
     */
    private int teacherAbsenteesCount;
    private int teacherApplicantCount;
    private int teacherAttendeesCount;
    private int studentAbsenteesCount;
    private int studentApplicantCount;
    private int studentAttendeesCount;
    /**
     * Both lists stay null until their setters run, and the getters return the stored list itself
     * rather than a copy, so a caller's edits show up in this record.
     */
    private List<StudentDetailListBean> studentDetailList;
    private List<TeacherDetailListBean> teacherDetailList;
    /**
     * Not an attendance value. Its accessors drop the is prefix from the field name, so
     * setShowData writes this field. It starts false for each new record.
     */
    private boolean isShowData = false;

    public boolean isShowData() {
        return isShowData;
    }

    public void setShowData(boolean showData) {
        isShowData = showData;
    }

    public String getAttendDate() {
        return attendDate;
    }

    public void setAttendDate(String attendDate) {
        this.attendDate = attendDate;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getTeacherAbsenteesCount() {
        return teacherAbsenteesCount;
    }

    public void setTeacherAbsenteesCount(int teacherAbsenteesCount) {
        this.teacherAbsenteesCount = teacherAbsenteesCount;
    }

    public int getTeacherApplicantCount() {
        return teacherApplicantCount;
    }

    public void setTeacherApplicantCount(int teacherApplicantCount) {
        this.teacherApplicantCount = teacherApplicantCount;
    }

    public int getTeacherAttendeesCount() {
        return teacherAttendeesCount;
    }

    public void setTeacherAttendeesCount(int teacherAttendeesCount) {
        this.teacherAttendeesCount = teacherAttendeesCount;
    }

    public Object getStudentAbsenteesCount() {
        return studentAbsenteesCount;
    }

    public void setStudentAbsenteesCount(int studentAbsenteesCount) {
        this.studentAbsenteesCount = studentAbsenteesCount;
    }

    public int getStudentApplicantCount() {
        return studentApplicantCount;
    }

    public void setStudentApplicantCount(int studentApplicantCount) {
        this.studentApplicantCount = studentApplicantCount;
    }

    public int getStudentAttendeesCount() {
        return studentAttendeesCount;
    }

    public void setStudentAttendeesCount(int studentAttendeesCount) {
        this.studentAttendeesCount = studentAttendeesCount;
    }

    public List<StudentDetailListBean> getStudentDetailList() {
        return studentDetailList;
    }

    public void setStudentDetailList(List<StudentDetailListBean> studentDetailList) {
        this.studentDetailList = studentDetailList;
    }

    public List<TeacherDetailListBean> getTeacherDetailList() {
        return teacherDetailList;
    }

    public void setTeacherDetailList(List<TeacherDetailListBean> teacherDetailList) {
        this.teacherDetailList = teacherDetailList;
    }

    /**
     * One teacher entry of teacherDetailList. The absence and leave markers are ints, not
     * booleans, and the class does not limit their values.
     */
    public static class TeacherDetailListBean {
        private String userName;

        private String roleName;
        private int isAbsentees;
        private int isLeave;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public int getIsAbsentees() {
            return isAbsentees;
        }

        public void setIsAbsentees(int isAbsentees) {
            this.isAbsentees = isAbsentees;
        }

        public int getIsLeave() {
            return isLeave;
        }

        public void setIsLeave(int isLeave) {
            this.isLeave = isLeave;
        }
    }

    /**
     * Student counterpart of TeacherDetailListBean, with className in place of roleName. The two
     * classes share no base type, so code that handles both must treat them separately.
     */
    public static class StudentDetailListBean {
        private String userName;
        private String className;
        private int isAbsentees;
        private int isLeave;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getIsAbsentees() {
            return isAbsentees;
        }

        public void setIsAbsentees(int isAbsentees) {
            this.isAbsentees = isAbsentees;
        }

        public int getIsLeave() {
            return isLeave;
        }

        public void setIsLeave(int isLeave) {
            this.isLeave = isLeave;
        }
    }
}
