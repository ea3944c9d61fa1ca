/*
 * Forwards a tap on a ticket info row to the adapter's itemListener, passing the row's item index
 * and its formatted amount text.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final LotteryInfoAdapter adapter;
    final int position;
    final String text;

    ItemClickListener(LotteryInfoAdapter lotteryInfoAdapter, int position, String str) {
        this.adapter = lotteryInfoAdapter;
        this.position = position;
        this.text = str;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemListener != null) {
            // The adapter position counts the header row, so subtracting one gives the index into
            // the item list; a tap on position 3 reports item 2.
            adapter.itemListener.onItemClick(position - 1, text);
        }
    }
}
