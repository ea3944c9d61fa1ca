/*
 * Submits a report as a JSON POST through VolleyHelper, one at a time per instance. The requesting
 * flag set in report is cleared by ReportListener, ReportErrorListener or cancel, and only then is
 * another report accepted. The tag given at construction goes with every request.
 */
package com.rs.xmc.report;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.gsonbean.CommonResult;
import com.rs.xmc.gsonbean.ParamsReportFriendOrInformation;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;

public class ReportRequest
{
    /**
     * Log tag shared with the two listeners, which is why it is package-private.
     */
    static final String TAG = ReportRequest.class.getSimpleName();

    private String tag;
    private Request request;
    /**
     * Package-private so the listeners can reset it.
     */
    boolean requesting;

    /**
     * Hidden so that callers must supply a tag.
     */
    @SuppressWarnings("unused")
    private ReportRequest()
    {
    }

    public ReportRequest(String tag)
    {
        this.tag = tag;
    }

    public void report(ParamsReportFriendOrInformation params,
            ResponseCallback<CommonResult> callback)
    {
        // A second call while one is pending is only logged, and its callback is never invoked.
        if (!requesting)
        {
            requesting = true;

            String url = Uri.parse("http://api.example/").buildUpon().build().toString();
            Gson gson = new Gson();
            String body = gson.toJson(params);
            Log.i(TAG, "reportFriendOrInformation----->body: " + body);
            request = VolleyHelper.getInstance().requestHttpWithTag(
                    tag,
                    Request.Method.POST,
                    url,
                    null,
                    null,
                    CommonResult.class,
                    body,
                    new ReportListener(this, callback),
                    new ReportErrorListener(this, callback));
        }
        else
        {
            Log.i(TAG, "reportFriendOrInformation----->hasRequest, please wait or cancel this first");
        }
    }

    public void cancel()
    {
        if (request != null )
        {
            request.cancel();
            // Needed because Volley calls neither listener for a cancelled request, so nothing
            // else would clear the flag.
            requesting = false;
        }
    }
}
