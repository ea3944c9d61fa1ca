/*
 * Scroll listener that hands the limit to its base class and, on each load-more trigger, requests
 * the next explore page through the fragment's loadExploreList.
 */
package com.rs.xmc.explore;

import android.util.Log;

import com.rs.xmc.widget.LoadMoreScrollListener;

class LoadMoreAdapterListener extends LoadMoreScrollListener {
	final ExploreFragment fragment;

	LoadMoreAdapterListener(ExploreFragment fragment, int limit) {
		super(limit);
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		Log.i(ExploreFragment.LOG_TAG, "----->onLoadMore");
		fragment.loadExploreList();
	}
}
