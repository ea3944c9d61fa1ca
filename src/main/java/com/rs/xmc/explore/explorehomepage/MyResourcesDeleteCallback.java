/*
 * Handles the server reply to deleting one of the user's resources in MyResourcesActivity. On an
 * ok status it shows a toast, drops the captured item from resourceItems and refreshes the
 * adapter; other statuses and network errors only show a toast. The toasts use the ticket_delete
 * strings.
 */
package com.rs.xmc.explore.explorehomepage;

import com.rs.xmc.R;
import com.rs.xmc.gsonbean.CommonManyResult;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.ToastUtils;

/**
 * Removes a resource after the server confirms. The item at position is captured when the delete
 * is requested.
 */
class MyResourcesDeleteCallback implements ResponseCallback<CommonManyResult> {
    final MyResourcesActivity activity;
    final Object item;

    MyResourcesDeleteCallback(MyResourcesActivity activity, int position) {
        this.activity = activity;
        // The item is read at construction, so position must index resourceItems then; later
        // shifts of the list do not change which item is removed.
        this.item = activity.resourceItems.get(position);
    }

    @Override
    public void onError(int errorCode) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.error_occurred));
    }

    @Override
    public void onSuccess(CommonManyResult result) {
        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.ticket_delete_success));
            activity.resourceItems.remove(item);
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.ticket_delete_failed));
        }
    }
}
