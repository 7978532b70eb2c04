/*
 * Toggle button that draws a small filled triangle just after the first line of its text, colored
 * with the current text color. The constructor widens the right padding to leave room for it.
 * setChecked invalidates so onDraw redraws the triangle in its new direction.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

/**
 * 下拉筛选栏的标签按钮：点击在选中/未选中间切换，文字不随状态改变；
 * 文字右侧画一个小三角，未选中时朝下，选中（下拉展开）时朝上。
 */
public class CustomToggleButton extends CompoundButton {

    private final Paint mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mArrowPath = new Path();
    private final float mArrowSize;

    public CustomToggleButton(Context context) {
        this(context, null);
    }

    public CustomToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mArrowSize = 8 * density;
        // Only views created in code get centered, single-line, end-ellipsized defaults;
        // XML-inflated buttons keep their own styling.
        if (attrs == null) {
            setGravity(Gravity.CENTER);
            setSingleLine(true);
            setEllipsize(TextUtils.TruncateAt.END);
        }
        // 给三角留出位置
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + (int) (mArrowSize * 2), getPaddingBottom());
        mArrowPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // 三角方向随状态变化
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() == 0) {
            return;
        }
        // getLineRight is measured inside the text layout, so the compound left padding converts
        // it to view coordinates. The triangle starts half an arrow size after the text.
        float left = getCompoundPaddingLeft() + layout.getLineRight(0) + mArrowSize / 2;
        float centerY = getHeight() / 2f;
        float half = mArrowSize / 2;
        mArrowPath.reset();
        if (isChecked()) {
            // The triangle is mArrowSize wide and half as tall, centered vertically. Example at
            // density 2: 16px wide, spanning centerY ± 4px.
            mArrowPath.moveTo(left, centerY + half / 2);
            mArrowPath.lineTo(left + mArrowSize, centerY + half / 2);
            mArrowPath.lineTo(left + half, centerY - half / 2);
        } else {
            mArrowPath.moveTo(left, centerY - half / 2);
            mArrowPath.lineTo(left + mArrowSize, centerY - half / 2);
            mArrowPath.lineTo(left + half, centerY + half / 2);
        }
        mArrowPath.close();
        // Reading the color on every draw keeps the arrow matching state-dependent text colors.
        mArrowPaint.setColor(getCurrentTextColor());
        canvas.drawPath(mArrowPath, mArrowPaint);
    }
}
