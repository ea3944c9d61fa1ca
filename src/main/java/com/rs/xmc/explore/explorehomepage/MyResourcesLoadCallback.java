/*
 * Applies one page of the user's uploaded resources to MyResourcesActivity, which pages by offset
 * and pageLimit. On an ok reply, offset 0 clears the list first and later pages append; the empty
 * view is shown only when the first page is empty, and offset then grows by pageLimit. Every path
 * stops the list's refresh animation.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.ResultUploadResource;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class MyResourcesLoadCallback implements ResponseCallback<ResultUploadResource> {
    final MyResourcesActivity activity;

    MyResourcesLoadCallback(MyResourcesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        activity.listView.onRefreshComplete();
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.error_occurred));
    }

    @Override
    public void onSuccess(ResultUploadResource resultUploadResource) {

        // uploadedItems is overwritten before the status check, so a failed reply also replaces
        // it.
        activity.uploadedItems = resultUploadResource.data;

        if (resultUploadResource.status != null && resultUploadResource.status.equalsIgnoreCase("ok")) {
            if (activity.offset == 0) {
                activity.resourceItems.clear();
            }
            if (activity.uploadedItems != null && activity.uploadedItems.size() > 0) {

                activity.emptyView.setVisibility(View.GONE);
                activity.resourceItems.addAll(activity.uploadedItems);

            } else {

                activity.listView.onRefreshComplete();
                if (activity.offset == 0) {

                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            }
            // offset advances even for an empty page; e.g. with pageLimit 10, two calls move
            // offset from 0 to 20.
            activity.offset += activity.pageLimit;
            activity.adapter.notifyDataSetChanged();
            activity.listView.onRefreshComplete();
        } else {

            activity.listView.onRefreshComplete();
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.load_failed));
        }
    }
}
