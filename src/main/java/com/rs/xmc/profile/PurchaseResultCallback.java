package com.rs.xmc.profile;

import android.view.View;
import com.rs.xmc.gsonbean.PurchaseResourcesResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Handles a page of purchased resources for PurchaseResourcesActivity, sharing its items, offset,
 * limit, emptyView and adapter. Offset 0 means a fresh load, so items are cleared first. A
 * successful page appends its rows and moves offset forward by limit.
 */
class PurchaseResultCallback implements ResponseCallback<PurchaseResourcesResult> {

    final PurchaseResourcesActivity purchaseActivity;

    PurchaseResultCallback(PurchaseResourcesActivity activity) {
        purchaseActivity = activity;
    }

    @Override
    public void onError(int i) {
        purchaseActivity.listView.onRefreshComplete();
        ToastUtils.showToast(purchaseActivity.context, purchaseActivity.context.getResources().getString(2131165498));
    }

    @Override
    public void onSuccess(PurchaseResourcesResult purchaseResourcesResult) {
        // Clearing happens before the status check, so a failed first load also leaves the list
        // empty.
        if (purchaseActivity.offset == 0) {
            purchaseActivity.items.clear();
        }
        // The status is compared ignoring case, so "OK" passes. A null result or a null status
        // goes to the failure toast.
        if (purchaseResourcesResult != null && purchaseResourcesResult.status != null && purchaseResourcesResult.status.equalsIgnoreCase("ok")) {
            if (purchaseResourcesResult.data != null) {
                if (purchaseResourcesResult.data.size() > 0) {
                    purchaseActivity.emptyView.setVisibility(View.GONE);
                    purchaseActivity.items.addAll(purchaseResourcesResult.data);
                } else {
                    purchaseActivity.listView.onRefreshComplete();
                    if (purchaseActivity.offset == 0) {
                        purchaseActivity.emptyView.setVisibility(View.VISIBLE);
                    }
                }
                // Offset advances even for an empty page: with limit 10, an empty reply at offset
                // 20 still moves it to 30.
                purchaseActivity.offset = purchaseActivity.offset + purchaseActivity.limit;
                purchaseActivity.adapter.notifyDataSetChanged();
                purchaseActivity.listView.onRefreshComplete();
            } else {
                // A null data list shows the empty view whatever the offset is.
                purchaseActivity.listView.onRefreshComplete();
                purchaseActivity.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            purchaseActivity.listView.onRefreshComplete();
            ToastUtils.showToast(purchaseActivity.context, purchaseActivity.context.getResources().getString(2131165963));
        }
    }
}
