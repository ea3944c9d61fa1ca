/*
 * Posts JSON-serialized parameters through VolleyHelper, with at most one fetch in flight per
 * instance. The requesting flag set in fetch is cleared by XmcActivityListener,
 * XmcActivityErrorListener or cancel. Until one of them runs, further fetches are dropped with an
 * info log through Logger.
 */
package com.rs.xmc.xmcactivity;

import android.net.Uri;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.other.ParamsXmcActivity;
import com.rs.xmc.gsonbean.other.ResultXmcActivity;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.util.Logger;

public class XmcActivityRequest
{
    private String tag;
    private Request request;
    /**
     * Package-private so the listeners can clear it.
     */
    boolean requesting;

    /**
     * Hidden so that every instance gets a tag.
     */
    @SuppressWarnings("unused")
    private XmcActivityRequest()
    {
    }

    public XmcActivityRequest(String tag)
    {
        this.tag = tag;
    }

    public void fetch(ParamsXmcActivity params, ResponseCallback<ResultXmcActivity> callback)
    {
        // A dropped call never reaches its callback.
        if (!requesting)
        {
            requesting = true;

            String url = Uri.parse("http://api.example/").buildUpon().build().toString();
            Gson gson = new Gson();
            String body = gson.toJson(params);
            request = VolleyHelper.getInstance().requestHttpWithTag(
                    tag,
                    Request.Method.POST,
                    url,
                    null,
                    null,
                    ResultXmcActivity.class,
                    body,
                    new XmcActivityListener(this, callback),
                    new XmcActivityErrorListener(this, callback));
        }
        else
        {
            Logger.info("XmcActivityRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    public void cancel()
    {
        // Before the first fetch there is no request, so cancel does nothing.
        if (request != null )
        {
            request.cancel();
            // Volley delivers nothing for a cancelled request, so this reset is what frees the
            // instance.
            requesting = false;
        }
    }
}
