/*
 * Event object carrying one String groupId, which is null when built with the empty constructor.
 */
package com.calnovo.work.bean.eventbus;

public class ClaimUpdateEvent {
    String groupId;

    public ClaimUpdateEvent(String groupId) {
        this.groupId = groupId;
    }

    public ClaimUpdateEvent() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
