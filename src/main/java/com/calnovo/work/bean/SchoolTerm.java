/*
 * Identifies a school term by school-year id, term id and display name, plus an optional nickname.
 */
package com.calnovo.work.bean;

/**
 * 学期实体类
 */

public class SchoolTerm {

    /**
     * schoolYearId : 1
     * termId : 2
     * tremName : 第二学期
     */

    private int schoolYearId;
    private int termId;
    private String tremName;
    /**
     * Neither constructor sets this field, so it stays null unless setTremNick is called.
     */
    private String tremNick;

    public SchoolTerm() {
    }

    public SchoolTerm(int schoolYearId, int termId, String tremName) {
        this.schoolYearId = schoolYearId;
        this.termId = termId;
        this.tremName = tremName;
    }

    public int getSchoolYearId() {
        return schoolYearId;
    }

    public void setSchoolYearId(int schoolYearId) {
        this.schoolYearId = schoolYearId;
    }

    public int getTermId() {
        return termId;
    }

    public void setTermId(int termId) {
        this.termId = termId;
    }

    public String getTremName() {
        return tremName;
    }

    public void setTremName(String tremName) {
        this.tremName = tremName;
    }

    public String getTremNick() {
        return tremNick;
    }

    public void setTremNick(String tremNick) {
        this.tremNick = tremNick;
    }
}
