package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Request body for the ads shown in the explore feed.
 */
public class AdsParams {
    public String action = "getAdvertList";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
}
