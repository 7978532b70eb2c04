package com.calnovo.work.bean.eventbus;

/**
 * Event-bus message; key is the id of the questionnaire that changed.
 */
public class ExamineEvent {
    /**
     * Package-private; outside the package read it through getKey.
     */
    int key;

    public ExamineEvent(int key) {
        this.key = key;
    }

    /**
     * Leaves key 0 until setKey is called.
     */
    public ExamineEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
