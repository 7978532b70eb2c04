/*
 * Mutable holder pairing a grade's numeric id with its display name for the lesson-preparation
 * topic list, with only getters and setters.
 */
package com.calnovo.work.bean;

/**
 * 备课课题列表中的一个年级
 */
public class PLessonGradle {
    private int gradeId;// 年级id
    private String gradeName;// 年级名称

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
