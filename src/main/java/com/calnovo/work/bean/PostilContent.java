/*
 * Pairs the text of a comment on a work log with a second descriptive string; it can be built
 * empty or with both values, and both stay mutable through setters.
 */
package com.calnovo.work.bean;

/**
 * 工作日志批语实体类
 */

public class PostilContent {
    private String postilContent;
    private String postilDesc;

    public PostilContent() {
    }

    public PostilContent(String postilContent, String postilDesc) {
        this.postilContent = postilContent;
        this.postilDesc = postilDesc;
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
