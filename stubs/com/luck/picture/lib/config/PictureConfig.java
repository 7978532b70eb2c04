/*
 * Stand-in for PictureSelector's com.luck.picture.lib.config.PictureConfig (picker constants),
 * written for this app from its calls: the request code the picker answers under and the
 * selection modes.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code the screens pass to forResult and look for in onActivityResult. */
    public static final int CHOOSE_REQUEST = 188;

    /** One image at a time. */
    public static final int SINGLE = 1;

    /** Several images (the app also passes the bare value 2). */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
