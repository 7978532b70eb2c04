/*
 * Holds one entry of a file tree as a plain mutable bean. Every field has a getter and a setter
 * that read or write it directly, with no checks, conversions or derived values. Each getter
 * therefore returns exactly what was last set, or the Java default: 0 for the ints and null for
 * the strings.
 */
package com.calnovo.work.bean;

/**
 * 文件夹/文件实体类
 */
public class Folder {
    private int fileId;// 文件（夹）id
    private int paterId;// 上级文件夹id
    /**
     * fileType is only an int, and nothing here checks its value, so callers must test it
     * themselves. An unset bean reads 0, which the rule above treats as a file, not a folder.
     */
    private int fileType;// 类型：1文件夹 其它为文件
    private int fileUse;// 用途：3我的文件夹 4共享
    private String fileName;// 名称
    private String filePath;// 文件相对路径
    private String suffix;// 文件后缀
    /**
     * The size is kept as text with its unit attached, so it cannot be compared or summed without
     * parsing.
     */
    private String fileSizeUnit;// 带单位的文件大小
    private int childCount;// 文件夹内的项数
    private String content;// 说明

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public int getPaterId() {
        return paterId;
    }

    public void setPaterId(int paterId) {
        this.paterId = paterId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getFileUse() {
        return fileUse;
    }

    public void setFileUse(int fileUse) {
        this.fileUse = fileUse;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getFileSizeUnit() {
        return fileSizeUnit;
    }

    public void setFileSizeUnit(String fileSizeUnit) {
        this.fileSizeUnit = fileSizeUnit;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
