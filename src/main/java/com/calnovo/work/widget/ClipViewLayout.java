/*
 * Lets the user pan and pinch-zoom a bitmap behind a fixed square frame and then cut out the
 * square under it. setImageSrc decodes the Uri down-sampled and upright, and initMatrix places it
 * so it just covers the frame. Touch handling then edits the shared mMatrix, and
 * keepCoveringClipRect pulls it back after each move. clip maps the frame through the inverse
 * matrix into bitmap pixels. getClipRect is the one place the frame is computed; the layout and
 * the inner ClipView overlay both read it.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calnovo.chat.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片裁剪控件：图片在一个居中的正方形裁剪框（圆形或方形）下方，单指拖动、双指缩放，
 * 图片始终盖满裁剪框；clip() 取出裁剪框内的图片（正方形）。
 * 布局属性：app:clip_type="circle|rectangle"，app:clip_horizontal_padding 裁剪框距左右的距离。
 */
public class ClipViewLayout extends RelativeLayout {

    private static final String TAG = "ClipViewLayout";

    public static final int CLIP_CIRCLE = 0;
    public static final int CLIP_RECTANGLE = 1;

    private ImageView mImageView;
    private ClipView mClipView;
    private int mClipType = CLIP_CIRCLE;
    /**
     * Gap in pixels kept on each side of the frame. It defaults to 30dp and can be overridden by
     * clip_horizontal_padding.
     */
    private float mHorizontalPadding;

