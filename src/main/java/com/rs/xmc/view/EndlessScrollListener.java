/*
 * List scroll listener that asks for the next page as the user nears the end of the list. A
 * loading flag blocks repeated requests until loadFinished clears it and advances the page
 * counter. Subclasses must therefore call loadFinished once a page arrives.
 */
package com.rs.xmc.view;

import android.widget.AbsListView;

public abstract class EndlessScrollListener implements
		AbsListView.OnScrollListener {
	private int visibleThreshold = 5;
	private int currentPage = 0;
	private boolean loading = false;
	
	@SuppressWarnings("unused")
	private int pendingCount = 0;

	public EndlessScrollListener(int visibleThreshold) {
		this.visibleThreshold = visibleThreshold;
	}

	public int getCurrentPage() {
		return currentPage;
	}
	
	public void setCurrentPage(int currentPage){
		this.currentPage = currentPage;
	}

	/**
	 * The default implementation finishes at once, so without an override each trigger only
	 * increments the page.
	 */
	public void onLoadMore(int page, int totalItemsCount) {
		loadFinished();
	}
	
	public void loadFinished(){
		loading = false;
		currentPage++;
	}

	public void setVisibleThreshold(int visibleThreshold) {
		this.visibleThreshold = visibleThreshold;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: with 40 items, 10 visible and a threshold of 5, a request fires once
		// firstVisibleItem reaches 25, because 40 - 10 = 30 is at most 25 + 5.
		if (!loading
				&& (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
			loading = true;
			onLoadMore(currentPage, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
