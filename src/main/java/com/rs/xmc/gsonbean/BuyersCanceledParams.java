/*
 * Gson body for cancelDealResource. The action and versions are preset, and the caller sets userId
 * and dealResourceId, sent as user_id and deal_resource_id.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Request body that revokes an unpaid deal.
 */
public class BuyersCanceledParams {
    public String action = "cancelDealResource";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("deal_resource_id")
    public int dealResourceId;
}
