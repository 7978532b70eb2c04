/*
 * Groups one term's award results for a grade: the grade and term number as strings and three
 * lists of class entries, one for each of first, second and third prize. Each entry is a
 * CiviliTermBean carrying an award count, a teacher name and a class name, all held as strings.
 * The lists are null until set and are returned as the same objects that were stored.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 文明班级 分学期数据实体类
 */

public class CivilizationClassTerm {
    private String groupName;//年级
    private String termNum;// 学期号
    private List<CiviliTermBean> firstPrizeList;
    private List<CiviliTermBean> secondPrizeList;
    private List<CiviliTermBean> thirdPrizeList;
    /**
     * Package-private with no accessor in this class, so only code in the same package can read or
     * change it; it starts false.
     */
    boolean isShowAll  = false;


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTermNum() {
        return termNum;
    }

    public void setTermNum(String termNum) {
        this.termNum = termNum;
    }

    public List<CiviliTermBean> getFirstPrizeList() {
        return firstPrizeList;
    }

    public void setFirstPrizeList(List<CiviliTermBean> firstPrizeList) {
        this.firstPrizeList = firstPrizeList;
    }

    public List<CiviliTermBean> getSecondPrizeList() {
        return secondPrizeList;
    }

    public void setSecondPrizeList(List<CiviliTermBean> secondPrizeList) {
        this.secondPrizeList = secondPrizeList;
    }

    public List<CiviliTermBean> getThirdPrizeList() {
        return thirdPrizeList;
    }

    public void setThirdPrizeList(List<CiviliTermBean> thirdPrizeList) {
        this.thirdPrizeList = thirdPrizeList;
    }

    public static class CiviliTermBean {
        /**
         * These fields are public as well as having accessors, so callers can bypass the setters.
         * awardsCount is a String, so numeric sorting or sums need it parsed first.
         */
        public String awardsCount;//个人获奖次数
        public String teacherName;//老师名字
        public String className;//班级名字

        public String getAwardsCount() {
            return awardsCount;
        }

        public void setAwardsCount(String awardsCount) {
            this.awardsCount = awardsCount;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
