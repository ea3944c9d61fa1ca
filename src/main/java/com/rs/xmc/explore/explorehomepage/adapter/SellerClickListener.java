/*
 * Click handler for the sell button of an OrderListAdapter row. It passes the row's deal resource
 * id, its position as the action and the seller id to the adapter's DealActionListener. The
 * adapter passes the same item as both item and sellerItem, so the seller id comes from the
 * clicked row.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;

class SellerClickListener implements View.OnClickListener {

	final OrderListAdapter adapter;
	final UploadResourceItem item;
	final int position;
	final UploadResourceItem sellerItem ;


	SellerClickListener( OrderListAdapter adapter, UploadResourceItem item, int position, UploadResourceItem sellerItem) {
		this.adapter =  adapter;
		this.item = item;
		this.position = position;
		this.sellerItem = sellerItem;
	}

        @Override
        public void onClick(View v) {
		if(adapter.listener !=null){
			adapter.listener.onDealActionWithSeller(item.myWallet_dealResourceId,position,sellerItem.sellerId);
		}
	}

}
