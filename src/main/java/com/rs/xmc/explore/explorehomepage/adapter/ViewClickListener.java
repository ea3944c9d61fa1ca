/*
 * Click handler for the cancel button of an OrderListAdapter viewType 1 row. It asks the adapter
 * to confirm completion of the item's deal and passes the holder so CommonResultCallback can
 * update that row's buttons on an "ok" reply.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.view.View;

import com.rs.xmc.explore.explorehomepage.holder.ComboItemHolder;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;

class ViewClickListener implements View.OnClickListener {

	final OrderListAdapter adapter;
	final UploadResourceItem item;
	final ComboItemHolder holder;

	ViewClickListener(OrderListAdapter adapter,
			UploadResourceItem item,ComboItemHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

        @Override
        public void onClick(View v) {
		adapter.confirmCompletion(item.myWallet_dealResourceId,holder);
	}

}
