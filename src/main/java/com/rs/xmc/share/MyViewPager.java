/*
 * Keeps one ItemInfo per live page, recording its adapter position, object, width factor and
 * offset in page widths from page 0. populate creates pages near currentItem, destroys distant
 * ones and has calculatePageOffsets lay them side by side. onLayout places each page at its offset
 * times the client width, so scrollX divided by that width reads back in page widths. Touches pass
 * through onInterceptTouchEvent and onTouchEvent into performDrag and scrollClamped. On release,
 * settle picks a target page and smoothScrollTo starts the Scroller, which computeScroll steps
 * until finishScroll repopulates. Listeners hear page scrolls, selections and scroll states.
 */
package com.rs.xmc.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Pager that shows one page of a PagerAdapter at a time and moves between pages by dragging,
 * flinging or setCurrentItem. Pages within offscreenPageLimit of the current one are kept alive.
 * Children implementing PagerMarker are decor views, laid out by gravity and kept in place while
 * the pages scroll.
 */
public class MyViewPager extends ViewGroup {

    /**
     * Fewest pages kept on each side of the current one; setOffscreenPageLimit clamps lower values
     * up to this.
     */
    private static final int DEFAULT_OFFSCREEN_PAGES = 1;
    /**
     * Upper bound, in milliseconds, on any smoothScrollTo duration.
     */
    private static final int MAX_SETTLE_DURATION = 600; // ms
    /**
     * A release counts as a fling only when the drag covered more than this distance and the speed
     * beat MIN_FLING_VELOCITY; both are scaled by density in initViewPager.
     */
    private static final int MIN_DISTANCE_FOR_FLING = 25; // dips
    private static final int MIN_FLING_VELOCITY = 400; // dips
    /**
     * A settle with no more than this left is finished on touch-down rather than caught.
     */
    private static final int CLOSE_ENOUGH = 2; // dips
    /**
     * Edge strip where a drag goes to the pager even if a child could scroll; onMeasure caps it at
     * a tenth of the width.
     */
    private static final int DEFAULT_GUTTER_SIZE = 16; // dips
    private static final int INVALID_POINTER = -1;

    /**
     * Values passed to onPageScrollStateChanged through setScrollState.
     */
    static final int SCROLL_STATE_IDLE = 0;
    static final int SCROLL_STATE_DRAGGING = 1;
    static final int SCROLL_STATE_SETTLING = 2;

    /**
     * DEFAULT draws children in child order, and the other two follow drawingOrderedChildren
     * forward or backward.
     */
    private static final int DRAW_ORDER_DEFAULT = 0;
    private static final int DRAW_ORDER_FORWARD = 1;
    private static final int DRAW_ORDER_REVERSE = 2;

    /**
     * Read by LayoutParams to take layout_gravity for decor views.
     */
    private static final int[] LAYOUT_ATTRS = new int[]{android.R.attr.layout_gravity};
    /**
     * Re-sorts items after dataSetChanged has changed their positions.
     */
    private static final Comparator COMPARATOR = new ItemInfoComparator();
    /**
     * Curve for the Scroller that smoothScrollTo starts.
     */
    private static final Interpolator INTERPOLATOR = new QuinticInterpolator();
    /**
     * Orders drawingOrderedChildren when a page transformer is set.
     */
    private static final ViewOrderComparator POSITION_COMPARATOR = new ViewOrderComparator();

    /**
     * Live pages in ascending position. They need not be contiguous: infoForCurrentScrollPosition
     * fills gaps, and calculatePageOffsets adds the adapter's widths for missing positions.
     */
    private final ArrayList<ItemInfo> items = new ArrayList<>();
    /**
     * Reused by infoForCurrentScrollPosition for a missing position; every call may overwrite it,
     * so callers must not keep it.
     */
    private final ItemInfo tempItem = new ItemInfo();

    PagerAdapter adapter;
    int currentItem;
    /**
     * -1 means nothing to restore; otherwise it holds state that arrived before any adapter, which
     * setAdapter applies.
     */
    private int restoredCurItem = -1;
    private Parcelable restoredAdapterState;
    private ClassLoader restoredClassLoader;
    private Scroller scroller;
    private AdapterDataObserver observer;

    /** Offsets of the first and last pages, in page widths; pages cannot scroll past them. */
    private float firstOffset = -Float.MAX_VALUE;
    /**
     * Set by calculatePageOffsets. Each side stays at its MAX_VALUE extreme while page 0, or the
     * last page, is not live.
     */
    private float lastOffset = Float.MAX_VALUE;

    /**
     * Exact height left for pages once decor views have taken their room; set by onMeasure.
     */
    private int childHeightMeasureSpec;
    /**
     * True while onMeasure runs populate, so adapter-added or removed views use the in-layout
     * variants and skip another layout request.
     */
    private boolean inLayout;
    /**
     * While true, populate only records the current item and creates or destroys nothing. settle
     * sets it, and finishScroll, setCurrentItem and touch-down clear it.
     */
    private boolean populatePending;
    private int offscreenPageLimit = DEFAULT_OFFSCREEN_PAGES;

    private boolean isBeingDragged;
    /**
     * Once set for a gesture, onInterceptTouchEvent stops intercepting until the next down, up or
     * cancel resets it.
     */
    private boolean isUnableToDrag;
    private int gutterSize;
    private int touchSlop;
    private float initialMotionX;
    private float initialMotionY;
    /**
     * Last x used for scrolling; performDrag turns its difference to the new x into scroll.
     */
    private float lastMotionX;
    private float lastMotionY;
    /**
     * Pointer whose x drives the drag; INVALID_POINTER outside a gesture.
     */
    private int activePointerId = INVALID_POINTER;
    private VelocityTracker velocityTracker;
    private int minimumVelocity;
    private int maximumVelocity;
    private int flingDistance;
    private int closeEnough;

    /**
     * True between beginPagerDrag and endPagerDrag; real touches are ignored meanwhile.
     */
    private boolean fakeDragging;
    private long fakeDragBeginTime;

    /**
     * True until the first onLayout after attach or an adapter change. Until then, item changes
     * only record currentItem, and onLayout does the jump.
     */
    private boolean firstLayout = true;
    /**
     * Counted in onLayout; onPageScrolled skips repositioning decor views when it is 0.
     */
    private int decorChildCount;
    private OnPageChangeListener onPageChangeListener;
    private OnAdapterChangeListener adapterChangeListener;
    private PageTransformer pageTransformer;
    /**
     * One of the DRAW_ORDER values, set by setPageTransformer.
     */
    private int drawingOrder;
    /**
     * Children sorted by POSITION_COMPARATOR; getChildDrawingOrder reads child indexes from it.
     */
    private ArrayList<View> drawingOrderedChildren;

    /**
     * Run by finishScroll, at once or on the next animation frame.
     */
    private final Runnable endScrollRunnable = new EndScrollRunnable(this);

    /**
     * Changed only through setScrollState, so listeners hear each real change once.
     */
    private int scrollState = SCROLL_STATE_IDLE;

