/*
 * Holds everything needed to send one discussion comment while the public key is still being
 * fetched: the target post, the author, the comment being replied to, the text and optional
 * images. Fields are filled by the full constructor or by setters and read back when sending.
 */
package com.calnovo.work.bean;

import java.util.List;

/**
 * 等待公钥、准备加密发表的一条评论
 * （对应 RequestUtils.createComment 带公钥的参数）
 */
public class CreateComment {
    private int talkId;// 研讨帖子id
    private int userId;// 评论人id
    private int commentId;// 回复的评论id，不是回复时为 -1
    private String commentData;// 评论内容
    private List<String> imgPaths;// 图片路径，没有图片时为 null
    private int isImg;// -1：不带图片 1：带图片

    public CreateComment() {
    }

    /**
     * Arguments map one to one onto fields. A top-level comment passes commentId -1, and a comment
     * without pictures passes isImg -1 with imgPaths null.
     */
    public CreateComment(int talkId, int userId, int commentId, String commentData, List<String> imgPaths, int isImg) {
        this.talkId = talkId;
        this.userId = userId;
        this.commentId = commentId;
        this.commentData = commentData;
        this.imgPaths = imgPaths;
        this.isImg = isImg;
    }

    public int getTalkId() {
        return talkId;
    }

    public void setTalkId(int talkId) {
        this.talkId = talkId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public String getCommentData() {
        return commentData;
    }

    public void setCommentData(String commentData) {
        this.commentData = commentData;
    }

    public List<String> getImgPaths() {
        return imgPaths;
    }

    public void setImgPaths(List<String> imgPaths) {
        this.imgPaths = imgPaths;
    }

    public int getIsImg() {
        return isImg;
    }

    public void setIsImg(int isImg) {
        this.isImg = isImg;
    }
}
