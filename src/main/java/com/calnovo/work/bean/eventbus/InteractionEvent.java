package com.calnovo.work.bean.eventbus;

/**
 * Event-bus message posted on a class interaction push; key is the pushed keyId.
 */
public class InteractionEvent {
    /**
     * Package-private; outside the package read it through getKey.
     */
    int key;

    public InteractionEvent(int key) {
        this.key = key;
    }

    /**
     * Leaves key 0 until setKey is called.
     */
    public InteractionEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
