/*
 * Click handler for the bottom area of an OrderListAdapter row, which opens the goods detail page
 * for the bound item's product id in the adapter's context.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;
import com.rs.xmc.util.ActivityNavigator;

class ProductClickListener implements View.OnClickListener {

	final OrderListAdapter adapter ;
	final UploadResourceItem item;

	ProductClickListener(OrderListAdapter adapter, UploadResourceItem item) {
		this.adapter =  adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.getInstance().openGoodsDetail(adapter.context, item.productId);
	}

}
