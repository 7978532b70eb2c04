/*
 * Carries one week's work plan: a week label, a teacher id, a plan status code, an executor name
 * and the text for five separate areas. All of it is held in plain getters and setters that store
 * values without checks.
 */
package com.calnovo.work.bean;

public class WeekWork {

    /**
     * 计划周次
     */
    private String weekNum;
    /**
     * 老师工号
     */
    private int teacherId;
    /**
     * 工作计划实施状况：0--待执行 1--已上传 2--已提交 3--已驳回 4--已发布
     */
    private int planStatus;
    /**
     * 执行人姓名
     */
    private String executorName;

    /**
     * 园务会
     */
    private String headmasterContent;
    /**
     * 德育
     */
    private String moralityContent;
    /**
     * 教研
     */
    private String educationContent;
    /**
     * 总务处
     */
    private String generalAffairsContent;
    /**
     * 主任会
     */
    private String directorContent;

    /**
     * The week number is a String here, while WeekWorkDateItem and WeekWorkListBean store it as a
     * zero-based int, so comparing across them needs a conversion.
     */
    public String getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }

    /**
     * Returns 0 when never set, since the field is a primitive int.
     */
    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Returns the raw code. The setter accepts any int, so a value outside the documented 0 to 4
     * passes through unchanged.
     */
    public int getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    /**
     * Each of the five content getters returns its area's text as set, or null if it was never
     * set.
     */
    public String getHeadmasterContent() {
        return headmasterContent;
    }

    public void setHeadmasterContent(String headmasterContent) {
        this.headmasterContent = headmasterContent;
    }

    public String getMoralityContent() {
        return moralityContent;
    }

    public void setMoralityContent(String moralityContent) {
        this.moralityContent = moralityContent;
    }

    public String getEducationContent() {
        return educationContent;
    }

    public void setEducationContent(String educationContent) {
        this.educationContent = educationContent;
    }

    public String getGeneralAffairsContent() {
        return generalAffairsContent;
    }

    public void setGeneralAffairsContent(String generalAffairsContent) {
        this.generalAffairsContent = generalAffairsContent;
    }

    public String getDirectorContent() {
        return directorContent;
    }

    public void setDirectorContent(String directorContent) {
        this.directorContent = directorContent;
    }
}
