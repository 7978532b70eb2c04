/*
 * Turns a camera photo into the orientation shown in preview. It rotates the photo clockwise by
 * degree and, for the front camera, mirrors it left to right. When neither is needed it returns
 * the input unchanged.
 */
package com.calnovo.chat.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片处理工具
 */
public class ImageUtils {

    /**
     * 旋转图片；前置摄像头拍的照片同时左右镜像，得到和预览一致的画面
     *
     * @param source        原图
     * @param degree        顺时针旋转角度
     * @param isFrontCamera 是否前置摄像头
     * @param recycle       是否回收原图（生成了新图时）
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmap(Bitmap source, int degree, boolean isFrontCamera, boolean recycle) {
        if (source == null) {
            return null;
        }
        // The input itself is returned here, so recycle has no effect on this path.
        if (degree == 0 && !isFrontCamera) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        if (isFrontCamera) {
            // postScale after postRotate mirrors the already rotated image horizontally.
            matrix.postScale(-1, 1);
        }
        Bitmap rotateBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
        // The identity check keeps the bitmap being returned from being recycled when createBitmap
        // hands back the source.
        if (recycle && rotateBitmap != source) {
            source.recycle();
        }
        return rotateBitmap;
    }
}
