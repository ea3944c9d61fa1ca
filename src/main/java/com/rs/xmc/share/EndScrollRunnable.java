/*
 * Resets the pager's scroll state to 0, then asks the pager to complete the pending scroll.
 */
package com.rs.xmc.share;

class EndScrollRunnable implements Runnable {
    final MyViewPager pager;

    EndScrollRunnable(MyViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        this.pager.setScrollState(0);
        this.pager.completeScroll();
    }
}
