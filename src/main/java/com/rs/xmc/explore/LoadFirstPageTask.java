/*
 * Starts an automatic refresh of the fragment's refresh layout when run.
 */
package com.rs.xmc.explore;

class LoadFirstPageTask implements Runnable {
	final ExploreFragment fragment;

	LoadFirstPageTask(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.refreshLayout.autoRefresh(true);
	}
}
