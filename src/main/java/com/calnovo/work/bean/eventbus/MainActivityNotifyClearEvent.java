/*
 * Event object carrying one int key, which stays 0 when built with the empty constructor.
 */
package com.calnovo.work.bean.eventbus;

public class MainActivityNotifyClearEvent {
    int key;

    public MainActivityNotifyClearEvent(int key) {
        this.key = key;
    }

    public MainActivityNotifyClearEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
