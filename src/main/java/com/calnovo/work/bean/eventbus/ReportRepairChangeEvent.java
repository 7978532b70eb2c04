/*
 * Event object carrying one String groupId, which is null when built with the empty constructor or
 * before setGroupId.
 */
package com.calnovo.work.bean.eventbus;

public class ReportRepairChangeEvent {
    String groupId;

    public ReportRepairChangeEvent(String groupId) {
        this.groupId = groupId;
    }

    public ReportRepairChangeEvent() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