    public MyViewPager(Context context) {
        super(context);
        initViewPager();
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewPager();
    }

    private void initViewPager() {
        setWillNotDraw(false);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
        Context context = getContext();
        scroller = new Scroller(context, INTERPOLATOR);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = configuration.getScaledPagingTouchSlop();
        // With density 2, minimumVelocity is 800 px/s, flingDistance 50 px, closeEnough 4 px and
        // gutterSize 32 px.
        minimumVelocity = (int) (MIN_FLING_VELOCITY * density);
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        flingDistance = (int) (MIN_DISTANCE_FOR_FLING * density);
        closeEnough = (int) (CLOSE_ENOUGH * density);
        gutterSize = (int) (DEFAULT_GUTTER_SIZE * density);
        ViewCompat.setAccessibilityDelegate(this, new PagerAccessibilityDelegate(this));
        // Left-alone accessibility importance is raised to yes, so the pager is reported; an
        // explicit choice is kept.
        if (ViewCompat.getImportantForAccessibility(this) == ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pending end-of-scroll run is dropped, so it cannot fire after detach.
        removeCallbacks(endScrollRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching makes the next layout jump straight to currentItem without animating.
        firstLayout = true;
    }

    /**
     * Only real changes are reported; with a transformer, hardware layers stay on while dragging
     * or settling.
     */
    void setScrollState(int newState) {
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        if (pageTransformer != null) {
            enableLayers(newState != SCROLL_STATE_IDLE);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(newState);
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        // The old adapter's pages are destroyed inside one startUpdate/finishUpdate pair, and page
        // views are removed while decor views stay.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            this.adapter.startUpdate(this);
            for (ItemInfo ii : items) {
                this.adapter.destroyItem(this, ii.position, ii.object);
            }
            this.adapter.finishUpdate(this);
            items.clear();
            removeNonDecorViews();
            // A new adapter starts at page 0 with no scroll.
            currentItem = 0;
            scrollTo(0, 0);
        }

        PagerAdapter oldAdapter = this.adapter;
        this.adapter = adapter;

        if (adapter != null) {
            if (observer == null) {
                observer = new AdapterDataObserver(this);
            }
            adapter.registerDataSetObserver(observer);
            populatePending = false;
            // If a layout has happened since attach, pages are populated now; otherwise they wait
            // for the layout that was requested.
            boolean wasFirstLayout = firstLayout;
            firstLayout = true;
            // A state saved before any adapter existed is applied once to this adapter and then
            // cleared.
            if (restoredCurItem >= 0) {
                adapter.restoreState(restoredAdapterState, restoredClassLoader);
                setCurrentItemInternal(restoredCurItem, false, true, 0);
                restoredCurItem = -1;
                restoredAdapterState = null;
                restoredClassLoader = null;
            } else if (!wasFirstLayout) {
                populate();
            } else {
                requestLayout();
            }
        }

        // Fires only when the adapter object actually changed.
        if (adapterChangeListener != null && oldAdapter != adapter) {
            adapterChangeListener.onAdapterChanged(oldAdapter, adapter);
        }
    }

    /**
     * The index steps back after each removal because the following children shift down by one.
     */
    private void removeNonDecorViews() {
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            if (!lp.isDecor) {
                removeViewAt(i);
                i--;
            }
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    void setOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterChangeListener = listener;
    }

    /**
     * Width between the paddings; one page of widthFactor 1 spans exactly this.
     */
    private int getClientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    public void setCurrentItem(int item) {
        populatePending = false;
        // Animated only once the pager has been laid out; before that the item is just recorded.
        setCurrentItemInternal(item, !firstLayout, false, 0);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        populatePending = false;
        setCurrentItemInternal(item, smoothScroll, false, 0);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Clamps item to the adapter's range, repopulates around it and scrolls there. always=true
     * forces this even when item is already current, as after a restore, a data change or a
     * settle.
     */
    private void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        // Skipped for an unchanged item unless no page exists yet, so the first call still
        // populates.
        if (!always && currentItem == item && items.size() != 0) {
            return;
        }

        // For example, with 5 pages, 9 becomes 4 and -2 becomes 0.
        if (item < 0) {
            item = 0;
        } else if (item >= adapter.getCount()) {
            item = adapter.getCount() - 1;
        }
        // For example, with limit 1, moving from 0 to 3 marks the live pages as scrolling.
        // populate then keeps them until finishScroll clears the flags and repopulates.
        if (item > currentItem + offscreenPageLimit || item < currentItem - offscreenPageLimit) {
            // Every page in between is created on the way; keep the current ones until the scroll
            // ends.
            for (ItemInfo ii : items) {
                ii.scrolling = true;
            }
        }
        // onPageSelected fires only when the page really changes.
        boolean dispatchSelected = currentItem != item;

        if (firstLayout) {
            // Layout has not run yet: onLayout scrolls to the item.
            currentItem = item;
            // Layout has not run yet, so onLayout does the scroll to the item.
            if (dispatchSelected && onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(item);
            }
            requestLayout();
        } else {
            // Populating first makes the target page exist and gives it an offset before the
            // scroll distance is worked out.
            populate(item);
            scrollToItem(item, smoothScroll, velocity, dispatchSelected);
        }
    }

    private void scrollToItem(int item, boolean smoothScroll, int velocity, boolean dispatchSelected) {
        // For example, client width 1080 and offset 2 give destX 2160. The offset is clamped
        // between the first and last offsets, and a missing page gives 0.
        ItemInfo curInfo = infoForPosition(item);
        int destX = 0;
        if (curInfo != null) {
            destX = (int) (getClientWidth() * Math.max(firstOffset, Math.min(curInfo.offset, lastOffset)));
        }
        // When animated, selection is reported as the scroll starts. Otherwise it is reported
        // before the jump, and pageScrolled then reports the final position.
        if (smoothScroll) {
            smoothScrollTo(destX, 0, velocity);
            if (dispatchSelected && onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(item);
            }
        } else {
            if (dispatchSelected && onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(item);
            }
            finishScroll(false);
            scrollTo(destX, 0);
            pageScrolled(destX);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    /**
     * The transformer is called for every page on each scroll step. With reverseDrawingOrder the
     * pages are drawn last to first.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        boolean hasTransformer = transformer != null;
        // Repopulating is needed only when a transformer appears or goes, because populate
        // rebuilds the drawing order.
        boolean needsPopulate = hasTransformer != (pageTransformer != null);
        pageTransformer = transformer;
        // Turns on getChildDrawingOrder only while a transformer is set.
        setChildrenDrawingOrderEnabled(hasTransformer);
        if (hasTransformer) {
            drawingOrder = reverseDrawingOrder ? DRAW_ORDER_REVERSE : DRAW_ORDER_FORWARD;
        } else {
            drawingOrder = DRAW_ORDER_DEFAULT;
        }
        if (needsPopulate) {
            populate();
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Drawing slot i maps through the sorted list to a child index, so drawingOrderedChildren
        // must match the current children.
        int index = drawingOrder == DRAW_ORDER_REVERSE ? childCount - 1 - i : i;
        return ((LayoutParams) drawingOrderedChildren.get(index).getLayoutParams()).childIndex;
    }

    public void setOffscreenPageLimit(int limit) {
        // For example, a limit of 0 becomes 1.
        if (limit < DEFAULT_OFFSCREEN_PAGES) {
            limit = DEFAULT_OFFSCREEN_PAGES;
        }
        if (limit != offscreenPageLimit) {
            offscreenPageLimit = limit;
            populate();
        }
    }

    /**
     * Maps 0..1 to a curve that makes long settles slow down less than short ones.
     */
    private float distanceInfluenceForSnapDuration(float f) {
        // f = 1 gives sin(0.5 * 0.471) ≈ 0.233, f = 0 gives ≈ -0.233, and f = 0.5 gives 0.
        f -= 0.5f;
        f *= 0.3f * Math.PI / 2.0f;
        return (float) Math.sin(f);
    }

    private void smoothScrollTo(int x, int y, int velocity) {
        // Without children there is nothing to scroll.
        if (getChildCount() == 0) {
            return;
        }
        int sx = getScrollX();
        int sy = getScrollY();
        int dx = x - sx;
        int dy = y - sy;
        // Already at the target: the scroll ends at once, pages are populated and the state goes
        // idle.
        if (dx == 0 && dy == 0) {
            finishScroll(false);
            populate();
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }

        setScrollState(SCROLL_STATE_SETTLING);

        int width = getClientWidth();
        int halfWidth = width / 2;
        float distanceRatio = Math.min(1f, 1.0f * Math.abs(dx) / width);
        // Width 1000 and dx 1000 give a ratio of 1, so distance = 500 + 500 × 0.233 ≈ 617.
        float distance = halfWidth + halfWidth * distanceInfluenceForSnapDuration(distanceRatio);

        int duration;
        velocity = Math.abs(velocity);
        if (velocity > 0) {
            // For example, 2000 px/s gives 4 × round(1000 × 617 / 2000) = 1236 ms, which the cap
            // below lowers to 600.
            duration = 4 * Math.round(1000 * Math.abs(distance / velocity));
        } else {
            float pageWidth = width * adapter.getPageWidth(currentItem);
            float pageDelta = (float) Math.abs(dx) / pageWidth;
            // Without velocity, time grows with pages crossed: dx 1000 over a page 1000 wide gives
            // (1 + 1) × 100 = 200 ms.
            duration = (int) ((pageDelta + 1) * 100);
        }
        duration = Math.min(duration, MAX_SETTLE_DURATION);

        scroller.startScroll(sx, sy, dx, dy, duration);
        // computeScroll runs on the next frame and keeps stepping the Scroller.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private ItemInfo addNewItem(int position, int index) {
        ItemInfo ii = new ItemInfo();
        ii.position = position;
        ii.object = adapter.instantiateItem(this, position);
        ii.widthFactor = adapter.getPageWidth(position);
        // An index outside the list appends the page; otherwise it is inserted there, shifting
        // later items right.
        if (index < 0 || index >= items.size()) {
            items.add(ii);
        } else {
            items.add(index, ii);
        }
        return ii;
    }

    /**
     * The adapter's data changed: pages that moved take their new positions, pages that are gone
     * are destroyed, and the pager repopulates around the current item.
     */
    void dataSetChanged() {
        int adapterCount = adapter.getCount();
        // Repopulation is needed if fewer pages are live than the window allows and the adapter
        // has more, for example when pages were added.
        boolean needPopulate = items.size() < offscreenPageLimit * 2 + 1 && items.size() < adapterCount;
        int newCurrItem = currentItem;
        boolean isUpdating = false;

        for (int i = 0; i < items.size(); i++) {
            ItemInfo ii = items.get(i);
            int newPos = adapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            // Pages the adapter dropped are destroyed, and startUpdate is called only once, before
            // the first such page; i steps back after the removal.
            if (newPos == PagerAdapter.POSITION_NONE) {
                items.remove(i);
                i--;
                if (!isUpdating) {
                    adapter.startUpdate(this);
                    isUpdating = true;
                }
                adapter.destroyItem(this, ii.position, ii.object);
                needPopulate = true;
                if (currentItem == ii.position) {
                    // If the current page was dropped, its index is kept but clamped to the new
                    // count: current 4 with 3 pages becomes 2.
                    newCurrItem = Math.max(0, Math.min(currentItem, adapterCount - 1));
                }
                continue;
            }
            // A moved page takes its new position; if it was current, the current item follows it.
            if (ii.position != newPos) {
                if (ii.position == currentItem) {
                    newCurrItem = newPos;
                }
                ii.position = newPos;
                needPopulate = true;
            }
        }
        if (isUpdating) {
            adapter.finishUpdate(this);
        }

        // Positions may now be out of order, so items are sorted again.
        Collections.sort(items, COMPARATOR);

        if (needPopulate) {
            for (int i = 0; i < getChildCount(); i++) {
                LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                if (!lp.isDecor) {
                    // A widthFactor of 0 makes populate reassign width and position to every page
                    // view.
                    lp.widthFactor = 0.f;
                }
            }
            // always=true repopulates even when the current index stays the same.
            setCurrentItemInternal(newCurrItem, false, true, 0);
            requestLayout();
        }
    }

    /**
     * A scroll has ended: the pages around the item it settled on are created and the others
     * destroyed.
     */
    void completeScroll() {
        populate();
    }

    void populate() {
        populate(currentItem);
    }

    private void populate(int newCurrentItem) {
        ItemInfo oldCurInfo = null;
        // The old current page is kept so calculatePageOffsets can carry offsets on from it.
        if (currentItem != newCurrentItem) {
            oldCurInfo = infoForPosition(currentItem);
            currentItem = newCurrentItem;
        }
        // Without an adapter, while a settle is pending, or before attach, only the drawing order
        // is refreshed.
        if (adapter == null || populatePending || getWindowToken() == null) {
            sortChildDrawingOrder();
            return;
        }

        adapter.startUpdate(this);
        // For example, current 5, limit 1 and 10 pages give a window of 4 to 6.
        int startPos = Math.max(0, currentItem - offscreenPageLimit);
        int count = adapter.getCount();
        int endPos = Math.min(count - 1, currentItem + offscreenPageLimit);

        int curIndex;
        ItemInfo curItem = null;
        // Finds the current page, or the index where it must be inserted.
        for (curIndex = 0; curIndex < items.size(); curIndex++) {
            ItemInfo ii = items.get(curIndex);
            if (ii.position >= currentItem) {
                if (ii.position == currentItem) {
                    curItem = ii;
                }
                break;
            }
        }
        // The current page is created if missing, unless the adapter is empty.
        if (curItem == null && count > 0) {
            curItem = addNewItem(currentItem, curIndex);
        }

        if (curItem != null) {
            // Pages to the left: keep or create those in range, destroy the others.
            float extraWidthLeft = 0.f;
            // Walks left from the current page. Pages stay while they are within the window or
            // while less than leftWidthNeeded page widths are live to the left; full-width pages
            // without padding need 1.
            int itemIndex = curIndex - 1;
            ItemInfo ii = itemIndex >= 0 ? items.get(itemIndex) : null;
            int clientWidth = getClientWidth();
            float leftWidthNeeded = clientWidth <= 0 ? 0
                    : 2.f - curItem.widthFactor + (float) getPaddingLeft() / (float) clientWidth;
            for (int pos = currentItem - 1; pos >= 0; pos--) {
                // Enough width is already live and pos is outside the window, so a live page here
                // is destroyed unless a long jump marked it as scrolling.
                if (extraWidthLeft >= leftWidthNeeded && pos < startPos) {
                    if (ii == null) {
                        break;
                    }
                    if (pos == ii.position && !ii.scrolling) {
                        items.remove(itemIndex);
                        adapter.destroyItem(this, pos, ii.object);
                        itemIndex--;
                        curIndex--;
                        ii = itemIndex >= 0 ? items.get(itemIndex) : null;
                    }
                } else if (ii != null && pos == ii.position) {
                    extraWidthLeft += ii.widthFactor;
                    itemIndex--;
                    ii = itemIndex >= 0 ? items.get(itemIndex) : null;
                } else {
                    // A missing page is created just right of itemIndex; the current page moves
                    // one index right.
                    ii = addNewItem(pos, itemIndex + 1);
                    extraWidthLeft += ii.widthFactor;
                    curIndex++;
                    ii = itemIndex >= 0 ? items.get(itemIndex) : null;
                }
            }

            // The same to the right.
            float extraWidthRight = curItem.widthFactor;
            itemIndex = curIndex + 1;
            // A current page two or more widths wide skips the right side entirely.
            if (extraWidthRight < 2.f) {
                ii = itemIndex < items.size() ? items.get(itemIndex) : null;
                // The right side needs 2 page widths plus the right padding, measured from the
                // current page's start.
                float rightWidthNeeded = clientWidth <= 0 ? 0
                        : (float) getPaddingRight() / (float) clientWidth + 2.f;
                for (int pos = currentItem + 1; pos < count; pos++) {
                    if (extraWidthRight >= rightWidthNeeded && pos > endPos) {
                        if (ii == null) {
                            break;
                        }
                        if (pos == ii.position && !ii.scrolling) {
                            items.remove(itemIndex);
                            adapter.destroyItem(this, pos, ii.object);
                            // After the removal, itemIndex already points at the next item, so it
                            // does not advance.
                            ii = itemIndex < items.size() ? items.get(itemIndex) : null;
                        }
                    } else if (ii != null && pos == ii.position) {
                        extraWidthRight += ii.widthFactor;
                        itemIndex++;
                        ii = itemIndex < items.size() ? items.get(itemIndex) : null;
                    } else {
                        // The new page is inserted at itemIndex, and the walk moves past it.
                        ii = addNewItem(pos, itemIndex);
                        itemIndex++;
                        extraWidthRight += ii.widthFactor;
                        ii = itemIndex < items.size() ? items.get(itemIndex) : null;
                    }
                }
            }

            calculatePageOffsets(curItem, curIndex, oldCurInfo);
        }

        // Tells the adapter which object is shown before the update batch closes.
        adapter.setPrimaryItem(this, currentItem, curItem != null ? curItem.object : null);
        adapter.finishUpdate(this);

        // Children added by the adapter learn their width factor and position.
        for (int i = 0; i < getChildCount(); i++) {
            // childIndex is refreshed for every child so getChildDrawingOrder can map back to it.
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.childIndex = i;
            // A widthFactor of 0 marks a page view that is new or was reset by dataSetChanged.
            if (!lp.isDecor && lp.widthFactor == 0.f) {
                ItemInfo ii = infoForChild(child);
                if (ii != null) {
                    lp.widthFactor = ii.widthFactor;
                    lp.position = ii.position;
                }
            }
        }
        sortChildDrawingOrder();
    }

    private void sortChildDrawingOrder() {
        // Sorts only while a transformer sets a drawing order; the list is reused between calls.
        if (drawingOrder != DRAW_ORDER_DEFAULT) {
            if (drawingOrderedChildren == null) {
                drawingOrderedChildren = new ArrayList<>();
            } else {
                drawingOrderedChildren.clear();
            }
            for (int i = 0; i < getChildCount(); i++) {
                drawingOrderedChildren.add(getChildAt(i));
            }
            Collections.sort(drawingOrderedChildren, POSITION_COMPARATOR);
        }
    }

    /**
     * Sets each item's offset, in page widths from page 0, starting from the current item (whose
     * offset follows the old current item's when the current item changed).
     */
    private void calculatePageOffsets(ItemInfo curItem, int curIndex, ItemInfo oldCurInfo) {
        int count = adapter.getCount();
        // When the current page changed, offsets are carried on from the old one, so pages keep
        // their places while the scroll continues.
        if (oldCurInfo != null) {
            int oldCurPosition = oldCurInfo.position;
            // Moving right: old current page 2 at offset 2.0 and width 1, new current 4 gives page
            // 3 offset 3.0 and page 4 offset 4.0. Missing positions add the adapter's page width.
            if (oldCurPosition < curItem.position) {
                int itemIndex = 0;
                float offset = oldCurInfo.offset + oldCurInfo.widthFactor;
                for (int pos = oldCurPosition + 1; pos <= curItem.position && itemIndex < items.size(); pos++) {
                    ItemInfo ii = items.get(itemIndex);
                    while (pos > ii.position && itemIndex < items.size() - 1) {
                        itemIndex++;
                        ii = items.get(itemIndex);
                    }
                    while (pos < ii.position) {
                        offset += adapter.getPageWidth(pos);
                        pos++;
                    }
                    ii.offset = offset;
                    offset += ii.widthFactor;
                }
            } else if (oldCurPosition > curItem.position) {
                // Moving left mirrors this, subtracting widths from the old offset.
                int itemIndex = items.size() - 1;
                float offset = oldCurInfo.offset;
                for (int pos = oldCurPosition - 1; pos >= curItem.position && itemIndex >= 0; pos--) {
                    ItemInfo ii = items.get(itemIndex);
                    while (pos < ii.position && itemIndex > 0) {
                        itemIndex--;
                        ii = items.get(itemIndex);
                    }
                    while (pos > ii.position) {
                        offset -= adapter.getPageWidth(pos);
                        pos--;
                    }
                    offset -= ii.widthFactor;
                    ii.offset = offset;
                }
            }
        }

        float offset = curItem.offset;
        int pos = curItem.position - 1;
        // firstOffset is known only while page 0 is live. lastOffset puts the last page's right
        // edge at the view's right edge: 3 pages of width 1 give 2.
        firstOffset = curItem.position == 0 ? curItem.offset : -Float.MAX_VALUE;
        lastOffset = curItem.position == count - 1 ? curItem.offset + curItem.widthFactor - 1 : Float.MAX_VALUE;
        for (int i = curIndex - 1; i >= 0; i--, pos--) {
            ItemInfo ii = items.get(i);
            // Positions missing between live pages still take their adapter widths.
            while (pos > ii.position) {
                offset -= adapter.getPageWidth(pos--);
            }
            offset -= ii.widthFactor;
            ii.offset = offset;
            if (ii.position == 0) {
                firstOffset = offset;
            }
        }
        offset = curItem.offset + curItem.widthFactor;
        pos = curItem.position + 1;
        for (int i = curIndex + 1; i < items.size(); i++, pos++) {
            ItemInfo ii = items.get(i);
            while (pos < ii.position) {
                offset += adapter.getPageWidth(pos++);
            }
            if (ii.position == count - 1) {
                // The last page ends the scroll range at its offset plus its width, minus one view
                // width.
                lastOffset = offset + ii.widthFactor - 1;
            }
            ii.offset = offset;
            offset += ii.widthFactor;
        }
    }

    private ItemInfo infoForChild(View child) {
        // Linear search; a view belongs to the page whose object the adapter matches it with.
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!checkLayoutParams(params)) {
            params = generateLayoutParams(params);
        }
        LayoutParams lp = (LayoutParams) params;
        // PagerMarker children always become decor, even if their params did not say so.
        lp.isDecor |= child instanceof PagerMarker;
        if (inLayout) {
            if (lp.isDecor) {
                // Decor views must be added outside layout.
                throw new IllegalStateException("Cannot add pager decor view during layout");
            }
            // A page added during layout missed the measure pass, so onLayout measures it.
            lp.needsMeasure = true;
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public void removeView(View view) {
        // Removals during populate inside onMeasure must not request another layout.
        if (inLayout) {
            removeViewInLayout(view);
        } else {
            super.removeView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pager takes whatever size its spec gives and does not size itself to its children.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int measuredWidth = getMeasuredWidth();
        // With width 200 and density 2: min(20, 32) = 20.
        gutterSize = Math.min(measuredWidth / 10, (int) (DEFAULT_GUTTER_SIZE * getResources().getDisplayMetrics().density));

        int childWidthSize = measuredWidth - getPaddingLeft() - getPaddingRight();
        int childHeightSize = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // Decor views first: each takes its room from an edge.
        for (int i = 0; i < getChildCount(); i++) {
            // Decor views go first, and each takes its room from an edge.
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || !lp.isDecor) {
                continue;
            }
            int hgrav = lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vgrav = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            // Top and bottom decor views span the full width and use up height; left and right
            // ones use up width.
            boolean consumeVertical = vgrav == Gravity.TOP || vgrav == Gravity.BOTTOM;
            boolean consumeHorizontal = hgrav == Gravity.LEFT || hgrav == Gravity.RIGHT;
            int widthMode = consumeVertical ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
            int heightMode = !consumeVertical && consumeHorizontal ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
            int widthSize = childWidthSize;
            int heightSize = childHeightSize;
            if (lp.width != LayoutParams.WRAP_CONTENT) {
                widthMode = MeasureSpec.EXACTLY;
                if (lp.width != LayoutParams.MATCH_PARENT) {
                    widthSize = lp.width;
                }
            }
            if (lp.height != LayoutParams.WRAP_CONTENT) {
                heightMode = MeasureSpec.EXACTLY;
                if (lp.height != LayoutParams.MATCH_PARENT) {
                    heightSize = lp.height;
                }
            }
            child.measure(MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                    MeasureSpec.makeMeasureSpec(heightSize, heightMode));
            // Later decor views and all pages get only the room left over.
            if (consumeVertical) {
                childHeightSize -= child.getMeasuredHeight();
            } else if (consumeHorizontal) {
                childWidthSize -= child.getMeasuredWidth();
            }
        }

        childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);

        // Make sure the pages that should be shown exist before measuring them.
        inLayout = true;
        // inLayout makes views the adapter adds here go through addViewInLayout.
        populate();
        inLayout = false;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() != GONE && !lp.isDecor) {
                // A page is as wide as the remaining width times its widthFactor: 1080 × 0.5 =
                // 540.
                child.measure(MeasureSpec.makeMeasureSpec((int) (childWidthSize * lp.widthFactor), MeasureSpec.EXACTLY),
                        childHeightMeasureSpec);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Offsets are horizontal, so only a width change moves the scroll.
        if (w != oldw) {
            recomputeScrollPosition(w, oldw);
        }
    }

    private void recomputeScrollPosition(int width, int oldWidth) {
        if (oldWidth > 0 && !items.isEmpty()) {
            int widthWithMargin = width - getPaddingLeft() - getPaddingRight();
            int oldWidthWithMargin = oldWidth - getPaddingLeft() - getPaddingRight();
            // The same fraction of a page is kept: scrollX 2160 at width 1080 is 2.0, which
            // becomes 1440 at width 720.
            float pageOffset = (float) getScrollX() / oldWidthWithMargin;
            int newOffsetPixels = (int) (pageOffset * widthWithMargin);
            scrollTo(newOffsetPixels, getScrollY());
            // A running settle is restarted toward the current page at the new width, for its
            // remaining time.
            if (!scroller.isFinished()) {
                int newDuration = scroller.getDuration() - scroller.timePassed();
                ItemInfo targetInfo = infoForPosition(currentItem);
                scroller.startScroll(newOffsetPixels, 0, (int) (targetInfo.offset * widthWithMargin) - newOffsetPixels, 0, newDuration);
            }
        } else {
            // At the first sizing, the scroll jumps to the current page, clamped at lastOffset.
            ItemInfo ii = infoForPosition(currentItem);
            float scrollOffset = ii != null ? Math.min(ii.offset, lastOffset) : 0;
            int scrollPos = (int) (scrollOffset * (width - getPaddingLeft() - getPaddingRight()));
            if (scrollPos != getScrollX()) {
                finishScroll(false);
                scrollTo(scrollPos, getScrollY());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int scrollX = getScrollX();
        int decorCount = 0;

        // Decor views by gravity; they move with the scroll so that they stay in place.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || !lp.isDecor) {
                continue;
            }
            int childLeft;
            int childTop;
            // Left and right decor views grow the padding that later decor views and the pages
            // use; centered ones do not.
            switch (lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    childLeft = paddingLeft;
                    paddingLeft += child.getMeasuredWidth();
                    break;
                case Gravity.CENTER_HORIZONTAL:
                    childLeft = Math.max((width - child.getMeasuredWidth()) / 2, paddingLeft);
                    break;
                case Gravity.RIGHT:
                    childLeft = width - paddingRight - child.getMeasuredWidth();
                    paddingRight += child.getMeasuredWidth();
                    break;
                default:
                    childLeft = paddingLeft;
                    break;
            }
            switch (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                case Gravity.TOP:
                    childTop = paddingTop;
                    paddingTop += child.getMeasuredHeight();
                    break;
                case Gravity.CENTER_VERTICAL:
                    childTop = Math.max((height - child.getMeasuredHeight()) / 2, paddingTop);
                    break;
                case Gravity.BOTTOM:
                    childTop = height - paddingBottom - child.getMeasuredHeight();
                    paddingBottom += child.getMeasuredHeight();
                    break;
                default:
                    childTop = paddingTop;
                    break;
            }
            // scrollX is added so decor views stay in place on screen while the content is
            // scrolled.
            childLeft += scrollX;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            decorCount++;
        }

        // Pages share the width left after the decor views.
        int childWidth = width - paddingLeft - paddingRight;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            ItemInfo ii;
            if (child.getVisibility() == GONE || lp.isDecor || (ii = infoForChild(child)) == null) {
                continue;
            }
            // For example, childWidth 1000 and offset 2 put the page at paddingLeft + 2000.
            int childLeft = paddingLeft + (int) (childWidth * ii.offset);
            if (lp.needsMeasure) {
                // Added during layout, so not measured with the others.
                lp.needsMeasure = false;
                // Measured here because it was added during layout.
                child.measure(MeasureSpec.makeMeasureSpec((int) (childWidth * lp.widthFactor), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottom, MeasureSpec.EXACTLY));
            }
            child.layout(childLeft, paddingTop, childLeft + child.getMeasuredWidth(), paddingTop + child.getMeasuredHeight());
        }
        decorChildCount = decorCount;

        // The first layout jumps to currentItem without reporting a selection again.
        if (firstLayout) {
            scrollToItem(currentItem, false, 0, false);
        }
        firstLayout = false;
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame moves to its current position and reports the page
        // scroll.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            if (oldX != x || oldY != y) {
                scrollTo(x, y);
                // No pages are live, so the animation is stopped and the scroll returns to 0.
                if (!pageScrolled(x)) {
                    scroller.abortAnimation();
                    scrollTo(0, y);
                }
            }
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        // The Scroller has finished, so finishScroll runs and posts the end to the next frame.
        finishScroll(true);
    }

    /**
     * Reports the scroll position as a page and an offset into it; false without pages.
     */
    private boolean pageScrolled(int xpos) {
        if (items.size() == 0) {
            onPageScrolled(0, 0, 0);
            return false;
        }
        ItemInfo ii = infoForCurrentScrollPosition();
        int width = getClientWidth();
        // Width 1000, xpos 1500 and a page at offset 1 with width 1 give offset 0.5: page 1, 0.5,
        // 500 px.
        float pageOffset = (((float) xpos / width) - ii.offset) / ii.widthFactor;
        onPageScrolled(ii.position, pageOffset, (int) (pageOffset * width));
        return true;
    }

    private void onPageScrolled(int position, float offset, int offsetPixels) {
        // Decor views are shifted by the scroll change, so they keep the place onLayout gave them.
        if (decorChildCount > 0) {
            int scrollX = getScrollX();
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int width = getWidth();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (!lp.isDecor) {
                    continue;
                }
                int childLeft;
                switch (lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.LEFT:
                        childLeft = paddingLeft;
                        paddingLeft += child.getWidth();
                        break;
                    case Gravity.CENTER_HORIZONTAL:
                        childLeft = Math.max((width - child.getMeasuredWidth()) / 2, paddingLeft);
                        break;
                    case Gravity.RIGHT:
                        childLeft = width - paddingRight - child.getMeasuredWidth();
                        paddingRight += child.getMeasuredWidth();
                        break;
                    default:
                        childLeft = paddingLeft;
                        break;
                }
                childLeft += scrollX;
                int childOffset = childLeft - child.getLeft();
                if (childOffset != 0) {
                    child.offsetLeftAndRight(childOffset);
                }
            }
        }

        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, offset, offsetPixels);
        }

