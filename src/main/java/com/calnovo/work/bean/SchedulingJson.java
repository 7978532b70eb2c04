/*
 * Mutable holder for one changed day in the duty schedule: the teacher, the assigned shift and the
 * attendance date. The three-argument constructor fills all fields at once, while the empty one
 * leaves the ints at 0 and the date null.
 */
package com.calnovo.work.bean;

/**
 * 排班表中被修改的一天，提交修改时转成 JSON
 */
public class SchedulingJson {
    private int teacherId;// 老师id
    private int shiftId;// 班次id
    private String attendDate;// 考勤日期

    public SchedulingJson() {
    }

    public SchedulingJson(int teacherId, int shiftId, String attendDate) {
        this.teacherId = teacherId;
        this.shiftId = shiftId;
        this.attendDate = attendDate;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getShiftId() {
        return shiftId;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public String getAttendDate() {
        return attendDate;
    }

    public void setAttendDate(String attendDate) {
        this.attendDate = attendDate;
    }
}
