/*
 * Opens the square-detail screen for the post at index 0 of the given list, using the adapter's
 * context.
 */
package com.rs.xmc.share.adapter;

import android.content.Context;
import android.view.View;

import com.rs.xmc.gsonbean.ResultSquare;
import com.rs.xmc.util.ActivityNavigator;

import java.util.List;

class SharePostClickListenerFirstAltB implements View.OnClickListener {
    final SquareAdapter adapter;
    final List postItems;

    SharePostClickListenerFirstAltB(SquareAdapter squareAdapter, List list) {
        adapter = squareAdapter;
        postItems = list;
    }

    public void onClick(View v) {
        // The list is read when the view is tapped, not when the listener is built, so it needs at
        // least one SharePostItem by then.
        int postId = ((ResultSquare.SquareItem.SharePostItem) postItems.get(0)).postId;
        ActivityNavigator.getInstance().openSquareDetail((Context) adapter.context, postId);
    }
}
