package com.calnovo.work.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 日程。除_Id、startDateLong、endDateLong外，字段名即服务器日程接口的JSON键
 */
@Entity
public class Schedule {
    /**
     * 本地id，由SharedPreferencesUtil.getScheduleId生成
     */
    @Id
    long _Id;
    /**
     * calendarId : 服务器上的日程编号
     * userId : 创建日程的老师id
     * content : 日程内容
     * startDate : 开始日期（yyyy-MM-dd）
     * endDate : 结束日期（yyyy-MM-dd）
     */
    int calendarId;
    int userId;
    String content;
    String startDate;
    String endDate;
    /**
     * 开始、结束日期换算成的时间值，只在本地保存
     */
    long startDateLong;
    long endDateLong;
    /**
     * isRemind : 是否提醒 1：是，0：否
     * remindTime : 提醒时间（HH:mm:ss）
     * repeatMode : 重复模式
     * advanceNum : 提前提醒的分钟数，"0"为准时提醒
     * status : 日程状态，1与-1在列表中各有标记
     */
    int isRemind;
    String remindTime;
    String repeatMode;
    String advanceNum;
    int status;

    @Generated
    public Schedule(long _Id, int calendarId, int userId, String content, String startDate,
            String endDate, long startDateLong, long endDateLong, int isRemind, String remindTime,
            String repeatMode, String advanceNum, int status) {
        this._Id = _Id;
        this.calendarId = calendarId;
        this.userId = userId;
        this.content = content;
        this.startDate = startDate;
        this.endDate = endDate;
        this.startDateLong = startDateLong;
        this.endDateLong = endDateLong;
        this.isRemind = isRemind;
        this.remindTime = remindTime;
        this.repeatMode = repeatMode;
        this.advanceNum = advanceNum;
        this.status = status;
    }

    @Generated
    public Schedule() {
    }

    public long get_Id() {
        return this._Id;
    }

    public void set_Id(long _Id) {
        this._Id = _Id;
    }

    public int getCalendarId() {
        return this.calendarId;
    }

    public void setCalendarId(int calendarId) {
        this.calendarId = calendarId;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public long getStartDateLong() {
        return this.startDateLong;
    }

    public void setStartDateLong(long startDateLong) {
        this.startDateLong = startDateLong;
    }

    public long getEndDateLong() {
        return this.endDateLong;
    }

    public void setEndDateLong(long endDateLong) {
        this.endDateLong = endDateLong;
    }

    public int getIsRemind() {
        return this.isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public String getRemindTime() {
        return this.remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getRepeatMode() {
        return this.repeatMode;
    }

    public void setRepeatMode(String repeatMode) {
        this.repeatMode = repeatMode;
    }

    public String getAdvanceNum() {
        return this.advanceNum;
    }

    public void setAdvanceNum(String advanceNum) {
        this.advanceNum = advanceNum;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "Schedule{" +
                "_Id=" + _Id +
                ", calendarId=" + calendarId +
                ", userId=" + userId +
                ", content='" + content + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", startDateLong=" + startDateLong +
                ", endDateLong=" + endDateLong +
                ", isRemind=" + isRemind +
                ", remindTime='" + remindTime + '\'' +
                ", repeatMode='" + repeatMode + '\'' +
                ", advanceNum='" + advanceNum + '\'' +
                ", status=" + status +
                '}';
    }
}
