/*
 * Handles the outcome of the avatar file upload. On success it deletes the activity's local
 * portraitFile and appends the returned path to a fixed upload base string to form the image URL.
 * It then sends a profile edit with the session user id and that URL, and AvatarUploadCallback
 * handles the reply. An upload error only hides the overlay.
 */
package com.rs.xmc.profile.editdata;

import android.view.View;

import com.rs.xmc.Session;
import com.rs.xmc.api.request.EditInformationRequest;
import com.rs.xmc.callback.TextCallback;
import com.rs.xmc.gsonbean.ParamsEditUser;

class AvatarUploadListener implements TextCallback {

    final EditProfileActivity activity;

    AvatarUploadListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorType) {
        if (activity.overlayLayout != null) {
            activity.overlayLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String text) {
        activity.portraitFile.delete();
        String portraitUrl = "http://app.example/upload" + text;

        ParamsEditUser params = new ParamsEditUser();
        params.userId = Session.getUserId();
        params.data = params.new ShowData();
        params.data.imageUrl = portraitUrl;

        EditInformationRequest request = new EditInformationRequest();
        request.editInformation(params, new AvatarUploadCallback(this, portraitUrl));
    }
}
