package com.calnovo.work.bean.eventbus;

/**
 * Event-bus message telling the my-discussions list to reload; key tells receivers which action applies.
 */
public class MyTeacherTalkEvent {
    /**
     * Package-private; outside the package read it through getKey.
     */
    int key;

    public MyTeacherTalkEvent(int key) {
        this.key = key;
    }

    /**
     * Leaves key 0 until setKey is called.
     */
    public MyTeacherTalkEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
