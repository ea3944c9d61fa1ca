/*
 * Forwards a tap on the LotteryInfoAdapter header row to its headerListener. The field is read at
 * click time, so a listener set after binding is still used; with none set the tap is ignored.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
    final LotteryInfoAdapter adapter;

    HeaderClickListener(LotteryInfoAdapter lotteryInfoAdapter) {
        this.adapter = lotteryInfoAdapter;
    }

    @Override
    public void onClick(View view) {
    	if(adapter.headerListener != null){
    		adapter.headerListener.onHeaderClick();
    	}
    }
}
