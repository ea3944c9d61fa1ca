/*
 * Holds one row of LotteryTicketAdapter. The isItemView flag decides whether the ticket views are
 * looked up and whether the holder registers itself as its view's long-click listener. Holders
 * built for headers and footers pass false and leave those fields null.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.ContextMenu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.rs.xmc.R;

public class LotteryTicketViewHolder extends UltimateRecyclerviewViewHolder implements View.OnCreateContextMenuListener, View.OnLongClickListener {
    TextView amountText;
    TextView dateText;
    LinearLayout container;
    final LotteryTicketAdapter adapter;

    public LotteryTicketViewHolder(LotteryTicketAdapter ticketAdapter, final View itemView, boolean isItemView) {
        super(itemView);
        this.adapter = ticketAdapter;
        if (isItemView) {
            dateText = (TextView) itemView.findViewById(R.id.textView_valid_date);
            amountText = (TextView) itemView.findViewById(R.id.textView_amount);
            container = (LinearLayout) itemView.findViewById(R.id.lly_number);
            // Whenever a ticket is bound, the adapter replaces this registration with its own
            // long-click listener.
            itemView.setOnLongClickListener(this);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {

    }

}
