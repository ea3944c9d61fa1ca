/*
 * Callback asked to load a page, given the page number and the current item count.
 */
package com.rs.xmc.view;

public interface LoadMoreCallback {

    public void onLoadMore(int page, int totalItemsCount);
    
}
