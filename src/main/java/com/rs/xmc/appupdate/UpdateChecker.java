package com.rs.xmc.appupdate;

import android.os.Environment;
import android.os.StatFs;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.App;
import com.rs.xmc.RequestTags;
import com.rs.xmc.data.AppConstants;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.update.UpdateCallback;
import com.rs.xmc.util.NetworkUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Asks the server whether a newer app version exists ("checkUpdate" with this app's version). An
 * answer with update_type 2 (optional) or 3 (forced) is handed to the callback with that reason;
 * any other answer means the app is current.
 */
public class UpdateChecker {

    static final int UPDATE_NOTICE = 2;
    static final int UPDATE_FORCED = 3;
    /** Room the downloaded apk needs, in bytes. */
    private static final long MIN_FREE_BYTES = 50L * 1024 * 1024;

    private static final UpdateChecker instance = new UpdateChecker();

    private UpdateChecker() {
    }

    public static UpdateChecker getInstance() {
        return instance;
    }

    public void checkUpdate(UpdateCallback callback) {
        if (!isNetworkAvailable()) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("action", "checkUpdate");
        params.put("appver", AppConstants.appVersion);
        params.put("osver", AppConstants.osVersion);
        VolleyHelper.getInstance().requestHttpWithTag(RequestTags.persistRequestTag, Request.Method.POST,
                "http://server.example/", null, null, UpdateResult.class, new Gson().toJson(params),
                new UpdateResultListener(callback), null);
    }

    public boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkAvailable(App.getContext());
    }

    public boolean hasEnoughStorage() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() >= MIN_FREE_BYTES;
    }

    /**
     * The checkUpdate answer.
     */
    static class UpdateResult {
        String status;
        int update_type;
        String version;
        String url;
        String description;
        String md5;
    }
}
