/*
 * Plain data holder for one attendance shift: its id and name, a segment-count type, two absence
 * thresholds that -1 switches off, and the ordered clock points. The nested AxisListBean holds one
 * clock point: its kind, its time kept as text, and the minute window around it in which a punch
 * counts. No field is checked or derived here. Setters store exactly what they receive and getters
 * return it.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 考勤班次实体类
 */
public class WorkTimeDetail {
    private int shiftId;// 班次id
    private String shiftName;// 班次名称
    private int shiftType;// 班次类型：1一天一段 2一天两段 3一天三段
    private int severeLateness;// 迟到超过X分钟算旷工，-1 表示关闭
    private int absent;// 未打上班卡或下班卡X分钟后算旷工，-1 表示关闭
    private List<AxisListBean> axisList;// 上下班时间，上班、下班交替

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

    public int getShiftType() {
        return shiftType;
    }

    public void setShiftType(int shiftType) {
        this.shiftType = shiftType;
    }

    public int getSevereLateness() {
        return severeLateness;
    }

    public void setSevereLateness(int severeLateness) {
        this.severeLateness = severeLateness;
    }

    public int getAbsent() {
        return absent;
    }

    public void setAbsent(int absent) {
        this.absent = absent;
    }

    /**
     * Returns the same list object that setAxisList stored, not a copy, so changes made through
     * either reference are seen by both holders.
     */
    public List<AxisListBean> getAxisList() {
        return axisList;
    }

    public void setAxisList(List<AxisListBean> axisList) {
        this.axisList = axisList;
    }

    /**
     * 一个上班或下班时间
     */
    public static class AxisListBean {
        private int axisType;// 1上班 2下班
        private String normalTime;// 时间 HH:mm
        private int timeInterval;// 提前或延后多少分钟内可打卡

        public AxisListBean() {
        }

        /**
         * Fills all three fields at once. The empty constructor instead leaves both ints at 0 and
         * normalTime null until the setters run.
         */
        public AxisListBean(int axisType, String normalTime, int timeInterval) {
            this.axisType = axisType;
            this.normalTime = normalTime;
            this.timeInterval = timeInterval;
        }

        public int getAxisType() {
            return axisType;
        }

        public void setAxisType(int axisType) {
            this.axisType = axisType;
        }

        public String getNormalTime() {
            return normalTime;
        }

        /**
         * The text is not parsed or checked here, so a value not in HH:mm form is stored as it is.
         */
        public void setNormalTime(String normalTime) {
            this.normalTime = normalTime;
        }

        public int getTimeInterval() {
            return timeInterval;
        }

        public void setTimeInterval(int timeInterval) {
            this.timeInterval = timeInterval;
        }
    }
}
