/*
 * Handles the outcome of the background image upload. On success it deletes the activity's
 * portraitFile, the same field the avatar path deletes. It appends the returned path to a fixed
 * upload base string and sends a profile edit with the session user id and that URL as imageBg.
 * BackgroundUploadCallback handles the reply. An upload error only hides the overlay.
 */
package com.rs.xmc.profile.editdata;

import android.view.View;

import com.rs.xmc.Session;
import com.rs.xmc.api.request.EditInformationRequest;
import com.rs.xmc.callback.TextCallback;
import com.rs.xmc.gsonbean.ParamsEditUser;

class BackgroundUploadListener implements TextCallback {

    final EditProfileActivity activity;

    BackgroundUploadListener(EditProfileActivity activity) {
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
        String backgroundUrl = "http://app.example/upload" + text;

        ParamsEditUser params = new ParamsEditUser();
        params.userId = Session.getUserId();
        params.data = params.new ShowData();
        params.data.imageBg = backgroundUrl;

        EditInformationRequest request = new EditInformationRequest();
        request.editInformation(params, new BackgroundUploadCallback(this, backgroundUrl));
    }
}
