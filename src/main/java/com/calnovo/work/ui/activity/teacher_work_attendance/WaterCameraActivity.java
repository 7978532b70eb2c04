/*
 * Shows a camera preview and, when the shutter is pressed, takes one photo, stamps a title, the
 * time and an address on it, saves it as a JPEG and finishes with the file's path. The flow runs
 * from takePicture to the picture callback, then to DecodeTask, which decodes and rotates off the
 * main thread, then to onPictureCaptured on the main thread for the watermark, the save and
 * setResult. isTaking is the shared guard: it is set before the camera call and cleared when a
 * result arrives or the call throws. Failures show a toast and restart the preview instead of
 * closing the page.
 */
package com.calnovo.work.ui.activity.teacher_work_attendance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.chat.utils.ImageUtils;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.ImageTools;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.CameraProxy;
import com.calnovo.work.widget.CameraSurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 水印相机：外勤打卡、外勤值班拍现场照片。照片上画上标题、地址和拍照时间，
 * 存成 JPEG 后把文件路径放在 "path" 里以 RESULT_OK 返回。
 */
public class WaterCameraActivity extends BaseActivity {

    /** 当前地址，画在水印里 */
    public static final String SIGN_IN_ADDRESS = "SIGN_IN_ADDRESS";
    /** 水印标题，不传时用 DEFAULT_TITLE */
    public static final String TITLE = "TITLE";
    /** 返回的照片路径 */
    public static final String PATH = "path";

