/*
 * A ViewPager that can give a whole touch gesture to one registered child instead of paging. On a
 * down event, or on a move past the touch slop along one axis, it looks for a child under the
 * finger whose flags accept that direction and that consumes the event. That child then gets every
 * event until up or cancel, and the pager sees none of them. When no child claims an event, normal
 * ViewPager handling runs.
 */
package com.rs.xmc.profile.post;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.rs.xmc.util.PageHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MyViewPager extends ViewPager {

    /**
     * Flag bits per child. findTouchedChild accepts a child only when all bits of the requested
     * direction are present.
     */
    private Map<View, Integer> childFlags;
    private List<View> children;
    private float downX;
    private float downY;
    /**
     * Child that owns the current gesture. Non-null only between a claimed event and the next up
     * or cancel.
     */
    private View interceptedChild;
    /**
     * Scaled platform touch slop in pixels, read once in initViews. A move must exceed it before
     * any direction is tested.
     */
    private int touchSlop;

    public MyViewPager(Context context) {
        super(context);
        initViews();
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    // direction flags: 16 touch down, 8/4 horizontal, 2/1 vertical
    private View findTouchedChild(MotionEvent ev, int direction) {
        View target = null;
        for (View child : this.children) {
            // Each child that is under the touch and has the flags receives the event. The first
            // child to return true is chosen and the loop stops, so earlier children may already
            // have seen the event.
            if (!PageHelper.isTouchInView(ev, child)
                    || ((childFlags.get(child) & direction) != direction)
                    || !child.dispatchTouchEvent(ev)) {
                continue;
            }
            target = child;
            break;
        }
        return target;
    }

    private void initViews() {
        this.children = new LinkedList<View>();
        childFlags = new HashMap<View, Integer>();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = true;
        int action = ev.getAction();
        if (this.interceptedChild != null) {
            result = this.interceptedChild.dispatchTouchEvent(ev);
            // The child is released on an UP or CANCEL.
            if ((action != MotionEvent.ACTION_CANCEL) && (action != MotionEvent.ACTION_UP)) {
            } else {
                this.interceptedChild = null;
            }
        } else {
            float x = ev.getX();
            float y = ev.getY();
            View child = null;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = x;
                    this.downY = y;
                    // A down tests only children flagged with 16, so a child can claim the gesture
                    // from its first event.
                    child = findTouchedChild(ev, 16);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: slop 8, down at (100,100), move to (120,105). deltaX 20 exceeds
                    // both 8 and deltaY 5, and x increased, so flag 8 is tested. Equal deltas test
                    // no direction.
                    final int deltaX = (int) Math.abs(x - this.downX);
                    final int deltaY = (int) Math.abs(y - this.downY);
                    if (deltaX > this.touchSlop && deltaX > deltaY) {
                        child = findTouchedChild(ev,
                                x - this.downX > 0 ? 8
                                        : 4);
                    } else if (deltaY > this.touchSlop && deltaY > deltaX) {
                        child = findTouchedChild(ev,
                                y - this.downY > 0 ? 2
                                        : 1);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    this.interceptedChild = null;
                    break;
            }
            // When a child claims the event, super is skipped and true is returned, so the pager
            // does not page during that gesture.
            if (child != null) {
                this.interceptedChild = child;
            } else {
                result = super.dispatchTouchEvent(ev);
            }
        }
        return result;
    }

}
