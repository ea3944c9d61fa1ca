/*
 * Keeps the clear button and the list mode in step with the text of the search field.
 */
package com.rs.xmc.explore.explorehomepage.goodsassortment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rs.xmc.explore.explorehomepage.adapter.ExploreProductAdapter;

/**
 * Text watcher for search key word of product.
 */
class SearchTextWatcher implements TextWatcher {

    final ExploreAssortmentActivity activity;

    SearchTextWatcher(ExploreAssortmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // loadGoods treats a visible clear button as search mode, so typing alone makes the next
        // load a search.
        if (s.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.INVISIBLE);

            // An emptied field leaves search mode and puts a new adapter over goodsList, the same
            // steps ClearSearchClickListener takes except for the empty view.
            activity.isSearching = false;
            activity.searchEditText.getText().clear();
            activity.hideKeyboard();
            activity.listView.setVisibility(View.VISIBLE);

            activity.adapter = new ExploreProductAdapter(activity.context, 1, activity.goodsList);
            activity.listView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
