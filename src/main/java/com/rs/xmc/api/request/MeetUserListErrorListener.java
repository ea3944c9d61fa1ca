package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.model.UserParcel;
import com.rs.xmc.network.ResponseCallback;

import java.util.ArrayList;

/**
 * Error listener for MeetUserListRequest. It clears the owner's requesting flag and reports the
 * HTTP status, or 999 when there was no response.
 */
class MeetUserListErrorListener implements Response.ErrorListener {
    final MeetUserListRequest owner;
    final ResponseCallback<ArrayList<UserParcel>> callback;

    MeetUserListErrorListener(MeetUserListRequest owner, ResponseCallback<ArrayList<UserParcel>> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("MeetUserListRequest", "----->onErrorResponse");
        owner.requesting = false;
        if (error != null && error.networkResponse != null) {
            callback.onError(error.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
