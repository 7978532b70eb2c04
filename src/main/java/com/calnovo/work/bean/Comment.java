/*
 * Models one discussion comment with its reply target: the author's id, name and head image, the
 * time and content, the id, user id and name of the reply, and int counts and flags such as
 * discussCount, discussLabel and selectStatus. The three-argument constructor fills only the
 * author name, time and content, leaving every int at 0 and the other strings null. toString shows
 * only the content.
 */
package com.calnovo.work.bean;

public class Comment {
    private String discussUserName;//发送者
    private String discussTime;//时间
    private String content;//内容
    /**
     * replyId, replyUserId and replyUserName stay at 0 or null unless their setters run, including
     * after the three-argument constructor.
     */
    private int replyId;
    private int replyUserId;
    private  String  replyUserName;
    private int discussCount;//评论数
    private int discussLabel;//评论标签
    private int discussUserId;
    private int discussId;
    /**
     * Kept as an int code; the class does not limit it to two values.
     */
    private int selectStatus;//是否计入成绩
    /**
     * Held as a string; the class neither loads nor checks it.
     */
    private String discussUserHead;

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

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

    public int getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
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

    public Comment() {
    }

    /**
     * Leaves discussId and discussUserId at 0, so a comment built this way has no ids until their
     * setters are called.
     */
    public Comment(String discussUserName, String discussTime, String content) {
        this.discussUserName = discussUserName;
        this.discussTime = discussTime;
        this.content = content;
    }

    @Override
    public String toString() {
        return "Comment{" +
                "content='" + content + '\'' +
                '}';
    }
}
