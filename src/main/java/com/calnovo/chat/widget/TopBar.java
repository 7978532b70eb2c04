/*
 * Builds a horizontal title bar in code. On the left is a "返回" text that finishes the hosting
 * Activity, and in the middle is a title that takes the remaining width. On the right, an empty
 * view as wide as the back text keeps the title centred in the bar. Callers set the title text
 * through getTitleTextView.
 */
package com.calnovo.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页面顶部标题栏：左边返回（关闭所在页面），中间标题
 */
public class TopBar extends LinearLayout {

    private TextView mBackTextView;
    private TextView mTitleTextView;

    public TopBar(Context context) {
        this(context, null);
    }

    /**
     * Only this constructor runs init; the one-argument constructor reaches it through delegation.
     */
    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp converted to pixels for the screen density, used as padding for both texts.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());

        mBackTextView = new TextView(context);
        mBackTextView.setText("返回");
        mBackTextView.setPadding(padding, padding, padding, padding);
        mBackTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back text only finishes the page when the view was created with an Activity
                // context; with any other context a tap does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        addView(mBackTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTitleTextView = new TextView(context);
        mTitleTextView.setGravity(Gravity.CENTER);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTextView.setPadding(0, padding, 0, padding);
        // Width 0 with weight 1 gives the title all the width left between the back text and the
        // placeholder.
        addView(mTitleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        //右边留出和返回按钮一样宽的位置，使标题居中
        View placeholder = new View(context);
        // Height 0 so the placeholder takes width only.
        addView(placeholder, new LayoutParams(LayoutParams.WRAP_CONTENT, 0));
        // The back text is measured now, before any layout, so its natural width is known; that
        // width becomes the placeholder's minimum width.
        mBackTextView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        placeholder.setMinimumWidth(mBackTextView.getMeasuredWidth());
    }

    /**
     * 标题
     */
    public TextView getTitleTextView() {
        return mTitleTextView;
    }
}
