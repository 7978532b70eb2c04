/*
 * Mutable data holder for one praise or reward notice, used for both teacher and student rewards.
 * targetType decides which fields carry meaning: for type 1, targetId and score apply; for type 2,
 * appellation and honour apply. content, inscribe, createUserId and createTime are shared by both
 * types. No code here enforces that split, so unused fields keep their defaults, 0 or null.
 */
package com.calnovo.work.bean;

/**
 * 表扬（奖励）实体类
 */
public class Praise {
    private int praisesId;// 表扬id
    /**
     * Stored as a bare int with no check, so a value such as 0 falls under neither of the two
     * described kinds.
     */
    private int targetType;// 类型（1：教师奖励；2：学生奖励）
    private int targetId;// 被表扬老师的id（教师奖励）
    private int score;// 奖励分数（教师奖励）
    private String appellation;// 被表扬人的称呼（学生奖励）
    private String honour;// 荣誉（学生奖励）
    private String content;// 表扬内容
    private String inscribe;// 落款
    private int createUserId;// 发布人id
    /**
     * Kept as text rather than a date type, so ordering notices by time means parsing it; in this
     * fixed-width pattern, plain string comparison orders values the same way time does.
     */
    private String createTime;// 发布时间 yyyy-MM-dd HH:mm:ss

    public int getPraisesId() {
        return praisesId;
    }

    public void setPraisesId(int praisesId) {
        this.praisesId = praisesId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getAppellation() {
        return appellation;
    }

    public void setAppellation(String appellation) {
        this.appellation = appellation;
    }

    public String getHonour() {
        return honour;
    }

    public void setHonour(String honour) {
        this.honour = honour;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInscribe() {
        return inscribe;
    }

    public void setInscribe(String inscribe) {
        this.inscribe = inscribe;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, so a null appellation prints
        // as appellation='null'.
        return "Praise{" +
                "praisesId=" + praisesId +
                ", targetType=" + targetType +
                ", targetId=" + targetId +
                ", score=" + score +
                ", appellation='" + appellation + '\'' +
                ", honour='" + honour + '\'' +
                ", content='" + content + '\'' +
                ", inscribe='" + inscribe + '\'' +
                ", createUserId=" + createUserId +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
