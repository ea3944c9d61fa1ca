/*
 * Eases out along a quintic curve, f(t) = (t-1)^5 + 1, so f(0)=0 and f(1)=1, and motion slows
 * toward the end.
 */
package com.rs.xmc.share;

import android.view.animation.Interpolator;

final class QuinticInterpolator implements Interpolator {
    QuinticInterpolator() {
    }

    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * (t * t * t * t) + 1.0f;
    }
}
