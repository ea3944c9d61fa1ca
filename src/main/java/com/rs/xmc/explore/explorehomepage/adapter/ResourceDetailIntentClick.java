/*
 * Opens the product detail screen on a tap, starting it from the upload adapter's context. The
 * intent carries the item's productId under AppConstants.EXTRA_PRODUCT_ID and the row position
 * under "myresource_position".
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Intent;
import android.view.View;

import com.rs.xmc.data.AppConstants;
import com.rs.xmc.explore.explorehomepage.goodsdetail.ExploreGoodsDetailsActivity;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;

class ResourceDetailIntentClick implements View.OnClickListener {
    final UploadResourceAdapter adapter;
    final UploadResourceItem item;
    final int position;

    ResourceDetailIntentClick(UploadResourceAdapter adapter, UploadResourceItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ExploreGoodsDetailsActivity.class);
        intent.putExtra(AppConstants.EXTRA_PRODUCT_ID, item.productId);
        // The position is the one captured when the row was bound.
        intent.putExtra("myresource_position", position);
        adapter.context.startActivity(intent);
    }
}
