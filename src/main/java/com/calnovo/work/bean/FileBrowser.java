/*
 * Holds one entry of a file listing: a display name, a path, whether the entry is a folder,
 * whether it is selected, and a last-modified value. The fields are package-private and mutable,
 * so code in the same package can change them directly as well as through the accessors.
 */
package com.calnovo.work.bean;

/**
 * 文件浏览器实体类
 */
public class FileBrowser {


    String fileName;//文件名
    /**
     * getFilemPath/setFilemPath and getFilePath/setFilePath both read and write this one field, so
     * each pair sees the other's changes.
     */
    String filemPath;
    boolean isSelect;
    boolean isFolder;
    /**
     * Stays 0 unless the five-argument constructor or setLastModified fills it.
     */
    long lastModified;

    public FileBrowser() {
    }

    public FileBrowser(String fileName, String filemPath, boolean isSelect, boolean isFolder) {
        this.fileName = fileName;
        this.filemPath = filemPath;
        this.isSelect = isSelect;
        this.isFolder = isFolder;
    }

    public FileBrowser(String fileName, String filemPath, boolean isSelect, boolean isFolder,long lastModified) {
        this.fileName = fileName;
        this.filemPath = filemPath;
        this.isSelect = isSelect;
        this.isFolder = isFolder;
        this.lastModified = lastModified;
    }

    public String getFilemPath() {
        return filemPath;
    }

    public void setFilemPath(String filemPath) {
        this.filemPath = filemPath;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filemPath;
    }

    public void setFilePath(String filemPath) {
        this.filemPath = filemPath;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public void setFolder(boolean isFolder) {
        this.isFolder = isFolder;
    }
}
