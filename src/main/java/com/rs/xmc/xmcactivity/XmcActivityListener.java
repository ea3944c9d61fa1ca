/*
 * Passes a parsed ResultXmcActivity to the caller's callback, first marking the owning
 * XmcActivityRequest idle.
 */
package com.rs.xmc.xmcactivity;

import com.android.volley.Response.Listener;
import com.rs.xmc.gsonbean.other.ResultXmcActivity;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.util.Logger;

class XmcActivityListener implements Listener<ResultXmcActivity>
{
    final ResponseCallback<ResultXmcActivity> callback;
    final XmcActivityRequest owner;

    XmcActivityListener(XmcActivityRequest owner, ResponseCallback<ResultXmcActivity> callback)
    {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResultXmcActivity response)
    {
        Logger.info("XmcActivityRequest", "----->onResponse");

        // Must come before onSuccess, or a fetch the callback starts would be refused as still
        // busy.
        owner.requesting = false;
        callback.onSuccess(response);
    }
}