    /**
     * Used when the TITLE extra is null or empty.
     */
    public static final String DEFAULT_TITLE = "外勤打卡";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.surfaceView)
    CameraSurfaceView mSurfaceView;

    /**
     * Taken from the surface view in onCreate and released in onDestroy; every camera call goes
     * through it.
     */
    private CameraProxy mCameraProxy;
    private String mTitle;
    /**
     * May be null; drawWaterMark then draws no address lines.
     */
    private String mAddress;
    /** 拍照中，防止连点 */
    private boolean isTaking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_water_camera);

        mTitle = getIntent().getStringExtra(TITLE);
        // An empty title falls back to the default as well as a missing one.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = DEFAULT_TITLE;
        }
        mAddress = getIntent().getStringExtra(SIGN_IN_ADDRESS);
        tv_title.setText(mTitle);
        tv_address.setText(stringIsNull(mAddress));

        mCameraProxy = mSurfaceView.getCameraProxy();
    }

    @OnClick({R.id.back, R.id.change_camera, R.id.tack_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.change_camera:
                // Both calls are wrapped together, since either can throw a RuntimeException from
                // the camera; the page stays open after a failure.
                try {
                    mCameraProxy.switchCamera();
                    mCameraProxy.startPreview(mSurfaceView.getHolder());
                } catch (RuntimeException e) {
                    Log.e(TAG, "switchCamera failed", e);
                    ToastUtil.toShortToast(this, "切换摄像头失败");
                }
                break;
            case R.id.tack_pic:
                takePicture();
                break;
        }
    }

    /**
     * 拍照；摄像头没打开或拍照失败时提示，页面不关。
     */
    private void takePicture() {
        // A second tap before the result comes back is ignored.
        if (isTaking) {
            return;
        }
        isTaking = true;
        try {
            // Capture is asynchronous: the result arrives in mPictureCallback, not here.
            mCameraProxy.takePicture(mPictureCallback);
        } catch (RuntimeException e) {
            Log.e(TAG, "takePicture failed", e);
            isTaking = false;
            ToastUtil.toShortToast(this, "拍照失败，请检查相机是否可用");
        }
    }

    /**
     * 拍照回调：JPEG 数据在子线程里解码并转正，再交给 onPictureCaptured(Bitmap)。
     */
    private final Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // Rotation and facing are read at capture time and copied into the task, so a camera
            // switch before decoding ends does not change how this photo is turned.
            new DecodeTask(mCameraProxy.getLatestRotation(), mCameraProxy.isFrontCamera()).execute(data);
        }
    };

    /**
     * 把 JPEG 数据解码成 Bitmap，按拍照时的朝向旋转。
     */
    private class DecodeTask extends AsyncTask<byte[], Void, Bitmap> {
        private final int rotation;
        private final boolean isFront;

        DecodeTask(int rotation, boolean isFront) {
            this.rotation = rotation;
            this.isFront = isFront;
        }

        @Override
        protected Bitmap doInBackground(byte[]... datas) {
            // A null or empty buffer gives null, which onPictureCaptured turns into a retry
            // prompt.
            byte[] data = datas[0];
            if (data == null || data.length == 0) {
                return null;
            }
            Bitmap origin = BitmapFactory.decodeByteArray(data, 0, data.length);
            return ImageUtils.rotateBitmap(origin, rotation, isFront, true);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // If the page is closing, the result is dropped: no file is saved and no result is
            // set.
            if (isFinishing()) {
                return;
            }
            onPictureCaptured(bitmap);
        }
    }

    /**
     * 拍到的照片（已转正）加水印、存文件，并把路径返回给调用方。
     * 没有照片或保存失败时提示，重新预览，页面不关。
     *
     * @param bitmap 拍到的照片，可为 null
     * @return 保存的文件路径，失败时为 null
     */
    public String onPictureCaptured(Bitmap bitmap) {
        // Cleared first, so every outcome below, success or failure, lets the shutter work again.
        isTaking = false;
        if (bitmap == null) {
            ToastUtil.toShortToast(this, "没有拍到照片，请重新拍照");
            restartPreview();
            return null;
        }
        Bitmap waterBitmap = drawWaterMark(bitmap, mTitle, mAddress,
                DateTimeUtil.getCurrentDateTime("yyyy-MM-dd HH:mm"));
        String path = createPicPath();
        // Any return value other than 1 counts as a failed save.
        if (ImageTools.saveBitmap(path, waterBitmap, 80) != 1) {
            ToastUtil.toShortToast(this, "图片保存失败，请重新拍照");
            restartPreview();
            return null;
        }
        // The path is the only result; callers read it under PATH.
        Intent intent = new Intent();
        intent.putExtra(PATH, path);
        setResult(RESULT_OK, intent);
        finish();
        return path;
    }

    /**
     * 在照片左下角画水印：半透明底色上依次是标题、时间、地址（地址过长时换行）。
     * 原图不可改时先复制一份。
     */
    public static Bitmap drawWaterMark(Bitmap source, String title, String address, String time) {
        // A mutable source is drawn on in place, so the caller's bitmap changes; otherwise copy()
        // gives a mutable ARGB_8888 bitmap that a Canvas can draw on.
        Bitmap bitmap = source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 字号随照片大小
        float textSize = Math.max(12f, Math.min(width, height) / 22f);
        float padding = textSize / 2;

        Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextSize(textSize * 1.3f);
        titlePaint.setFakeBoldText(true);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);

        // The box runs from padding to width - padding and text starts at 2 * padding, leaving
        // width - 4 * padding for text: about 2727 px for a 3000 px wide photo.
        float maxTextWidth = width - padding * 4;
        List<String> lines = new ArrayList<>();
        // The time is always the first body line; address lines follow only when the address is
        // non-empty.
        lines.add(time);
        if (!TextUtils.isEmpty(address)) {
            lines.addAll(splitLines(address, textPaint, maxTextWidth));
        }

        float titleHeight = titlePaint.getFontSpacing();
        float lineHeight = textPaint.getFontSpacing();
        // Inner padding top and bottom, one title line and one line per entry; the box bottom sits
        // one padding above the photo's bottom edge.
        float boxHeight = padding * 2 + titleHeight + lineHeight * lines.size();
        float boxTop = height - padding - boxHeight;

        Canvas canvas = new Canvas(bitmap);
        Paint bgPaint = new Paint();
        // Alpha 110 out of 255 gives a translucent black behind the white text.
        bgPaint.setColor(Color.argb(110, 0, 0, 0));
        canvas.drawRect(padding, boxTop, width - padding, height - padding, bgPaint);

        float x = padding * 2;
        // ascent() is negative, so subtracting it moves the first baseline down by the title's
        // ascent, putting the top of the title one padding inside the box.
        float y = boxTop + padding - titlePaint.ascent();
        canvas.drawText(title == null ? "" : title, x, y, titlePaint);
        // Adds the title's descent and the body text's ascent height, so the first body line sits
        // directly under the title.
        y += titlePaint.descent() - textPaint.ascent();
        for (String line : lines) {
            canvas.drawText(line, x, y, textPaint);
            y += lineHeight;
        }
        return bitmap;
    }

    /**
     * 按宽度把文字断成几行。
     */
    private static List<String> splitLines(String text, Paint paint, float maxWidth) {
        List<String> lines = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            // breakText returns how many characters from start fit within maxWidth, measuring
            // forward; a 30-character address that fits 12 per line comes out as lines of 12, 12
            // and 6.
            int count = paint.breakText(text, start, text.length(), true, maxWidth, null);
            // Forced to at least 1, so a single character wider than maxWidth still advances start
            // and the loop always ends.
            if (count <= 0) {
                count = 1;
            }
            lines.add(text.substring(start, start + count));
            start += count;
        }
        return lines;
    }

    /**
     * 照片文件：应用的外部图片目录，没有时用缓存目录。
     */
    private String createPicPath() {
        // getExternalFilesDir returns null when shared storage is not available.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getCacheDir();
        }
        // The millisecond timestamp keeps files from separate shots apart; nothing here deletes
        // earlier files.
        return new File(dir, "water_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * Failures are only logged, because every caller has already shown a toast.
     */
    private void restartPreview() {
        try {
            mCameraProxy.startPreview(mSurfaceView.getHolder());
        } catch (RuntimeException e) {
            Log.e(TAG, "startPreview failed", e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after finish() on success, so the camera is always
        // handed back.
        mCameraProxy.releaseCamera();
    }
}
