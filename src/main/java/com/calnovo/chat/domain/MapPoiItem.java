/*
 * Plain mutable holder for one place in a map picking list: coordinates, a name, an address line
 * and a selection flag. Fields start at 0, null and false until they are set, so an unset item
 * reads as unselected at latitude and longitude zero.
 */
package com.calnovo.chat.domain;

/**
 * 地图选点列表中的一个地点
 */
public class MapPoiItem {
    private double latitude;// 纬度
    private double longitude;// 经度
    private String title;// 地点名称
    private String snippet;// 详细地址
    private boolean select;// 是否选中

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
