/*
 * Holds one day's meal-stop summary: two counters, a date and a weekday label as text, and a list
 * of per-student rows. Each nested row carries a student id, class, name, two meal flags and a
 * teacher name. The counters are stored as given and are not recomputed from the list. The meal
 * flags are ints whose sample values include 0, 1 and 2, so they are not booleans.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 通过餐点登记 列表获取数据的 实体类
 */
public class StopLunchRecord {

    /**
     * stopLunchCount : 64
     * stopeatDate : 2018-06-25
     * stopeatList : [{"isStopLunch":0,"isStopBreakfast":1,"studentId":4001,"studentName":"test-1","classname":"hh-1"},{"isStopLunch":2,"isStopBreakfast":2,"studentId":4008,"studentName":"test-8","classname":"hh-1"}]
     * weekName : 星期一
     * stopBreakfastCount : 72
     */

    private int stopLunchCount;
    /**
     * Date kept as text, in year-month-day form in the sample; nothing here parses or checks it.
     */
    private String stopeatDate;
    private String weekName;
    private int stopBreakfastCount;
    /**
     * Null until set. The counters above are independent of its size: the sample reports 64 and 72
     * while listing only two rows.
     */
    private List<StopeatListBean> stopeatList;

    public int getStopBreakfastCount() {
        return stopBreakfastCount;
    }

    public void setStopBreakfastCount(int stopBreakfastCount) {
        this.stopBreakfastCount = stopBreakfastCount;
    }

    public int getStopLunchCount() {
        return stopLunchCount;
    }

    public void setStopLunchCount(int stopLunchCount) {
        this.stopLunchCount = stopLunchCount;
    }

    public String getStopeatDate() {
        return stopeatDate;
    }

    public void setStopeatDate(String stopeatDate) {
        this.stopeatDate = stopeatDate;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public List<StopeatListBean> getStopeatList() {
        return stopeatList;
    }

    public void setStopeatList(List<StopeatListBean> stopeatList) {
        this.stopeatList = stopeatList;
    }

    /**
     * Holds one student's row. The sample JSON key is classname; fastjson matches keys to fields
     * regardless of case, so it fills className.
     */
    public static class StopeatListBean {
        /**
         * isStopLunch : 0
         * isStopBreakfast : 1
         * studentId : 4001
         * studentName : test-1
         * classname : hh-1
         */

        private int studentId;

        /**
         * Absent from the sample row, so it stays 0 unless set explicitly.
         */
        private int stopeatId;
        private String className;
        private String studentName;
        private int isStopBreakfast;
        private int isStopLunch;
        private String teacherName;

        public StopeatListBean() {
        }

        /**
         * Fills only studentId, stopeatDate and the two flags. stopeatId stays 0, and className,
         * studentName and teacherName stay null, which toString will show.
         */
        public StopeatListBean(int studentId, String stopeatDate, int isStopBreakfast,
                               int isStopLunch) {
            this.studentId = studentId;
            this.isStopBreakfast = isStopBreakfast;
            this.isStopLunch = isStopLunch;
            // Assigns the field declared further down; where a field is declared in the class does
            // not affect this assignment.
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
         * Per-row date, separate from the outer stopeatDate. The outer value is never copied in,
         * so a row has a date only if one is set on it.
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
         * Labels its output StopLunchRecordDetail, the same label the separate top-level class
         * prints, so printed text alone does not tell the two types apart.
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
}
