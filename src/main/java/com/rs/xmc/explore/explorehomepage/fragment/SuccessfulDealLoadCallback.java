/*
 * Applies one page of the successful-deal list to SuccessfulDealFragment's items, records, offset
 * and views. A reply to a request at offset 0 clears the list first. From a non-empty page only
 * rows with requestStatus 1 are added, and the empty view follows whether any rows remain. Every
 * reply ends the refresh spinner, and every onSuccess sets hasMore to true.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class SuccessfulDealLoadCallback implements ResponseCallback<ResultUploadResource> {
    private final SuccessfulDealFragment fragment;

    SuccessfulDealLoadCallback(SuccessfulDealFragment fragment) {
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
            // A request at offset 0 is a reload, so the previous rows are cleared before merging.
            if (fragment.offset == 0) {
                fragment.items.clear();

            }

            if (result.data != null && result.data.size() > 0) {
                fragment.records = result.data;

                for (int i = 0; i < fragment.records.size(); i++) {
                    ResultUploadResource.UploadResourceItem item = (ResultUploadResource.UploadResourceItem) fragment.records.get(i);
                    // For example, records with requestStatus 2, 1, 1 add the last two rows only.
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
            // Offset advances on every ok reply, empty or not. With pageSize 20 it goes 0, 20, 40.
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
