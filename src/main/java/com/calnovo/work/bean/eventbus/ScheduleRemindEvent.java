/*
 * Event object carrying one int key. The empty constructor leaves it at 0.
 */
package com.calnovo.work.bean.eventbus;

public class ScheduleRemindEvent {
    int key;

    public ScheduleRemindEvent(int key) {
        this.key = key;
    }

    public ScheduleRemindEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
