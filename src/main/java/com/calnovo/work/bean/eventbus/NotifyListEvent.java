/*
 * Event object carrying one int key, set by constructor or setter.
 */
package com.calnovo.work.bean.eventbus;

public class NotifyListEvent {
    int key;

    public NotifyListEvent(int key) {
        this.key = key;
    }

    public NotifyListEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
