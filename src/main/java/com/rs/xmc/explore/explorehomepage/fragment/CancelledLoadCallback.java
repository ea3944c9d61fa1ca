/*
 * Applies one page of the cancelled list to TransactionCancelledFragment, which owns the items,
 * records, offset, pageSize, emptyView and listView written here. A reply to a request at offset 0
 * replaces the list, and later pages append to it. Only rows whose requestStatus is 1 are kept.
 * Every reply ends the pull-to-refresh spinner, and every onSuccess sets hasMore to true.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class CancelledLoadCallback implements ResponseCallback<ResultUploadResource> {

    private final TransactionCancelledFragment fragment;

    CancelledLoadCallback(TransactionCancelledFragment fragment) {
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
            // Offset 0 marks a fresh load, so the old rows are dropped before the page is merged.
            if (fragment.offset == 0) {
                fragment.items.clear();

            }

            if (result.data != null && result.data.size() > 0) {
                fragment.records = result.data;

                for (int i = 0; i < fragment.records.size(); i++) {
                    ResultUploadResource.UploadResourceItem item = (ResultUploadResource.UploadResourceItem) fragment.records.get(i);
                    // For example, a page whose rows have requestStatus 1, 0, 1 adds two rows. A
                    // page with no row at 1 adds nothing and shows the empty view if the list is
                    // still empty.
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

            // Offset moves by a whole page on every ok reply, even an empty one. With pageSize 20,
            // two ok replies take it from 0 to 40.
            fragment.offset += fragment.pageSize;
            fragment.adapter.notifyDataSetChanged();
            fragment.listView.onRefreshComplete();

        } else {
            fragment.listView.onRefreshComplete();
            if (fragment.offset == 0)
                fragment.emptyView.setVisibility(View.VISIBLE);
            else
                fragment.emptyView.setVisibility(View.GONE);
        }

        fragment.hasMore = true;
    }
}
