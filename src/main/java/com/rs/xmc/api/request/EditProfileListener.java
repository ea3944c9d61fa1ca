/*
 * Delivers a successful edit-profile reply. The object Volley parsed as ResultEditProfile, the
 * class that editProfile asks for, is cast and passed through deliverResult to the callback.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.ResultEditProfile;

/**
 * 修改个人主页信息请求 {@link Response.Listener}
 */
class EditProfileListener implements Response.Listener {
    final ResponseCallback callback;
    final EditProfileRequest owner;

    EditProfileListener(EditProfileRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        ResultEditProfile result = (ResultEditProfile) response;
        deliverResult(result);
    }

    public void deliverResult(ResultEditProfile response) {
        Log.i("EditProfileRequest", "----->onResponse");
        // Reset before onSuccess, so the callback may call editProfile again.
        owner.requestInFlight = false;
        callback.onSuccess(response);
    }
}
