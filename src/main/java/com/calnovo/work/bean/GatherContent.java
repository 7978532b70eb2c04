/*
 * Wraps one content string in a mutable holder; the no-argument constructor leaves it null until
 * setContent is called.
 */
package com.calnovo.work.bean;

/**
 * 整合页面编辑好的内容，用 EventBus 发回整合备课页面
 */
public class GatherContent {
    private String content;// 内容

    public GatherContent() {
    }

    public GatherContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
