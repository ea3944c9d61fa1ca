/*
 * Applies one page of HadAppliedFragment's deal list. On an ok reply, a request at offset 0 clears
 * dealItems first, and a non-empty page is appended unfiltered and hides the empty view. In
 * onSuccess, the empty view is shown only on the first page when nothing came back or the status
 * was not ok. Every onSuccess ends the spinner, redraws the list and sets hasMore to true.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class HadAppliedLoadCallback implements ResponseCallback<ResultUploadResource> {

    private final HadAppliedFragment owner;

    HadAppliedLoadCallback(HadAppliedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code) {
        owner.emptyView.setVisibility(View.VISIBLE);
        owner.listView.onRefreshComplete();
        ToastUtils.showToast(owner.context, owner.context.getResources().getString(R.string.servernet_error));

    }

    @Override
    public void onSuccess(ResultUploadResource result) {
        if (result.status != null && result.status.equals("ok")) {
            if (owner.offset == 0) {
                // Offset 0 marks a reload, so the old rows are dropped. If that reload returns no
                // rows, the list ends up empty.
                owner.dealItems.clear();

            }

            if (result.data != null && result.data.size() > 0) {
                owner.emptyView.setVisibility(View.GONE);
                owner.records = result.data;
                // Rows are appended exactly as returned, with no requestStatus filter.
                owner.dealItems.addAll(owner.records);

            } else {
                owner.listView.onRefreshComplete();
                if (owner.offset == 0)
                    owner.emptyView.setVisibility(View.VISIBLE);
                else
                    owner.emptyView.setVisibility(View.GONE);
            }

        } else {
            owner.listView.onRefreshComplete();
            if (owner.offset == 0)
                owner.emptyView.setVisibility(View.VISIBLE);
            else
                owner.emptyView.setVisibility(View.GONE);
        }

        // offset advances only when an ok page with rows arrives. For example, with
        // pageSize 20, offset goes 0, 20, 40.
        if (result.status != null && result.status.equals("ok") && result.data != null && result.data.size() > 0)
            owner.offset += owner.pageSize;
        owner.listView.onRefreshComplete();
        owner.adapter.notifyDataSetChanged();

        owner.hasMore = true;
    }

}
