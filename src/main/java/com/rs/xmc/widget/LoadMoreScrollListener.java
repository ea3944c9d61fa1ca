/*
 * Abstract RecyclerView scroll listener that calls the subclass's onLoadMore when scrolling comes
 * to rest with the adapter's last item visible.
 */
package com.rs.xmc.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    private int pendingItemCount = 0;
    private int threshold;
    private boolean hasMore = true;

    protected LoadMoreScrollListener(int threshold) {
        this.threshold = threshold;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // Checked only when the list becomes idle, not on every scroll step, so a fling asks for
        // more at most once, when it stops.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Any exception here, such as a layout manager that isn't a LinearLayoutManager or a
            // missing adapter, is swallowed and no load is requested.
            try {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                // Example: 20 items with last visible position 19 give 1, so onLoadMore runs;
                // position 18 gives 2 and it doesn't.
                if (totalItemCount > 0 && totalItemCount - layoutManager.findLastVisibleItemPosition() <= 1) {
                    onLoadMore();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
