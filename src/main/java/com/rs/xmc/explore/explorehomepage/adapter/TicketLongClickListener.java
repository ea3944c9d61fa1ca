/*
 * Long-press handler for tickets whose useStatus is 0. It opens the adapter's rule dialog with the
 * ticket's useRegular text.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.GetLotteryTicketResult.LotteryInfo;

class TicketLongClickListener implements View.OnLongClickListener {
    final LotteryTicketAdapter adapter;
    final LotteryInfo ticket;

    TicketLongClickListener(LotteryTicketAdapter lotteryTicketAdapter, LotteryInfo lotteryInfo) {
        this.adapter = lotteryTicketAdapter;
        this.ticket = lotteryInfo;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.showRuleDialog(ticket.useRegular);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
