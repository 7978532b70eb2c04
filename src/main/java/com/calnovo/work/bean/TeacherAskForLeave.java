/*
 * Carries one teacher leave request in both directions. The six-argument constructor builds an
 * outgoing application from the teacher id, reason, times and duration, while setters fill in the
 * record id, creation time and approval result. toString prints every field, so the whole record
 * can be seen in one log line. No field is checked, so keeping the times, day count and hour count
 * consistent is left to callers.
 */
package com.calnovo.work.bean;

/**
 * 教师请假实体类
 */
public class TeacherAskForLeave {
    private int recordId;// 请假记录id
    private int teacherId;// 老师id
    private String teacherName;// 老师姓名
    private String headPortrait;// 头像相对路径
    private String roleName;// 职务
    private String reason;// 请假原因
    /**
     * Both times are strings in the stated pattern; nothing here parses or compares them, so an
     * end before the start is kept as given.
     */
    private String startTime;// 开始时间 yyyy-MM-dd HH:mm:ss
    private String endTime;// 结束时间 yyyy-MM-dd HH:mm:ss
    /**
     * Days and hours are separate fields, so a request of 1 day and 3 hours is stored as dayCount
     * 1 and hourCount 3, not as a single total.
     */
    private int dayCount;// 天数
    private int hourCount;// 小时数
    private String createTime;// 申请时间
    private int leaveState;// 请假状态（为 2 时不显示审批意见）
    /**
     * An unset int is 0, which is also the code for not approved, so a record whose result was
     * never filled in looks the same as a rejected one.
     */
    private int checkState;// 审批结果：1批准 0不批准
    private String checkContent;// 审批意见
    private String signPic;// 审批签名图片相对路径

    public TeacherAskForLeave() {
    }

    /**
     * Leaves recordId, name, portrait, role, createTime and all approval fields at their defaults:
     * 0 for ints and null for strings.
     */
    public TeacherAskForLeave(int teacherId, String reason, String startTime, String endTime, int dayCount, int hourCount) {
        this.teacherId = teacherId;
        this.reason = reason;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dayCount = dayCount;
        this.hourCount = hourCount;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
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

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getHourCount() {
        return hourCount;
    }

    public void setHourCount(int hourCount) {
        this.hourCount = hourCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getLeaveState() {
        return leaveState;
    }

    public void setLeaveState(int leaveState) {
        this.leaveState = leaveState;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public String getSignPic() {
        return signPic;
    }

    public void setSignPic(String signPic) {
        this.signPic = signPic;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, so a null name prints as
        // teacherName='null'.
        return "TeacherAskForLeave{" +
                "recordId=" + recordId +
                ", teacherId=" + teacherId +
                ", teacherName='" + teacherName + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", roleName='" + roleName + '\'' +
                ", reason='" + reason + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", dayCount=" + dayCount +
                ", hourCount=" + hourCount +
                ", createTime='" + createTime + '\'' +
                ", leaveState=" + leaveState +
                ", checkState=" + checkState +
                ", checkContent='" + checkContent + '\'' +
                ", signPic='" + signPic + '\'' +
                '}';
    }
}
