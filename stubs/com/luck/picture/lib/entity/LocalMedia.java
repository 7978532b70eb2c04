/*
 * Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia, written for this app
 * from its calls: one picked image. A plain bean (no-arg constructor, getters and setters), since
 * the app stores List<LocalMedia> as JSON with fastjson.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Absolute path of the original file. */
    private String path;
    /** Path of the compressed copy (the original's path when it was kept as it is). */
    private String compressPath;
    /** Whether the compress step ran and compressPath is set. */
    private boolean compressed;
    /** Media kind, as PictureMimeType.ofImage(). */
    private int mimeType;
    /** MIME type of the file, e.g. "image/jpeg". */
    private String pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, int mimeType, String pictureType) {
        this.path = path;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    @Override
    public String toString() {
        return "LocalMedia{path=" + path + ", compressPath=" + compressPath + ", pictureType=" + pictureType + "}";
    }
}
