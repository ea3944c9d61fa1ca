/*
 * Click handler for the buy button of an OrderListAdapter row, which reports the row's deal
 * resource id to the adapter's DealActionListener.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;

class DealClickListener implements View.OnClickListener {

	final OrderListAdapter adapter;
	final UploadResourceItem item;
	final int position;


	DealClickListener( OrderListAdapter adapter, UploadResourceItem item, int position) {
		this.adapter =  adapter;
		this.item = item;
		this.position = position;
	}

        @Override
        public void onClick(View v) {
		if(adapter.listener !=null){
			// The row position is passed as the action argument. If no listener is set, the click
			// does nothing.
			adapter.listener.onDealAction(item.myWallet_dealResourceId,position);
		}
	}

}
