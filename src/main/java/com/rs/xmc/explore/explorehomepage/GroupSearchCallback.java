/*
 * Applies one page of group search results to ExploreGetSPByGroupSearchActivity by reading and
 * writing its fields directly: offset, isRefreshing, loadedResults, the pull-to-refresh list, the
 * hint view and the tab container. The activity sets isRefreshing before a refresh request, so the
 * next reply replaces the rows instead of appending to them. Both outcomes close the loading
 * dialog and end the list's refresh animation.
 */
package com.rs.xmc.explore.explorehomepage;

import android.util.Log;
import android.view.View;

import com.rs.xmc.gsonbean.GetSPByDIOrSearchResult;
import com.rs.xmc.network.ResponseCallback;

class GroupSearchCallback implements ResponseCallback<GetSPByDIOrSearchResult>{
    final ExploreGetSPByGroupSearchActivity activity;
    GroupSearchCallback(ExploreGetSPByGroupSearchActivity c){
        activity=c;
    }

    @Override
    public void onError(int statusCode) {
        Log.e(ExploreGetSPByGroupSearchActivity.logTag, "errorCode----->" + statusCode);
        activity.dismissLoadingDialog();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(GetSPByDIOrSearchResult response) {
        activity.dismissLoadingDialog();
        Log.e(ExploreGetSPByGroupSearchActivity.logTag, "data----->" + response.data);
        Log.e(ExploreGetSPByGroupSearchActivity.logTag, "keywords----->" + activity.keyword);
        activity.tabContainer.setVisibility(View.GONE);
        if (response.data != null && response.data.size() > 0) {
            // Offset grows by a fixed 10 for each non-empty page, whatever the page held; after
            // three non-empty pages it is 30.
            activity.offset += 10;
            if (activity.isRefreshing) {
                activity.loadedResults.clear();
                activity.isRefreshing = false;
            }
            activity.loadedResults.addAll(response.data);
            activity.refreshAdapter();
        } else if (activity.isRefreshing) {
            activity.loadedResults.clear();
            activity.isRefreshing = false;
            activity.refreshAdapter();
        }
        activity.listView.onRefreshComplete();
        // Reduces to loadedResults being non-null and holding at least one row.
        if (activity.loadedResults != null && (activity.loadedResults == null || activity.loadedResults.size() >= 1)) {
            activity.listView.onRefreshComplete();
            activity.hintView.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        } else {
            // The hint replaces the list only while offset is still 0. An empty reply after rows
            // were loaded leaves the existing rows shown.
            if (activity.offset == 0) {
                activity.listView.onRefreshComplete();
                activity.hintView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
