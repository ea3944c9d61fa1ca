/*
 * Wraps content in a TouchDisableView that slides down to a target offset, showing a background
 * view whose alpha fades with it. setViews must run first, because it creates the wrapper and
 * records the background that open, close and dispatchTouchEvent all use. While the view is
 * opened, dispatchTouchEvent takes a touch that starts on the wrapper and classifies it as
 * horizontal or vertical. A vertical touch drags the wrapper, with the background alpha following,
 * and on release it animates to fully open or closed depending on halfwayThreshold.
 * MenuAnimatorListener handles each animation's start and end: it switches the wrapper's touch
 * disabling and tap-to-close listener and calls CategoryMenuListener.
 */
package com.rs.xmc.meet.categoryview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.rs.xmc.meet.residemenu.TouchDisableView;
import com.rs.xmc.util.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Category picker that slides its content vertically over a fading background view.
 */
public class CategoryResideView extends FrameLayout {

    private Context context;

    private View contentView;

    View backgroundView;

    private float menuOffset = 0.0f;

    private float dragFactor = 0.06f;
    private boolean menuOpened;

    private int screenWidth, screenHeight;

    private List<View> viewList;

    private boolean ignoreTouch = false; //忽略事件

    private float downX, downY, lastTouch;
    private int touchState = 3; //1 horizontal 2 vertical drag 3 untested 4 released
    public final int animDuration = 300; //Open & Close animation duration
    private final int minDuration = 80; //minimum Open & Close animation duration

    private float scaleValue = 0.5f; // means minimum scale is 0.5f of original
    private float targetScale = 0.6f; // animation target scale
    private float scaleRatio = 3f; // target scale distance from limit

    private int targetX = 0; // translation X when opened
    private int targetY = 420; // translation Y when opened
    private float halfwayThreshold = 210f; // translation Y above which a release opens

    TouchDisableView touchDisableView;
    CategoryMenuListener menuListener;

    /**
     * A single shared instance that MenuAnimatorListener attaches to the wrapper after opening, so
     * that a tap closes the view.
     */
    OnClickListener overlayClickListener = new MenuClickListener(this);

    private Animator.AnimatorListener animatorListener = new MenuAnimatorListener(this);

    public CategoryResideView(Context context) {
        super(context);
        this.context = context;
        initialize();
    }

