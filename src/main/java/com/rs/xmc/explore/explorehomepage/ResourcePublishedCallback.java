/*
 * Handles the server reply to publishing a resource in MyResourcesActivity. On an ok status it
 * shows a success toast, sets the item at the stored position to status 2 and refreshes the
 * adapter. errorCode 2055 shows resource_published_failed, and any other failure shows nothing.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

class ResourcePublishedCallback implements ResponseCallback<CommonManyResult> {
    final MyResourcesActivity activity;
    final int position;

    ResourcePublishedCallback(MyResourcesActivity activity, int position) {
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
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.resource_published_success));

            // The item is looked up by index when the reply arrives, so position must still point
            // to the same item then.
            activity.resourceItems.get(position).status = 2;
            activity.adapter.notifyDataSetChanged();
        } else if (result.errorCode == 2055) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.resource_published_failed));
        }
    }
}
