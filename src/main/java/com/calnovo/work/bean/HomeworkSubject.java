/*
 * Pairs one class with one subject, plus a choose flag for a selection list. Each field is read
 * and written directly through plain accessors, with no checks.
 */
package com.calnovo.work.bean;

/**
 * 老师所教的班级科目实体类
 */
public class HomeworkSubject {
    private int classNum;// 班级编号
    private String className;// 班级名称
    private int subjectId;// 科目id
    private String subjectName;// 科目名称
    /**
     * choose starts false on a new instance and changes only through setChoose.
     */
    private boolean choose;// 是否选中

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
