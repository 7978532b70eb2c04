/*
 * Stand-in for the Alibaba cloud push SDK's com.alibaba.sdk.android.push.notification.CPushMessage,
 * written for this app from its calls: a pushed message (no notification shown), with its title
 * and content.
 */
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {

    private final String title;
    private final String content;

    public CPushMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "CPushMessage{title=" + title + ", content=" + content + "}";
    }
}
