/*
 * Describes one attendance schedule cycle: a named cycle plus, for each day from Monday to Sunday,
 * the id and name of that day's shift. Each day has its own pair of fields rather than an array,
 * so code that walks the week has to pick the getter by day. Every accessor just stores or returns
 * its value.
 */
package com.calnovo.work.bean;

/**
 * 考勤排班周期：周一到周日各自的班次
 */
public class WorkCycle {
    /**
     * cycleId identifies the whole cycle, while the day fields below hold shift ids, which are a
     * separate set of keys.
     */
    private int cycleId;// 排班周期id
    private String cycleName;// 排班周期名称
    /**
     * A day's id and name are set independently, so nothing keeps monShiftName in step with
     * monShiftId; changing one without the other leaves them out of step.
     */
    private int monShiftId;// 周一班次id
    private String monShiftName;// 周一班次名称
    private int tueShiftId;// 周二班次id
    private String tueShiftName;// 周二班次名称
    private int wedShiftId;// 周三班次id
    private String wedShiftName;// 周三班次名称
    /**
     * Thursday uses the prefix thur while the other days use three letters, so getThurShiftId is
     * the Thursday getter.
     */
    private int thurShiftId;// 周四班次id
    private String thurShiftName;// 周四班次名称
    private int friShiftId;// 周五班次id
    private String friShiftName;// 周五班次名称
    /**
     * An int left unset is 0, so a day whose shift was never filled in holds shift id 0 and a null
     * name.
     */
    private int satShiftId;// 周六班次id
    private String satShiftName;// 周六班次名称
    private int sunShiftId;// 周日班次id
    private String sunShiftName;// 周日班次名称

    public int getCycleId() {
        return cycleId;
    }

    public void setCycleId(int cycleId) {
        this.cycleId = cycleId;
    }

    public String getCycleName() {
        return cycleName;
    }

    public void setCycleName(String cycleName) {
        this.cycleName = cycleName;
    }

    public int getMonShiftId() {
        return monShiftId;
    }

    public void setMonShiftId(int monShiftId) {
        this.monShiftId = monShiftId;
    }

    public String getMonShiftName() {
        return monShiftName;
    }

    public void setMonShiftName(String monShiftName) {
        this.monShiftName = monShiftName;
    }

    public int getTueShiftId() {
        return tueShiftId;
    }

    public void setTueShiftId(int tueShiftId) {
        this.tueShiftId = tueShiftId;
    }

    public String getTueShiftName() {
        return tueShiftName;
    }

    public void setTueShiftName(String tueShiftName) {
        this.tueShiftName = tueShiftName;
    }

    public int getWedShiftId() {
        return wedShiftId;
    }

    public void setWedShiftId(int wedShiftId) {
        this.wedShiftId = wedShiftId;
    }

    public String getWedShiftName() {
        return wedShiftName;
    }

    public void setWedShiftName(String wedShiftName) {
        this.wedShiftName = wedShiftName;
    }

    public int getThurShiftId() {
        return thurShiftId;
    }

    public void setThurShiftId(int thurShiftId) {
        this.thurShiftId = thurShiftId;
    }

    public String getThurShiftName() {
        return thurShiftName;
    }

    public void setThurShiftName(String thurShiftName) {
        this.thurShiftName = thurShiftName;
    }

    public int getFriShiftId() {
        return friShiftId;
    }

    public void setFriShiftId(int friShiftId) {
        this.friShiftId = friShiftId;
    }

    public String getFriShiftName() {
        return friShiftName;
    }

    public void setFriShiftName(String friShiftName) {
        this.friShiftName = friShiftName;
    }

    public int getSatShiftId() {
        return satShiftId;
    }

    public void setSatShiftId(int satShiftId) {
        this.satShiftId = satShiftId;
    }

    public String getSatShiftName() {
        return satShiftName;
    }

    public void setSatShiftName(String satShiftName) {
        this.satShiftName = satShiftName;
    }

    public int getSunShiftId() {
        return sunShiftId;
    }

    public void setSunShiftId(int sunShiftId) {
        this.sunShiftId = sunShiftId;
    }

    public String getSunShiftName() {
        return sunShiftName;
    }

    public void setSunShiftName(String sunShiftName) {
        this.sunShiftName = sunShiftName;
    }
}
