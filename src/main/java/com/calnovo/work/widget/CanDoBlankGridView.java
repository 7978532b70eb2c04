/*
 * Grid that sends gestures starting on empty space, where pointToPosition finds no item, to an
 * optional listener. It also measures itself at full content height so it can sit inside a
 * scrolling list. Whether a gesture belongs to the listener is decided once, on ACTION_DOWN, and
 * remembered in mTouchOnBlank for the rest of that gesture.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 可以响应空白处触摸的 GridView：触摸落在没有条目的地方时交给 OnTouchInvalidPositionListener 处理，
 * 监听器返回 false 时触摸不被消费，传给外层（例如列表的整行）。
 * 放在列表条目里使用，所以高度按全部内容测量，每一行都显示出来。
 */
public class CanDoBlankGridView extends GridView {

    public interface OnTouchInvalidPositionListener {
        /**
         * @param motionEvent 触摸动作，MotionEvent.getActionMasked() 的值
         * @return 是否消费这次触摸
         */
        boolean onTouchInvalidPosition(int motionEvent);
    }

    private OnTouchInvalidPositionListener mTouchInvalidPosListener;
    /**
     * Set on each ACTION_DOWN while a listener is present. Later MOVE and UP events of the same
     * gesture reuse it, even if the finger slides over an item.
     */
    private boolean mTouchOnBlank;

    public CanDoBlankGridView(Context context) {
        super(context);
    }

    public CanDoBlankGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanDoBlankGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        mTouchInvalidPosListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size the 30 size bits of a MeasureSpec can hold.
        // With AT_MOST, the grid reports its whole content height instead of being clipped to the
        // parent's height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a listener, or while disabled, the grid acts like a plain GridView and
        // mTouchOnBlank is left as it was.
        if (mTouchInvalidPosListener == null || !isEnabled()) {
            return super.onTouchEvent(ev);
        }
        // 按下时决定整个手势归谁：按在空白处则整个手势交给监听器
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchOnBlank = pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION;
        }
        if (mTouchOnBlank) {
            // The listener's return value becomes this view's return value. Returning false on
            // ACTION_DOWN lets the parent take the gesture.
            return mTouchInvalidPosListener.onTouchInvalidPosition(ev.getActionMasked());
        }
        return super.onTouchEvent(ev);
    }
}
