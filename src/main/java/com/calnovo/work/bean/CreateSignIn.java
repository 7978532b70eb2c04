/*
 * Holds the data for one attendance sign-in: the attendance setting id, the date and time as
 * strings, int codes for type, state and exterior attendance, the site and wifi ids, longitude and
 * latitude as doubles, an address, a note and a comma-separated list of image file paths. Fields
 * are only stored and returned; nothing here checks the coordinates or parses the date and time.
 */
package com.calnovo.work.bean;

public class CreateSignIn {

    private int axisId;//考勤设置ID
    private String address;
    private String attendDate;
    private String attendTime;
    /**
     * attendType, attendState and exteriorAttend are int codes kept as given; the class defines
     * none of their allowed values.
     */
    private int attendType;
    private int attendState;
    private int exteriorAttend;
    /**
     * siteId and wifiId default to 0 when unset, and the class cannot tell 0 apart from a value
     * that was never set.
     */
    private int siteId;
    private String attendDesc;//考勤备注
    /**
     * The coordinates are doubles that default to 0.0, so a sign-in made without them reads as
     * 0.0, 0.0 rather than as empty.
     */
    private double attendLng;
    private double attendLat;
    private int wifiId;
    private String filePath;//文件路径：多张图片英文逗号分隔

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAttendDesc() {
        return attendDesc;
    }

    public void setAttendDesc(String attendDesc) {
        this.attendDesc = attendDesc;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getAxisId() {
        return axisId;
    }

    public void setAxisId(int axisId) {
        this.axisId = axisId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getWifiId() {
        return wifiId;
    }

    public void setWifiId(int wifiId) {
        this.wifiId = wifiId;
    }

    public String getAttendDate() {
        return attendDate;
    }

    public void setAttendDate(String attendDate) {
        this.attendDate = attendDate;
    }

    public String getAttendTime() {
        return attendTime;
    }

    public void setAttendTime(String attendTime) {
        this.attendTime = attendTime;
    }

    public double getAttendLng() {
        return attendLng;
    }

    public void setAttendLng(double attendLng) {
        this.attendLng = attendLng;
    }

    public double getAttendLat() {
        return attendLat;
    }

    public void setAttendLat(double attendLat) {
        this.attendLat = attendLat;
    }

    public int getAttendType() {
        return attendType;
    }

    public void setAttendType(int attendType) {
        this.attendType = attendType;
    }

    public int getAttendState() {
        return attendState;
    }

    public void setAttendState(int attendState) {
        this.attendState = attendState;
    }

    public int getExteriorAttend() {
        return exteriorAttend;
    }

    public void setExteriorAttend(int exteriorAttend) {
        this.exteriorAttend = exteriorAttend;
    }

    /**
     * Prints the ids, date, time, codes and coordinates; the doubles use Java's default form, for
     * example 0.0 when unset.
     */
    @Override
    public String toString() {
        return "CreateSignIn{" +
                "axisId=" + axisId +
                ", attendDate='" + attendDate + '\'' +
                ", attendTime='" + attendTime + '\'' +
                ", attendType=" + attendType +
                ", attendState=" + attendState +
                ", exteriorAttend=" + exteriorAttend +
                ", siteId=" + siteId +
                ", attendLng=" + attendLng +
                ", attendLat=" + attendLat +
                ", wifiId=" + wifiId +
                '}';
    }
}
