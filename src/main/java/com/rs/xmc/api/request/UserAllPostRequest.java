/*
 * Fetches a user's posts and replies as a ResultGetUserPostAndReply, from the network when one is
 * available and from a disk copy otherwise. Online, the JSON body serves as both the POST payload
 * and the cache key handed to UserAllPostSuccessListener. On an ok status, that listener writes
 * the raw reply to buildCachePath(body). Offline, the same path is read back and parsed. inFlight
 * blocks overlapping fetches; the two listeners clear it, or the offline branch clears it at once.
 */
package com.rs.xmc.api.request;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.App;
import com.rs.xmc.gsonbean.ParamsGetUserPostAndReply;
import com.rs.xmc.gsonbean.ResultGetUserPostAndReply;
import com.rs.xmc.network.GsonRequest;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.NetworkUtil;

public class UserAllPostRequest {

    private String baseUrl;
    /**
     * Package-private so UserAllPostSuccessListener can read the raw reply bytes from it once the
     * fetch succeeds.
     */
    GsonRequest request;
    boolean inFlight;

    private UserAllPostRequest() {

    }

    public UserAllPostRequest(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * 获取所有用户发表的集合
     * @return always null
     */
    public UserAllPostRequest fetchUserPosts(ParamsGetUserPostAndReply params, final ResponseCallback<ResultGetUserPostAndReply> callback) {
        // A repeat call while a fetch is pending is dropped without invoking the callback.
        if (!inFlight) {
            inFlight = true;
        } else {
            Log.i("UserAllPostRequest", "----->hasRequest, please wait or cancel this first");
            return null;
        }

        final Uri.Builder builder = Uri.parse("http://service.example/").buildUpon();

        final String url = builder.build().toString();

        Gson gson = new Gson();
        final String body = gson.toJson(params);
        // Without a network no request is queued, and the result comes from the cache file for
        // this exact body.
        if (NetworkUtil.isNetworkAvailable(App.getContext())) {
            request = VolleyHelper.getInstance().requestHttpWithTag(
                    baseUrl,
                    Request.Method.POST,
                    url,
                    null,
                    null,
                    ResultGetUserPostAndReply.class,
                    body,
                    new UserAllPostSuccessListener(this, callback, body),
                    new UserAllPostErrorListener(this, callback)
            );
        } else {
            // Cleared at once because no listener runs on this branch; the callback fires before
            // this method returns.
            inFlight = false;
            Logger.error("UserAllPostRequest", "----->request from cache");

            byte[] jsonData = CacheHelper.readFile(buildCachePath(body));

            String jsonString;
            // A parse failure, or an exception thrown by callback.onSuccess itself, ends in
            // onError(998).
            try {
                if (jsonData != null) {
                    jsonString = new String(jsonData, "UTF-8");
                    Logger.error("UserAllPostRequest", "----->cache jsonString: " + jsonString);
                    ResultGetUserPostAndReply resultBean = gson.fromJson(jsonString, ResultGetUserPostAndReply.class);
                    callback.onSuccess(resultBean);
                } else {
                    // no cached data
                    callback.onError(997);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // cached data could not be read
                callback.onError(998);
            }
        }

        return null;
    }

    /**
     * 拼接全路径 做缓存文件
     */
    final String buildCachePath(String cacheKey) {
        String path = CacheHelper.getMyPostDirectory();
        // A null or empty key leaves the bare directory path. Otherwise the key's String.hashCode
        // in hex is appended, so key "a" hashes to 97 and adds "61", and equal bodies share one
        // file.
        if (!TextUtils.isEmpty(cacheKey)) {
            path += Integer.toHexString(cacheKey.hashCode()).toLowerCase();
        }
        Log.i("UserAllPostRequest", "----->buildMyPostCachePath: " + path);
        return path;
    }

}
