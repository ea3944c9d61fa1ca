/*
 * Holds the header row of LotteryInfoAdapter and keeps the tips container, which the adapter makes
 * clickable when binding position 0.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.rs.xmc.R;

class HeaderViewHolder extends RecyclerView.ViewHolder{
    LinearLayout container;
    final LotteryInfoAdapter adapter;
	
    public HeaderViewHolder(LotteryInfoAdapter lotteryInfoAdapter ,final View itemView) {
        super(itemView);
        this.adapter = lotteryInfoAdapter;
        container = (LinearLayout) itemView.findViewById(R.id.lly_tips);
    }
}
