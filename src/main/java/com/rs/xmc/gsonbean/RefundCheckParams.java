package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Request body for the refund text and time of one deal.
 */
public class RefundCheckParams {
    public String action = "getRefundInfo";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("deal_resource_id")
    public int dealResourceId;
    @SerializedName("buy_uid_status")
    public int buyUidStatus;
}
