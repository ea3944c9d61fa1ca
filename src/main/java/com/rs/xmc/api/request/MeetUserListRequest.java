/*
 * Fetches the user list with a POST of the params JSON when the device has a network, and
 * otherwise reads a cached response for the same params from disk. Both paths pass through
 * buildUps, which turns the server's entries into UserParcel objects for the callback. A busy flag
 * allows one network call in flight per instance. The listener clears it when a response arrives,
 * while the offline path clears it at once because it finishes synchronously.
 */
package com.rs.xmc.api.request;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.App;
import com.rs.xmc.network.GsonRequest;
import com.rs.xmc.network.ResponseCallback;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.gsonbean.ParamsMeetUserList;
import com.rs.xmc.gsonbean.ResultMeetUserList;
import com.rs.xmc.gsonbean.ResultMeetUserList.DataEntity;
import com.rs.xmc.model.UserParcel;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.NetworkUtil;

import java.util.ArrayList;

/**
 * 获取用户列表; 没有网络时从缓存读取
 */
public class MeetUserListRequest {
    private String tag;

    private MeetUserListRequest() {
    }

    public MeetUserListRequest(String tag) {
        this.tag = tag;
    }

    /**
     * Package-visible so the listener can clear it when a response arrives; set only by fetch.
     */
    boolean requesting;
    GsonRequest request;

    /**
     * 获取缓存路径
     */
    String buildCachePath(String jsonString) {
        // The file name is the lowercase hex of the JSON's hashCode appended to the directory
        // path, so equal params map to one file. For example, a hashCode of 255 adds "ff", and a
        // negative hashCode gives eight hex digits.
        String diskPath = CacheHelper.getMeetUserListDirectory();
        // Null or empty JSON returns the bare directory path.
        if (!TextUtils.isEmpty(jsonString)) {
            diskPath = diskPath + Integer.toHexString(jsonString.hashCode()).toLowerCase();
        }
        Log.i("MeetUserListRequest", "----->buildCachePath: " + diskPath);
        return diskPath;
    }

    ArrayList<UserParcel> buildUps(ResultMeetUserList data) {
        ArrayList<UserParcel> userParcelList = new ArrayList<UserParcel>();

        // A null result or null data yields an empty list, never null.
        if (data != null && data.getData() != null) {
            for (DataEntity u : data.getData()) {
                UserParcel parcel = new UserParcel();
                parcel.setUserId(u.getUser_id());
                parcel.setTeacherType(u.getTeacher_type());
                parcel.setUserName(u.getDisplay_name());
                parcel.setDisplayName(u.getDisplay_name());
                parcel.setDupNumFollow(u.getDup_num_follow());
                parcel.setDupNumLike(u.getDup_num_like());
                parcel.setDescription(u.getDescription());
                parcel.setSkills(u.getSkills());
                parcel.setImageUrl(u.getImage_url());
                parcel.setImageBackgroundUrl(u.getImage_background_url());
                parcel.setLocationLat(u.getLat());
                parcel.setLocationLng(u.getLng());
                parcel.setTeacherCertStatus(u.getTeacher_cert_status());
                userParcelList.add(parcel);
            }
        }
        return userParcelList;
    }

    public void fetch(ParamsMeetUserList params, final ResponseCallback<ArrayList<UserParcel>> callback) {
        if (!requesting) {
            requesting = true;
            final String baseUrl = "https://app.example/";
            Uri uri = Uri.parse(baseUrl)
                    .buildUpon()
                    .build();
            String url = uri.toString();

            Gson gson = new Gson();
            String paramsJson = gson.toJson(params);

            //判断是否有网络
            if (NetworkUtil.isNetworkAvailable(App.getContext())) {
                request = VolleyHelper.getInstance().requestHttpWithTag(tag, Request.Method.POST, url, null, null, ResultMeetUserList.class,
                        paramsJson, new MeetUserListListener(this, callback, paramsJson), new MeetUserListErrorListener(this, callback));
            } else {
                //尝试从Cache获取
                Log.e("MeetUserListRequest", "----->request from cache");
                // No network call will follow, so the flag is cleared here rather than by a
                // listener.
                requesting = false;
                String jsonString = null;
                // The path is derived from the same params JSON that the network path gives the
                // listener as its cache key.
                byte[] data = CacheHelper.readFile(buildCachePath(paramsJson));
                try {
                    if (data != null) {
                        jsonString = new String(data, "UTF-8");
                        Log.e("MeetUserListRequest", "----->cache jsonString: " + jsonString);
                        // If the decoded text is empty, Gson returns null, and buildUps then
                        // yields an empty list that is still reported as success.
                        ResultMeetUserList result = gson.fromJson(jsonString, ResultMeetUserList.class);
                        callback.onSuccess(buildUps(result));
                    } else {
                        // No cache entry exists for these params, so error 996 is reported.
                        callback.onError(996);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(997);
                }
            }
        } else {
            Log.i("MeetUserListRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * 取消上次的请求
     */
    public void cancel() {
        if (request != null) {
            request.cancel();//取消当前请求
            requesting = false;
        }
    }
}
