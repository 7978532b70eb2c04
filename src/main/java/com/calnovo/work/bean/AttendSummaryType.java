/*
 * Holds one attendance summary category as sent by the server: its type id, label, count and
 * dates. There are only plain getters and setters, with no checks.
 */
package com.calnovo.work.bean;

/**
 * 考勤汇总的一类统计（迟到、早退、旷工、缺卡等）
 */
public class AttendSummaryType {
    private int keyId;// 统计类型id：2迟到 3早退 4旷工 5缺卡
    private String keyName;// 统计类型名称
    /**
     * 次数。按文字保存，读取方用 Integer.parseInt 转成数字，null 表示没有数据
     */
    private String keyCount;
    /**
     * 出现该情况的日期，多个日期用英文逗号分隔
     */
    private String keyDates;

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric text, so a caller has
     * to check for null before converting.
     */
    public String getKeyCount() {
        return keyCount;
    }

    public void setKeyCount(String keyCount) {
        this.keyCount = keyCount;
    }

    public String getKeyDates() {
        return keyDates;
    }

    public void setKeyDates(String keyDates) {
        this.keyDates = keyDates;
    }
}
