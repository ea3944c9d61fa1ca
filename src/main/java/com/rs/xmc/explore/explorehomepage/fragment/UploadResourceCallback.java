/*
 * Handles the reply for one page of uploaded resources shown by WaiteApplyFragment, writing
 * straight into the fragment's shared fields. A successful reply clears dataList when offset is 0,
 * appends only the items whose requestStatus is 1, refreshes the adapter and advances offset by
 * pageSize. Failures and empty pages toggle the empty view, and every path ends the
 * pull-to-refresh animation.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Upload resource result callback.
 */
class UploadResourceCallback implements ResponseCallback<ResultUploadResource> {

    final WaiteApplyFragment fragment;

    UploadResourceCallback(WaiteApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
        // A network error shows the empty view even when earlier pages are still in dataList, and
        // it leaves both offset and loaded unchanged.
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.listView.onRefreshComplete();
        ToastUtils.showToast(fragment.context, fragment.context.getResources().getString(R.string.internet_fail));
    }

    @Override
    public void onSuccess(ResultUploadResource uploadResource) {
        if (uploadResource.status == null || !uploadResource.status.equals("ok")) {
            // With a non-ok status, the empty view appears only for the first page; on later pages
            // the rows already loaded stay visible.
            if (fragment.offset == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
            fragment.listView.onRefreshComplete();
        } else {
            // Offset 0 means a fresh load, so the previous rows are dropped before the new page is
            // added.
            if (fragment.offset == 0) {
                fragment.dataList.clear();
            }

            if (uploadResource.data != null && uploadResource.data.size() > 0) {
                fragment.items = uploadResource.data;

                // Only collect resources to be verified, others will be ignored.
                for (int i = 0; i < fragment.items.size(); i++) {
                    ResultUploadResource.UploadResourceItem item = fragment.items.get(i);
                    // Example: a page whose items have requestStatus 1, 2 and 1 adds two rows, and
                    // the middle one is skipped.
                    if (item.requestStatus == 1) {
                        fragment.dataList.add(item);
                    }
                }

                // Visibility follows the whole accumulated list, so a page with no matching items
                // still hides the empty view if earlier pages added rows.
                if (fragment.dataList.size() > 0) {
                    fragment.emptyView.setVisibility(View.GONE);

                } else {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                fragment.listView.onRefreshComplete();
                fragment.emptyView.setVisibility(View.GONE);
                if (fragment.offset == 0) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                }
            }

            // After the adapter refresh, offset advances even when the page was empty or fully
            // filtered out; with a pageSize of 10 it goes from 0 to 10 either way.
            fragment.adapter.notifyDataSetChanged();

            // Increment offset for next loading.
            fragment.offset += fragment.pageSize;

            fragment.listView.onRefreshComplete();
        }

        // Set after both status branches, but never by onError.
        fragment.loaded = true;
    }
}
