/*
 * Event object carrying one String note. The empty constructor leaves it null.
 */
package com.calnovo.work.bean.eventbus;

public class MeetingNoteEvent {
    String note;

    public MeetingNoteEvent(String note) {
        this.note = note;
    }

    public MeetingNoteEvent() {
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
