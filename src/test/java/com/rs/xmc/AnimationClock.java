package com.rs.xmc;

import android.os.SystemClock;
import android.view.animation.AnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The animation clock as a device has it: each reading comes a millisecond after the last.
 * Robolectric's clock stands still while the main looper runs what is due, so a task that posts
 * itself again at once until its scroller's time is up (ultra-ptr's PtrFrameLayout) would run for
 * ever. Named in robolectric.properties.
 */
@Implements(AnimationUtils.class)
public class AnimationClock {

    /** Robolectric's clock at the last reading: it starts again with each test. */
    private static long clock;
    private static long last;

    @Implementation
    protected static long currentAnimationTimeMillis() {
        long now = SystemClock.uptimeMillis();
        if (now < clock) {
            last = 0;
        }
        clock = now;
        last = Math.max(now, last + 1);
        return last;
    }
}
