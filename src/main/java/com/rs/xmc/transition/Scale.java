/*
 * Plays a visibility transition that scales views about their pivot, which is the view centre
 * unless it has been changed. Views that appear grow from scale 0 to 1, and views that disappear
 * shrink from 1 to 0, both through one animator.
 */
package com.rs.xmc.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.content.Context;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(21)
public class Scale extends Visibility{
    /**
     * This constructor lets the transition be inflated from transition XML with its attributes,
     * such as duration.
     */
    public Scale(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * scaleX and scaleY share one ObjectAnimator, so both axes use the same duration, interpolator
     * and timing. Here 1 is the natural size and 0 is fully collapsed.
     */
    public Animator createScaleAnimator(View view, float start, float end){
        PropertyValuesHolder scale = PropertyValuesHolder.ofFloat("scaleX", start, end);
        PropertyValuesHolder scale1 = PropertyValuesHolder.ofFloat("scaleY", start, end);
        return ObjectAnimator.ofPropertyValuesHolder(view, scale, scale1);
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createScaleAnimator(view, 0f, 1f);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createScaleAnimator(view, 1f, 0f);
    }
}
