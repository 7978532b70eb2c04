/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing, written for this
 * app from its calls: the easing curves a chart animation may follow.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /** Easing curves; each maps the elapsed fraction (0..1) to the animation's progress. */
    public enum EasingOption implements TimeInterpolator {
        /** Quadratic: speeds up over the first half, slows down over the second. */
        EaseInOutQuad {
            @Override
            public float getInterpolation(float t) {
                return t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
            }
        }
    }
}
