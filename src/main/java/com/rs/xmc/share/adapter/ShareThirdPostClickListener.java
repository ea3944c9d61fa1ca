/*
 * Opens the square-detail screen for the third post in a list when a view is clicked.
 */
package com.rs.xmc.share.adapter;

import android.content.Context;
import android.view.View;

import com.rs.xmc.gsonbean.ResultSquare;
import com.rs.xmc.util.ActivityNavigator;

import java.util.List;

class ShareThirdPostClickListener implements View.OnClickListener {
    final SquareAdapter adapter;
    final List postItems;

    ShareThirdPostClickListener(SquareAdapter squareAdapter, List list) {
        adapter = squareAdapter;
        postItems = list;
    }

    public void onClick(View v) {
        // Index 2 is the third post, so the list must hold at least three SharePostItems when the
        // view is tapped.
        int postId = ((ResultSquare.SquareItem.SharePostItem) postItems.get(2)).postId;
        ActivityNavigator.getInstance().openSquareDetail((Context) adapter.context, postId);
    }
}
