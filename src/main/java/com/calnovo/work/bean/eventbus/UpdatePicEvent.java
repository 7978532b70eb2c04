package com.calnovo.work.bean.eventbus;

/**
 * Event-bus message posted after the teacher's head portrait was uploaded; key tells receivers which action applies.
 */
public class UpdatePicEvent {
    /**
     * Package-private; outside the package read it through getKey.
     */
    int key;

    public UpdatePicEvent(int key) {
        this.key = key;
    }

    /**
     * Leaves key 0 until setKey is called.
     */
    public UpdatePicEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
