/*
 * Mutable data holder for one on-duty patrol record: who wrote it, where, the text, the pictures
 * and the score changes per class. A record carries any number of nested ScoreListBean entries,
 * one per class, through scoreList. No method here computes or validates anything, so callers own
 * the meaning of every value.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 值日（校外值勤）记录实体类
 */
public class OndutyRecord {
    private int recordId;// 记录id
    private int userId;// 记录人id
    private String userName;// 记录人姓名
    private String headPortrait;// 记录人头像相对路径
    private String typeName;// 值日地点
    private String content;// 值日记录
    /**
     * All picture paths share this one string, so a caller needing separate paths must split on
     * the comma, and a path that itself contains a comma cannot be stored.
     */
    private String picList;// 图片相对路径，英文逗号分隔
    private String checkTime;// 记录时间
    /**
     * Left null until setScoreList is called; the getter returns this same list object, so changes
     * made through it reach this record.
     */
    private List<ScoreListBean> scoreList;// 班级加扣分

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicList() {
        return picList;
    }

    public void setPicList(String picList) {
        this.picList = picList;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public List<ScoreListBean> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<ScoreListBean> scoreList) {
        this.scoreList = scoreList;
    }

    /**
     * 一个班级的加扣分
     */
    public static class ScoreListBean {
        private int classNum;// 班级编号
        private String className;// 班级名称
        /**
         * The direction of a change is kept here, apart from checkScore; nothing in this class
         * ties the two together or checks that only 1 or 2 is stored.
         */
        private int scoreType;// 1加分 2扣分
        private int checkScore;// 分数

        public ScoreListBean() {
        }

        /**
         * Argument order differs from field order: className comes last, after the three ints, so
         * a call reads (classNum, scoreType, checkScore, className).
         */
        public ScoreListBean(int classNum, int scoreType, int checkScore, String className) {
            this.classNum = classNum;
            this.scoreType = scoreType;
            this.checkScore = checkScore;
            this.className = className;
        }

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

        public int getScoreType() {
            return scoreType;
        }

        public void setScoreType(int scoreType) {
            this.scoreType = scoreType;
        }

        public int getCheckScore() {
            return checkScore;
        }

        public void setCheckScore(int checkScore) {
            this.checkScore = checkScore;
        }
    }
}
