package com.rs.xmc.explore;

class ReloadFragmentTask implements Runnable {
	final ExploreFragment fragment;

	ReloadFragmentTask(ExploreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// refreshComplete is called as soon as reloadData returns.
		fragment.reloadData();
		fragment.refreshLayout.refreshComplete();
	}
}
