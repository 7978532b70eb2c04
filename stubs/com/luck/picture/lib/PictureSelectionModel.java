/*
 * Stand-in for PictureSelector's com.luck.picture.lib.PictureSelectionModel (the picker's options),
 * written for this app from its calls. There is no picker screen here: forResult takes the image
 * files (jpg, jpeg, png; gif only with isGif(true)) of the folder named by the Java system property
 * "standin.pictures.dir", sorted by name, as the pick, and delivers them the way Android delivers
 * a picker's result: a call of the activity's onActivityResult(requestCode, RESULT_OK, data),
 * posted to the main looper. The images given with selectionMedia come first and are not picked
 * again; the whole selection holds at most maxSelectNum images (1 in SINGLE mode). With no such
 * folder, or no image or fewer than minSelectNum, the pick ends as a back press would: RESULT_CANCELED
 * with no data.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class PictureSelectionModel {

    private static final String TAG = "PictureSelector";

    /** Java system property naming the folder whose images stand in for the gallery. */
    public static final String PICTURES_DIR_PROPERTY = "standin.pictures.dir";

    /** Longest side, in pixels, of a compressed copy. */
    private static final int COMPRESS_MAX_SIDE = 1600;
    private static final int COMPRESS_QUALITY = 60;

    private final PictureSelector selector;
    private final int chooseMode;
    private int themeStyleId;
    private int maxSelectNum = 9;
    private int minSelectNum = 0;
    private int imageSpanCount = 4;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean previewImage;
    private boolean previewVideo;
    private boolean enablePreviewAudio;
    private boolean isCamera;
    private boolean zoomAnim;
    private boolean enableCrop;
    private boolean compress;
    private boolean synOrAsy = true;
    private int overrideWidth;
    private int overrideHeight;
    private boolean isGif;
    private boolean freeStyleCropEnabled;
    private int minimumCompressSize;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    /** Style of the picker screen (kept; there is no picker screen here). */
    public PictureSelectionModel theme(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /** Most images the selection may hold. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Fewest images the selection must hold to be confirmed. */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    /** Images per row on the picker screen (kept; no screen here). */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    /** PictureConfig.SINGLE or PictureConfig.MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** Preview of images on the picker screen (kept; no screen here). */
    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    /** Preview of videos on the picker screen (kept; no screen here). */
    public PictureSelectionModel previewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    /** Playing audio on the picker screen (kept; no screen here). */
    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        this.enablePreviewAudio = enablePreviewAudio;
        return this;
    }

    /** Camera button on the picker screen (kept; a camera is a device, none here). */
    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    /** Zoom effect on the picker screen (kept; no screen here). */
    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    /** Cropping after the pick, done by hand on a crop screen (kept; no screen here). */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    /** Whether each picked image gets a compressed copy (LocalMedia.getCompressPath). */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Synchronous or asynchronous compression (kept; here it always runs before the result). */
    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        this.synOrAsy = synOrAsy;
        return this;
    }

    /** Thumbnail size on the picker screen (kept; no screen here). */
    public PictureSelectionModel glideOverride(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    /** Whether gif images may be picked. */
    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    /** Draggable crop frame (kept; no crop screen here). */
    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        this.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    /** Images up to this size in KB are not compressed; their compress path is the original. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    /** Images already selected: they start the selection and are not picked again. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectionMedia);
        return this;
    }

    /**
     * Ends the pick: the selection reaches the activity's onActivityResult under requestCode,
     * posted to the main looper as the return from a picker screen would be.
     */
    public void forResult(final int requestCode) {
        final Activity activity = selector.getActivity();
        if (activity == null) {
            return;
        }
        // Posted whatever state the activity is in, so onActivityResult can run while it is paused
        // or stopped. Android delivers a picker's result just before the activity resumes.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A destroyed activity gets nothing. Android would deliver the result to the
                // activity recreated in its place.
                if (activity.isDestroyed()) {
                    return;
                }
                List<LocalMedia> picked = pick(activity);
                if (picked == null) {
                    deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
                } else {
                    Intent data = new Intent();
                    data.putExtra(PictureSelector.EXTRA_RESULT_SELECTION, new ArrayList<>(picked));
                    deliver(activity, requestCode, Activity.RESULT_OK, data);
                }
            }
        });
    }

    /** The selection, or null when the pick is cancelled. */
    private List<LocalMedia> pick(Context context) {
        String dirName = System.getProperty(PICTURES_DIR_PROPERTY);
        File dir = dirName == null ? null : new File(dirName);
        if (dir == null || !dir.isDirectory()) {
            Log.i(TAG, "no gallery folder (" + PICTURES_DIR_PROPERTY + "=" + dirName + "): pick cancelled");
            return null;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return a.getName().compareTo(b.getName());
            }
        });

        boolean single = selectionMode == PictureConfig.SINGLE;
        int max = single ? 1 : maxSelectNum;
        List<LocalMedia> result = new ArrayList<>();
        Set<String> given = new HashSet<>();
        for (LocalMedia media : selectionMedia) {
            if (media == null || media.getPath() == null) {
                continue;
            }
            given.add(new File(media.getPath()).getAbsolutePath());
            if (!single && result.size() < max) {
                result.add(media);
            }
        }
        for (File file : files) {
            if (result.size() >= max) {
                break;
            }
            String type = pictureType(file);
            if (type == null || given.contains(file.getAbsolutePath())) {
                continue;
            }
            LocalMedia media = new LocalMedia(file.getAbsolutePath(), chooseMode, type);
            if (compress) {
                compress(context, media, file);
            }
            result.add(media);
        }
        if (result.isEmpty() || result.size() < minSelectNum) {
            Log.i(TAG, result.size() + " images from " + dir + ", fewer than needed (" + minSelectNum + "): pick cancelled");
            return null;
        }
        return result;
    }

    /** MIME type of an image file the pick may take, or null for any other file. */
    private String pictureType(File file) {
        if (!file.isFile()) {
            return null;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".gif")) {
            return isGif ? "image/gif" : null;
        }
        return null;
    }

    /**
     * Sets the compress path: a JPEG copy scaled to at most COMPRESS_MAX_SIDE in the app's cache
     * folder, or the original itself when it is no bigger than minimumCompressSize KB, is a gif,
     * or re-encoding gives no smaller JPEG.
     */
    private void compress(Context context, LocalMedia media, File source) {
        media.setCompressed(true);
        media.setCompressPath(source.getAbsolutePath());
        if (source.length() <= minimumCompressSize * 1024L || "image/gif".equals(media.getPictureType())) {
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > COMPRESS_MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "picture_compress");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            return;
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        File target = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_" + System.currentTimeMillis() + ".jpg");
        boolean written = false;
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
        } catch (IOException e) {
            Log.w(TAG, "compress " + source + " failed", e);
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (written && isJpeg(target) && target.length() < source.length()) {
            media.setCompressPath(target.getAbsolutePath());
        } else {
            target.delete();
        }
    }

    /** Whether the file starts with the JPEG marker. */
    private static boolean isJpeg(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return in.read() == 0xFF && in.read() == 0xD8;
        } catch (IOException e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Calls the activity's (protected) onActivityResult, as the return from a picker screen does. */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the pick to " + activity, e);
        }
    }
}
