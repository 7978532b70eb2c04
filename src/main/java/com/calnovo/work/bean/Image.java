/*
 * Holds one image file path; the no-argument constructor leaves path null until setPath is called.
 */
package com.calnovo.work.bean;

/**
 * 本机的一张图片
 */
public class Image {
    private String path;// 图片文件路径

    public Image() {
    }

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
