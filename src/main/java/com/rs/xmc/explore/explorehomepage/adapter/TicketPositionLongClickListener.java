/*
 * Long-press handler for tickets whose useStatus is not 0. It opens the adapter's action dialog
 * with the useRegular text, the row position and the ticket's ultdId, which becomes the id passed
 * to onDelete.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.GetLotteryTicketResult.LotteryInfo;

class TicketPositionLongClickListener implements View.OnLongClickListener {
    final LotteryTicketAdapter adapter;
    final int position;
    final LotteryInfo ticket;

    TicketPositionLongClickListener(LotteryTicketAdapter lotteryTicketAdapter, LotteryInfo lotteryInfo, int position) {
        this.adapter = lotteryTicketAdapter;
        this.ticket = lotteryInfo;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.showActionDialog(ticket.useRegular, position, ticket.ultdId);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
