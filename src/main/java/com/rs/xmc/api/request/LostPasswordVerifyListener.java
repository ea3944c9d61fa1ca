/*
 * Volley success listener for the lost-password verify call; it clears the owning request's busy
 * flag and hands the parsed status straight to the caller's callback.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.RequestStatus;

class LostPasswordVerifyListener implements Response.Listener<RequestStatus> {
    final LostPasswordVerifyRequest request;
    final ResponseCallback<RequestStatus> callback;

    LostPasswordVerifyListener(LostPasswordVerifyRequest request, final ResponseCallback<RequestStatus> callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(RequestStatus response) {
        // Reset before the callback so the callback may start another verify.
        request.requesting = false;
        callback.onSuccess(response);
    }
}
