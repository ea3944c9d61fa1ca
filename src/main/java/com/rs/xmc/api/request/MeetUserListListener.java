/*
 * Handles a parsed user-list response: on an "ok" status it converts the entries to UserParcel
 * objects and gives them to the callback. If there is at least one entry, it then writes a cache
 * copy on a background thread.
 */
package com.rs.xmc.api.request;

import android.util.Log;

import com.android.volley.Response;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.gsonbean.ResultMeetUserList;
import com.rs.xmc.model.UserParcel;

import java.util.ArrayList;

class MeetUserListListener implements Response.Listener<ResultMeetUserList> {
    final MeetUserListRequest owner;
    final ResponseCallback<ArrayList<UserParcel>> callback;
    /**
     * The params JSON the list was fetched with, passed in by fetch.
     */
    final String cacheKey;

    MeetUserListListener(MeetUserListRequest owner, final ResponseCallback<ArrayList<UserParcel>> callback, String cacheKey) {
        this.owner = owner;
        this.callback = callback;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onResponse(final ResultMeetUserList response) {
        Log.i("MeetUserListRequest", "----->onResponse");
        owner.requesting = false;
        // The status match ignores case; a null response or any other status counts as failure and
        // is reported as 998.
        boolean requestSuccess = response != null && "ok".equalsIgnoreCase(response.getStatus());

        if (requestSuccess) {
            ArrayList<UserParcel> userParcelList = owner.buildUps(response);

            callback.onSuccess(userParcelList);

            if (userParcelList != null && userParcelList.size() > 0) {
                //cache this data
                Runnable runnable = new CacheWriteRunnable(this);

                // A separate thread keeps the cache write from holding up the thread that delivers
                // responses.
                Thread thread = new Thread(runnable);
                thread.start();
            }
        } else {
            callback.onError(998);
        }
    }
}
