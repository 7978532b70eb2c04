/*
 * Collects the fields of a lesson plan to be created: the topic and teacher ids, a comma-separated
 * list of classes, the class hours, the preparation text, an int detail status, and the plan
 * sections from teaching objectives through blackboard design, homework, summary and report. Every
 * id and count is held as a String except detailStatus, so the class does no numeric parsing or
 * range checking. Values are only stored and returned.
 */
package com.calnovo.work.bean;

public class CreatePLesson {
    /**
     * topicId and teacherId are Strings rather than ints, so numeric ids have to be converted to
     * text before they are set.
     */
    private String topicId;//主题id
    private String teacherId;//老师id
    private String classType;//授课班级，用逗号隔开
    private String classHoue;//课时
    private String prepare;//备课内容
    private int detailStatus;//课程详情
    private String teachObjectives;//教学目标
    private String efficientleadInto;//高效导入
    private String efficientSpeech;//高效讲授
    private String efficientPractise;//高效实训
    private String blackboardDesign;
    /**
     * homework, summary and report are declared apart from the other sections but behave the same
     * way: each stays null until its setter runs.
     */
    private String homework;

    public String getHomework() {
        return homework;
    }

    public void setHomework(String homework) {
        this.homework = homework;
    }

    private String summary;
    private String report;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getClassHoue() {
        return classHoue;
    }

    public void setClassHoue(String classHoue) {
        this.classHoue = classHoue;
    }

    public String getPrepare() {
        return prepare;
    }

    public void setPrepare(String prepare) {
        this.prepare = prepare;
    }

    public int getDetailStatus() {
        return detailStatus;
    }

    public void setDetailStatus(int detailStatus) {
        this.detailStatus = detailStatus;
    }

    public String getTeachObjectives() {
        return teachObjectives;
    }

    public void setTeachObjectives(String teachObjectives) {
        this.teachObjectives = teachObjectives;
    }

    public String getEfficientleadInto() {
        return efficientleadInto;
    }

    public void setEfficientleadInto(String efficientleadInto) {
        this.efficientleadInto = efficientleadInto;
    }

    public String getEfficientSpeech() {
        return efficientSpeech;
    }

    public void setEfficientSpeech(String efficientSpeech) {
        this.efficientSpeech = efficientSpeech;
    }

    public String getEfficientPractise() {
        return efficientPractise;
    }

    public void setEfficientPractise(String efficientPractise) {
        this.efficientPractise = efficientPractise;
    }

    public String getBlackboardDesign() {
        return blackboardDesign;
    }

    public void setBlackboardDesign(String blackboardDesign) {
        this.blackboardDesign = blackboardDesign;
    }

    /**
     * Lists the fields from topicId through blackboardDesign in declaration order and quotes each
     * string field, so a null value prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "CreatePLesson{" +
                "topicId='" + topicId + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", classType='" + classType + '\'' +
                ", classHoue='" + classHoue + '\'' +
                ", prepare='" + prepare + '\'' +
                ", detailStatus=" + detailStatus +
                ", teachObjectives='" + teachObjectives + '\'' +
                ", efficientleadInto='" + efficientleadInto + '\'' +
                ", efficientSpeech='" + efficientSpeech + '\'' +
                ", efficientPractise='" + efficientPractise + '\'' +
                ", blackboardDesign='" + blackboardDesign + '\'' +
                '}';
    }
}
