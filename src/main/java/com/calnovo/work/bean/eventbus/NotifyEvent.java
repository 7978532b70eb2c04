/*
 * Event object carrying one int key, set by constructor or setter.
 */
package com.calnovo.work.bean.eventbus;

public class NotifyEvent {
    int key;

    public NotifyEvent(int key) {
        this.key = key;
    }

    public NotifyEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
