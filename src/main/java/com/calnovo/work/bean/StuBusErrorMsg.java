/*
 * Holds one abnormal escort record. It has ids and a type, class and date, the abnormal text, and
 * bus, driver, follow, student and class-teacher contacts, plus a list of track entries. Each
 * track holds a time, the acting user's id, name and mobile, and its text. Every field is a plain
 * value set and read through accessors; nothing is computed, merged or checked. The track list
 * stays null until set, and without a toString, printing shows only the default object identity.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * <p>
 * 上校车 下校车
 */
public class StuBusErrorMsg {

    /**
     * recordId : 8
     * escortType : 2
     * classAlias : 教工班
     * escortDate : 2018-06-23
     * abnormalContent : 不听话
     * busCode :
     * busNo : 2
     * driverName :
     * driverMobile :
     * followNames :
     * followMobiles :
     * studentName :
     * studentMobile :
     * headPortrait :
     * classTeacherName : 班主任
     * classTeacherMobile :
     * trackList : [{"trackTime":"2018-10-28 03:30:00","trackUserId":1,"trackId":31,"trackUserName":"超级管理员","trackUserMobile":"","trackContent":"写一个"}]
     */

    private int recordId;
    /**
     * Held as an int code; the sample uses 2, and no constants here name the possible values.
     */
    private int escortType;
    private String classAlias;
    /**
     * Plain text date. It is separate from createTime, and nothing relates the two.
     */
    private String escortDate;
    private String abnormalContent;
    /**
     * busCode is text and busNo is an int. The sample leaves the code empty while setting the
     * number, so either one may be absent.
     */
    private String busCode;
    private int busNo;
    private String driverName;
    private String driverMobile;
    /**
     * Plural names and mobiles are each kept in a single string. Nothing here splits them, so
     * pairing each name with its mobile is left to whoever writes and reads these strings.
     */
    private String followNames;
    private String followMobiles;
    private String studentName;
    private String studentMobile;
    private String headPortrait;
    private String classTeacherName;
    private String classTeacherMobile;
    /**
     * Not present in the sample, so it stays null unless set separately.
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Null until set; getTrackList returns this same instance, so edits through it change this
     * record.
     */
    private List<TrackListBean> trackList;


    public int getBusNo() {
        return busNo;
    }

    public void setBusNo(int busNo) {
        this.busNo = busNo;
    }

    public int getEscortType() {
        return escortType;
    }

    public void setEscortType(int escortType) {
        this.escortType = escortType;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getClassAlias() {
        return classAlias;
    }

    public void setClassAlias(String classAlias) {
        this.classAlias = classAlias;
    }

    public String getEscortDate() {
        return escortDate;
    }

    public void setEscortDate(String escortDate) {
        this.escortDate = escortDate;
    }

    public String getAbnormalContent() {
        return abnormalContent;
    }

    public void setAbnormalContent(String abnormalContent) {
        this.abnormalContent = abnormalContent;
    }

    public String getBusCode() {
        return busCode;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getFollowNames() {
        return followNames;
    }

    public void setFollowNames(String followNames) {
        this.followNames = followNames;
    }

    public String getFollowMobiles() {
        return followMobiles;
    }

    public void setFollowMobiles(String followMobiles) {
        this.followMobiles = followMobiles;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentMobile() {
        return studentMobile;
    }

    public void setStudentMobile(String studentMobile) {
        this.studentMobile = studentMobile;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getClassTeacherName() {
        return classTeacherName;
    }

    public void setClassTeacherName(String classTeacherName) {
        this.classTeacherName = classTeacherName;
    }

    public String getClassTeacherMobile() {
        return classTeacherMobile;
    }

    public void setClassTeacherMobile(String classTeacherMobile) {
        this.classTeacherMobile = classTeacherMobile;
    }

    public List<TrackListBean> getTrackList() {
        return trackList;
    }

    public void setTrackList(List<TrackListBean> trackList) {
        this.trackList = trackList;
    }

    /**
     * One track entry. trackTime is plain date-time text, and the outer list keeps entries in the
     * order given, with no sorting here.
     */
    public static class TrackListBean {
        /**
         * trackTime : 2018-10-28 03:30:00
         * trackUserId : 1
         * trackId : 31
         * trackUserName : 超级管理员
         * trackUserMobile :
         * trackContent : 写一个
         */

        private String trackTime;
        /**
         * The user id, name and mobile sit side by side; nothing here keeps the name and mobile in
         * step with the id.
         */
        private int trackUserId;
        private int trackId;
        private String trackUserName;
        private String trackUserMobile;
        private String trackContent;

        public String getTrackTime() {
            return trackTime;
        }

        public void setTrackTime(String trackTime) {
            this.trackTime = trackTime;
        }

        public int getTrackUserId() {
            return trackUserId;
        }

        public void setTrackUserId(int trackUserId) {
            this.trackUserId = trackUserId;
        }

        public int getTrackId() {
            return trackId;
        }

        public void setTrackId(int trackId) {
            this.trackId = trackId;
        }

        public String getTrackUserName() {
            return trackUserName;
        }

        public void setTrackUserName(String trackUserName) {
            this.trackUserName = trackUserName;
        }

        public String getTrackUserMobile() {
            return trackUserMobile;
        }

        public void setTrackUserMobile(String trackUserMobile) {
            this.trackUserMobile = trackUserMobile;
        }

        public String getTrackContent() {
            return trackContent;
        }

        public void setTrackContent(String trackContent) {
            this.trackContent = trackContent;
        }
    }
}
