/*
 * Opens the square-detail screen for the second post in a list when a view is clicked.
 */
package com.rs.xmc.share.adapter;

import android.content.Context;
import android.view.View;

import com.rs.xmc.gsonbean.ResultSquare;
import com.rs.xmc.util.ActivityNavigator;

import java.util.List;

class ShareSecondPostClickListener implements View.OnClickListener {
    final SquareAdapter adapter;
    final List postItems;

    ShareSecondPostClickListener(SquareAdapter squareAdapter, List list) {
        adapter = squareAdapter;
        postItems = list;
    }

    public void onClick(View v) {
        // Index 1 is the second post, so the list must hold at least two SharePostItems when the
        // view is tapped.
        int postId = ((ResultSquare.SquareItem.SharePostItem) postItems.get(1)).postId;
        ActivityNavigator.getInstance().openSquareDetail((Context) adapter.context, postId);
    }
}
