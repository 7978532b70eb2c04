/*
 * Holds one item of a weekly work plan: who proposed it, the text, who carries it out and whether
 * the current user may edit it. Each value sits in a plain field with a getter and setter.
 */
package com.calnovo.work.bean;

/**
 * 周工作计划的一项内容
 */
public class WeekWorkContent {
    private int contentId;// 内容id，修改后提交时据此找到该项
    private String proposer;// 提案人
    private String content;// 工作计划内容
    private String executorName;// 执行人
    /**
     * The default of 0 means no rights, so an item whose flag was never set is read-only.
     */
    private int hasAuthority;// 权限 0无权限 1可编辑

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    public int getHasAuthority() {
        return hasAuthority;
    }

    public void setHasAuthority(int hasAuthority) {
        this.hasAuthority = hasAuthority;
    }
}
