/*
 * Event object carrying one int key, set by constructor or setter. The empty constructor leaves
 * key at 0.
 */
package com.calnovo.work.bean.eventbus;

public class AttendRecordEvent {
    int key;

    public AttendRecordEvent(int key) {
        this.key = key;
    }

    public AttendRecordEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