        if (pageTransformer != null) {
            int scrollX = getScrollX();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!((LayoutParams) child.getLayoutParams()).isDecor) {
                    // 0 means the page fills the view, -1 one page to the left and 1 one page to
                    // the right.
                    float transformPos = (float) (child.getLeft() - scrollX) / getClientWidth();
                    pageTransformer.transformPage(child, transformPos);
                }
            }
        }
    }

    /**
     * Ends a settle at its target and, if pages were kept for the scroll, repopulates, posted when
     * postEvents.
     */
    private void finishScroll(boolean postEvents) {
        // A running settle jumps to its end, because abortAnimation moves the Scroller to its
        // final position.
        boolean needPopulate = scrollState == SCROLL_STATE_SETTLING;
        if (needPopulate) {
            scroller.abortAnimation();
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            if (oldX != x || oldY != y) {
                scrollTo(x, y);
            }
        }
        // populate may run again from here on.
        populatePending = false;
        // A page kept for a long jump makes this a repopulation too.
        for (ItemInfo ii : items) {
            if (ii.scrolling) {
                needPopulate = true;
                ii.scrolling = false;
            }
        }
        if (needPopulate) {
            // From computeScroll the end runs on the next animation frame; otherwise it runs at
            // once.
            if (postEvents) {
                ViewCompat.postOnAnimation(this, endScrollRunnable);
            } else {
                endScrollRunnable.run();
            }
        }
    }

    private void enableLayers(boolean enable) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayerType(enable ? LAYER_TYPE_HARDWARE : LAYER_TYPE_NONE, null);
        }
    }

    private boolean isGutterDrag(float x, float dx) {
        // A drag counts as a gutter drag when it starts near an edge and moves inward: gutter 32,
        // x 10 and dx > 0 give true.
        return (x < gutterSize && dx > 0) || (x > getWidth() - gutterSize && dx < 0);
    }

    private void requestParentDisallowInterceptTouchEvent(boolean disallowIntercept) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    private void startDrag(float x, float y) {
        isBeingDragged = true;
        requestParentDisallowInterceptTouchEvent(true);
        setScrollState(SCROLL_STATE_DRAGGING);
        // lastMotionX starts one slop past the touch-down point toward the finger. Down at 100
        // with slop 16 and finger at 130 gives 116, so the first step scrolls 14 px, not 30.
        lastMotionX = x - initialMotionX > 0 ? initialMotionX + touchSlop : initialMotionX - touchSlop;
        lastMotionY = y;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Up and cancel end the gesture and are never intercepted.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            resetTouch();
            return false;
        }
        // After the down, the answer comes from what the gesture has already decided.
        if (action != MotionEvent.ACTION_DOWN) {
            if (isBeingDragged) {
                return true;
            }
            if (isUnableToDrag) {
                return false;
            }
        }

        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId == INVALID_POINTER) {
                    break;
                }
                int pointerIndex = ev.findPointerIndex(activePointerId);
                float x = ev.getX(pointerIndex);
                float dx = x - lastMotionX;
                float xDiff = Math.abs(dx);
                float y = ev.getY(pointerIndex);
                float yDiff = Math.abs(y - initialMotionY);

                // A child that can scroll this way keeps the whole gesture, except in the edge
                // gutters.
                if (dx != 0 && !isGutterDrag(lastMotionX, dx) && canScroll(this, false, (int) dx, (int) x, (int) y)) {
                    // A child can scroll that way: let it have the gesture.
                    lastMotionX = x;
                    // The position is still tracked after handing the gesture to the child.
                    lastMotionY = y;
                    isUnableToDrag = true;
                    return false;
                }
                // Horizontal movement must pass the slop and be more than twice the vertical: dx
                // 30 and dy 10 give 15 > 10, so the drag starts.
                if (xDiff > touchSlop && xDiff * 0.5f > yDiff) {
                    startDrag(x, y);
                } else if (yDiff > touchSlop) {
                    // A mostly vertical move gives the gesture up for good.
                    isUnableToDrag = true;
                }
                if (isBeingDragged && performDrag(x)) {
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                lastMotionX = initialMotionX = ev.getX();
                lastMotionY = initialMotionY = ev.getY();
                activePointerId = ev.getPointerId(0);
                isUnableToDrag = false;
                scroller.computeScrollOffset();
                if (scrollState == SCROLL_STATE_SETTLING
                        && Math.abs(scroller.getFinalX() - scroller.getCurrX()) > closeEnough) {
                    // Catch the settling page.
                    scroller.abortAnimation();
                    // A touch on a settle with more than closeEnough left catches the pages where
                    // they are and becomes a drag.
                    populatePending = false;
                    populate();
                    isBeingDragged = true;
                    requestParentDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                } else {
                    // A settle that is nearly done is finished instead.
                    finishScroll(false);
                    isBeingDragged = false;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            default:
                break;
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        // Intercepting only once a drag has started lets taps reach the children.
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Real touches are ignored while code drives a fake drag.
        if (fakeDragging) {
            return true;
        }
        // Touches starting on a screen edge are not taken.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getEdgeFlags() != 0) {
            return false;
        }
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        boolean needsInvalidate = false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down here stops any settle and repopulates at once.
                scroller.abortAnimation();
                populatePending = false;
                populate();
                lastMotionX = initialMotionX = ev.getX();
                lastMotionY = initialMotionY = ev.getY();
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE: {
                int pointerIndex = ev.findPointerIndex(activePointerId);
                // The active pointer is gone from this event, so tracking is reset.
                if (pointerIndex == -1) {
                    resetTouch();
                    break;
                }
                float x = ev.getX(pointerIndex);
                if (!isBeingDragged) {
                    float xDiff = Math.abs(x - lastMotionX);
                    float y = ev.getY(pointerIndex);
                    float yDiff = Math.abs(y - lastMotionY);
                    // Here the drag starts once the horizontal movement passes the slop and beats
                    // the vertical.
                    if (xDiff > touchSlop && xDiff > yDiff) {
                        startDrag(x, y);
                    }
                }
                if (isBeingDragged) {
                    needsInvalidate = performDrag(x);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    // Velocity is in pixels per second for the active pointer, capped at the
                    // system maximum.
                    int initialVelocity = (int) velocityTracker.getXVelocity(activePointerId);
                    float x = ev.getX(ev.findPointerIndex(activePointerId));
                    // totalDelta is the finger's distance from touch-down, used to tell a fling
                    // from a slow drag.
                    settle(initialVelocity, (int) (x - initialMotionX));
                    resetTouch();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    // A cancelled drag animates back to the current page.
                    scrollToItem(currentItem, true, 0, false);
                    resetTouch();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A new pointer takes over the drag from its own x.
                int index = ev.getActionIndex();
                lastMotionX = ev.getX(index);
                activePointerId = ev.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                // The drag continues from the remaining pointer's x.
                lastMotionX = ev.getX(ev.findPointerIndex(activePointerId));
                break;
            default:
                break;
        }
        if (needsInvalidate) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        return true;
    }

    /**
     * After a drag, settles on the page the position, speed and distance point to.
     */
    private void settle(int velocity, int totalDelta) {
        // populatePending makes the populate in setCurrentItemInternal only record the target. No
        // page is made or destroyed mid-settle until finishScroll clears it.
        populatePending = true;
        int width = getClientWidth();
        ItemInfo ii = infoForCurrentScrollPosition();
        // How far into its page the scroll is, for example 0.3 of a page.
        float pageOffset = (((float) getScrollX() / width) - ii.offset) / ii.widthFactor;
        int nextPage = determineTargetPage(ii.position, pageOffset, velocity, totalDelta);
        // always=true settles even when the target is the current page, so a short drag snaps
        // back.
        setCurrentItemInternal(nextPage, true, true, velocity);
    }

    private void resetTouch() {
        activePointerId = INVALID_POINTER;
        isBeingDragged = false;
        isUnableToDrag = false;
        if (velocityTracker != null) {
            // The tracker is released and a new one is obtained on the next gesture.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private boolean performDrag(float x) {
        // Moving the finger left gives a positive delta and scrolls right.
        float deltaX = lastMotionX - x;
        lastMotionX = x;
        scrollClamped(getScrollX() + deltaX);
        return false;
    }

    /**
     * Scrolls to scrollX, kept between the first and last page.
     */
    private void scrollClamped(float scrollX) {
        int width = getClientWidth();
        float leftBound = width * firstOffset;
        float rightBound = width * lastOffset;
        // Reads the first and last items, so at least one page must be live.
        ItemInfo firstItem = items.get(0);
        ItemInfo lastItem = items.get(items.size() - 1);
        // If page 0 is not live, the first live page bounds the scroll instead; live pages 3 to 5
        // at width 1000 give a left bound of 3000.
        if (firstItem.position != 0) {
            leftBound = firstItem.offset * width;
        }
        if (lastItem.position != adapter.getCount() - 1) {
            rightBound = lastItem.offset * width;
        }
        if (scrollX < leftBound) {
            scrollX = leftBound;
        } else if (scrollX > rightBound) {
            scrollX = rightBound;
        }
        // Keep the part lost to the int scroll for the next step.
        lastMotionX += scrollX - (int) scrollX;
        // For example, 1234.7 scrolls to 1234, and lastMotionX keeps the 0.7 for the next step.
        scrollTo((int) scrollX, getScrollY());
        pageScrolled((int) scrollX);
    }

    /**
     * The item under the current scroll position; a gap between known items is filled by a
     * stand-in item.
     */
    private ItemInfo infoForCurrentScrollPosition() {
        int width = getClientWidth();
        // Scroll position in page widths.
        float scrollOffset = width > 0 ? (float) getScrollX() / width : 0;
        int lastPos = -1;
        float lastItemOffset = 0.f;
        float lastWidth = 0.f;
        boolean first = true;
        ItemInfo lastItem = null;
        for (int i = 0; i < items.size(); i++) {
            ItemInfo ii = items.get(i);
            // When positions skip, the missing page is filled in on tempItem right after the
            // previous item, and i steps back to look at the real item again.
            if (!first && ii.position != lastPos + 1) {
                ii = tempItem;
                ii.offset = lastItemOffset + lastWidth;
                ii.position = lastPos + 1;
                ii.widthFactor = adapter.getPageWidth(ii.position);
                i--;
            }
            float offset = ii.offset;
            if (first || scrollOffset >= offset) {
                // Returns the item whose span holds the scroll position, or the last item once the
                // list runs out.
                if (scrollOffset < offset + ii.widthFactor || i == items.size() - 1) {
                    return ii;
                }
            } else {
                // The scroll lies before this item, so the previous one holds it.
                return lastItem;
            }
            first = false;
            lastPos = ii.position;
            lastItemOffset = offset;
            lastWidth = ii.widthFactor;
            lastItem = ii;
        }
        return lastItem;
    }

    private int determineTargetPage(int currentPage, float pageOffset, int velocity, int deltaX) {
        int targetPage;
        if (Math.abs(deltaX) > flingDistance && Math.abs(velocity) > minimumVelocity) {
            // Positive velocity means the finger moved right, so the page at the scroll's left
            // edge is kept; otherwise the next page is chosen.
            targetPage = velocity > 0 ? currentPage : currentPage + 1;
        } else {
            float truncator = currentPage >= currentItem ? 0.4f : 0.6f;
            // Forward needs 60% of a page dragged: page 0 with offset 0.6 gives (int) 1.0 = 1.
            // Backward from page 2, page 1 needs offset below 0.4: 0.3 gives 1.9, so 1.
            targetPage = (int) (currentPage + pageOffset + truncator);
        }
        if (items.size() > 0) {
            // The target never goes outside the live pages.
            targetPage = Math.max(items.get(0).position, Math.min(targetPage, items.get(items.size() - 1).position));
        }
        return targetPage;
    }

    /**
     * Starts a drag driven by code (pagerDragBy) instead of touches; false while a touch drag runs.
     */
    public boolean beginPagerDrag() {
        if (isBeingDragged) {
            return false;
        }
        fakeDragging = true;
        setScrollState(SCROLL_STATE_DRAGGING);
        initialMotionX = lastMotionX = 0;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
        long time = SystemClock.uptimeMillis();
        // A down at x 0 seeds the tracker, so pagerDragBy moves give a velocity.
        MotionEvent ev = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0);
        velocityTracker.addMovement(ev);
        ev.recycle();
        fakeDragBeginTime = time;
        return true;
    }

    public void pagerDragBy(float xOffset) {
        if (!fakeDragging) {
            throw new IllegalStateException("No fake drag in progress. Call beginPagerDrag first.");
        }
        if (adapter == null) {
            return;
        }
        // A positive xOffset moves the content right and lowers the scroll.
        lastMotionX += xOffset;
        scrollClamped(getScrollX() - xOffset);
        MotionEvent ev = MotionEvent.obtain(fakeDragBeginTime, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_MOVE, lastMotionX, 0, 0);
        velocityTracker.addMovement(ev);
        ev.recycle();
    }

    public void endPagerDrag() {
        if (!fakeDragging) {
            throw new IllegalStateException("No fake drag in progress. Call beginPagerDrag first.");
        }
        if (adapter != null) {
            velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
            // Settles exactly as a released touch drag would, using the distance added since
            // beginPagerDrag.
            settle((int) velocityTracker.getXVelocity(), (int) (lastMotionX - initialMotionX));
        }
        resetTouch();
        // Touches are accepted again.
        fakeDragging = false;
    }

    public boolean isPagerDragging() {
        return fakeDragging;
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int pointerIndex = ev.getActionIndex();
        if (ev.getPointerId(pointerIndex) == activePointerId) {
            // The other of the first two pointers takes over; the tracker is cleared because its
            // speed history no longer applies.
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastMotionX = ev.getX(newPointerIndex);
            activePointerId = ev.getPointerId(newPointerIndex);
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (adapter == null) {
            return false;
        }
        int width = getClientWidth();
        int scrollX = getScrollX();
        if (direction < 0) {
            // Left is possible while the scroll is right of page 0's offset. While page 0 is not
            // live, firstOffset is hugely negative and this is true.
            return scrollX > (int) (width * firstOffset);
        } else if (direction > 0) {
            return scrollX < (int) (width * lastOffset);
        }
        return false;
    }

    /**
     * Whether v, or a child of it under x, y, can scroll horizontally by dx.
     */
    private boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int scrollX = v.getScrollX();
            int scrollY = v.getScrollY();
            // Children are checked topmost first, with coordinates moved into each child's space
            // including the group's own scroll.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight()
                        && y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
                        && canScroll(child, true, dx, x + scrollX - child.getLeft(), y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }
        // checkV is false for the pager itself, so its own scrolling does not count. The sign is
        // flipped because a finger moving right scrolls toward the left.
        return checkV && v.canScrollHorizontally(-dx);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        // The adapter's state is saved with the current item.
        ss.position = currentItem;
        if (adapter != null) {
            ss.adapterState = adapter.saveState();
        }
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Without an adapter, the state waits for setAdapter.
        if (adapter != null) {
            adapter.restoreState(ss.adapterState, ss.loader);
            setCurrentItemInternal(ss.position, false, true, 0);
        } else {
            restoredCurItem = ss.position;
            restoredAdapterState = ss.adapterState;
            restoredClassLoader = ss.loader;
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Full-size params that are not decor.
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Foreign params are replaced by defaults, and their sizes are dropped.
        return generateDefaultLayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's LayoutParams pass, so addView converts all others.
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * The current item and the adapter's state.
     */
    public static class SavedState extends AbsSavedState {
        /**
         * loader is not written to the parcel; it comes from the constructor when reading.
         */
        int position;
        Parcelable adapterState;
        ClassLoader loader;

        public static final Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Falls back to this class's loader when none is given.
            if (loader == null) {
                loader = getClass().getClassLoader();
            }
            // Read in the order writeToParcel wrote: position, then adapter state.
            position = in.readInt();
            adapterState = in.readParcelable(loader);
            this.loader = loader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }
    }

    /**
     * Page views fill the pager's height and a width factor of it; decor views are placed by
     * gravity.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * isDecor is also set by addView for PagerMarker children; gravity is used only for decor
         * views.
         */
        public boolean isDecor;
        public int gravity;
        /**
         * 0 means populate has not yet assigned this page's width.
         */
        float widthFactor = 0.f;
        boolean needsMeasure;
        int position;
        /**
         * Index among the children, refreshed by populate for drawing order.
         */
        int childIndex;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, LAYOUT_ATTRS);
            // Gravity defaults to top when layout_gravity is not set.
            gravity = a.getInteger(0, Gravity.TOP);
            a.recycle();
        }
    }
}
