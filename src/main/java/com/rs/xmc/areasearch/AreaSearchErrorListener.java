/*
 * Turns a failed area search into an error code for the caller's callback and frees the owning
 * AreaSearchRequest for its next search.
 */
package com.rs.xmc.areasearch;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.rs.xmc.gsonbean.ResultAreaSearch;
import com.rs.xmc.network.ResponseCallback;

class AreaSearchErrorListener implements ErrorListener
{
    final ResponseCallback<ResultAreaSearch> callback;
    final AreaSearchRequest owner;

    AreaSearchErrorListener(AreaSearchRequest owner, ResponseCallback<ResultAreaSearch> callback)
    {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Log.e("AreaSearchRequest", "----->onErrorResponse");
        // This is cleared before the callback runs, so a callback that starts a new search is not
        // rejected as busy.
        owner.requesting = false;

        // A 404 reply from the server reaches the callback as 404. A failure with no HTTP reply at
        // all, such as a timeout, gets the fixed code 999 instead.
        if (error != null && error.networkResponse != null)
        {
            Log.e("AreaSearchRequest", "----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        }
        else
        {
            callback.onError(999);
        }
    }
}
