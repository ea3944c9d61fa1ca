/*
 * Hands a parsed area search result to the caller's callback, after first marking the owning
 * AreaSearchRequest idle so the callback itself may start another search.
 */
package com.rs.xmc.areasearch;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.rs.xmc.gsonbean.ResultAreaSearch;
import com.rs.xmc.network.ResponseCallback;

class AreaSearchListener implements Listener<ResultAreaSearch>
{
    final ResponseCallback<ResultAreaSearch> callback;
    final AreaSearchRequest owner;

    AreaSearchListener(AreaSearchRequest owner, ResponseCallback<ResultAreaSearch> callback)
    {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResultAreaSearch response)
    {
        Log.i("AreaSearchRequest", "----->onResponse");

        // This must stay before onSuccess, or a search started from inside the callback would be
        // refused.
        owner.requesting = false;
        callback.onSuccess(response);
    }
}
