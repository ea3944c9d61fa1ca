/*
 * Applies one page of the products reply to ExploreAssortmentActivity. Both success and error
 * dismiss the loading dialog and end the pull-to-refresh animation. On success the page goes to
 * the search lists or the category lists, chosen by isSearching when the reply arrives. The ad
 * list is replaced and the banner rebuilt when the reply carries an ad that the activity does not
 * already hold.
 */
package com.rs.xmc.explore.explorehomepage.goodsassortment;

import android.util.Log;
import android.view.View;

import com.rs.xmc.explore.explorehomepage.adapter.ExploreProductAdapter;
import com.rs.xmc.gsonbean.GetSPByDIOrSearchResult;
import com.rs.xmc.network.ResponseCallback;

/**
 * Goods loading result callback.
 */
class GoodsLoadCallback implements ResponseCallback<GetSPByDIOrSearchResult> {

    final ExploreAssortmentActivity activity;

    GoodsLoadCallback(ExploreAssortmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        Log.e(ExploreAssortmentActivity.TAG, "errorCode----->" + errorCode);
        // An error leaves the lists, the offsets and the refreshing flag unchanged.
        activity.dismissLoadingDialog();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(GetSPByDIOrSearchResult result) {
        activity.dismissLoadingDialog();

        Log.e(ExploreAssortmentActivity.TAG, "adverData----->" + result.adverData);
        Log.e(ExploreAssortmentActivity.TAG, "data----->" + result.data);
        Log.e(ExploreAssortmentActivity.TAG, "isSearch----->" + activity.isSearching);
        Log.e(ExploreAssortmentActivity.TAG, "keywords----->" + activity.keywords);

        // Set search results to display.
        if (activity.isSearching) {
            if (result.data != null && result.data.size() > 0) {
                // The offset advances only for non-empty pages, by the request limit of 10.
                activity.searchOffset += 10;

                // A pending refresh clears the old pages only once new data arrives, so an empty
                // reply to a refresh keeps the previous results.
                if (activity.refreshing) {
                    activity.fetchedSearchGoods.clear();
                    activity.refreshing = false;
                }

                activity.fetchedSearchGoods.addAll(result.data);
                activity.showSearchResults();

                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);

            } else {

                // An empty page at searchOffset 0 means the keywords matched nothing, so the empty
                // view is shown and the list gets a new adapter over the cleared searchList; an
                // empty later page changes nothing.
                if (activity.searchOffset == 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.VISIBLE);

                    activity.searchList.clear();
                    activity.adapter = new ExploreProductAdapter(activity.context, 1, activity.searchList);
                    activity.listView.setAdapter(activity.adapter);
                }
            }

            activity.listView.onRefreshComplete();
        } else {
            if (result.data != null && result.data.size() > 0) {
                // Example: at offset 10, a page of items moves offset to 20 and appends the items
                // to fetchedGoods, while an empty page leaves both as they were.
                activity.offset += 10;
                if (activity.refreshing) {
                    activity.fetchedGoods.clear();
                    activity.refreshing = false;
                }

                activity.fetchedGoods.addAll(result.data);
                activity.showGoodsList();

            }

            activity.listView.onRefreshComplete();
            // Show the empty view when nothing has been loaded.
            if (activity.fetchedGoods != null && (activity.fetchedGoods == null
                    || activity.fetchedGoods.size() >= 1)) {
                // The condition comes down to fetchedGoods holding at least one item, which hides
                // the empty view; otherwise the empty view is shown only while offset is still 0.
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            } else if (activity.offset == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.VISIBLE);
            }
        }

        // Set banner view for ads.
        if (result.adverData != null && result.adverData.size() > 0) {
            // containsAll relies on the beans' equals, so the list is replaced only when the reply
            // has an ad missing from adverList; BannerHandlerCallback handles message 1.
            if (!activity.adverList.containsAll(result.adverData)) {
                activity.adverList.clear();
                activity.adverList.addAll(result.adverData);
                activity.handler.sendEmptyMessage(1);
            }
        }
    }
}
