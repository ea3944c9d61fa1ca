/*
 * Fetches user details for a ParamsUserDetail query and turns them into User models, falling back
 * to a disk cache when offline. load serializes the params to JSON: online it posts that JSON via
 * VolleyHelper and UserDetailResponseListener or UserDetailErrorListener finish the call; offline
 * it reads and parses the cached reply for the same JSON at once. The requesting flag is shared
 * with both listeners: load sets it and refuses new calls while it is set, and the listeners, the
 * offline branch and cancel clear it.
 */
package com.rs.xmc.api.request;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.rs.xmc.App;
import com.rs.xmc.callback.UserListCallback;
import com.rs.xmc.gsonbean.ParamsUserDetail;
import com.rs.xmc.gsonbean.ResultUserDetail;
import com.rs.xmc.model.User;
import com.rs.xmc.network.GsonRequest;
import com.rs.xmc.network.VolleyHelper;
import com.rs.xmc.util.CacheHelper;
import com.rs.xmc.util.Logger;
import com.rs.xmc.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class UserDetailRequest {
    private String tag;
    boolean requesting;

    /**
     * Last online request, kept for cancel and read by UserDetailResponseListener for the raw
     * bytes it caches; null until the first online load.
     */
    GsonRequest request;

    private UserDetailRequest() {}

    public UserDetailRequest(String tag) {
        this.tag = tag;
    }

    /**
     * Path is the user-detail directory plus the hex of the JSON's String.hashCode(), e.g. 255
     * adds "ff" and -1 adds "ffffffff"; a null or empty string gives the bare directory. Queries
     * with equal JSON, or with colliding hashes, share one file.
     */
    String buildCachePath(String jsonString) {
        String filename = CacheHelper.getUserDetailDirectory();
        if (!TextUtils.isEmpty(jsonString)) {
            filename += Integer.toHexString(jsonString.hashCode()).toLowerCase();
        }
        Log.i("UserDetailsRequest", "----->buildUserDetailCachePath: " + filename);
        return filename;
    }

    /**
     * An entry whose copying or parsing throws is logged and skipped, so the list can be shorter
     * than getData(); a null result or null data yields an empty list, never null. parseSkills and
     * parseVideoDescription run only after all setters.
     */
    List<User> parseUsers(ResultUserDetail result) {
        ArrayList<User> users = new ArrayList<>();
        if (result != null && result.getData() != null) {
            for (ResultUserDetail.DataEntity entry : result.getData()) {
                try {
                    User bean = new User(entry.getUser_id());
                    bean.setUserName(entry.getUsername());
                    bean.setDisplayName(entry.getDisplay_name());
                    bean.setGender(entry.getGender());
                    bean.setImageUrl(entry.getImage_url());
                    bean.setImageBgUrl(entry.getImage_background_url());
                    bean.setSkillsJson(entry.getSkills());
                    bean.setEmail(entry.getEmail());
                    bean.setPhoneNumber(entry.getPhone_number());
                    bean.setTeacherType(entry.getTeacher_type());
                    bean.setDescription(entry.getDescription());
                    bean.setVideoDescription(entry.getVideo_description());
                    bean.setLocationCityId(entry.getLocation_city_id());
                    bean.setIsSearchable(entry.isSearchable());
                    bean.setFirstName(entry.getFirst_name());
                    bean.setLastName(entry.getLast_name());
                    bean.setLocationBlockId(entry.getLocation_block_id());
                    bean.setDupNumPost(entry.getDup_num_post());
                    bean.setDupNumFollow(entry.getDup_num_follow());
                    bean.setDupNumLike(entry.getDup_num_like());
                    bean.setAddressJson(entry.getAddress_json());
                    bean.setIsAttention(entry.getIs_like_people());
                    bean.setIsFriend(entry.getIs_friend());
                    bean.setTeacherCertStatus(entry.getTeacher_cert_status());

                    bean.parseSkills();
                    bean.parseVideoDescription();

                    users.add(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return users;
    }

    public void load(ParamsUserDetail params, UserListCallback callback) {
        // A call made while one is pending is only logged; its callback never runs.
        if (!requesting) {
            requesting = true;

            Uri.Builder uriBuilder = Uri.parse("https://app.service.example/").buildUpon();
            String reqUrl = uriBuilder.build().toString();
            Gson json = new Gson();
            String reqJson = json.toJson(params);
            if (NetworkUtil.isNetworkAvailable(App.getContext())) {
                // reqJson is both the body and the listener's cache key, so a successful reply is
                // stored at the path the offline branch reads.
                request = VolleyHelper.getInstance()
                        .requestHttpWithTag(
                                tag,
                                Request.Method.POST,
                                reqUrl,
                                null,
                                null,
                                ResultUserDetail.class,
                                reqJson,
                                new UserDetailResponseListener(UserDetailRequest.this, callback, reqJson),
                                new UserDetailErrorListener(UserDetailRequest.this, callback));
            } else {
                // offline: the cache is read synchronously, so nothing stays in flight
                requesting = false;
                Logger.error("UserDetailsRequest", "----->request from cache");
                byte[] cache = CacheHelper.readFile(buildCachePath(reqJson));
                try {
                    if (cache != null) {
                        // Unlike the online path no status is checked here, so cached JSON with no
                        // entries reaches onSuccess as an empty list; decoding, parsing or
                        // callback failures all land in the catch and become 996.
                        String jsonString = new String(cache, "UTF-8");
                        Logger.error("UserDetailsRequest", "----->cache jsonString: " + jsonString);
                        ResultUserDetail result = json.fromJson(jsonString, ResultUserDetail.class);
                        callback.onSuccess(parseUsers(result));
                    } else {
                        // no cached response
                        callback.onError(995);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(996);
                }
            }
        } else {
            Log.i("UserDetailsRequest", "----->hasRequest, please wait or cancel this first");
        }
    }

    /**
     * Only acts after an online load; clearing requesting lets load run again at once, and Volley
     * delivers nothing for a cancelled request, so neither listener fires later.
     */
    public void cancel() {
        if (request != null) {
            requesting = false;
            request.cancel();
        }
    }
}
