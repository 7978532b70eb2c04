/*
 * Describes one place where attendance may be recorded: a name, an address, coordinates as text
 * and the radius in meters within which signing in is allowed.
 */
package com.calnovo.work.bean;

/**
 * 考勤地点实体类
 */
public class WorkLocation {
    private int siteId;// 地点id
    private String siteName;// 地点名称
    private String address;// 详细地址
    /**
     * Longitude and latitude stay as text, so any distance check must parse them, and a
     * non-numeric value is stored as given.
     */
    private String siteLng;// 经度（文字）
    private String siteLat;// 纬度（文字）
    private int availableIn;// 在范围内多少米能打卡

    public WorkLocation() {
    }

    /**
     * Takes longitude before latitude and leaves siteId at 0, so an object built here has no id
     * until setSiteId is called.
     */
    public WorkLocation(String siteName, String address, String siteLng, String siteLat, int availableIn) {
        this.siteName = siteName;
        this.address = address;
        this.siteLng = siteLng;
        this.siteLat = siteLat;
        this.availableIn = availableIn;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSiteLng() {
        return siteLng;
    }

    public void setSiteLng(String siteLng) {
        this.siteLng = siteLng;
    }

    public String getSiteLat() {
        return siteLat;
    }

    public void setSiteLat(String siteLat) {
        this.siteLat = siteLat;
    }

    public int getAvailableIn() {
        return availableIn;
    }

    public void setAvailableIn(int availableIn) {
        this.availableIn = availableIn;
    }
}
