package com.rs.xmc.meet.residemenu;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rs.xmc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Side menu that lies under the activity's content. Opening it shrinks the content to scaleValue
 * and slides it right, showing the menu on the left. A swipe to the right that starts at the left
 * edge (outside the ignored views) opens it; a tap on the shrunk content closes it.
 */
public class ResideMenu extends FrameLayout {

    private static final long DURATION = 250;
    /** Part of the width, from the left, where a swipe may open the menu. */
    private static final float EDGE = 0.15f;
    /** How far right the content moves when the menu is open, as a part of the width. */
    private static final float SHIFT = 0.6f;

    private final ImageView backgroundView;
    private final View menuView;
    private View viewActivity;
    private MenuListener menuListener;
    private final List<View> ignoredViews = new ArrayList<>();
    private boolean use3D;
    private float scaleValue = 0.5f;
    private boolean opened;
    private final int touchSlop;
    private float downX;
    private float downY;
    /** The current gesture may open the menu; cleared once it cannot. */
    private boolean swipeCandidate;
    /** The current gesture belongs to the menu, not to the views under it. */
    private boolean consuming;

    public ResideMenu(Activity activity, MenuViewListener menuViewListener) {
        super(activity);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        backgroundView = new ImageView(activity);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menuView = LayoutInflater.from(activity).inflate(R.layout.reside_menu, this, false);
        menuView.setVisibility(View.INVISIBLE);
        addView(menuView);
        menuViewListener.onMenuViewCreated(menuView);
    }

    /**
     * Moves the activity's content into this menu, which takes its place in the window.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        viewActivity = decorView.getChildAt(0);
        decorView.removeViewAt(0);
        addView(viewActivity);
        decorView.addView(this, 0);
    }

    public void setBackground(int resId) {
        backgroundView.setImageResource(resId);
    }

    public void setUse3D(boolean use3D) {
        this.use3D = use3D;
    }

    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Moves the menu panel from its place at the top left.
     */
    public void setMenuTranslation(int x, int y) {
        menuView.setTranslationX(x);
        menuView.setTranslationY(y);
    }

    public void addIgnoredView(View view) {
        ignoredViews.add(view);
    }

    public void clearIgnoredViewList() {
        ignoredViews.clear();
    }

    public boolean isOpened() {
        return opened;
    }

    public void openMenu() {
        if (opened || viewActivity == null) {
            return;
        }
        opened = true;
        menuView.setVisibility(View.VISIBLE);
        viewActivity.setPivotX(0);
        viewActivity.setPivotY(getHeight() / 2f);
        animate(scaleValue, getWidth() * SHIFT, use3D ? -10f : 0f, 1f);
        if (menuListener != null) {
            menuListener.openMenu();
        }
    }

    public void closeMenu() {
        if (!opened) {
            return;
        }
        opened = false;
        animate(1f, 0f, 0f, 0f);
        if (menuListener != null) {
            menuListener.closeMenu();
        }
    }

    private void animate(float scale, float translationX, float rotationY, float menuAlpha) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(viewActivity, "scaleX", scale),
                ObjectAnimator.ofFloat(viewActivity, "scaleY", scale),
                ObjectAnimator.ofFloat(viewActivity, "translationX", translationX),
                ObjectAnimator.ofFloat(viewActivity, "rotationY", rotationY),
                ObjectAnimator.ofFloat(menuView, "alpha", menuAlpha));
        set.setDuration(DURATION);
        set.start();
    }

    private boolean isInIgnoredView(MotionEvent ev) {
        Rect rect = new Rect();
        for (View view : ignoredViews) {
            if (view.isShown() && view.getGlobalVisibleRect(rect)
                    && rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return true;
            }
        }
        return false;
    }

    private boolean isOnContent(MotionEvent ev) {
        return viewActivity != null && ev.getX() >= viewActivity.getX();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                consuming = opened && isOnContent(ev);
                swipeCandidate = !opened && downX < getWidth() * EDGE && !isInIgnoredView(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (swipeCandidate && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    swipeCandidate = false;
                } else if (swipeCandidate && dx > touchSlop) {
                    swipeCandidate = false;
                    consuming = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    openMenu();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (consuming && opened && isOnContent(ev) && Math.abs(ev.getX() - downX) < touchSlop) {
                    closeMenu();
                }
                break;
            default:
                break;
        }
        return consuming || super.dispatchTouchEvent(ev);
    }
}