    public CategoryResideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialize();
    }

    /**
     * Shifts the current translation by the finger's vertical movement since the previous event
     * and clamps it to 0..targetY. Translation 100 with lastTouch 500 and rawY 530 gives 130.
     */
    private float clampTranslation(float y_value) {
        float value = lastTouch - y_value;
        float translation = ViewHelper.getTranslationY(touchDisableView) - value;

        if (translation > targetY)
            translation = targetY;
        if (translation < 0)
            translation = 0;

        return translation;
    }

    private AnimatorSet createAlphaAnimator(View target, int animDuration, float value) {
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(target, "alpha", value);
        AnimatorSet showAlpha = new AnimatorSet();
        showAlpha.playTogether(fadeInAnimator);
        showAlpha.setDuration(animDuration);

        return showAlpha;
    }

    private AnimatorSet createSlideAnimator(View target, int animDuration, float valueX, float valueY) {
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(target, "translationX", valueX);
        ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(target, "translationY", valueY);

        AnimatorSet showSlide = new AnimatorSet();
        showSlide.playTogether(slideAnimator, moveAnimator);
        showSlide.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.decelerate_interpolator));
        showSlide.setDuration(animDuration);

        return showSlide;
    }

    void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false until setViews has created the wrapper; otherwise it tests the event's x and y
     * against the rectangle from getGlobalVisibleRect.
     */
    private boolean isTouchOnMenu(MotionEvent ev) {
        if (touchDisableView != null) {
            Rect menuRctgl = new Rect();
            touchDisableView.getGlobalVisibleRect(menuRctgl);
            int x = (int) ev.getX();
            int y = (int) ev.getY();

            boolean rslt = menuRctgl.contains(x, y);
            if (rslt)
                return true;
        }
        return false;
    }

    void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    private void initialize() {
        screenWidth = DisplayHelper.getInstance().getScreenWidth();
        screenHeight = DisplayHelper.getInstance().getScreenHeight();

        viewList = new ArrayList<View>();
    }

    public void open() {
        animateOpen(animDuration);
    }

    /**
     * menuOpened is set before start so that MenuAnimatorListener's start and end callbacks take
     * the opened branch. The delay argument is the duration for both the slide and the fade.
     */
    public void animateOpen(int delay) {
        menuOpened = true;
        AnimatorSet showSlide = createSlideAnimator(touchDisableView, delay, targetX, targetY);
        AnimatorSet showAlph = createAlphaAnimator(backgroundView, delay, 1);

        // Nests the fade inside the slide set, so both start together and a single listener covers
        // the pair.
        showSlide.playTogether(showAlph);
        showSlide.addListener(animatorListener);
        showSlide.start();
    }

    /**
     * Sets the horizontal and vertical shift of this {@link CategoryResideView} in
     * pixels. Pass in {@code 0} for both of the parameters to have this {@link CategoryResideView} in
     * full-screen.
     *
     * @param targetTranslationX the translation along the X axis
     * @param targetTranslationY the translation along the Y axis
     */
    public void setTargetOffset(int targetTranslationX, int targetTranslationY) {

        targetX = targetTranslationX;
        targetY = targetTranslationY;

        // Integer math: targetY 420 gives a threshold of 210.
        halfwayThreshold = targetY / 2;
    }

    /**
     * removeView detaches the content if it was a direct child here, before the content is handed
     * to a new wrapper that becomes this layout's child.
     */
    public void setViews(View overlayView, View contentView) {
        this.backgroundView = overlayView;
        this.contentView = contentView;
        removeView(this.contentView);

        touchDisableView = new TouchDisableView(context);
        touchDisableView.setContent(this.contentView);
        addView(touchDisableView);
    }

    public void close() {
        animateClose(animDuration);

    }

    /**
     * menuOpened is cleared first, so the end callback re-enables touches, hides the background
     * and reports the close.
     */
    public void animateClose(int delay) {
        menuOpened = false;

        AnimatorSet showSlide = createSlideAnimator(touchDisableView, delay, 0, 0);
        AnimatorSet showAlph = createAlphaAnimator(backgroundView, delay, 0);

        showSlide.playTogether(showAlph);
        showSlide.addListener(animatorListener);
        showSlide.start();
    }

    public boolean isMenuOpened() {
        return menuOpened;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The translation before this event; a release uses it to choose between open and close.
        float value = ViewHelper.getTranslationY(touchDisableView);

        // Nothing is intercepted while closed; every event goes straight to the normal dispatch.
        if (menuOpened) {
            boolean rslt = true;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.i("CategoryResideView", "----->ACTION_DOWN");
                    downX = ev.getX();
                    downY = ev.getY();

                    // A touch that starts outside the wrapper sets ignoreTouch, so the moves and
                    // the release of that gesture are skipped.
                    rslt = !isTouchOnMenu(ev);
                    ignoreTouch = rslt;
                    touchState = 3;
                    break;

                case MotionEvent.ACTION_MOVE:
                    Log.i("CategoryResideView", "----->ACTION_MOVE");
                    if (ignoreTouch) break;
                    int distanceX = (int) (ev.getX() - downX);
                    int distanceY = (int) (ev.getY() - downY);

                    // An unclassified gesture becomes horizontal after 25 px of sideways movement
                    // and is then left alone. After 50 px of vertical movement it becomes a drag,
                    // and this event turns into a cancel so children stop tracking it. The
                    // sideways test runs first.
                    if (touchState == 3) {
                        if ((distanceX > 25) || (distanceX < -25)) {
                            touchState = 1;
                            break;
                        }
                        if ((distanceY > 50) || (distanceY < -50)) {
                            touchState = 2;
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            break;
                        }
                    } else if (touchState == 2) {
                        // When the wrapper is within 5 px of the top, the background may still be
                        // hidden from the last close, so it is shown before the fade.
                        if (value < 5) {
                            showView(backgroundView);
                        }
                        float y_value = clampTranslation(ev.getRawY());
                        // Alpha follows position, so translation 210 out of 420 gives 0.5; a
                        // clamped value equal to targetY skips the update.
                        if (y_value < targetY) {
                            ViewHelper.setTranslationY(touchDisableView, y_value);
                            value = y_value / targetY;

                            ViewHelper.setAlpha(backgroundView, value);
                        }
                        lastTouch = ev.getRawY();
                        // During a drag the event is consumed here and never reaches children.
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    Log.i("CategoryResideView", "----->ACTION_UP");
                    if (ignoreTouch) break;
                    // Only a vertical drag settles on release. Above the threshold it opens over
                    // the remaining share of animDuration; otherwise it closes over the share
                    // already travelled, and never faster than minDuration. Translation 300 of 420
                    // opens in 85 ms, and 400 gives 14, which is raised to 80.
                    if (touchState == 2) {
                        touchState = 4;

                        if (isMenuOpened()) {
                            int duraion;
                            if ((value > halfwayThreshold)) {
                                duraion = (int) (((float) (targetY - value) / targetY) * ((float) animDuration));
                                duraion = (duraion > minDuration) ? duraion : minDuration;
                                animateOpen(duraion);
                            } else {
                                duraion = (int) (((float) value / targetY) * ((float) animDuration));
                                duraion = (duraion > minDuration) ? duraion : minDuration;
                                animateClose(duraion);
                            }

                            break;
                        }
                    }
                    break;
            }

            // Recorded for every event while opened, so the next move measures from here.
            lastTouch = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);

    }

    public CategoryMenuListener getMenuListener() {
        return menuListener;
    }

    public void setMenuListener(CategoryMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * A ratio outside (0,1) is stored but leaves scaleRatio and targetScale as they were; 0.5
     * gives a ratio of 2 and a target of 0.625.
     */
    public void setScaleValue(float ratio) {
        scaleValue = ratio;
        if ((scaleValue > 0f) && (scaleValue < 1.0f)) {
            scaleRatio = 1f / (1 - scaleValue);
            targetScale = scaleValue + 0.25f * (1 - scaleValue);
        }
    }
}
