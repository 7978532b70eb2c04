/*
 * Carries one int key through getter and setter; an instance built without arguments reports zero.
 */
package com.calnovo.work.bean.eventbus;

public class TeacherTalkListEvent {
    int key;
    public TeacherTalkListEvent(int key) {
        this.key = key;
    }
    public TeacherTalkListEvent() {
    }
    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
