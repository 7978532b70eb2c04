/*
 * Event object carrying one int key. The empty constructor leaves it at 0.
 */
package com.calnovo.work.bean.eventbus;

public class MeFragmentNotifyEvent {
    int key;

    public MeFragmentNotifyEvent(int key) {
        this.key = key;
    }

    public MeFragmentNotifyEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
