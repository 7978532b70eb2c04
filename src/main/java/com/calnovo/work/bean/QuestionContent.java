/*
 * Mutable holder for one option of a survey question: its label, its text and a local image path.
 * Any field may be null, since nothing here sets defaults.
 */
package com.calnovo.work.bean;

/**
 * 调查题目的一个选项
 */
public class QuestionContent {
    private String title;// 选项标号，如 A
    private String content;// 选项内容
    private String filePath;// 选项图片的本地路径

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

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
