/*
 * Sorts pager child views so ordinary pages come first, ordered by position, and decor views come
 * after all of them.
 */
package com.rs.xmc.share;

import android.view.View;

import java.util.Comparator;

class ViewOrderComparator implements Comparator {
    ViewOrderComparator() {
    }

    public int compareDecorAndPosition(View lhs, View rhs) {
        // Both casts expect the pager's LayoutParams on every compared view; any other kind throws
        // ClassCastException.
        MyViewPager.LayoutParams llp = (MyViewPager.LayoutParams) lhs.getLayoutParams();
        MyViewPager.LayoutParams rlp = (MyViewPager.LayoutParams) rhs.getLayoutParams();
        // When exactly one view is decor, that view sorts last. When both are the same kind,
        // positions decide, e.g. 3 and 1 give 2.
        if (llp.isDecor != rlp.isDecor) {
            return llp.isDecor ? 1 : -1;
        } else {
            return llp.position - rlp.position;
        }
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareDecorAndPosition((View) obj, (View) obj2);
    }
}
