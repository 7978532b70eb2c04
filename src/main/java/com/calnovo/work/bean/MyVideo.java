/*
 * Holds one video item's title, media and cover locations, publish time and play count, each
 * stored and returned unchanged by its accessors.
 */
package com.calnovo.work.bean;

/**
 * 视频资源实体类
 */
public class MyVideo {
    private String title;// 标题
    private String httpPath;// 视频地址
    private String picPath;// 封面图片地址
    private String createTime;// 发布时间
    /**
     * playCount is an int, so it tops out at 2147483647, and the setter accepts any value,
     * including negative ones.
     */
    private int playCount;// 播放次数

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHttpPath() {
        return httpPath;
    }

    public void setHttpPath(String httpPath) {
        this.httpPath = httpPath;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }
}
