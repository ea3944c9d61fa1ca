/*
 * Delivers the server's CommonResult for a report to the caller's callback once the owning
 * ReportRequest has been marked idle.
 */
package com.rs.xmc.report;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.rs.xmc.gsonbean.CommonResult;
import com.rs.xmc.network.ResponseCallback;

class ReportListener implements Listener<CommonResult>
{
    final ResponseCallback<CommonResult> callback;
    final ReportRequest owner;

    ReportListener(ReportRequest owner, ResponseCallback<CommonResult> callback)
    {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(CommonResult response)
    {
        Log.i(ReportRequest.TAG, "reportFriendOrInformation----->onResponse");

        // Cleared first so the callback can submit another report straight away.
        owner.requesting = false;
        callback.onSuccess(response);
    }
}
