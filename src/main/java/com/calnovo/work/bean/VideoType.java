/*
 * Pairs a video category id with its name; both are set and read through plain accessors with no
 * checks.
 */
package com.calnovo.work.bean;

/**
 * 视频分类
 */
public class VideoType {
    private int typeId;// 分类id
    private String typeName;// 分类名称

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
