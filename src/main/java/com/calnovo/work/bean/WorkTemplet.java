/*
 * Represents one row of an attendance timetable: a teacher and a list of per-day shifts. Each
 * ShiftListBean cell carries the shift, weekday and date, plus two flags that mark the tapped cell
 * and whether the cell was edited.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 考勤模板（排班表）中的一位老师及其每天的班次
 */
public class WorkTemplet {
    private int teacherId;// 老师id
    private String teacherName;// 老师姓名
    /**
     * The list is stored and returned as given, not copied, so changes made through getShiftList
     * show up in this object.
     */
    private List<ShiftListBean> shiftList;// 每天的班次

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

    public List<ShiftListBean> getShiftList() {
        return shiftList;
    }

    public void setShiftList(List<ShiftListBean> shiftList) {
        this.shiftList = shiftList;
    }

    /**
     * 一天的班次
     */
    public static class ShiftListBean {
        private int shiftId;// 班次id
        private String shiftName;// 班次名称
        /**
         * Nothing enforces the range, and a cell that was never set holds 0, which is outside it.
         */
        private int weekNum;// 星期 1..7
        private String attendDate;// 考勤日期（排班表）
        /**
         * Both flags default to false and are independent of each other, so a cell can be chosen
         * without being changed.
         */
        private boolean choose;// 是否为当前点中的格子
        private boolean change;// 是否被修改过

        public int getShiftId() {
            return shiftId;
        }

        public void setShiftId(int shiftId) {
            this.shiftId = shiftId;
        }

        public String getShiftName() {
            return shiftName;
        }

        public void setShiftName(String shiftName) {
            this.shiftName = shiftName;
        }

        public int getWeekNum() {
            return weekNum;
        }

        public void setWeekNum(int weekNum) {
            this.weekNum = weekNum;
        }

        public String getAttendDate() {
            return attendDate;
        }

        public void setAttendDate(String attendDate) {
            this.attendDate = attendDate;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public boolean isChange() {
            return change;
        }

        public void setChange(boolean change) {
            this.change = change;
        }
    }
}
