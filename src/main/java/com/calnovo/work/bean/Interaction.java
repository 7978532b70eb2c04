/*
 * Describes one interaction list entry: its ids, type, status, text and timestamps, the creator's
 * details, the comment and unread counts, and an optional list of attachments held in the nested
 * AppendixListBean. Every accessor reads or writes its field directly with no checks. The times
 * stay as the strings they were set to. The attachment list comes back as the same instance that
 * was set, or null if none was set.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 家校互动（讨论、活动、调查）列表项实体类
 */
public class Interaction {
    private int researchId;// 互动id
    /**
     * researchType is a bare int; the setter accepts values outside the listed ones, and an unset
     * bean reads 0.
     */
    private int researchType;// 类型：2讨论 3活动 4调查
    private int researchStatus;// 进行状态
    private String content;// 内容
    /**
     * createDate, endTime and lastUpdateTime are all held as text, so sorting or comparing them
     * requires the caller to parse them.
     */
    private String createDate;// 创建时间
    private String endTime;// 结束时间
    private String lastUpdateTime;// 最后更新时间
    private int createUserId;// 发起人id
    private String createUserName;// 发起人姓名
    private String headPortrait;// 发起人头像相对路径
    private int discussCount;// 评论数
    /**
     * unreadCount is stored apart from the other fields, and nothing in this bean updates it, so
     * it keeps whatever value was last set.
     */
    private int unreadCount;// 未读消息数，取自本地数据库
    private List<AppendixListBean> appendixList;// 附件

    public int getResearchId() {
        return researchId;
    }

    public void setResearchId(int researchId) {
        this.researchId = researchId;
    }

    public int getResearchType() {
        return researchType;
    }

    public void setResearchType(int researchType) {
        this.researchType = researchType;
    }

    public int getResearchStatus() {
        return researchStatus;
    }

    public void setResearchStatus(int researchStatus) {
        this.researchStatus = researchStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public List<AppendixListBean> getAppendixList() {
        return appendixList;
    }

    public void setAppendixList(List<AppendixListBean> appendixList) {
        this.appendixList = appendixList;
    }

    /**
     * 一个附件
     */
    public static class AppendixListBean {
        private String filePath;// 附件相对路径
        private String suffix;// 附件后缀，如 jpg、amr
        /**
         * fileLength is a whole number of seconds, so a 2.5-second clip can only be held as 2 or
         * 3; it stays 0 unless a setter supplies a value.
         */
        private int fileLength;// 语音附件的时长（秒）

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getSuffix() {
            return suffix;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public int getFileLength() {
            return fileLength;
        }

        public void setFileLength(int fileLength) {
            this.fileLength = fileLength;
        }
    }
}
