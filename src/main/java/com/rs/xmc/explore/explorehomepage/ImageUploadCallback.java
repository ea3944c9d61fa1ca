/*
 * Once an image upload returns its path, prefixes that path with a fixed base string and stores it
 * as the first authentication image. It then sends the whole uploadImages array, the current user
 * id and an empty remark through ExploreRequest.requestUpload, whose reply UploadResultCallback
 * handles.
 */
package com.rs.xmc.explore.explorehomepage;

import android.view.View;

import com.rs.xmc.callback.TextCallback;
import com.rs.xmc.explore2.ExploreRequest;
import com.rs.xmc.Session;
import com.rs.xmc.gsonbean.UploadParams;

class ImageUploadCallback implements TextCallback {
    final AuthenticationActivity activity;

    ImageUploadCallback(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode) {
        // Errors only hide the content container, and only when it exists.
        if (activity.contentContainer != null) {
            activity.contentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String url) {
        System.out.print("url----->" + url);
        url = "http://app.example/upload" + url;
        activity.uploadImages[0] = url;
        UploadParams uploadParam = new UploadParams();
        uploadParam.uploadImage = activity.uploadImages;
        uploadParam.userId = Session.getUserId();
        uploadParam.userRemark = "";
        new ExploreRequest(activity.getPageName()).requestUpload(uploadParam, new UploadResultCallback(this));
    }
}
