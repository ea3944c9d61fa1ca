package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Request body for the buyer's request text, address and time of one deal.
 */
public class BuyersSeeParams {
    public String action = "getDealRequestInfo";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("deal_resource_id")
    public int dealResourceId;
}
