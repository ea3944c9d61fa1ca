/*
 * Reports a failed location update to the caller's callback as an error code, and frees the owning
 * UpdateLocationRequest for its next update.
 */
package com.rs.xmc.location;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.rs.xmc.gsonbean.ResultUpdateLocation;
import com.rs.xmc.network.ResponseCallback;

class UpdateLocationErrorListener implements ErrorListener
{
    final ResponseCallback<ResultUpdateLocation> callback;
    final UpdateLocationRequest owner;

    UpdateLocationErrorListener(UpdateLocationRequest owner, ResponseCallback<ResultUpdateLocation> callback)
    {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Log.e("UpdateLocationRequest", "----->onErrorResponse");
        // Cleared before the callback, so an update started from inside the callback is accepted.
        owner.requesting = false;

        // With an HTTP reply the status code is passed on, so a 500 reply gives onError(500).
        // Without one, as on a timeout, the fixed code 999 is used.
        if (error != null && error.networkResponse != null)
        {
            Log.e("UpdateLocationRequest", "----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        }
        else
        {
            callback.onError(999);
        }
    }
}
