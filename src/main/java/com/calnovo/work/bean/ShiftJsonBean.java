/*
 * Request body that pairs a user id with one string of comma-separated shift ids, such as 1,3 in
 * the sample.
 */
package com.calnovo.work.bean;

/**
 * 交接班 请求  json实体类
 */
public class ShiftJsonBean {

    /**
     * userId : 26
     * shiftIds : 1,3
     */

    private int userId;
    /**
     * Kept as one string rather than a list, so the caller must join the ids with commas; nothing
     * here splits or validates the string.
     */
    private String shiftIds;

    public ShiftJsonBean() {
    }

    public ShiftJsonBean(int userId, String shiftIds) {
        this.userId = userId;
        this.shiftIds = shiftIds;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getShiftIds() {
        return shiftIds;
    }

    public void setShiftIds(String shiftIds) {
        this.shiftIds = shiftIds;
    }
}
