/*
 * Pauses thumbnail loading while the user flings the video grid, except on devices ListScrollUtils
 * reports as low-end. It resumes loading on any other scroll state, including idle and touch
 * scrolling.
 */
package com.easemob.chatuidemo.fragment;

import android.widget.AbsListView;

import com.easemob.chatuidemo.videoutils.ListScrollUtils;

class GridScrollListener implements AbsListView.OnScrollListener {

    final ImageGridFragment fragment;

    GridScrollListener(ImageGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_FLING) {
            if (!ListScrollUtils.isLowEndDevice()) {
                fragment.thumbnailLoader.setPauseWork(true);
            }
        } else {
            fragment.thumbnailLoader.setPauseWork(false);
        }
    }
}
