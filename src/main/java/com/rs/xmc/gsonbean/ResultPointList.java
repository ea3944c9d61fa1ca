/*
 * Maps one JSON object whose data list holds Points, each with a user's display name, image URL,
 * user id and creation time, through Gson.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultPointList {
    public List<Points> data;

    public class Points {
        @SerializedName("display_name")
        public String displayName;
        @SerializedName("image_url")
        public String imageUrl;
        /**
         * time reads the created_timestamp key. It is primitive, so an absent key leaves it at 0.
         */
        @SerializedName("created_timestamp")
        public long time;

        @SerializedName("user_id")
        public int userId;

    }
}
