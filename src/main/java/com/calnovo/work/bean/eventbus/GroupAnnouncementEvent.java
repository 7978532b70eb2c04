/*
 * Event object carrying one String groupId, which is null when built with the empty constructor.
 */
package com.calnovo.work.bean.eventbus;

public class GroupAnnouncementEvent {
    String groupId;

    public GroupAnnouncementEvent(String groupId) {
        this.groupId = groupId;
    }

    public GroupAnnouncementEvent() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
