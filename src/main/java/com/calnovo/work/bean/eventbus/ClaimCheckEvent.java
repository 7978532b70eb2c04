/*
 * Event object carrying one String groupId. It is null with the empty constructor, and a setter is
 * available.
 */
package com.calnovo.work.bean.eventbus;

public class ClaimCheckEvent {
    String groupId;

    public ClaimCheckEvent(String groupId) {
        this.groupId = groupId;
    }

    public ClaimCheckEvent() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
