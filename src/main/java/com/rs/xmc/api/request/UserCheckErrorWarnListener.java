/*
 * Volley error callback for a UserCheckRequest that writes its log lines through the app's Logger
 * rather than android.util.Log; it clears the owner's inFlight flag, then reports one code to the
 * ResponseCallback.
 */
package com.rs.xmc.api.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.Logger;

class UserCheckErrorWarnListener implements Response.ErrorListener {
    final UserCheckRequest owner;
    final ResponseCallback callback;

    UserCheckErrorWarnListener(UserCheckRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error("UserCheckRequest", "----->onErrorResponse");
        owner.inFlight = false;

        // An HTTP status such as 500 is forwarded only when a response exists; a null error or
        // none yields 999.
        if (error != null && error.networkResponse != null) {
            Logger.error("UserCheckRequest", "----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        } else {
            callback.onError(999);
        }
    }
}
