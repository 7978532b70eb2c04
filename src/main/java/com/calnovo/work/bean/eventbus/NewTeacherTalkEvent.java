/*
 * Event object carrying one int key. The empty constructor leaves it at 0.
 */
package com.calnovo.work.bean.eventbus;

public class NewTeacherTalkEvent {
    int key;

    public NewTeacherTalkEvent(int key) {
        this.key = key;
    }

    public NewTeacherTalkEvent() {
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
