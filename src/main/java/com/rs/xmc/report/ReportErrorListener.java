/*
 * Turns a failed report into an error code for the caller's callback and releases the owning
 * ReportRequest, logging under ReportRequest.TAG.
 */
package com.rs.xmc.report;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.rs.xmc.gsonbean.CommonResult;
import com.rs.xmc.network.ResponseCallback;

class ReportErrorListener implements ErrorListener
{
    final ResponseCallback<CommonResult> callback;
    final ReportRequest owner;

    ReportErrorListener(ReportRequest owner, ResponseCallback<CommonResult> callback)
    {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Log.e(ReportRequest.TAG, "reportFriendOrInformation----->onErrorResponse");
        // Reset before the callback, so a report sent from inside it is not refused.
        owner.requesting = false;

        // A reply with HTTP status 403 reaches the callback as 403. A failure with no reply at all
        // gets the fixed code 999.
        if (error != null && error.networkResponse != null)
        {
            Log.e(ReportRequest.TAG, "reportFriendOrInformation----->error: " + error.toString());
            callback.onError(error.networkResponse.statusCode);
        }
        else
        {
            callback.onError(999);
        }
    }
}
