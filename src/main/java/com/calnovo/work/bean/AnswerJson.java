/*
 * Holds one answer string paired with the int examineId it belongs to; build it empty and fill it
 * through the setters, or pass both values to the two-argument constructor.
 */
package com.calnovo.work.bean;

public class AnswerJson {
    private int examineId;
    private String answer;

    public AnswerJson() {
    }

    public AnswerJson(int examineId, String answer) {
        this.examineId = examineId;
        this.answer = answer;
    }

    public int getExamineId() {
        return examineId;
    }

    public void setExamineId(int examineId) {
        this.examineId = examineId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
