/*
 * Scroll listener installed on a LoadMoreListView. It relays every scroll event to the view's own
 * scrollListener. It runs the endless-scroll paging check only while the view's canLoadMore
 * returns true.
 */
package com.rs.xmc.view;

import android.widget.AbsListView;

class LoadMoreScrollListener extends EndlessScrollListener{

	final LoadMoreListView listView;
	
	LoadMoreScrollListener(LoadMoreListView listView, int threshold){
		super(threshold);
		this.listView = listView;
	}
	
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        if(listView.loadMoreListener != null){
            // Footer views are subtracted so the callback gets the count of data rows; for
            // example, 21 rows with one footer report 20. Without a callback, the base class
            // finishes the load at once.
            listView.loadMoreListener.onLoadMore(page, totalItemsCount - listView.getFooterViewsCount());
        }else{
            super.onLoadMore(page, totalItemsCount);
        }
    }
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    	if(listView.scrollListener!= null){
    		listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    	}
        if(listView.canLoadMore()){
            super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
    
    @Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
    	if(listView.scrollListener!= null){
    		listView.scrollListener.onScrollStateChanged(view, scrollState);
    	}
	}

}
