/*
 * Makes the custom pager present itself to accessibility services as a standard ViewPager. Events
 * and node info report the ViewPager class name and are marked scrollable only when the adapter
 * has more than one page. Node info offers forward and backward scroll actions according to
 * canScrollHorizontally, and performAccessibilityAction carries out those actions by moving
 * currentItem one page.
 */
package com.rs.xmc.share;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    final MyViewPager pager;

    PagerAccessibilityDelegate(MyViewPager pager) {
        this.pager = pager;
    }

    /**
     * Returns false for a null adapter or for one with zero or one page.
     */
    private boolean hasMultiplePages() {
        return this.pager.adapter != null && this.pager.adapter.getCount() > 1;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(ViewPager.class.getName());
        AccessibilityRecordCompat recordCompat = AccessibilityEventCompat.asRecord(event);
        recordCompat.setScrollable(hasMultiplePages());
        // 4096 is AccessibilityEvent.TYPE_VIEW_SCROLLED. For that event the record carries the
        // page count, with the from and to indexes both set to the current item.
        if (event.getEventType() == 4096 && this.pager.adapter != null) {
            recordCompat.setItemCount(this.pager.adapter.getCount());
            recordCompat.setFromIndex(this.pager.currentItem);
            recordCompat.setToIndex(this.pager.currentItem);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(ViewPager.class.getName());
        info.setScrollable(hasMultiplePages());
        // 4096 is ACTION_SCROLL_FORWARD, offered only when a later page exists; 8192 in the next
        // check is ACTION_SCROLL_BACKWARD, offered only when an earlier page exists.
        if (this.pager.canScrollHorizontally(1)) {
            info.addAction(4096);
        }
        if (this.pager.canScrollHorizontally(-1)) {
            info.addAction(8192);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The base delegate gets the first chance; only actions it does not handle reach the
        // switch.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        switch (action) {
            case 4096:
                // Returns false without moving when no later page exists, so the service knows the
                // action did nothing.
                if (!this.pager.canScrollHorizontally(1)) {
                    return false;
                }
                this.pager.setCurrentItem(this.pager.currentItem + 1);
                return true;
            case 8192:
                if (!this.pager.canScrollHorizontally(-1)) {
                    return false;
                }
                this.pager.setCurrentItem(this.pager.currentItem - 1);
                return true;
            // Any other action is reported as not handled.
            default:
                return false;
        }
    }
}
