/*
 * Holds one ticket info row of LotteryInfoAdapter. It caches the amount, minimum amount and date
 * text views plus the clickable container, so binding does not search the view tree again.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rs.xmc.R;

public class ItemViewHolder extends RecyclerView.ViewHolder{
	TextView amountText;
	TextView minAmountText;
	TextView dateText;
	LinearLayout container;
	final LotteryInfoAdapter adapter;
	
    public ItemViewHolder(LotteryInfoAdapter lotteryInfoAdapter, final View itemView) {
        super(itemView);
        this.adapter = lotteryInfoAdapter;
        // The lookups run once per inflated view; recycled holders reuse these references.
        amountText = (TextView) itemView.findViewById(R.id.textView_value);
        minAmountText = (TextView) itemView.findViewById(R.id.textView_minValue);
        dateText = (TextView) itemView.findViewById(R.id.textView_date);
        container = (LinearLayout) itemView.findViewById(R.id.lly_ticket_info_item);
    }
    

}
