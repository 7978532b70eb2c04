// Stand-in for QBadgeView of the BadgeView library (q.rorbin.badgeview), which no registry serves.
// Written from this app's calls (ManagFragment).
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Badge view. {@link #bindTarget(View)} puts the target into a small container in the target's
 * place (same index and layout params) and lays this view over the target there; binding another
 * badge to the same target replaces this one. The badge is a rounded label in the corner given by
 * the gravity.
 */
public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private final Rect badgeRect = new Rect();
    private final RectF badgeRectF = new RectF();
    private String badgeText;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float padding;
    private boolean showShadow = true;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.parseColor("#E84E40"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        applyShadow();
        setVisibility(GONE);
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent parent = targetView.getParent();
        if (parent instanceof BadgeContainer) {
            BadgeContainer container = (BadgeContainer) parent;
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i) instanceof QBadgeView) {
                    container.removeViewAt(i);
                }
            }
            container.addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(targetView);
            ViewGroup.LayoutParams params = targetView.getLayoutParams();
            group.removeView(targetView);
            BadgeContainer container = new BadgeContainer(getContext());
            container.addView(targetView, new ViewGroup.LayoutParams(params.width, params.height));
            container.addView(this);
            group.addView(container, index, params);
        } else {
            throw new IllegalStateException("targetView must have a parent");
        }
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())
                : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getResources().getDisplayMetrics())
                : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        applyShadow();
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        setVisibility(TextUtils.isEmpty(badgeText) ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public String getBadgeText() {
        return badgeText;
    }

    @Override
    public void hide(boolean animate) {
        // The library's hide can animate the badge away when animate is true. This stub always
        // hides at once, through setBadgeText(null).
        setBadgeText(null);
    }

    private void applyShadow() {
        if (showShadow) {
            float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                    getResources().getDisplayMetrics());
            backgroundPaint.setShadowLayer(radius, 0, radius / 2, Color.argb(85, 0, 0, 0));
            // Shadows of plain shapes are drawn in software only.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        } else {
            backgroundPaint.clearShadowLayer();
            setLayerType(LAYER_TYPE_NONE, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size the container gives it (the target's size).
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Draws only a text label. The library's QBadgeView also shows badge numbers and can be
     * dragged off to dismiss it; this stub has neither.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(badgeText)) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        int height = (int) Math.ceil(textHeight + padding * 2);
        int width = (int) Math.ceil(Math.max(height, textPaint.measureText(badgeText) + padding * 2));
        bounds.set(0, 0, getWidth(), getHeight());
        Gravity.apply(badgeGravity, width, height, bounds, badgeRect, getLayoutDirection());
        badgeRectF.set(badgeRect);
        canvas.drawRoundRect(badgeRectF, height / 2f, height / 2f, backgroundPaint);
        float baseline = badgeRectF.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(badgeText, badgeRectF.centerX(), baseline, textPaint);
    }

    /** Holds the target (first child) and badges sized to it, in the target's former place. */
    static class BadgeContainer extends ViewGroup {

        BadgeContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (getChildCount() == 0) {
                setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
                return;
            }
            View target = getChildAt(0);
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            int width = resolveSize(target.getMeasuredWidth(), widthMeasureSpec);
            int height = resolveSize(target.getMeasuredHeight(), heightMeasureSpec);
            for (int i = 1; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(target.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(target.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }
}
