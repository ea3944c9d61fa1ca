/*
 * Passes the parsed RequestStatus of a successful BindPhoneLastRequest call to the caller's
 * callback.
 */
package com.rs.xmc.request.account;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.RequestStatus;
import com.rs.xmc.network.ResponseCallback;

class BindPhoneLastResponseListener implements Response.Listener<RequestStatus>{
    final BindPhoneLastRequest owner;
    final ResponseCallback callback;

    BindPhoneLastResponseListener(BindPhoneLastRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(RequestStatus response) {
        // Cleared before the callback runs, so the callback may call send again without being
        // refused.
        owner.requesting = false;
        callback.onSuccess(response);
    }
}
