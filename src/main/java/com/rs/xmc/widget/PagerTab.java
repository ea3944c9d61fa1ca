/*
 * Horizontal tab strip bound to a MyViewPager. setViewPager creates one child tab per adapter page
 * and registers pageListener on the pager; onMeasure either shares the width equally among tabs
 * or, when they are too wide, sets maxScrollX and a per-page scrollStep. Touches on the strip drag
 * or fling it within 0..maxScrollX, with edge glows at the ends, or are forwarded to the pager's
 * own drag when the strip cannot scroll. updateIndicator moves the bottom underline between tabs
 * and animates the strip toward the matching scroll position. setViewPager must run before any
 * drag or fling.
 */
package com.rs.xmc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.widget.EdgeEffectCompat;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rs.xmc.R;
import com.rs.xmc.base.BaseActivity;
import com.rs.xmc.share.MyViewPager;
import com.rs.xmc.util.ResourceUtils;

public class PagerTab extends ViewGroup {

    /**
     * Built with this strip and set on the pager in setupTabs.
     */
    private TabPageChangeListener pageListener = new TabPageChangeListener(this);

    /**
     * 分割线padding
     */
    private int dividerPadding = 3;
    /**
     * 分割线宽(px)
     */
    private int dividerWidth = 2;
    /**
     * 分割线颜色
     */
    private int dividerColor = 0xFF0084FF;

    /**
     * 底部指示线高的默认值
     */
    private int indicatorHeight = 4;
    /**
     * 底部指示线的颜色
     */
    private int indicatorColor = 0xFF0084FF;
    /**
     * Underline width in px; it stays 0, so nothing is drawn, until updateIndicator first runs.
     */
    private int indicatorWidth;
    /**
     * tab之间的间隔(px)
     */
    private int tabPadding = 5;
    /**
     * tab的文字大小(px)
     */
    private int tabTextSize = 15;
    /**
     * tab背景
     */
    private int tabBackgroundRes = R.color.background_stroke_gray;
    /**
     * tab未选中文字颜色
     */
    private int tabTextColorRes = R.color.filter_list;
    /**
     * TabView的数量
     */
    private int tabCount;
    /**
     * Tab指示线
     */
    private Paint indicatorPaint;
    /**
     * Underline's left edge in the strip's content coordinates, the same space as the tabs'
     * getLeft values, so it scrolls with them.
     */
    private int indicatorLeft;
    /**
     * Stroke paint whose width is the px value of dividerWidth.
     */
    private Paint dividerPaint;

    /**
     * 当前选项的索引
     */
    int currentIndex = 0;

    /**
     * ViewPager
     */
    MyViewPager viewPager;

    /**
     * When not -1, updateIndicator scales its scroll animation by the distance between this index
     * and the new position.
     */
    int lastSelectedIndex = 0;

    /**
     * Set only when the view is created with a BaseActivity context; the scroller,
     * ViewConfiguration, edge effects and new tabs are all built from it.
     */
    private BaseActivity activity;
    /**
     * Draws the underline along the bottom edge, then any running edge glows, and invalidates
     * again while a glow is still animating.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The underline fills the bottom indicatorHeight px, from indicatorLeft to indicatorLeft +
        // indicatorWidth.
        int height = getHeight();

        // draw indicator line
        canvas.drawRect(indicatorLeft, height - indicatorHeight, indicatorLeft + indicatorWidth, height, indicatorPaint);

        for (int i = 0; i < tabCount; i++) {
            View tv = getChildAt(i);

            if (tv != null && tv.getVisibility() != View.GONE) {
                if (tv == null) {
                    continue;
                }
                canvas.drawLine(indicatorLeft, height - indicatorHeight, indicatorLeft + indicatorWidth, height, dividerPaint);
            }
        }

        // Set when either glow reports that it needs another frame.
        boolean needsInvalidate = false;

        // EdgeEffect draws along a top edge, so the canvas is rotated 270 degrees and shifted to
        // put the start glow on the left side, with height and width swapped in setSize.
        if (!startEdgeEffect.isFinished()) {
            final int restoreCount = canvas.save();
            final int height1 = getHeight() - getPaddingTop() - getPaddingBottom();
            final int width = getWidth();

            canvas.rotate(PIE_OFFSET);
            canvas.translate(-height1 + getPaddingTop(), 0);
            startEdgeEffect.setSize(height1, width);
            if (startEdgeEffect.draw(canvas)) {
                needsInvalidate = true;
            }
            canvas.restoreToCount(restoreCount);
        }
        // The end glow is rotated 90 degrees and translated by maxScrollX + width so it sits at
        // the right end of the fully scrolled content.
        if (!endEdgeEffect.isFinished()) {
            final int restoreCount = canvas.save();
            final int width = getWidth();
            final int height1 = getHeight() - getPaddingTop() - getPaddingBottom();

            canvas.rotate(PIE_TALL_OFFSET);
            canvas.translate(-getPaddingTop(), -(maxScrollX + width));
            endEdgeEffect.setSize(height1, width);
            if (endEdgeEffect.draw(canvas)) {
                needsInvalidate = true;
            }
            canvas.restoreToCount(restoreCount);
        }

        if (needsInvalidate) {
            postInvalidate();
        }
    }

    /*--------------------------------事件重方法-------------------------------------*/
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        /* Shortcut the most recurring case: the user is in the dragging
         * state and he is moving his finger.  We want to intercept this
         * motion.
         */
        final int action = ev.getAction();
        if ((isDragging && action == MotionEvent.ACTION_MOVE)) {
            return true;
        }