    private Bitmap mBitmap;
    /**
     * Bitmap-to-view transform. It holds only uniform scales and translations, is shared by touch
     * handling and clip(), and is pushed to the ImageView after each change.
     */
    private final Matrix mMatrix = new Matrix();
    /** 图片能缩小到的最小比例（刚好盖满裁剪框） */
    private float mMinScale;

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * NONE outside a gesture, DRAG with one finger, ZOOM once two fingers are at least 10px apart.
     */
    private int mMode = NONE;
    private float mLastX, mLastY;
    /**
     * Finger spacing at the previous zoom step; each move scales by newDistance / mLastDistance.
     */
    private float mLastDistance;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHorizontalPadding = 30 * context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClipViewLayout);
            mClipType = a.getInt(R.styleable.ClipViewLayout_clip_type, CLIP_CIRCLE);
            mHorizontalPadding = a.getDimension(R.styleable.ClipViewLayout_clip_horizontal_padding, mHorizontalPadding);
            a.recycle();
        }

        mImageView = new ImageView(context);
        // MATRIX scale type makes setImageMatrix the only thing deciding where the bitmap is
        // drawn.
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mClipView = new ClipView(context);
        // Added after the ImageView, so the mask and border are drawn on top of the image.
        addView(mClipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置要裁剪的图片（本地文件或内容提供者的 Uri）；按屏幕大小缩小解码，按 EXIF 方向转正。
     */
    public void setImageSrc(final Uri uri) {
        mBitmap = decode(uri);
        mImageView.setImageBitmap(mBitmap);
        if (mBitmap == null) {
            return;
        }
        // Before the first layout the size is 0 and getClipRect would give a wrong frame. The post
        // waits until the view is laid out; onSizeChanged also calls initMatrix when the size
        // arrives.
        if (getWidth() > 0 && getHeight() > 0) {
            initMatrix();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    initMatrix();
                }
            });
        }
    }

    /**
     * 取出裁剪框内的图片，没有图片时返回 null。
     */
    public Bitmap clip() {
        if (mBitmap == null) {
            return null;
        }
        RectF frame = getClipRect();
        // 裁剪框换算到原图坐标
        Matrix inverse = new Matrix();
        // Invertible while the scale is nonzero, which holds because zooming never goes below
        // mMinScale.
        mMatrix.invert(inverse);
        RectF src = new RectF(frame);
        inverse.mapRect(src);
        // Rounding can push an edge a pixel past the bitmap, so each side is clamped to the bitmap
        // bounds.
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int right = Math.min(mBitmap.getWidth(), Math.round(src.right));
        int bottom = Math.min(mBitmap.getHeight(), Math.round(src.bottom));
        // The smaller side keeps the result square. Example: at scale 2, a 600px frame maps to a
        // 300x300 source square.
        int size = Math.min(right - left, bottom - top);
        if (size <= 0) {
            return null;
        }
        return Bitmap.createBitmap(mBitmap, left, top, size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mBitmap != null && w > 0 && h > 0) {
            initMatrix();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch goes to this layout's onTouchEvent, so the child views never handle
        // gestures.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            // Consumes the gesture even with no image, so touches do not fall through to views
            // underneath.
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = DRAG;
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    mLastDistance = distance(event);
                    // The 10px minimum keeps a tiny starting distance from producing huge scale
                    // ratios.
                    if (mLastDistance > 10f) {
                        mMode = ZOOM;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // 剩下的手指继续拖动
                mMode = DRAG;
                // When pointer index 0 lifts, index 1 stays; otherwise index 0 stays. After the
                // event, that finger is index 0, which is what ACTION_MOVE reads via getX().
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == DRAG) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    mLastX = event.getX();
                    mLastY = event.getY();
                } else if (mMode == ZOOM && event.getPointerCount() >= 2) {
                    float newDistance = distance(event);
                    if (newDistance > 10f) {
                        float scale = newDistance / mLastDistance;
                        float current = currentScale();
                        // Clamps the zoom so the image never drops below cover size. Example:
                        // mMinScale 0.5, current 0.6, scale 0.5 gives 0.3, so scale becomes 0.5 /
                        // 0.6 ≈ 0.83 and the result is 0.5.
                        if (current * scale < mMinScale) {
                            scale = mMinScale / current;
                        }
                        // Scales around the midpoint of the first two fingers, so the content
                        // under the pinch stays roughly in place.
                        mMatrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2,
                                (event.getY(0) + event.getY(1)) / 2);
                        mLastDistance = newDistance;
                    }
                }
                // Runs after both drags and zooms, because zooming about an off-center point can
                // also open a gap.
                keepCoveringClipRect();
                mImageView.setImageMatrix(mMatrix);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 图片缩放到刚好盖满裁剪框，居中。
     */
    private void initMatrix() {
        RectF frame = getClipRect();
        // Taking the larger ratio makes both sides at least as big as the frame. Example: 1000x500
        // bitmap, 600px frame: max(0.6, 1.2) = 1.2, giving 1200x600.
        float scale = Math.max(frame.width() / mBitmap.getWidth(), frame.height() / mBitmap.getHeight());
        mMinScale = scale;
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        // Centers the scaled bitmap in the view. Since the frame is centered too, the bitmap
        // covers the frame from the start.
        mMatrix.postTranslate(getWidth() / 2f - mBitmap.getWidth() * scale / 2f,
                getHeight() / 2f - mBitmap.getHeight() * scale / 2f);
        mImageView.setImageMatrix(mMatrix);
    }

    /**
     * 移动图片使它不在裁剪框内留出空白。
     */
    private void keepCoveringClipRect() {
        RectF frame = getClipRect();
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(rect);
        float dx = 0, dy = 0;
        // Each axis fixes at most one side. Because the scale stays at least mMinScale, the image
        // is never narrower than the frame, so moving one edge out cannot expose the other.
        if (rect.left > frame.left) {
            dx = frame.left - rect.left;
        } else if (rect.right < frame.right) {
            dx = frame.right - rect.right;
        }
        if (rect.top > frame.top) {
            dy = frame.top - rect.top;
        } else if (rect.bottom < frame.bottom) {
            dy = frame.bottom - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        // MSCALE_X equals the overall zoom only because the matrix gets no rotation or skew.
        return values[Matrix.MSCALE_X];
    }

    private static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 裁剪框：左右各留 mHorizontalPadding 的正方形，上下居中。
     */
    private RectF getClipRect() {
        // Example: 1080x1920 view with 90px padding: size = min(900, 1920) = 900, left 90, top
        // 510.
        float size = Math.min(getWidth() - 2 * mHorizontalPadding, getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        return new RectF(left, top, left + size, top + size);
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Each decode pass and the EXIF read open a fresh stream, because decodeStream
            // consumes the one it is given.
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int maxSide = Math.max(dm.widthPixels, dm.heightPixels);
            int sample = 1;
            // Doubles the power-of-two sample size while the halved image would still be at least
            // the screen's longer side. Example: 4000px image, 1920px screen: 4000/2 = 2000 ≥ 1920
            // gives sample 2; 4000/4 = 1000 < 1920 stops, so the decoded side is about 2000px.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap;
            in = getContext().getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
            if (bitmap == null) {
                return null;
            }
            int degree = readDegree(uri);
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                // The rotated copy swaps width and height for 90 and 270 degrees. It is built
                // before initMatrix sees the bitmap.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            return bitmap;
        } catch (IOException e) {
            Log.e(TAG, "cannot read image " + uri, e);
            return null;
        }
    }

    private int readDegree(Uri uri) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        try {
            ExifInterface exif = new ExifInterface(in);
            // Only the three pure rotations are handled; mirrored orientations and a missing tag
            // give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } finally {
            in.close();
        }
    }

    /**
     * 裁剪框以外盖一层半透明黑色，框的边缘画白线。
     */
    private class ClipView extends View {

        private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        ClipView(Context context) {
            super(context);
            // Alpha 0xAA (170 of 255) darkens the area outside the frame to about two-thirds.
            mMaskPaint.setColor(Color.argb(0xAA, 0, 0, 0));
            mMaskPaint.setStyle(Paint.Style.FILL);
            mBorderPaint.setColor(Color.WHITE);
            mBorderPaint.setStyle(Paint.Style.STROKE);
            // One density unit wide, so the border is 1dp on any screen.
            mBorderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            RectF frame = getClipRect();
            mPath.reset();
            // EVEN_ODD fills points covered an odd number of times. The frame shape lies inside
            // the full rectangle, so it is covered twice and stays clear, leaving a hole in the
            // mask.
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (mClipType == CLIP_CIRCLE) {
                mPath.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, Path.Direction.CW);
            } else {
                mPath.addRect(frame, Path.Direction.CW);
            }
            canvas.drawPath(mPath, mMaskPaint);
            if (mClipType == CLIP_CIRCLE) {
                canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2f, mBorderPaint);
            } else {
                canvas.drawRect(frame, mBorderPaint);
            }
        }
    }
}
