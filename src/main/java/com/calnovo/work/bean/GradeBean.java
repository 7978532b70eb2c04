/*
 * Models a grade that holds a list of class entries, each with its own selection flag, plus two
 * flags for the grade itself. The accessors store and return values as they are. getClassList
 * returns the same list instance that was set, so edits to that list show up in this bean.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 年级及其班级实体类
 */
public class GradeBean {
    private String gradeName;// 年级名称
    private List<ClassListBean> classList;// 该年级的班级
    private boolean opening;// 是否展开（选中）
    private boolean childSelect;// 班级是否全选

    public GradeBean() {
    }

    /**
     * Sets only the name and the opening flag; classList stays null and childSelect stays false
     * until their setters run, so callers must allow for a null list.
     */
    public GradeBean(String gradeName, boolean opening) {
        this.gradeName = gradeName;
        this.opening = opening;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    public boolean isOpening() {
        return opening;
    }

    public void setOpening(boolean opening) {
        this.opening = opening;
    }

    public boolean isChildSelect() {
        return childSelect;
    }

    public void setChildSelect(boolean childSelect) {
        this.childSelect = childSelect;
    }

    /**
     * 一个班级
     */
    public static class ClassListBean {
        private int classNum;// 班级编号
        private String className;// 班级名称
        /**
         * select and the grade's childSelect are separate fields, and nothing here keeps
         * childSelect in step when a class's select changes.
         */
        private boolean select;// 是否选中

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
