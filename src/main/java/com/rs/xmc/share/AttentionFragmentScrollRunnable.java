/*
 * Scrolls the fragment's inner ListView toward the top by the given distance over 300 ms. It then
 * re-registers the keyboard layout listener through the fragment.
 */
package com.rs.xmc.share;

import android.widget.ListView;

class AttentionFragmentScrollRunnable implements Runnable {
    private final AttentionFragment fragment;
    private final int scrollDistance;

    AttentionFragmentScrollRunnable(AttentionFragment fragment, int scrollDistance) {
        this.fragment = fragment;
        this.scrollDistance = scrollDistance;
    }

    @Override
    public void run() {
        ListView realListView = fragment.mListView.getRefreshableView();
        realListView.smoothScrollBy(-scrollDistance, 300);
        fragment.registerLayoutListener();
    }
}
