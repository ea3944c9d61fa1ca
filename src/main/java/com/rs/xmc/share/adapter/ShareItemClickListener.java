/*
 * Opens the profile screen of the user who owns the square item at a fixed adapter position when a
 * view is clicked.
 */
package com.rs.xmc.share.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.ResultSquare;
import com.rs.xmc.profile.ProFileActivity;
import com.rs.xmc.util.ActivityNavigator;

class ShareItemClickListener implements View.OnClickListener {
    final SquareAdapter adapter;
    final int position;

    ShareItemClickListener(SquareAdapter squareAdapter, int i) {
        adapter = squareAdapter;
        position = i;
    }

    public void onClick(View v) {
        // The item is looked up in adapter.squareItems only when the view is tapped, so it
        // reflects the list at that moment; position must still be inside its bounds.
        ActivityNavigator.getInstance().openActivityWithUserId(adapter.context, ProFileActivity.class,
                ((ResultSquare.SquareItem) adapter.squareItems.get(position)).userId);

    }
}
