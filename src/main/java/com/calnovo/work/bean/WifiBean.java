/*
 * Describes one Wi-Fi network used for attendance: its id, SSID, BSSID, a state label and a signal
 * level held as text. compareTo turns the level into an int so that sorted lists put the strongest
 * network first.
 */
package com.calnovo.work.bean;

/**
 * 考勤Wi-Fi实体类；排序时信号强的在前
 */
public class WifiBean implements Comparable<WifiBean> {
    private int wifiId;// Wi-Fi id
    private String wifiName;// Wi-Fi名称（SSID）
    private String wifiMac;// Wi-Fi的 BSSID
    private String state;// 连接状态的文字
    private String level;// 信号强度

    public int getWifiId() {
        return wifiId;
    }

    public void setWifiId(int wifiId) {
        this.wifiId = wifiId;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * 按信号强度从强到弱排序；level 不是数字的排在最后。
     */
    @Override
    public int compareTo(WifiBean o) {
        // The arguments are swapped to sort in descending order. For levels "-40" and "-70", this
        // gives compare(-70, -40) < 0, so the -40 network comes first.
        return Integer.compare(levelValue(o.level), levelValue(level));
    }

    private static int levelValue(String level) {
        // Null and unparseable text both map to Integer.MIN_VALUE, so such entries sort last and
        // tie with each other; trim lets " -55 " parse, while "-55.5" does not.
        if (level == null) {
            return Integer.MIN_VALUE;
        }
        try {
            return Integer.parseInt(level.trim());
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }
}
