package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ads of the explore feed: an image, a name and the page the ad opens.
 */
public class AdsResult {
    public String status;
    public List<AdsInfo> advert_data;

    public static class AdsInfo {
        @SerializedName("activity_image")
        public String activityImage;
        @SerializedName("activity_name")
        public String activityName;
        @SerializedName("activity_url")
        public String activityUrl;
    }
}
