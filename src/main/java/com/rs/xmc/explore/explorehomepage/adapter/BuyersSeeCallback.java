/*
 * Receives the buyer request details for one seller row in ResourceOrderAdapter. An "ok" reply
 * carrying requestInfo arms the row's action button, so a tap opens the request dialog. Other
 * statuses produce an error toast. It keeps the row's request status, deal resource id and
 * position for that dialog and its confirm button.
 */
package com.rs.xmc.explore.explorehomepage.adapter;

import com.rs.xmc.R;
import com.rs.xmc.explore.explorehomepage.holder.SellerItemHolder;
import com.rs.xmc.gsonbean.BuyersSeeResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class BuyersSeeCallback implements ResponseCallback<BuyersSeeResult> {
    final ResourceOrderAdapter adapter;
    final SellerItemHolder holder;
    /**
     * A value of 0 makes the dialog show its confirm button; any other value hides it.
     */
    final int requestStatus;
    final int resourceId;
    final int position;

    BuyersSeeCallback(ResourceOrderAdapter resourceOrderAdapter, SellerItemHolder sellerItemHolder, int requestStatus, int resourceId, int position) {
        this.adapter = resourceOrderAdapter;
        this.holder = sellerItemHolder;
        this.requestStatus = requestStatus;
        this.resourceId = resourceId;
        this.position = position;
    }

    @Override
    public void onError(int statusCode) {
        // A network failure shows a no-data toast and leaves the action button unchanged.
        ToastUtils.showToast(adapter.context, adapter.context.getResources().getString(R.string.rs_no_data));
    }

    @Override
    public void onSuccess(BuyersSeeResult response) {
        // The status comparison here is case-sensitive. An "ok" reply without requestInfo leaves
        // the button as it was and shows no toast.
        if (response.status != null && response.status.equals("ok")) {
            if (response.requestInfo != null) {
                holder.actionButton.setOnClickListener(new BuyersSeeDialogClickListener(this, response));
            }
            return;
        }
        ToastUtils.showToast(adapter.context, adapter.context.getResources().getString(R.string.rs_resource_error));
    }
}
