/*
 * Finishes a profile background change after its file upload. It handles the reply to the
 * profile-edit request. On status "ok" it shows the uploaded URL in the activity's
 * backgroundImage, stores it as the session user's background URL and sends
 * ACTION_BACKGROUND_UPDATED through the activity's broadcast manager. Every outcome hides the
 * overlay when present. A network error or any other status shows the connection-error toast.
 */
package com.rs.xmc.profile.editdata;

import android.content.Intent;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rs.xmc.R;
import com.rs.xmc.Session;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.gsonbean.ResultEditUser;
import com.rs.xmc.util.ImageOptions;
import com.rs.xmc.util.ToastUtils;

class BackgroundUploadCallback implements ResponseCallback<ResultEditUser> {

    final BackgroundUploadListener outer;
    /**
     * URL that BackgroundUploadListener built and sent; it is displayed and stored only once the
     * server accepts it.
     */
    final String url;

    BackgroundUploadCallback(BackgroundUploadListener outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override
    public void onError(int errorType) {
        if (outer.activity.overlayLayout != null) {
            outer.activity.overlayLayout.setVisibility(View.GONE);
        }

        ToastUtils.showToast(outer.activity.context, outer.activity.context.getResources().getString(R.string.net_conn_error));
    }

    @Override
    public void onSuccess(ResultEditUser result) {

        // A null status throws here; any value other than "ok" takes the failure branch.
        if (result.status.equals("ok")) {

            ImageLoader.getInstance().displayImage(url,
                    outer.activity.backgroundImage,
                    ImageOptions.getDefaultImageOptions());

            // Stored on the session only after the server reply, so a refused edit keeps the
            // previous background URL locally.
            Session.getInstance().getUser().setImageBgUrl(url);

            Intent intent = new Intent(AppConstants.ACTION_BACKGROUND_UPDATED);
            outer.activity.broadcastManager.sendBroadcast(intent);

            if (outer.activity.overlayLayout != null) {
                outer.activity.overlayLayout.setVisibility(View.GONE);
            }
        } else {
            if (outer.activity.overlayLayout != null) {
                outer.activity.overlayLayout.setVisibility(View.GONE);
            }

            ToastUtils.showToast(outer.activity.context, outer.activity.context.getResources().getString(R.string.net_conn_error));
        }
    }
}
