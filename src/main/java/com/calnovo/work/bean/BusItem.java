/*
 * One entry in the header of the school bus page, with a name, an icon resource and a selected
 * flag. The two-argument constructor leaves select false, so the current item is marked through
 * setSelect or the three-argument constructor.
 */
package com.calnovo.work.bean;

/**
 * 校车页面顶部的一个功能项：名称、图标以及是否选中
 */
public class BusItem {
    private String itemName;// 功能名称
    private int picId;// 图标资源id
    private boolean select;// 是否为当前选中项

    public BusItem() {
    }

    public BusItem(String itemName, int picId) {
        this.itemName = itemName;
        this.picId = picId;
    }

    public BusItem(String itemName, int picId, boolean select) {
        this.itemName = itemName;
        this.picId = picId;
        this.select = select;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
