/*
 * Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType, written for this
 * app from its calls: the media kind handed to openGallery.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Media kind "images" (the only one the app opens the gallery with). */
    public static int ofImage() {
        return 1;
    }
}
