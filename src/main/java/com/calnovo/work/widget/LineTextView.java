/*
 * TextView that, after its normal drawing, fills a strip as tall as the line width along the
 * bottom edge in the current text color. The constructor enlarges the bottom padding once to keep
 * the text clear of the strip.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 下方带一条横线的 TextView（红头文件的标题）：线的颜色与文字颜色相同，横贯整个控件宽度，
 * 画在控件底部，线宽 2dp；底部内边距随之加大，线不压住文字。
 */
public class LineTextView extends AppCompatTextView {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLineWidth;

    public LineTextView(Context context) {
        this(context, null);
    }

    public LineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Example: density 2 gives a 4px line and 12px of extra bottom padding.
        mLineWidth = 2 * context.getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.FILL);
        // 在文字和横线之间留出空隙
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom() + (int) (mLineWidth * 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The color is read on each draw, so text color state changes, such as pressed or disabled
        // colors, also recolor the line.
        mLinePaint.setColor(getCurrentTextColor());
        float bottom = getHeight();
        canvas.drawRect(0, bottom - mLineWidth, getWidth(), bottom, mLinePaint);
    }
}
