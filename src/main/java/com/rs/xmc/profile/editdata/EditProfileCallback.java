/*
 * Handles the server reply to EditProfileActivity's profile submit. Status "ok" shows a success
 * message joined from two string resources. A null reply or any other status shows the failure
 * message. These paths hide the overlay when it exists, but a network error only shows the
 * connection-error toast and leaves the overlay as it is.
 */
package com.rs.xmc.profile.editdata;

import android.view.View;
import android.widget.Toast;

import com.rs.xmc.R;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.ResultEditUser;
import com.rs.xmc.util.ToastUtils;

class EditProfileCallback implements ResponseCallback<ResultEditUser> {

    final EditProfileActivity activity;

    EditProfileCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorType) {
        ToastUtils.showToast(activity.context, activity.context.getResources().getString(R.string.net_conn_error));
    }

    @Override
    public void onSuccess(ResultEditUser result) {
        // The null check comes before status is read, so a missing reply takes the failure path
        // instead of throwing.
        if (result != null) {
            if (result.status.equals("ok")) {

                if (activity.overlayLayout != null) {
                    activity.overlayLayout.setVisibility(View.GONE);
                }

                // The two resource strings are concatenated with nothing between them.
                Toast.makeText(activity, activity.getResources().getString(R.string.submit_info_success) + activity.getResources().getString(R.string.submit_info_success_1), Toast.LENGTH_SHORT).show();
            } else {
                if (activity.overlayLayout != null) {
                    activity.overlayLayout.setVisibility(View.GONE);
                }
                Toast.makeText(activity, activity.getResources().getString(R.string.submit_info_fail), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (activity.overlayLayout != null) {
                activity.overlayLayout.setVisibility(View.GONE);
            }

            Toast.makeText(activity, activity.getResources().getString(R.string.submit_info_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
