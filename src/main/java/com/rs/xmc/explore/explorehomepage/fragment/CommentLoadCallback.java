/*
 * Writes a freshly fetched rating back into one row of the successful-deal list. Only the first
 * record of an ok, non-empty reply is read: its productStars are copied onto the row at the stored
 * position, and that row gets isComment 1. Errors only end the refresh spinner, and other replies
 * change nothing.
 */
package com.rs.xmc.explore.explorehomepage.fragment;

import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.network.ResponseCallback;

class CommentLoadCallback implements ResponseCallback<ResultUploadResource> {
    private final SuccessfulDealFragment fragment;
    /**
     * Index into fragment.items, fixed when the request is sent. It is read only when the reply
     * arrives, so it must still point at the same row then.
     */
    private final int position;

    CommentLoadCallback(SuccessfulDealFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onError(int code) {
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(ResultUploadResource result) {
        if (result.status != null && result.status.equals("ok")) {

            if (result.data != null && result.data.size() > 0) {
                fragment.records = result.data;
                // 将返回的评价结果写回列表中对应的条目
                ResultUploadResource.UploadResourceItem newItem = (ResultUploadResource.UploadResourceItem) fragment.records.get(0);
                ResultUploadResource.UploadResourceItem oldItem = (ResultUploadResource.UploadResourceItem) fragment.items.get(position);
                oldItem.isComment = 1;
                oldItem.productStars = newItem.productStars;
                fragment.adapter.notifyDataSetChanged();

            }
        }
    }
}
