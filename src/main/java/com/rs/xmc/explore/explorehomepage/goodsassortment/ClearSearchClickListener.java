/*
 * Handles the clear button beside the search field by leaving search mode and showing the
 * category's product list again.
 */
package com.rs.xmc.explore.explorehomepage.goodsassortment;

import android.view.View;

import com.rs.xmc.explore.explorehomepage.adapter.ExploreProductAdapter;

/**
 * Callback for search view.
 */
class ClearSearchClickListener implements View.OnClickListener {

    final ExploreAssortmentActivity activity;

    ClearSearchClickListener(ExploreAssortmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isSearching = false;
        // Clearing non-empty text also fires SearchTextWatcher, which hides the clear button for
        // the empty field.
        activity.searchEditText.getText().clear();
        activity.hideKeyboard();
        activity.emptyView.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);

        // A new adapter over goodsList replaces the search adapter that showSearchResults
        // installed.
        activity.adapter = new ExploreProductAdapter(activity.context, 1, activity.goodsList);
        activity.listView.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
    }

}
