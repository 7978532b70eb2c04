/*
 * Represents one comment: its author, time and text, the reply target, the like count and flag, a
 * selection state, and attachments held in the nested AppendixListBean. ChildListBean extends this
 * class without adding anything, so replies carry the same fields. ScoreListBean is a separate
 * holder for one teacher's score. All accessors read and write fields directly, and toString
 * builds a one-line text of the scalar fields.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 互动/研讨的一条评论实体类
 */
public class InteractionDetail {
    private int discussId;// 评论id
    private int discussUserId;// 评论人id
    private String discussUserName;// 评论人姓名
    private String discussUserHead;// 评论人头像相对路径
    /**
     * discussTime is kept as text exactly as set, so sorting comments by time requires parsing.
     */
    private String discussTime;// 评论时间
    private String content;// 评论内容
    /**
     * replyId and replyUserName are set independently, and nothing here ties a nonzero replyId to
     * a non-null replyUserName, so a reader should test replyId first.
     */
    private int replyId;// 回复的评论id，0 表示不是回复
    private String replyUserName;// 被回复人姓名
    private int discussCount;// 点赞数
    /**
     * discussLabel holds 1 or 0 by convention only; the setter accepts any int.
     */
    private int discussLabel;// 本人是否已点赞：1是 0否
    /**
     * A new instance starts at 0, which is none of the three listed states, so selectStatus must
     * be set before it is read as a choice.
     */
    private int selectStatus;// 整合时的选择状态：1不可选 2未选 3已选
    private List<AppendixListBean> appendixList;// 附件（图片或语音）

    public int getDiscussId() {
        return discussId;
    }

    public void setDiscussId(int discussId) {
        this.discussId = discussId;
    }

    public int getDiscussUserId() {
        return discussUserId;
    }

    public void setDiscussUserId(int discussUserId) {
        this.discussUserId = discussUserId;
    }

    public String getDiscussUserName() {
        return discussUserName;
    }

    public void setDiscussUserName(String discussUserName) {
        this.discussUserName = discussUserName;
    }

    public String getDiscussUserHead() {
        return discussUserHead;
    }

    public void setDiscussUserHead(String discussUserHead) {
        this.discussUserHead = discussUserHead;
    }

    public String getDiscussTime() {
        return discussTime;
    }

    public void setDiscussTime(String discussTime) {
        this.discussTime = discussTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public int getDiscussLabel() {
        return discussLabel;
    }

    public void setDiscussLabel(int discussLabel) {
        this.discussLabel = discussLabel;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    public List<AppendixListBean> getAppendixList() {
        return appendixList;
    }

    public void setAppendixList(List<AppendixListBean> appendixList) {
        this.appendixList = appendixList;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so a null one prints as 'null'.
        // appendixList is left out, so two comments with different attachments can print the same
        // text.
        return "InteractionDetail{" +
                "discussId=" + discussId +
                ", discussUserId=" + discussUserId +
                ", discussUserName='" + discussUserName + '\'' +
                ", discussUserHead='" + discussUserHead + '\'' +
                ", discussTime='" + discussTime + '\'' +
                ", content='" + content + '\'' +
                ", replyId=" + replyId +
                ", replyUserName='" + replyUserName + '\'' +
                ", discussCount=" + discussCount +
                ", discussLabel=" + discussLabel +
                ", selectStatus=" + selectStatus +
                '}';
    }

    /**
     * 评论的一个附件
     */
    public static class AppendixListBean {
        private String filePath;// 附件相对路径
        private String suffix;// 附件后缀，如 jpg、amr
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

    /**
     * 评论下的一条回复：字段与评论相同（回复id、回复人、时间、内容、被回复人）
     */
    public static class ChildListBean extends InteractionDetail {
    }

    /**
     * 一位老师给出的评分
     */
    public static class ScoreListBean {
        /**
         * userId, teacherName and headPortrait are stored side by side, with no check that they
         * belong together.
         */
        private int userId;// 评分老师id
        private String teacherName;// 评分老师姓名
        private String headPortrait;// 评分老师头像相对路径
        /**
         * Because 0 marks an unscored entry and is also the int default, a freshly built
         * ScoreListBean reads as unscored until setThemeScore gives it a nonzero value.
         */
        private int themeScore;// 分数，0 表示未评分

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public int getThemeScore() {
            return themeScore;
        }

        public void setThemeScore(int themeScore) {
            this.themeScore = themeScore;
        }
    }
}
