/*
 * Holds one app version description: a numeric code, a display name, release notes, the package
 * location and a flag saying whether updating is required.
 */
package com.calnovo.work.bean;

/**
 * 应用版本信息
 */
public class UpdateInfoBean {
    private int versionCode;// 版本号
    private String versionNum;// 版本名称
    private String versionDesc;// 更新说明
    private String versionPath;// 安装包地址
    /**
     * An unset field is 0, so an object whose flag never arrived reads as an optional update.
     */
    private int isMust;// 是否强制更新：0否

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public void setVersionPath(String versionPath) {
        this.versionPath = versionPath;
    }

    public int getIsMust() {
        return isMust;
    }

    public void setIsMust(int isMust) {
        this.isMust = isMust;
    }
}
