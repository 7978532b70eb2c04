/*
 * Holds one new postil on prepared lesson content: the lesson detail and content block it belongs
 * to, the teacher, the marked text with its start and end positions, and the postil text. All
 * fields are plain values set by the full constructor or by setters.
 */
package com.calnovo.work.bean;

/**
 * 新建批注实体类
 */
public class CreatePostil {
    private int detailId;// 备课详情id
    private int contentId;// 备课内容id
    private int teacherId;// 批注老师id
    private int startIndex;// 批注文字的开始位置
    private int endIndex;// 批注文字的结束位置
    private String postilContent;// 被批注的文字
    private String postilDesc;// 批注内容

    public CreatePostil() {
    }

    /**
     * Values are stored as given with no range check, so keeping startIndex no greater than
     * endIndex is left to the caller.
     */
    public CreatePostil(int detailId, int contentId, int teacherId, int startIndex, int endIndex, String postilContent, String postilDesc) {
        this.detailId = detailId;
        this.contentId = contentId;
        this.teacherId = teacherId;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.postilContent = postilContent;
        this.postilDesc = postilDesc;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public String getPostilContent() {
        return postilContent;
    }

    public void setPostilContent(String postilContent) {
        this.postilContent = postilContent;
    }

    public String getPostilDesc() {
        return postilDesc;
    }

    public void setPostilDesc(String postilDesc) {
        this.postilDesc = postilDesc;
    }
}
