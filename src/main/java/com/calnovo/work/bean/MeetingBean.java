/*
 * Holds one teacher's meeting entry as four free-text sections plus the ids and the name. Each
 * accessor simply reads or writes its field, so a section stays null unless a setter supplies a
 * value.
 */
package com.calnovo.work.bean;

/**
 * 周工作例会中一位老师的发言内容
 */
public class MeetingBean {
    private int meetingId;// 例会内容id
    private int teacherId;// 老师id
    private String teacherName;// 老师姓名
    /**
     * summary, essentials, discuss and notes are independent: setting one leaves the others
     * unchanged, and nothing here limits their length.
     */
    private String summary;// 本周工作小结
    private String essentials;// 下周工作要点
    private String discuss;// 需讨论的问题
    private String notes;// 会议记录

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getEssentials() {
        return essentials;
    }

    public void setEssentials(String essentials) {
        this.essentials = essentials;
    }

    public String getDiscuss() {
        return discuss;
    }

    public void setDiscuss(String discuss) {
        this.discuss = discuss;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
