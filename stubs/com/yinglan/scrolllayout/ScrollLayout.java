// Stand-in for the ScrollLayout library (com.yinglan.scrolllayout), which no registry serves.
// Written from this app's calls: a full-size container whose content slides up and down
// between an open, a closed and an exit position, with the layout's own background as the
// backdrop that the callers fade.
package com.yinglan.scrolllayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Vertical sliding panel. The children are the panel content; the layout moves them with
 * {@link #scrollTo(int, int)}. The offsets are heights of content showing above the layout's
 * bottom edge, except the open one:
 * <ul>
 * <li>open: the content's top is {@code minOffset} px below the layout's top;</li>
 * <li>closed: {@code maxOffset} px of the content show at the bottom;</li>
 * <li>exit: {@code exitOffset} px show at the bottom (0 by default, so the content is gone).</li>
 * </ul>
 * Progress is 0 when open and 1 when closed (above 1 towards exit). The content can be dragged
 * vertically; on release it settles on the nearest position.
 */
public class ScrollLayout extends FrameLayout {

    /** Where the content rests. */
    public enum Status {
        EXIT, OPENED, CLOSED
    }

    /** Reports the content's movement. */
    public interface OnScrollChangedListener {
        /** 0 when open, 1 when closed, above 1 between closed and exit. */
        void onScrollProgressChanged(float currentProgress);

        /** The content has come to rest at this position. */
        void onScrollFinished(Status currentStatus);

        /** The content's top, in px from this layout's top, while it is dragged. */
        void onChildScroll(int top);
    }

    private int minOffset = 0;
    private int maxOffset = 0;
    private int exitOffset = 0;
    private boolean isSupportExit = false;
    private boolean allowHorizontalScroll = true;
    private OnScrollChangedListener listener;
    private Status status = Status.CLOSED;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Drawable background = getBackground();
        if (background == null) {
            // The callers fade the backdrop through getBackground().setAlpha(...), so one must exist.
            setBackgroundColor(Color.argb(153, 0, 0, 0));
        } else {
            // A private copy, so fading it does not change other users of the same resource.
            setBackground(background.mutate());
        }
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
        restoreStatusPosition();
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        restoreStatusPosition();
    }

    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
        restoreStatusPosition();
    }

    /** Whether the exit position may be used; without it {@link #setToExit()} closes. */
    public void setIsSupportExit(boolean isSupportExit) {
        this.isSupportExit = isSupportExit;
    }

    /** Whether mostly horizontal gestures are left to the children instead of moving the panel. */
    public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
        this.allowHorizontalScroll = allowHorizontalScroll;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public Status getCurrentStatus() {
        return status;
    }

    public void setToOpen() {
        moveTo(Status.OPENED);
    }

    public void setToClosed() {
        moveTo(Status.CLOSED);
    }

    public void setToExit() {
        moveTo(isSupportExit ? Status.EXIT : Status.CLOSED);
    }

    /**
     * This jumps to the position and reports it as reached at once; the library's panel slides
     * there with an animation first.
     */
    private void moveTo(Status target) {
        status = target;
        scrollTo(0, -topOf(target));
        reportProgress();
        if (listener != null) {
            listener.onScrollFinished(target);
        }
    }

    /** The content's top, in px from this layout's top, at the given position. */
    private int topOf(Status s) {
        int height = getHeight();
        switch (s) {
            case OPENED:
                return minOffset;
            case EXIT:
                return Math.max(minOffset, height - exitOffset);
            default:
                return Math.max(minOffset, height - maxOffset);
        }
    }

    private int currentTop() {
        return -getScrollY();
    }

    private float progressOf(int top) {
        int open = topOf(Status.OPENED);
        int closed = topOf(Status.CLOSED);
        if (closed == open) {
            return top > open ? 1f : 0f;
        }
        return (top - open) / (float) (closed - open);
    }

    private void reportProgress() {
        if (listener != null) {
            listener.onScrollProgressChanged(progressOf(currentTop()));
        }
    }

    private void restoreStatusPosition() {
        if (!dragging) {
            scrollTo(0, -topOf(status));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The positions depend on the height, so the current one is taken up again.
        restoreStatusPosition();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (dy > touchSlop && (!allowHorizontalScroll || dy > dx)) {
                    dragging = true;
                    lastY = ev.getY();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastY = downY;
                // Only touches on the content start a drag; the backdrop above it lets them pass.
                return downY >= currentTop();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = event.getY();
                }
                if (dragging) {
                    int lowest = topOf(isSupportExit ? Status.EXIT : Status.CLOSED);
                    int top = currentTop() + (int) (event.getY() - lastY);
                    top = Math.max(topOf(Status.OPENED), Math.min(lowest, top));
                    lastY = event.getY();
                    scrollTo(0, -top);
                    reportProgress();
                    if (listener != null) {
                        listener.onChildScroll(top);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    moveTo(nearestStatus(currentTop()));
                }
                return true;
            default:
                return true;
        }
    }

    private Status nearestStatus(int top) {
        Status best = Status.OPENED;
        int bestDistance = Math.abs(top - topOf(Status.OPENED));
        int closedDistance = Math.abs(top - topOf(Status.CLOSED));
        if (closedDistance < bestDistance) {
            best = Status.CLOSED;
            bestDistance = closedDistance;
        }
        if (isSupportExit && Math.abs(top - topOf(Status.EXIT)) < bestDistance) {
            best = Status.EXIT;
        }
        return best;
    }
}
