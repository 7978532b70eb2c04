/*
 * Models one topic of collective lesson preparation: topic id, grade and subject names, a session
 * id, title, the drafting teacher's id and name, and a detail status. Callers can build it empty
 * and fill it with setters, or pass all eight values at once to the full constructor.
 */
package com.calnovo.work.bean;

/**
 * 集体备课主题
 */

public class PLessonTopic {

    /**
     * topicId : 1054930144578813960
     * gradeName : 七年级
     * subjectName : 语文
     * sessionId : 1
     * title : 欣赏语言文字计算机系统
     * draftTeacherId : 1054958368154633231(起草老师)
     * draftTeacherName :
     * detailStatus: 1(是否填写集体备课记录，0：未填，1：已填)
     */

    private int topicId;
    private String gradeName;
    private String subjectName;
    private int sessionId;
    private String title;
    /**
     * draftTeacherId and draftTeacherName are set separately, so keeping them about the same
     * teacher is up to the caller.
     */
    private int draftTeacherId;
    private String draftTeacherName;
    /**
     * Only 0 and 1 are described above; setDetailStatus does no range check, so any other int is
     * stored unchanged.
     */
    private int detailStatus;

    /**
     * Parameters follow the field order; ids and names of the same type sit side by side, so
     * swapped arguments still compile.
     */
    public PLessonTopic(int topicId, String gradeName, String subjectName, int sessionId, String title, int draftTeacherId, String draftTeacherName, int detailStatus) {
        this.topicId = topicId;
        this.gradeName = gradeName;
        this.subjectName = subjectName;
        this.sessionId = sessionId;
        this.title = title;
        this.draftTeacherId = draftTeacherId;
        this.draftTeacherName = draftTeacherName;
        this.detailStatus = detailStatus;
    }

    public PLessonTopic() {
    }

    public int getDetailStatus() {
        return detailStatus;
    }

    public void setDetailStatus(int detailStatus) {
        this.detailStatus = detailStatus;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDraftTeacherId() {
        return draftTeacherId;
    }

    public void setDraftTeacherId(int draftTeacherId) {
        this.draftTeacherId = draftTeacherId;
    }

    public String getDraftTeacherName() {
        return draftTeacherName;
    }

    public void setDraftTeacherName(String draftTeacherName) {
        this.draftTeacherName = draftTeacherName;
    }
}
