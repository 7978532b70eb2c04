/*
 * Stand-in for PictureSelector's com.luck.picture.lib.PictureSelector (gallery / camera picker),
 * written for this app from its calls. A gallery or camera is a device here, so no picker screen
 * opens: PictureSelectionModel.forResult hands the calling activity the images found in the
 * folder named by the Java system property "standin.pictures.dir", through its onActivityResult,
 * where obtainMultipleResult reads them back.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** Intent extra holding the picked images (an ArrayList of LocalMedia). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    /** A selector whose result goes to the given activity's onActivityResult. */
    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Starts a pick of the given media kind (PictureMimeType.ofImage()); the options are set on
     * the returned model and forResult ends it.
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    /**
     * Full-screen preview of the picked images from the given position. The viewer is a device
     * screen that this stand-in does not have, so nothing opens; the call is only logged.
     */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        Log.i(TAG, "externalPicturePreview(" + position + ", " + (medias == null ? 0 : medias.size())
                + " images): no image viewer here, nothing opened");
    }

    /** The images a pick delivered in onActivityResult's data (empty when there are none). */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            Serializable extra = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
            if (extra instanceof List) {
                result.addAll((List<LocalMedia>) extra);
            }
        }
        return result;
    }

    Activity getActivity() {
        return activity;
    }
}
