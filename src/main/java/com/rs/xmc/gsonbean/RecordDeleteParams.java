package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Body of deleteDealRecord: hides one deal record from the user's own lists. deal 1 is the buyer's
 * side, 2 the seller's.
 */
public class RecordDeleteParams {
    public String action = "deleteDealRecord";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;

    public int deal;
    @SerializedName("deal_resource_id")
    public int dealResourceId;
    @SerializedName("user_id")
    public int userId;
}
