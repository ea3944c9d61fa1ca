/*
 * Sends area search parameters as a JSON POST through VolleyHelper and allows at most one search
 * in flight per instance. The requesting flag is set in search and cleared by AreaSearchListener,
 * AreaSearchErrorListener or cancel. A new search is accepted only after one of those has run, and
 * the tag given at construction goes with every request.
 */
package com.rs.xmc.areasearch;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.ParamsAreaSearch;
import com.rs.xmc.gsonbean.ResultAreaSearch;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class AreaSearchRequest
{
    private String tag;
    private Request request;
    /**
     * Package-private so the two listeners can clear it.
     */
    boolean requesting;

    /**
     * Hidden so that every instance is created with a tag.
     */
    @SuppressWarnings("unused")
    private AreaSearchRequest()
    {
    }

    public AreaSearchRequest(String tag)
    {
        this.tag = tag;
    }

    public void search(ParamsAreaSearch params, ResponseCallback<ResultAreaSearch> callback)
    {
        // A call made while busy is only logged, and its callback is never invoked.
        if (!requesting)
        {
            requesting = true;

            String url = Uri.parse("http://api.example/").buildUpon().build().toString();
            Gson gson = new Gson();
            String body = gson.toJson(params);
            Log.i("AreaSearchRequest", "----->body: " + body);
            request = VolleyHelper.getInstance().requestHttpWithTag(
                    tag,
                    Request.Method.POST,
                    url,
                    null,
                    null,
                    ResultAreaSearch.class,
                    body,
                    new AreaSearchListener(this, callback),
                    new AreaSearchErrorListener(this, callback));
        }
        else
        {
            Log.i("AreaSearchRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    public void cancel()
    {
        // Before the first search there is no request, so this does nothing.
        if (request != null )
        {
            request.cancel();
            // Volley delivers nothing for a cancelled request, so neither listener would clear the
            // flag; resetting it here keeps later searches possible.
            requesting = false;
        }
    }
}
