/*
 * Converts a failed XmcActivityRequest fetch into an error code for the callback and marks that
 * request idle, logging through Logger.
 */
package com.rs.xmc.xmcactivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.rs.xmc.gsonbean.other.ResultXmcActivity;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.Logger;

class XmcActivityErrorListener implements ErrorListener
{
    final ResponseCallback<ResultXmcActivity> callback;
    final XmcActivityRequest owner;

    XmcActivityErrorListener(XmcActivityRequest owner, ResponseCallback<ResultXmcActivity> callback)
    {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Logger.error("XmcActivityRequest", "----->onErrorResponse");
        // Reset before the callback so that a fetch started within it is accepted.
        owner.requesting = false;

        // A reply carrying HTTP 502 gives onError(502). With no reply at all, as on a lost
        // connection, the fixed code 999 is sent.
        if (error != null && error.networkResponse != null)
        {
            Logger.error("XmcActivityRequest", "----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        }
        else
        {
            callback.onError(999);
        }
    }
}
