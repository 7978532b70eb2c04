/*
 * Mutable pair of a title and its text, forming one section of a lesson-preparation preview; the
 * two-argument constructor fills both, and the empty one leaves both null.
 */
package com.calnovo.work.bean;

/**
 * 备课预览中的一段：标题和内容
 */
public class PreviewContent {
    private String title;// 标题
    private String content;// 内容

    public PreviewContent() {
    }

    public PreviewContent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
