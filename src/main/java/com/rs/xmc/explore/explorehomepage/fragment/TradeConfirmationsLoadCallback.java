/*
 * Applies one page of the trade-confirmations list to TradeConfirmationsFragment. An ok reply to a
 * request at offset 0 first empties items. A non-empty page adds only its rows with requestStatus
 * 1 and then sets the empty view from the resulting list size. Each reply stops the
 * pull-to-refresh spinner, and each onSuccess leaves hasMore true.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class TradeConfirmationsLoadCallback implements ResponseCallback<ResultUploadResource> {

    private final TradeConfirmationsFragment fragment;

    TradeConfirmationsLoadCallback(TradeConfirmationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code) {
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.listView.onRefreshComplete();
        ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.servernet_error));

    }

    @Override
    public void onSuccess(ResultUploadResource result) {
        if (result.status != null && result.status.equals("ok")) {
            if (fragment.offset == 0) {
                // Offset 0 means a reload, so stale rows go before the new page is added.
                fragment.items.clear();

            }

            if (result.data != null && result.data.size() > 0) {
                fragment.records = result.data;

                for (int i = 0; i < fragment.records.size(); i++) {
                    ResultUploadResource.UploadResourceItem item = (ResultUploadResource.UploadResourceItem) fragment.records.get(i);
                    // Rows with any requestStatus other than 1 are skipped. A page of 0, 2 adds
                    // nothing, and on the first page the empty view then shows.
                    if (item.requestStatus == 1)
                        fragment.items.add(item);
                }
                if (fragment.items.size() > 0)
                    fragment.emptyView.setVisibility(View.GONE);
                else
                    fragment.emptyView.setVisibility(View.VISIBLE);

            } else {
                fragment.listView.onRefreshComplete();
                fragment.emptyView.setVisibility(View.GONE);
                if (fragment.offset == 0)
                    fragment.emptyView.setVisibility(View.VISIBLE);
            }
            fragment.adapter.notifyDataSetChanged();
            // Offset grows by pageSize on each ok reply even when the page was empty. With
            // pageSize 20, three such replies move it from 0 to 60.
            fragment.offset += fragment.pageSize;
            fragment.listView.onRefreshComplete();

        } else {
            if (fragment.offset == 0)
                fragment.emptyView.setVisibility(View.VISIBLE);
            else
                fragment.emptyView.setVisibility(View.GONE);

            fragment.listView.onRefreshComplete();
        }

        fragment.hasMore = true;
    }

}
