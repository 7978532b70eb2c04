/*
 * Holds one list row's icon id and title text. Both are given to the constructor and can be
 * changed afterwards through the setters.
 */
package com.calnovo.chat.domain;

/**
 * 功能简介:构造Ainmelistview的class类
 */

public class MeListViewItem {
    public MeListViewItem(int icon_id, String title){
        this.icon_id=icon_id;
        this.title=title;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public String getTitle() {
        return title;
    }

    private int icon_id;
    private String title;

}
