/*
 * Passes a parsed location update result to the caller's callback, after marking the owning
 * UpdateLocationRequest idle so that callback may start another update right away.
 */
package com.rs.xmc.location;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.rs.xmc.gsonbean.ResultUpdateLocation;
import com.rs.xmc.network.ResponseCallback;

class UpdateLocationListener implements Listener<ResultUpdateLocation>
{
    final ResponseCallback<ResultUpdateLocation> callback;
    final UpdateLocationRequest owner;

    UpdateLocationListener(UpdateLocationRequest owner, ResponseCallback<ResultUpdateLocation> callback)
    {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResultUpdateLocation response)
    {
        Log.i("UpdateLocationRequest", "----->onResponse");

        // The order matters: clearing the flag after onSuccess would refuse such an update.
        owner.requesting = false;
        callback.onSuccess(response);
    }
}
