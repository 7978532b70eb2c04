/*
 * Ties a camera helper's lifetime to this view's drawing surface. The constructor creates one
 * CameraProxy and registers the view as its own SurfaceHolder callback. The three surface
 * callbacks then call openCamera, startPreview and releaseCamera in the order the surface passes
 * through creation, resizing and destruction.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 相机预览：Surface 建好时打开摄像头，尺寸确定后开始预览，Surface 销毁时释放摄像头。
 * 拍照、切换摄像头等通过 getCameraProxy() 操作。
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private CameraProxy mCameraProxy;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCameraProxy = new CameraProxy(context);
        getHolder().addCallback(this);
    }

    public CameraProxy getCameraProxy() {
        return mCameraProxy;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mCameraProxy.openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Android can call surfaceChanged more than once for a single surface, for example on each
        // size or format change. startPreview may therefore run repeatedly after one openCamera.
        mCameraProxy.startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mCameraProxy.releaseCamera();
    }
}
