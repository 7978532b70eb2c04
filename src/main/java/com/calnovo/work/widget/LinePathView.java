/*
 * Signature pad that keeps finished strokes in an off-screen bitmap sized to the view, and the
 * stroke in progress in a Path. Touch events build the path; on finger up it is painted into the
 * bitmap and reset. onDraw shows the bitmap with the live path on top. save writes that bitmap as
 * a PNG, optionally after clearBlank crops it to the inked area. The bitmap exists only after the
 * first non-zero size change, so before layout getBitMap returns null and save writes nothing.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指划过的轨迹画成黑色线条，可清空，可把签名保存成透明底的 PNG 图片。
 */
public class LinePathView extends View {

    /** 已画完的笔画 */
    private Bitmap cacheBitmap;
    /**
     * Draws into cacheBitmap and is replaced together with it in onSizeChanged.
     */
    private Canvas cacheCanvas;
    /** 正在画的一笔 */
    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last touch point, used as the control point of the next curve segment.
     */
    private float mX, mY;
    /** 是否签过名 */
    private boolean isTouched = false;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinePathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap throws on a zero size, so the existing bitmap is kept.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = cacheBitmap;
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
        // 尺寸变化时保留已经写好的部分
        if (old != null) {
            cacheCanvas.drawBitmap(old, 0, 0, null);
            // The old bitmap is copied at the origin, so shrinking the view clips strokes beyond
            // the new edges.
            old.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isTouched = true;
                mPath.reset();
                mPath.moveTo(x, y);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // 以两点中点为终点画二次曲线，线条更平滑
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Finishes the stroke at the last point, then commits it to the bitmap. A tap with
                // no move still sets isTouched.
                mPath.lineTo(x, y);
                if (cacheCanvas != null) {
                    cacheCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 清空签名
     */
    public void clear() {
        if (cacheBitmap != null) {
            cacheBitmap.eraseColor(Color.TRANSPARENT);
        }
        mPath.reset();
        isTouched = false;
        invalidate();
    }

    /**
     * 是否签过名（清空后重新计算）
     */
    public boolean getTouched() {
        return isTouched;
    }

    /**
     * 当前签名的图片（与控件同大小，透明底）
     */
    public Bitmap getBitMap() {
        // Returns the live bitmap, not a copy, so later strokes and clear change it.
        return cacheBitmap;
    }

    /**
     * 把签名保存成 PNG 图片。
     *
     * @param path       图片路径，所在目录须已存在
     * @param clearBlank 是否裁掉签名四周的空白
     * @param blank      裁掉空白时签名四周保留的边距（像素）
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        Bitmap bitmap = cacheBitmap;
        if (bitmap == null) {
            return;
        }
        if (clearBlank) {
            bitmap = clearBlank(bitmap, blank);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] buffer = bos.toByteArray();
        File file = new File(path);
        // An existing file is replaced. A missing parent directory makes FileOutputStream throw
        // FileNotFoundException.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(buffer);
        } finally {
            out.close();
        }
    }

    /**
     * 裁到有笔迹的最小矩形，四周再留 blank 像素；没有笔迹时原样返回。
     */
    private Bitmap clearBlank(Bitmap bp, int blank) {
        int width = bp.getWidth();
        int height = bp.getHeight();
        int[] pixels = new int[width * height];
        bp.getPixels(pixels, 0, width, 0, 0, width, height);
        // left and top start past the far edges, and right and bottom start at -1. right therefore
        // stays -1 only when no pixel has any alpha.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < 0) {
            return bp;
        }
        // Example: ink spanning x 40..160 and y 30..90 on a 200x100 bitmap with blank 10 gives
        // left 30, top 20, right 170 and bottom 99 after clamping, which is a 141x80 crop.
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(width - 1, right + blank);
        bottom = Math.min(height - 1, bottom + blank);
        return Bitmap.createBitmap(bp, left, top, right - left + 1, bottom - top + 1);
    }
}
