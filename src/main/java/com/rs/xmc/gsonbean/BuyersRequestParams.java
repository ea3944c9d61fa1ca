package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Request body for one page of buy requests (deal 1 sent, 2 received).
 */
public class BuyersRequestParams {
    public String action = "getDealResourceByRequest";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
    public int deal;
    public int offset;
    public int limit;
}
