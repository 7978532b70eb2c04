/*
 * Pairs an int class number with a userIds string that holds several ids separated by commas, and
 * prints both in toString.
 */
package com.calnovo.work.bean;

public class ClassJson {
    private int classNum;
    private String userIds;//逗号分隔以号多选

    /**
     * userIds is printed exactly as stored; splitting it into single ids is left to callers.
     */
    @Override
    public String toString() {
        return "ClassJson{" +
                "classNum=" + classNum +
                ", userIds='" + userIds + '\'' +
                '}';
    }

    public ClassJson() {
    }

    public ClassJson(int classNum, String userIds) {
        this.classNum = classNum;
        this.userIds = userIds;
    }

    public int getClassNum() {
        return classNum;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }
}
