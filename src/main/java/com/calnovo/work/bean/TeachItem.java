/*
 * Describes one entry on the teaching page: a label, an icon resource id and an open flag. It is
 * filled either through the three-argument constructor or through setters after the empty one.
 */
package com.calnovo.work.bean;

/**
 * 教学页面的一个功能项：名称、图标以及是否开放
 */
public class TeachItem {
    private String name;// 名称
    private int imgId;// 图标资源id
    private boolean open;// 是否开放

    public TeachItem() {
    }

    public TeachItem(String name, int imgId, boolean open) {
        this.name = name;
        this.imgId = imgId;
        this.open = open;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
