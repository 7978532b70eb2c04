/*
 * Pairs an icon id with a title for one list row; both are given to the constructor and can be
 * replaced later through the setters.
 */
package com.calnovo.chat.domain;

/**
 * 功能简介:构造Ainmelistview的class类
 */

public class ManageItem {
    public ManageItem(int icon_Id, String title){
        this.icon_Id=icon_Id;
        this.title=title;
    }

    public void setIcon_Id(int icon_Id) {
        this.icon_Id = icon_Id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon_Id() {
        return icon_Id;
    }

    public String getTitle() {
        return title;
    }

    private int icon_Id;
    private String title;

}