        final float x = ev.getX();

        switch (action) {

            case MotionEvent.ACTION_MOVE: {
                /*
                 * isDragging == false, otherwise the shortcut would have caught it. Check
                 * whether the user has moved far enough from his original down touch.
                 */

                final float dx = x - lastTouchX;
                // Distance is measured from lastTouchX, which is the down point until dragging
                // starts, against the system touch slop.
                final int xDiff = (int) Math.abs(dx);
                if (xDiff > touchSlop) {
                    isDragging = true;
                    lastTouchX = x;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        // Once dragging, enclosing views are asked not to intercept, so the rest
                        // of the gesture stays with this strip.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_DOWN: {
			    /*
			     * Remember location of down touch in lastTouchX (used by ACTION_MOVE).
			     * A running scroller means an ongoing fling, so keep intercepting.
				 */
                lastTouchX = x;
                isDragging = !scroller.isFinished();
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                /* Release the drag */
                isDragging = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
        }

        // While false, events go on to the tabs, so taps still reach their click listeners.
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker is obtained lazily and recycled on UP or CANCEL, so each gesture starts with
        // fresh velocity data.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(ev);

        final int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                /*
				 * If being flinged and user touches, stop the fling. isFinished
				 * will be false if being flinged.
				 */
                final float x = ev.getX();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                // Remember where the motion event started
                lastTouchX = x;

                break;
            }
            case MotionEvent.ACTION_MOVE:
                final float x = ev.getX();
                final float deltaX = x - lastTouchX;
                // Example: with touchSlop 16 and a down at x 100, a move to 110 does nothing,
                // while a move to 120 starts the drag and drags by 20. lastTouchX advances only
                // while dragging, so the slop is measured from the down point.
                if (!isDragging && Math.abs(deltaX) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // Scroll to follow the motion event
                    lastTouchX = x;
                    dragBy(deltaX);
                }
                break;

            // Velocity is computed in px per second and capped at maximumFlingVelocity.
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    velocityTracker.computeCurrentVelocity(1000,
                            maximumFlingVelocity);
                    flingBy(velocityTracker.getXVelocity());
                }
                // 继续执行取消时的清理
            case MotionEvent.ACTION_CANCEL:
                // Also reached from UP, so both end the drag and release the tracker.
                isDragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        // Always consumes the event so the strip keeps receiving the rest of the gesture.
        return true;
    }
    /**
     * Used both as the start glow's canvas rotation and as the horizontal overscroll distance
     * passed to fling.
     */
    private static final int PIE_OFFSET = 270;
    /**
     * Canvas rotation for the end glow.
     */
    private static final int PIE_TALL_OFFSET = 90;
    /**
     * When the strip cannot scroll, the gesture was driving the pager, so the pager's drag is
     * ended instead of flinging.
     */
    private void flingBy(float xVelocity) {
        if (maxScrollX <= 0) {
            if (viewPager.isPagerDragging()) {
                viewPager.endPagerDrag();
            }
        } else {
            // Releases no faster than the system minimum fling velocity leave the strip where it
            // is.
            if(Math.abs(xVelocity) <= minimumFlingVelocity) {
                return;
            }
            // Velocity is negated because a rightward finger motion must reduce scrollX; the fling
            // is bounded to 0..maxScrollX, with up to PIE_OFFSET px of overscroll.
            scroller.fling(
                    getScrollX(), 0, -(int)(xVelocity + 0.5), 0, 0, maxScrollX, 0, 0, PIE_OFFSET, 0);
            // Makes computeScroll run on the next frame to start stepping the scroller.
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
    /**
     * Without room to scroll, the finger's delta goes to the pager: a pager drag is started first
     * if none is running, and the delta is dropped when beginPagerDrag returns false.
     */
    private void dragBy(float deltaX) {
        if (maxScrollX <= 0) {
            if (viewPager.isPagerDragging() || viewPager.beginPagerDrag()) {
                viewPager.pagerDragBy(deltaX);
            }
        } else {
            // Content moves opposite to the finger. Example: scrollX 10 and deltaX +30 give -30,
            // clamped to -10 so scrollX stops at 0, and the start glow is pulled by 30 divided by
            // the width.
            int deltaInt = -(int) (deltaX + 0.5);
            if(getScrollX() + deltaInt < 0) {
                deltaInt = 0 - getScrollX();
                startEdgeEffect.onPull(Math.abs(deltaX) / getWidth());
            }
            // The same clamp at the far end stops scrollX at maxScrollX and pulls the end glow.
            if(getScrollX() + deltaInt > maxScrollX) {
                deltaInt = maxScrollX - getScrollX();
                endEdgeEffect.onPull(Math.abs(deltaX) / getWidth());
            }
            scrollBy(deltaInt, 0);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Called by the framework while drawing; advances the scroller during a fling or an indicator
     * scroll.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The field scrollX keeps the scroller's raw position, which can pass the ends during
            // overscroll; crossing below 0 or above maxScrollX for the first time hands the
            // current velocity to the matching glow.
            int oldX = scrollX;
            scrollX = scroller.getCurrX();

            if (scrollX < 0 && oldX >= 0) {
                startEdgeEffect.onAbsorb(
                        (int) ((float) scroller.getCurrVelocity()));
            } else if (scrollX > maxScrollX && oldX <= maxScrollX) {
                endEdgeEffect.onAbsorb(
                        (int) ((float) scroller.getCurrVelocity()));
            }

            // The view itself is clamped to 0..maxScrollX, so overscroll shows only as a glow.
            int left = scrollX;
            if (left < 0) {
                left = 0;
            } else if (left > maxScrollX) {
                left = maxScrollX;
            }
            scrollTo(left, 0);
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes exclude padding, which is added back in setMeasuredDimension.
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int allChildrenWidth = 0;
        int maxChildrenHeight = 0;
        int ignoreTabCount = 0;
        // Each visible tab is measured against the content size from its own layout params:
        // MATCH_PARENT exactly, WRAP_CONTENT at most, a fixed size exactly. Tabs without params
        // are treated as wrap content.
        for (int i = 0; i < tabCount; ++i) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != View.GONE) {
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }

                int childWidthMeasureSpec;
                int childHeightMeasureSpec;

                if (params.width == LayoutParams.MATCH_PARENT) {
                    childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY);
                } else if (params.width == LayoutParams.WRAP_CONTENT) {
                    childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.AT_MOST);
                } else {
                    childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY);
                }

                if (params.height == LayoutParams.MATCH_PARENT) {
                    childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
                } else if (params.height == LayoutParams.WRAP_CONTENT) {
                    childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.AT_MOST);
                } else {
                    childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
                }

                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();
                // Widths are summed for the fit test, and the tallest height is kept for a
                // non-exact height spec.
                allChildrenWidth += childWidth;

                if (maxChildrenHeight < childHeight) {
                    maxChildrenHeight = childHeight;
                }
            } else {
                --ignoreTabCount;
            }
        }
        // When the tabs fit, every visible tab is remeasured to an equal share of the width with
        // its measured height kept, and the strip cannot scroll. Example with all tabs visible:
        // width 1000 and 4 tabs give 250 each.
        if (allChildrenWidth <= widthSize) {
            int contentWidth = widthSize;
            int helfWidth = (int)(contentWidth / (tabCount - ignoreTabCount + 0.0f) + 0.5f);
            for (int i = 0; i < tabCount; ++i) {
                final View child = getChildAt(i);
                if (child != null && child.getVisibility() != View.GONE) {
                    child.measure(View.MeasureSpec.makeMeasureSpec(helfWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
                }
            }
            maxScrollX = 0;
            scrollStep = 0;
        } else {
            // Otherwise the overflow becomes maxScrollX, spread over the gaps between tabs so that
            // one scrollStep per page reaches maxScrollX at the last tab. Example: 6 visible tabs
            // totalling 1500 in a width of 1000 give maxScrollX 500 and scrollStep 100.
            maxScrollX = allChildrenWidth - widthSize;
            scrollStep = (int)(maxScrollX / (tabCount - ignoreTabCount - 1.0f) + 0.5f);
        }

        // With an exact width spec the strip takes that width; otherwise it reports the summed tab
        // widths.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            contentWidth = widthSize;
        } else {
            contentWidth = allChildrenWidth;
        }

        // Height is the exact spec when given, otherwise the tallest tab.
        if (heightMode == View.MeasureSpec.EXACTLY) {
            contentHeight = heightSize;
        } else {
            contentHeight = maxChildrenHeight;
        }
        setMeasuredDimension(contentWidth + getPaddingLeft() + getPaddingRight(), contentHeight + getPaddingTop() + getPaddingBottom());
    }

    /**
     * scroller滚动过程产生的坐标
     */
    private int scrollX;
    /**
     * Fraction of the current tab passed by the underline's left edge, set by
     * updateIndicatorPosition.
     */
    private float positionOffset;
    /**
     * Shared by flings and indicator scrolls; a down touch aborts it.
     */
    private ScrollerCompat scroller;

    private int minimumFlingVelocity;
    private int maximumFlingVelocity;
    private VelocityTracker velocityTracker;
    private EdgeEffectCompat startEdgeEffect;
    private EdgeEffectCompat endEdgeEffect;
    /**
     * Shared by interception and touch handling; set once movement passes touchSlop, or on a down
     * while the scroller is still running.
     */
    private boolean isDragging = false;
    /**
     * Last x used for drag deltas.
     */
    private float lastTouchX;
    private int touchSlop;
    private int contentWidth;
    private int contentHeight;

    /**
     * Largest horizontal scroll; 0 when all tabs fit, in which case drags go to the pager.
     */
    private int maxScrollX = 0;
    /**
     * Scroll distance per page used by updateIndicator; 0 when the tabs fit.
     */
    private int scrollStep = 0;
    /**
     * Places visible tabs left to right, starting at l and each vertically centred, only when this
     * view's bounds changed; hidden tabs take no space.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = l;
        if (changed) {
            final int height = b - t;
            // 获取到每个子元素
            for (int i = 0; i < tabCount; i++) {
                //得到第i个子元素
                View child = getChildAt(i);
                // Example: a height of 100 and a 41 px tall tab give a top of 59 / 2.0 + 0.5
                // truncated to 30.
                if (child != null && child.getVisibility() != View.GONE) {
                    //高的布局位置：(父容器高度-子元素的高度)/2
                    int layoutTop = (int)((height - child.getMeasuredHeight()) / 2.0f + 0.5f);
                    //指定子元素x轴的布局起点位置和终点位置offset->offset + 子元素的宽度
                    int layoutLeft = offset;
                    int layoutRight = offset + child.getMeasuredWidth();
                    //第i个子元素进行布局
                    child.layout(layoutLeft, layoutTop, layoutRight, layoutTop + child.getMeasuredHeight());
                    //下一个子元素 为x轴的位置
                    offset += child.getMeasuredWidth();
                }
            }
        }
    }

    /**
     * The cast assumes a TextView tab, as addTextTab makes; tabs from a TabViewProvider or
     * addImageTab may be other view types.
     */
    public TextView getTabView(int index) {
        return (TextView) getChildAt(index);
    }

    /**
     * Takes a page position and its offset toward the next page, from 0 to 1, moves the underline
     * to match and starts an animated scroll of the strip; positions at or past tabCount are
     * ignored.
     */
    public void updateIndicator(int position, float positionOffset) {
        if (position < tabCount) {
            View tv = getChildAt(position);
            // Example: a 200 px tab at left 400, a 300 px next tab and offset 0.5 give left 500
            // and width 100 + 150 = 250.
            indicatorLeft = (int) (tv.getLeft() + tv.getWidth() * positionOffset + 0.5);

            int nextIndex = position + 1;

            if (positionOffset > 0 && nextIndex < tabCount) {
                View nextTv = getChildAt(nextIndex);

                indicatorWidth = (int) (tv.getWidth() * (1 - positionOffset) + nextTv.getWidth() * positionOffset + 0.5);
            } else {
                indicatorWidth = tv.getWidth();
            }

            //校正i定位
            updateIndicatorPosition();
            // This local scrollX is the target and hides the field. Example: scrollStep 100,
            // position 2 and offset 0.5 give 250, which is then clamped to 0..maxScrollX.
            int scrollX = scrollStep * position + (int) (positionOffset * scrollStep + 0.5);
            if (scrollX < 0) {
                scrollX = 0;
            }
            if(scrollX > maxScrollX) {
                scrollX = maxScrollX;
            }
            // Duration is 100 ms per tab between lastSelectedIndex and position, so 1 to 4 gives
            // 300 ms; 100 ms is used when lastSelectedIndex is -1.
            int duration = 100;
            if(lastSelectedIndex != -1) {
                duration = Math.abs(lastSelectedIndex - position) * 100;
            }
            // Animates from the current scroll; computeScroll applies each step.
            scroller.startScroll(getScrollX(), 0, scrollX - getScrollX(), 0, duration);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Tab执行滑动定位:中断定位
     */
    private void updateIndicatorPosition() {
        View lastTv = getChildAt(0);
        if (indicatorLeft < lastTv.getLeft()) {
            indicatorLeft = lastTv.getLeft();
            indicatorWidth = lastTv.getWidth();
        }

        lastTv = getChildAt(tabCount - 1);
        if (indicatorLeft > lastTv.getLeft()) {
            indicatorLeft = lastTv.getLeft();
            indicatorWidth = lastTv.getWidth();
        }

        lastTv = null;

        // Finds the first tab starting right of indicatorLeft; the tab before it becomes current.
        // Example: 200 px tabs at 0, 200 and 400 with indicatorLeft 250 give currentIndex 1 and
        // positionOffset 0.25. The clamp above keeps the match from being tab 0; at the last tab's
        // left no match is found and both fields keep their values.
        for (int i = 0; i < tabCount; i++) {
            View tv = getChildAt(i);

            if (indicatorLeft < tv.getLeft()) {
                currentIndex = i - 1;

                lastTv = getChildAt(currentIndex);

                positionOffset = (indicatorLeft - lastTv.getLeft()) / (lastTv.getWidth() + 0.0f);
                break;
            }
        }
    }

    /**
     * Builds a centred, single-line text tab with the px text size, colour state list and
     * background, full height and wrapped width; tab 0 starts in the theme colour as the selected
     * one.
     */
    private void addTextTab(int position, String title) {
        TextView coverTab = new TextView(activity);
        //设置显示的文本
        coverTab.setText(title);
        //设置文本居中显示
        coverTab.setGravity(Gravity.CENTER);
        //显示一行
        coverTab.setSingleLine();
        coverTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        coverTab.setTextColor(ResourceUtils.getColorStateList2(tabTextColorRes));
        coverTab.setBackgroundDrawable(ResourceUtils.getDrawable2(tabBackgroundRes));
        coverTab.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (position == 0) {
            coverTab.setTextColor(getResources().getColor(R.color.new_theme_color));
        }
        addTabView(position, coverTab);
    }

    /**
     * 选中指定的tab,其余tab恢复未选中的文字颜色
     */
    void updateTabSelection(int index) {
        // Marks only the tab at index as selected and gives it the theme colour; every other tab
        // gets the colour of tabTextColorRes. Each child is cast to TextView.
        for (int i = 0; i < tabCount; i++) {
            View child = getChildAt(i);
            if (child != null) {
                child.setSelected(index == i);
                if (index == i) {
                    ((TextView) child).setTextColor(getResources().getColor(R.color.new_theme_color));
                } else {
                    ((TextView) child).setTextColor(getResources().getColor(tabTextColorRes));
                }
            }
        }
    }

    /**
     * Image tab whose size wraps its image.
     */
    private void addImageTab(int position, int resId) {
        ImageButton coverTab = new ImageButton(activity);
        coverTab.setImageResource(resId);
        coverTab.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addTabView(position, coverTab);
    }

    /**
     * Adding at index position keeps child index equal to page index, which every getChildAt(i) in
     * this class relies on; the click listener carries that same position.
     */
    private void addTabView(final int position, View tabView) {
        tabView.setFocusable(true);
        tabView.setOnClickListener(new TabClickListener(this, position));
        //设置间隔
        tabView.setPadding(tabPadding, 0, tabPadding, 0);
        //动态添加子元素
        addView(tabView, position);
    }
    /**
     * tabCount is read from the adapter once. An adapter that is a TabViewProvider supplies each
     * tab view; otherwise a text tab shows the page title. A TabGlobalLayoutListener is then
     * registered on the view tree.
     */
    private void setupTabs() {
        //添加viewpager的滑动事件来控制PagerTabHost
        viewPager.setOnPageChangeListener(pageListener);
        //获取viewpager的size
        tabCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            //定制文本View
            if(viewPager.getAdapter() instanceof TabViewProvider) {
                addTabView(i, ((TabViewProvider)viewPager.getAdapter()).createTabView(i));
            } else {
                addTextTab(i, viewPager.getAdapter().getPageTitle(i).toString());
            }
        }
        ViewTreeObserver vto = getViewTreeObserver();
        if (vto != null) {
            //注册一个监听View树的状态改变而进行相应的回调
            vto.addOnGlobalLayoutListener(new TabGlobalLayoutListener(this));
        }
    }

    /**
     * Sets the associated view pager. Note that the assumption here is that
     * the pager content (number of tabs and tab titles) does not change after
     * this call has been made.
     * 设置关联的viewpager等
     * @param pager
     */
    public void setViewPager(MyViewPager pager) {
        // A missing pager or adapter is rejected before any field changes.
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager is null or ViewPager does not have adapter instance.");
        }
        viewPager = pager;
        //安置Tab属性
        setupTabs();
    }
    /**
     * Only stored here; setOnPageChangeListener replaces it.
     */
    OnPageChangeListener pageChangeListener;
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }
    /**
     * Out-of-range positions are ignored. Only the chosen tab's colour changes here;
     * updateTabSelection is the method that also resets the others.
     */
    public void setCurrentTab(final int position) {
        if (position >= 0 && position < tabCount) {
            viewPager.setCurrentItem(position);
            TextView tv = getTabView(position);
            tv.setTextColor(getResources().getColor(R.color.new_theme_color));
        }
    }
    /**
     * context is stored after the delegated constructor has already built the scroller and paints.
     */
    public PagerTab(Context context) {
        this(context, null);
        this.context = context;
    }
    /**
     * Tab Constructor
     *
     * @param context
     * @param attrs
     */
    public PagerTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Tab Constructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public PagerTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(context instanceof BaseActivity) {
            activity = (BaseActivity)context;
        }
        // initScroller runs first because it converts dividerWidth, which initPaints uses as the
        // stroke width.
        initScroller();
        initPaints();
    }

    /**
     * Converts the dp defaults to px in place through ResourceUtils.dp2px, so it must run only
     * once per instance; it then reads the system touch slop and fling velocities and creates the
     * scroller and both edge effects.
     */
    private void initScroller() {
        indicatorHeight = ResourceUtils.dp2px(indicatorHeight);
        dividerPadding = ResourceUtils.dp2px(dividerPadding);
        tabPadding = ResourceUtils.dp2px(tabPadding);
        dividerWidth = ResourceUtils.dp2px(dividerWidth);
        tabTextSize = ResourceUtils.dp2px(tabTextSize);
        Log.e("全部输出--->", "mIndicatorHeight=" + indicatorHeight + "---mDividerPadding=" + dividerPadding + "----mTabPadding=" + tabPadding + "---mDividerWidth=" + dividerWidth
                + "---mTabTextSize=" + tabTextSize);
        scroller = ScrollerCompat.create(activity);
        final ViewConfiguration configuration = ViewConfiguration.get(activity);
        touchSlop = configuration.getScaledTouchSlop();
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        startEdgeEffect = new EdgeEffectCompat(activity);
        endEdgeEffect = new EdgeEffectCompat(activity);
    }

    /**
     * Set only by the one-argument constructor.
     */
    private Context context;
    /**
     * The indicator paint fills its rectangle; the divider paint strokes lines dividerWidth px
     * wide.
     */
    private void initPaints() {
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(indicatorColor);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerWidth);
        dividerPaint.setColor(dividerColor);
    }

}
