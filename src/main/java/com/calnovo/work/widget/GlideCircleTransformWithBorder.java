/*
 * Glide transformation that crops the largest centered square of the source, paints it as a filled
 * circle and strokes a white ring on top. The output side length is the smaller source dimension.
 * equals, hashCode and updateDiskCacheKey all depend on the border width and color. Glide's caches
 * therefore keep results apart when the screen density, and with it the border width in pixels,
 * differs.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：把图片居中裁成圆形，外圈加一道白色描边（2dp）。
 */
public class GlideCircleTransformWithBorder extends BitmapTransformation {

    private static final String ID = "com.calnovo.work.widget.GlideCircleTransformWithBorder";

    private final float mBorderWidth;
    private final int mBorderColor = Color.WHITE;
    private final Paint mBorderPaint;

    public GlideCircleTransformWithBorder(Context context) {
        // 2dp in pixels; for example, density 3 gives a 6px border.
        mBorderWidth = 2 * context.getResources().getDisplayMetrics().density;
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(mBorderColor);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 300x200 source gives size 200, dx 50 and dy 0, so the shader shifts the image
        // left by 50px to center the crop.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        // 取中间的正方形
        float dx = (toTransform.getWidth() - size) / 2f;
        float dy = (toTransform.getHeight() - size) / 2f;
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-dx, -dy);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);

        Canvas canvas = new Canvas(result);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // 描边画在圆的最外圈以内
        canvas.drawCircle(r, r, r - mBorderWidth / 2f, mBorderPaint);
        // Detaches the canvas from the result bitmap before it is returned.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleTransformWithBorder)) {
            return false;
        }
        GlideCircleTransformWithBorder other = (GlideCircleTransformWithBorder) o;
        return other.mBorderWidth == mBorderWidth && other.mBorderColor == mBorderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(mBorderWidth) * 17 + mBorderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mBorderWidth + mBorderColor).getBytes(Charset.forName("UTF-8")));
    }
}
