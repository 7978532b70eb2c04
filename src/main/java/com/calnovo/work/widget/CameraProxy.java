/*
 * Wraps one android.hardware.Camera. openCamera opens the camera chosen by mCameraId and enables
 * an orientation listener. startPreview picks preview and picture sizes from the surface's aspect
 * ratio and starts the preview, and releaseCamera undoes both. mCameraInfo is refreshed on each
 * open and drives isFrontCamera, the preview rotation and the photo rotation, which the listener
 * keeps current while it is enabled. Calls go openCamera, then startPreview, then takePicture;
 * switchCamera reopens the other camera and leaves the preview to be restarted.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * android.hardware.Camera 的简单封装：打开/释放、预览、拍照、前后摄像头切换，
 * 并跟踪手机朝向，给出拍出的照片需要顺时针旋转的角度。默认打开后置摄像头。
 */
@SuppressWarnings("deprecation")
public class CameraProxy {

    private static final String TAG = "CameraProxy";

    private Context mContext;
    private Camera mCamera;
    private int mCameraId;
    private Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();
    private OrientationEventListener mOrientationEventListener;
    /** 照片需要顺时针旋转的角度 */
    private int mLatestRotation = 0;

    public CameraProxy(Context context) {
        mContext = context;
        // Falls back to camera 0 when no back-facing camera exists.
        mCameraId = findCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
        mOrientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                setPictureRotate(orientation);
            }
        };
    }

    /**
     * 打开当前选中的摄像头（默认后置）。
     */
    public void openCamera() {
        Log.d(TAG, "openCamera cameraId: " + mCameraId);
        mCamera = Camera.open(mCameraId);
        // mCameraInfo must be refreshed before the rotation math runs, since getDisplayOrientation
        // and isFrontCamera read it. Until the first open its facing is 0, which counts as back.
        Camera.getCameraInfo(mCameraId, mCameraInfo);
        // 手机竖直拿着时照片的旋转角度，朝向变化后由监听器更新
        mLatestRotation = mCameraInfo.orientation;
        mCamera.setDisplayOrientation(getDisplayOrientation());
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        }
    }

    /**
     * 释放摄像头，可重复调用。
     */
    public void releaseCamera() {
        if (mCamera != null) {
            Log.d(TAG, "releaseCamera");
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        // Runs even when no camera was open, so the listener never outlives the camera.
        mOrientationEventListener.disable();
    }

    /**
     * 在给定的 SurfaceHolder 上开始预览，预览尺寸按 Surface 的宽高比挑选。
     */
    public void startPreview(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        // 预览中不能改预览尺寸，先停下
        mCamera.stopPreview();
        Rect frame = holder.getSurfaceFrame();
        setupParameters(frame.width(), frame.height());
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.e(TAG, "setPreviewDisplay failed", e);
        }
        mCamera.startPreview();
    }

    public void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    /**
     * 在前后摄像头之间切换；切换后须重新 startPreview。
     */
    public void switchCamera() {
        int facing = isFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_BACK
                : Camera.CameraInfo.CAMERA_FACING_FRONT;
        int cameraId = findCameraId(facing);
        // findCameraId returns 0 when the other facing is missing, so on a device with only camera
        // 0 the id does not change and the open camera is kept.
        if (cameraId == mCameraId && mCamera != null) {
            // 只有一个摄像头
            return;
        }
        mCameraId = cameraId;
        // The old camera is released before the new one opens.
        releaseCamera();
        openCamera();
    }

    /**
     * 拍照，照片的 JPEG 数据交给 callback。
     */
    public void takePicture(Camera.PictureCallback pictureCallback) {
        // Needs an opened camera with a running preview.
        mCamera.takePicture(null, null, pictureCallback);
    }

    public boolean isFrontCamera() {
        return mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * 拍出的照片要顺时针旋转多少度才是正的（按拍照时手机的朝向）。
     */
    public int getLatestRotation() {
        return mLatestRotation;
    }

    private void setPictureRotate(int orientation) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        // Rounds the sensor angle to the nearest multiple of 90: 100 gives 90, 314 gives 270 and
        // 350 gives 360, which the modulo below turns into 0.
        orientation = (orientation + 45) / 90 * 90;
        if (isFrontCamera()) {
            // For the front camera the device angle is subtracted: sensor 270 held at 90 gives
            // (270 - 90 + 360) % 360 = 180.
            mLatestRotation = (mCameraInfo.orientation - orientation + 360) % 360;
        } else {
            // For the back camera it is added: sensor 90 held at 90 gives 180.
            mLatestRotation = (mCameraInfo.orientation + orientation) % 360;
        }
    }

    /**
     * 预览画面需要的旋转角度（按屏幕方向和摄像头安装方向）。
     */
    private int getDisplayOrientation() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (isFrontCamera()) {
            int result = (mCameraInfo.orientation + degrees) % 360;
            // 前置摄像头是镜像的
            return (360 - result) % 360;
        }
        // For the back camera, sensor 90 with screen rotation 0 gives 90.
        return (mCameraInfo.orientation - degrees + 360) % 360;
    }

    private void setupParameters(int surfaceWidth, int surfaceHeight) {
        Camera.Parameters parameters = mCamera.getParameters();
        // 摄像头的尺寸是横向的，竖屏预览时宽高互换后再比较
        int orientation = getDisplayOrientation();
        int width = surfaceWidth, height = surfaceHeight;
        // A portrait 1080x1920 surface with orientation 90 is compared as 1920x1080, a ratio of
        // about 1.78.
        if (orientation == 90 || orientation == 270) {
            width = surfaceHeight;
            height = surfaceWidth;
        }
        Camera.Size previewSize = bestSize(parameters.getSupportedPreviewSizes(), width, height);
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            // The picture size is matched to the chosen preview's ratio, so the photo frames what
            // the preview showed.
            Camera.Size pictureSize = bestSize(parameters.getSupportedPictureSizes(),
                    previewSize.width, previewSize.height);
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous-picture focus is set only when the camera lists it; otherwise the default
        // focus mode stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        mCamera.setParameters(parameters);
    }

    /**
     * 宽高比最接近的尺寸，比例相同时取较大的；width 或 height 为 0 时取最大的。
     */
    private static Camera.Size bestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // A target of 0 makes every diff 0, so only area decides and the largest size wins.
        float target = (width > 0 && height > 0) ? (float) width / height : 0;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = target == 0 ? 0 : Math.abs((float) size.width / size.height - target);
            // A size wins when its diff is smaller by more than 0.01, or within 0.01 with a larger
            // area. With target 1.78, 1920x1080 beats 1280x720 on area, and 1440x1080 (diff about
            // 0.44) loses to both.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * 指定朝向的摄像头编号，没有时用 0 号。
     */
    private static int findCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The lowest-numbered camera with the wanted facing is returned.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }
}
