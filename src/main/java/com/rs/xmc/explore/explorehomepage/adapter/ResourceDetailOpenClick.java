/*
 * Opens the product detail screen from the upload adapter's context on a tap, putting the item's
 * productId under AppConstants.EXTRA_PRODUCT_ID and the bind-time position under
 * "myresource_position", the same extras ResourceDetailIntentClick sends.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import android.content.Intent;
import android.view.View;

import com.rs.xmc.data.AppConstants;
import com.rs.xmc.explore.explorehomepage.goodsdetail.ExploreGoodsDetailsActivity;
import com.rs.xmc.gsonbean.ResultUploadResource.UploadResourceItem;

class ResourceDetailOpenClick implements View.OnClickListener {
    final UploadResourceAdapter adapter;
    final UploadResourceItem item;
    final int position;

    ResourceDetailOpenClick(UploadResourceAdapter adapter, UploadResourceItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ExploreGoodsDetailsActivity.class);
        intent.putExtra(AppConstants.EXTRA_PRODUCT_ID, item.productId);
        intent.putExtra("myresource_position", position);
        adapter.context.startActivity(intent);
    }
}
