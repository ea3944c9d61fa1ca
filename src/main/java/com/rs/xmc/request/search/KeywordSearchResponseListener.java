/*
 * Logs each successful KeywordSearchRequest reply and passes the parsed ResultKeyWordSearch on to
 * the caller's callback.
 */
package com.rs.xmc.request.search;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.gsonbean.ResultKeyWordSearch;
import com.rs.xmc.network.ResponseCallback;

class KeywordSearchResponseListener implements Response.Listener<ResultKeyWordSearch>{

    final KeywordSearchRequest owner;
    final ResponseCallback callback;

    KeywordSearchResponseListener(KeywordSearchRequest owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResultKeyWordSearch response) {
        Log.i("KeyWordSearchRequest", "----->onResponse");
        // Cleared before the callback runs, so the callback may start a new search without being
        // refused.
        owner.requesting = false;
        callback.onSuccess(response);
    }
}
