/*
 * Mutable pair of a classroom-type id and its display name for shared classes, read and written
 * only through getters and setters.
 */
package com.calnovo.work.bean;

/**
 * 分享课堂的课堂类型
 */
public class ShareClassTitle {
    private int themeId;// 课堂类型id
    private String content;// 课堂类型名称

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
