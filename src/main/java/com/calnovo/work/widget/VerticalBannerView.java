/*
 * Rotating banner built from two reused child views: mFirstView shows item mPosition, and
 * mSecondView waits, invisible, holding the next item. start posts mRollTask after GAP. Each roll
 * slides both views up by the view height, swaps them, loads the following item into the hidden
 * view and, while started, posts the next roll. stop removes the pending task and cancels a
 * running animation, whose listener puts both views back. A data change rebuilds the views from
 * position 0 and resumes only if rolling was on.
 */
package com.calnovo.work.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.calnovo.work.adapter.BaseBannerAdapter;

/**
 * 垂直滚动的公告栏：一次显示一条，每隔 4 秒向上滚出当前一条、滚入下一条，循环播放。
 * 条目的视图和内容由 BaseBannerAdapter 提供；只有一条时不滚动。
 */
public class VerticalBannerView extends FrameLayout implements BaseBannerAdapter.OnDataChangedListener {

    /** 每条停留的时间（毫秒） */
    private static final int GAP = 4000;
    /** 滚动动画的时间（毫秒） */
    private static final int ANIM_DURATION = 1000;

    private BaseBannerAdapter mAdapter;
    /** 正在显示的条目和在它下方等待滚入的条目 */
    private View mFirstView;
    private View mSecondView;
    /** 正在显示的条目序号 */
    private int mPosition;
    private boolean isStarted;
    private AnimatorSet mAnimator;

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expects a non-null adapter. The previous adapter's listener is removed, so its later changes
     * no longer rebuild this view.
     */
    public void setAdapter(BaseBannerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.setOnDataChangedListener(null);
        }
        mAdapter = adapter;
        mAdapter.setOnDataChangedListener(this);
        setupAdapter();
    }

    /**
     * 开始循环滚动
     */
    public void start() {
        // Does nothing if already running or with fewer than two items, so repeated calls never
        // stack tasks.
        if (!isStarted && mAdapter != null && mAdapter.getCount() > 1) {
            isStarted = true;
            postDelayed(mRollTask, GAP);
        }
    }

    /**
     * 停止滚动，停在当前条目
     */
    public void stop() {
        removeCallbacks(mRollTask);
        if (mAnimator != null) {
            // Cancelling triggers the listener's cancel and end callbacks, which restore both
            // views to their state before the roll.
            mAnimator.cancel();
        }
        isStarted = false;
    }

    @Override
    public void onChanged() {
        boolean wasStarted = isStarted;
        stop();
        setupAdapter();
        if (wasStarted) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending task so it does not run after the view leaves the window.
        stop();
    }

    @SuppressWarnings("unchecked")
    private void setupAdapter() {
        removeAllViews();
        mFirstView = null;
        mSecondView = null;
        mPosition = 0;
        int count = mAdapter.getCount();
        if (count == 0) {
            return;
        }
        mFirstView = mAdapter.getView(this);
        mAdapter.setItem(mFirstView, mAdapter.getItem(0));
        addView(mFirstView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (count > 1) {
            mSecondView = mAdapter.getView(this);
            mAdapter.setItem(mSecondView, mAdapter.getItem(1));
            addView(mSecondView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // 放在可见区域下方，等待滚入
            mSecondView.setVisibility(INVISIBLE);
        }
    }

    private final Runnable mRollTask = new Runnable() {
        @Override
        public void run() {
            roll();
        }
    };

    private void roll() {
        // With fewer than two items there is nothing to roll.
        if (mFirstView == null || mSecondView == null) {
            return;
        }
        // Uses the current height, so the next item enters from just below the visible area and
        // the current one leaves just above it.
        int height = getHeight();
        mSecondView.setTranslationY(height);
        mSecondView.setVisibility(VISIBLE);
        ObjectAnimator out = ObjectAnimator.ofFloat(mFirstView, "translationY", 0, -height);
        ObjectAnimator in = ObjectAnimator.ofFloat(mSecondView, "translationY", height, 0);
        mAnimator = new AnimatorSet();
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.playTogether(out, in);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Each roll adds a new listener, so this flag is per roll. It records a cancel,
            // because the end callback also runs after a cancel and must tell the two cases apart.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                if (canceled) {
                    // 回到动画前的样子
                    mFirstView.setTranslationY(0);
                    mSecondView.setTranslationY(0);
                    mSecondView.setVisibility(INVISIBLE);
                    return;
                }
                // 滚出去的条目放到下方，装入再下一条
                View gone = mFirstView;
                mFirstView = mSecondView;
                mSecondView = gone;
                mSecondView.setVisibility(INVISIBLE);
                mSecondView.setTranslationY(0);
                int count = mAdapter.getCount();
                // Example with three items: showing 0 with 1 waiting, a roll shows 1 and loads 2
                // into the hidden view; the next roll shows 2 and loads 0.
                mPosition = (mPosition + 1) % count;
                mAdapter.setItem(mSecondView, mAdapter.getItem((mPosition + 1) % count));
                if (isStarted) {
                    postDelayed(mRollTask, GAP);
                }
            }
        });
        mAnimator.start();
    }
}
