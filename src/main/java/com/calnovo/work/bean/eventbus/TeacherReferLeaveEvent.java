/*
 * Mutable holder of one group id string; the no-argument constructor leaves groupId null until
 * setGroupId is called.
 */
package com.calnovo.work.bean.eventbus;

public class TeacherReferLeaveEvent {
    String groupId;

    public TeacherReferLeaveEvent(String groupId) {
        this.groupId = groupId;
    }

    public TeacherReferLeaveEvent() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
