/*
 * Maps a friend-list response: a status, a long cursor_id, and a list of friend entries, each with
 * a display name, image URL, city id, searchable and enable flags, and a user id.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class listUserFriendResult {
    public String status;
    /**
     * A long rather than an int, so cursor values beyond int range still parse; it is 0 when the
     * key is missing.
     */
    public long cursor_id;
    public class UserFriendResultBean implements Serializable {
        @SerializedName("display_name")
        public String displayName;
        @SerializedName("image_url")
        public String imageUrl;
        @SerializedName("location_city_id")
        public long locationCityId;
        @SerializedName("searchable")
        public boolean searchable;
        /**
         * Boolean keys that are missing leave searchable and enable at false.
         */
        @SerializedName("enable")
        public boolean enable;
        @SerializedName("user_id")
        public long userId;
    }

    public List<UserFriendResultBean> data;
}
