/*
 * Event object carrying one int key. The empty constructor leaves it at 0.
 */
package com.calnovo.work.bean.eventbus;

public class ReviseSignInResultEvent {
    int key;

    public ReviseSignInResultEvent(int key) {
        this.key = key;
    }

    public ReviseSignInResultEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
