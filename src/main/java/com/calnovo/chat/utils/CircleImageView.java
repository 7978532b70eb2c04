/*
 * Draws the current image into a circle centred in the padded content area, scaled to cover the
 * circle and cut off at its edge, with an optional ring of civ_border_width pixels in
 * civ_border_color around it. The constructor and every image setter turn the current drawable
 * into a bitmap in initBitmap. Then setup recomputes the two radii and the shader matrix.
 * onSizeChanged reruns setup because both radii depend on the view size. onDraw paints only from
 * the fields setup fills and never calls the ImageView drawing, so with no bitmap the view shows
 * nothing.
 */
package com.calnovo.chat.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calnovo.chat.R;

/**
 * 圆形图片：把图片居中裁剪后画在圆内，可设置边框（civ_border_width、civ_border_color）
 */
public class CircleImageView extends ImageView {

    /**
     * ARGB_8888 keeps alpha, so transparent parts of a rendered drawable stay transparent inside
     * the circle.
     */
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * A ColorDrawable is one flat colour, so a 2x2 bitmap is enough; the shader scale then
     * stretches it over the whole circle.
     */
    private static final int COLOR_DRAWABLE_SIZE = 2;

    /**
     * Reused by every setup call, which resets it before scaling and translating.
     */
    private final Matrix mShaderMatrix = new Matrix();
    /**
     * Holds the BitmapShader that setup installs, so drawing a circle with this paint fills the
     * circle with the image.
     */
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * In pixels; 0 means no ring is drawn and the image fills the whole circle.
     */
    private int mBorderWidth = 0;
    private int mBorderColor = Color.WHITE;

    /**
     * Bitmap form of the current drawable, or null when there is none or it could not be rendered.
     */
    private Bitmap mBitmap;
    /**
     * Half the shorter content side minus the full border width.
     */
    private float mDrawableRadius;
    /**
     * Centre line of the stroke. With diameter 100 and border 4 this is 48, so the 4-pixel stroke
     * spans 46 to 50 and just meets the image circle of radius 46.
     */
    private float mBorderRadius;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
            mBorderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
            mBorderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.WHITE);
            a.recycle();
        }
        // STROKE makes the border circle paint a ring only, not a filled disk over the image.
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // Re-reads the current drawable now that the border values are known. With no size yet,
        // setup only invalidates, and the real setup happens in onSizeChanged.
        initBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        // Both circles share this centre, the middle of the area inside the padding.
        float cx = getPaddingLeft() + getContentWidth() / 2f;
        float cy = getPaddingTop() + getContentHeight() / 2f;
        canvas.drawCircle(cx, cy, mDrawableRadius, mBitmapPaint);
        // The ring is drawn after the image so it lies on top of the image's edge.
        if (mBorderWidth > 0) {
            canvas.drawCircle(cx, cy, mBorderRadius, mBorderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Radii and shader offsets depend on the size, so they are recomputed on every size
        // change.
        setup();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Each setter lets ImageView store the new drawable first; initBitmap then rebuilds the
        // bitmap and shader from getDrawable().
        initBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        initBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        initBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        initBitmap();
    }

    private int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * A BitmapDrawable's own bitmap is used as is; any other drawable is rendered into a new
     * bitmap. Returns null for no drawable, no usable size or out of memory.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(COLOR_DRAWABLE_SIZE, COLOR_DRAWABLE_SIZE, BITMAP_CONFIG);
            } else {
                // Drawables without an intrinsic size take the content area's size instead. Before
                // layout that size is 0, which gives null.
                int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getContentWidth();
                int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getContentHeight();
                if (w <= 0 || h <= 0) {
                    return null;
                }
                bitmap = Bitmap.createBitmap(w, h, BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            // Bounds cover the whole new bitmap so the drawable fills it.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void initBitmap() {
        mBitmap = getBitmapFromDrawable(getDrawable());
        setup();
    }

    /**
     * 根据控件大小计算半径，并把图片居中裁剪到圆所在的正方形中
     */
    private void setup() {
        // Without a bitmap or a size there is nothing to compute; invalidate still redraws, so a
        // cleared image disappears.
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            invalidate();
            return;
        }
        // The circle fits the shorter content side; content 200x120 gives a diameter of 120.
        float diameter = Math.min(getContentWidth(), getContentHeight());
        mBorderRadius = (diameter - mBorderWidth) / 2f;
        mDrawableRadius = diameter / 2f - mBorderWidth;

        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);

        BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        int bw = mBitmap.getWidth();
        int bh = mBitmap.getHeight();
        float inner = mDrawableRadius * 2;
        // The larger ratio makes the bitmap's shorter side match the image circle, covering it the
        // way centre-crop does. With content 120x120 and border 10, inner is 100, and a 400x200
        // bitmap gets max(0.25, 0.5) = 0.5, becoming 200x100.
        float scale = Math.max(inner / bw, inner / bh);
        // Centres the scaled bitmap in the content area. In the same example, dx = (120 - 200) / 2
        // = -40 and dy = (120 - 100) / 2 = 10, so the overflow is cut equally from left and right.
        float dx = getPaddingLeft() + (getContentWidth() - bw * scale) / 2f;
        float dy = getPaddingTop() + (getContentHeight() - bh * scale) / 2f;
        // The matrix is reset, then scaled, then translated; postTranslate applies after the
        // scale, so dx and dy are in view pixels.
        mShaderMatrix.set(null);
        mShaderMatrix.setScale(scale, scale);
        mShaderMatrix.postTranslate(Math.round(dx), Math.round(dy));
        shader.setLocalMatrix(mShaderMatrix);
        mBitmapPaint.setShader(shader);
        invalidate();
    }
}
