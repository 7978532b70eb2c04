/*
 * ImageView that draws its image normally into an off-screen layer, then erases everything outside
 * a circle or rounded rectangle fitted inside the padding. The shape and corner radius come from
 * layout attributes, and the radius defaults to 8dp.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnovo.chat.R;

/**
 * 圆形（默认）或圆角矩形的 ImageView，用于头像。形状外的部分透明。
 * 布局属性：app:siv_shape="circle|round_rect"，app:siv_radius 圆角半径。
 */
public class ShapeImageView extends AppCompatImageView {

    public static final int SHAPE_CIRCLE = 0;
    public static final int SHAPE_ROUND_RECT = 1;

    /**
     * 0 selects the circle; any other value draws the rounded rectangle.
     */
    private int mShape = SHAPE_CIRCLE;
    private float mRadius;

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView);
            mShape = a.getInt(R.styleable.ShapeImageView_siv_shape, SHAPE_CIRCLE);
            mRadius = a.getDimension(R.styleable.ShapeImageView_siv_radius, mRadius);
            a.recycle();
        }
        // CLEAR sets the covered pixels to fully transparent.
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Nothing, not even the image, is drawn until the view has a size.
        if (w == 0 || h == 0) {
            return;
        }
        // The separate layer confines CLEAR to the image's own pixels. Drawn straight on the
        // canvas, it would erase whatever was drawn behind the view.
        int layer = canvas.saveLayer(0, 0, w, h, null);
        super.onDraw(canvas);
        // 形状以外的部分清成透明
        mPath.reset();
        mRect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        if (mShape == SHAPE_CIRCLE) {
            // Example: a 100x60 content area gives a radius of 30 centered at (50,30).
            float r = Math.min(mRect.width(), mRect.height()) / 2f;
            mPath.addCircle(mRect.centerX(), mRect.centerY(), r, Path.Direction.CW);
        } else {
            mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        }
        // Inverse fill turns the shape into everything outside it, which is the area the clear
        // paint erases.
        mPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mPath, mClearPaint);
        canvas.restoreToCount(layer);
    }
}
