/*
 * Event object carrying one int key, set by constructor or setter.
 */
package com.calnovo.work.bean.eventbus;

public class NotifyReadEvent {
    int key;

    public NotifyReadEvent(int key) {
        this.key = key;
    }

    public NotifyReadEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
