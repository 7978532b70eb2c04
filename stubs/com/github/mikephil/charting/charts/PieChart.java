/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart, written for this app
 * from its calls: a View that draws its PieData as a pie, each slice's arc by its share of the
 * whole, in the data set's colours, with the slice space, a hole and a half-transparent ring
 * around it, highlighted slices moved out, values / icons on the slices when the data asks for
 * them, the centre text in the hole, and the legend at the bottom when it is enabled. animateY
 * grows the slices from nothing. Touch rotation is not handled (the app switches it off).
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Locale;

public class PieChart extends View {

    /** Angle (degrees, clockwise from 3 o'clock) where the first slice starts: the top. */
    private static final float START_ANGLE = 270f;

    private PieData data;
    /**
     * The description is kept but never drawn in this stub, unlike MPAndroidChart, whose chart
     * draws the text of an enabled description in a corner of the view.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private boolean usePercentValues;
    private float extraLeftOffset;
    private float extraTopOffset;
    private float extraRightOffset;
    private float extraBottomOffset;
    private String centerText = "";
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean rotationEnabled = true;
    private Highlight[] highlighted;
    private float phaseY = 1f;
    private ValueAnimator animator;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint transparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(Color.WHITE);
        transparentCirclePaint.setColor(Color.WHITE);
        transparentCirclePaint.setAlpha(105);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(sp(13));
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(sp(12));
        legendTextPaint.setColor(Color.BLACK);
        legendTextPaint.setTextSize(sp(11));
    }

    /** The chart's data; the chart redraws with it. */
    public void setData(PieData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Whether slice values are written as percentages of the whole. */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    /** Extra space, in dp, between the view's edges and the chart. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeftOffset = left;
        extraTopOffset = top;
        extraRightOffset = right;
        extraBottomOffset = bottom;
    }

    /** Text in the middle of the pie ("\n" breaks lines). */
    public void setCenterText(String text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public String getCenterText() {
        return centerText;
    }

    /** Size of the centre text, in sp. */
    public void setCenterTextSize(float size) {
        centerTextPaint.setTextSize(sp(size));
    }

    /** Radius of the hole, in percent of the pie's radius (0: no hole). */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return holeRadiusPercent;
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadiusPercent;
    }

    /** Whether the user may turn the pie by touch (kept; no touch rotation here). */
    public void setRotationEnabled(boolean enabled) {
        // Only stored in this stub, which handles no touch at all, so slices are neither turned
        // nor highlighted by touch, unlike MPAndroidChart's PieChart, which does both by default.
        rotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    /** Highlights the given slices (null or empty: none). */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /** Grows the slices from nothing to their full size over durationMillis along easing. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        if (animator != null) {
            animator.cancel();
        }
        phaseY = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, unlike MPAndroidChart, which writes its no-data
        // text in the view.
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float left = getPaddingLeft() + dp(extraLeftOffset);
        float top = getPaddingTop() + dp(extraTopOffset);
        float right = getWidth() - getPaddingRight() - dp(extraRightOffset);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottomOffset);
        if (legend.isEnabled()) {
            bottom -= drawLegend(canvas, set, left, right, bottom);
        }
        float sum = data.getYValueSum();
        if (right <= left || bottom <= top || sum <= 0f) {
            return;
        }
        float shift = dp(set.getSelectionShift());
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f - shift;
        if (radius <= 0f) {
            return;
        }
        int count = set.getEntryCount();
        float spaceAngle = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);

        float angle = START_ANGLE;
        for (int i = 0; i < count; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f * phaseY;
            if (sweep > 0f) {
                float space = count > 1 && sweep > spaceAngle ? spaceAngle : 0f;
                float dx = 0f;
                float dy = 0f;
                if (isHighlighted(i)) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    dx = (float) Math.cos(mid) * shift;
                    dy = (float) Math.sin(mid) * shift;
                }
                oval.set(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + space / 2f, sweep - space, true, slicePaint);
            }
            angle += sweep;
        }

        float holeRadius = radius * holeRadiusPercent / 100f;
        if (holeRadius > 0f) {
            float ringRadius = radius * transparentCircleRadiusPercent / 100f;
            if (ringRadius > holeRadius) {
                canvas.drawCircle(cx, cy, ringRadius, transparentCirclePaint);
            }
            canvas.drawCircle(cx, cy, holeRadius, holePaint);
        }

        float labelRadius = holeRadius > 0f ? (radius + holeRadius) / 2f : radius * 0.7f;
        MPPointF iconsOffset = set.getIconsOffset();
        angle = START_ANGLE;
        for (int i = 0; i < count; i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getValue()) / sum * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) Math.cos(mid) * labelRadius;
            float y = cy + (float) Math.sin(mid) * labelRadius;
            if (data.isDrawValuesEnabled() && sweep > 0f) {
                String text = usePercentValues
                        ? String.format(Locale.getDefault(), "%.1f %%", Math.abs(entry.getValue()) / sum * 100f)
                        : String.format(Locale.getDefault(), "%.1f", entry.getValue());
                canvas.drawText(text, x, y + valuePaint.getTextSize() / 3f, valuePaint);
            }
            Drawable icon = entry.getIcon();
            if (set.isDrawIconsEnabled() && icon != null && sweep > 0f) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(24);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(24);
                int ix = (int) (x + dp(iconsOffset.x));
                int iy = (int) (y + dp(iconsOffset.y));
                icon.setBounds(ix - w / 2, iy - h / 2, ix + w / 2, iy + h / 2);
                icon.draw(canvas);
            }
            angle += sweep;
        }

        if (centerText.length() > 0) {
            String[] lines = centerText.split("\n");
            Paint.FontMetrics metrics = centerTextPaint.getFontMetrics();
            float lineHeight = metrics.descent - metrics.ascent;
            float y = cy - lineHeight * lines.length / 2f - metrics.ascent;
            for (String line : lines) {
                canvas.drawText(line, cx, y, centerTextPaint);
                y += lineHeight;
            }
        }
    }

    /**
     * Draws the legend, one colour box and label per slice, so that it ends at bottom; returns its
     * height. Items that do not fit go on to a next line only when word wrap is on.
     */
    private float drawLegend(Canvas canvas, PieDataSet set, float left, float right, float bottom) {
        int count = set.getEntryCount();
        if (count == 0) {
            return 0f;
        }
        float box = dp(8);
        float gap = dp(4);
        float itemGap = dp(10);
        Paint.FontMetrics metrics = legendTextPaint.getFontMetrics();
        float lineHeight = Math.max(box, metrics.descent - metrics.ascent) + dp(4);
        int lines = 1;
        float x = left;
        float[] xs = new float[count];
        int[] lineOf = new int[count];
        for (int i = 0; i < count; i++) {
            String label = set.getEntryForIndex(i).getLabel();
            float width = box + (label == null || label.length() == 0 ? 0f : gap + legendTextPaint.measureText(label));
            if (legend.isWordWrapEnabled() && x > left && x + width > right) {
                lines++;
                x = left;
            }
            xs[i] = x;
            lineOf[i] = lines - 1;
            x += width + itemGap;
        }
        float height = lines * lineHeight;
        float top = bottom - height;
        for (int i = 0; i < count; i++) {
            float centerY = top + lineOf[i] * lineHeight + lineHeight / 2f;
            legendBoxPaint.setColor(set.getColor(i));
            canvas.drawRect(xs[i], centerY - box / 2f, xs[i] + box, centerY + box / 2f, legendBoxPaint);
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && label.length() > 0) {
                canvas.drawText(label, xs[i] + box + gap, centerY - (metrics.ascent + metrics.descent) / 2f, legendTextPaint);
            }
        }
        return height;
    }

    private boolean isHighlighted(int index) {
        if (highlighted == null) {
            return false;
        }
        for (Highlight highlight : highlighted) {
            if (highlight != null && (int) highlight.getX() == index && highlight.getDataSetIndex() == 0) {
                return true;
            }
        }
        return false;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
