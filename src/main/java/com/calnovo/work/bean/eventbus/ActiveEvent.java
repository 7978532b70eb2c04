package com.calnovo.work.bean.eventbus;

/**
 * Event-bus message; key is the id of the activity whose comments changed.
 */
public class ActiveEvent {
    /**
     * Package-private; outside the package read it through getKey.
     */
    int key;

    public ActiveEvent(int key) {
        this.key = key;
    }

    /**
     * Leaves key 0 until setKey is called.
     */
    public ActiveEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
