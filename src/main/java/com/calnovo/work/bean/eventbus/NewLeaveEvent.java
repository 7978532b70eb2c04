/*
 * Event object carrying one int key, set by constructor or setter.
 */
package com.calnovo.work.bean.eventbus;

public class NewLeaveEvent {
    int key;

    public NewLeaveEvent(int key) {
        this.key = key;
    }

    public NewLeaveEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
