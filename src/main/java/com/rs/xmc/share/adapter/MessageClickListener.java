/*
 * Opens the fans screen for the user of the square item at the stored position when the view is
 * tapped.
 */
package com.rs.xmc.share.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.ResultSquare.SquareItem;
import com.rs.xmc.util.ActivityNavigator;

class MessageClickListener implements View.OnClickListener {
    final SquareAdapter adapter;
    final int position;

    MessageClickListener(SquareAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when getView builds this listener, but the item itself is read
        // from the adapter's list at tap time.
        ActivityNavigator.getInstance().openFans(this.adapter.context, ((SquareItem) this.adapter.squareItems.get(this.position)).userId);
    }
}
