/*
 * Smoothly scrolls the fragment's recycler view up by offset pixels, negating the positive offset,
 * then calls registerLayoutListener on the fragment.
 */
package com.rs.xmc.profile;

class ScrollRunnable implements Runnable {
    final ProfileFragment2 fragment;
    final int offset;

    ScrollRunnable(ProfileFragment2 fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    public void run() {
        fragment.listView.mRecyclerView.smoothScrollBy(0, -offset);
        fragment.registerLayoutListener();
    }
}
