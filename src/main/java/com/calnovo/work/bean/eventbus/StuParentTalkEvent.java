package com.calnovo.work.bean.eventbus;

/**
 * Event-bus message; key is the id of the discussion whose comments changed.
 */
public class StuParentTalkEvent {
    /**
     * Package-private; outside the package read it through getKey.
     */
    int key;

    public StuParentTalkEvent(int key) {
        this.key = key;
    }

    /**
     * Leaves key 0 until setKey is called.
     */
    public StuParentTalkEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
