/*
 * Holds one claim record: its id, the teacher, role and class names, the claim time as a string, a
 * week number, an int state code and the list of CreateClaim details that belong to it. Values are
 * only stored and returned, with no checks or conversion.
 */
package com.calnovo.work.bean;

import java.util.List;

public class ClaimListBean {
    private int recordId;
    private String teacherName;
    private String className;
    private String claimTime;
    private int weekNum;
    /**
     * An int code kept as given; the class defines no allowed values for it.
     */
    private int recordState;
    private String roleName;
    /**
     * Null until setDetailList runs; the getter returns the stored list itself, not a copy.
     */
    private List<CreateClaim> detailList;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClaimTime() {
        return claimTime;
    }

    public void setClaimTime(String claimTime) {
        this.claimTime = claimTime;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public int getRecordState() {
        return recordState;
    }

    public void setRecordState(int recordState) {
        this.recordState = recordState;
    }

    public List<CreateClaim> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<CreateClaim> detailList) {
        this.detailList = detailList;
    }
}
