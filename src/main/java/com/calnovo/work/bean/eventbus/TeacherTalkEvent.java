/*
 * Holds one int key that callers read or replace, defaulting to zero with the empty constructor.
 */
package com.calnovo.work.bean.eventbus;

public class TeacherTalkEvent {
    int key;
    public TeacherTalkEvent(int key) {
        this.key = key;
    }
    public TeacherTalkEvent() {
    }
    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
