/*
 * Handles the server reply for the resource at a stored position in MyResourcesActivity. On an ok
 * status it shows resource_released_success, sets that item's status to 1 and refreshes the
 * adapter. Any other status shows resource_release_failed, and a network error shows
 * error_occurred.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class ResourceUnpublishedCallback implements ResponseCallback<CommonManyResult> {
    final MyResourcesActivity activity;
    final int position;

    ResourceUnpublishedCallback(MyResourcesActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.error_occurred));
    }

    @Override
    public void onSuccess(CommonManyResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.resource_released_success));

            // Status 1 here, against 2 in ResourcePublishedCallback; the adapter picks up the new
            // value on refresh.
            activity.resourceItems.get(position).status = 1;
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.resource_release_failed));
        }
    }

}
