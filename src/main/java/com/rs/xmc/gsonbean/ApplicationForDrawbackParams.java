/*
 * Gson request body for a refund. The action and versions are preset, and the caller fills in
 * userId, dealResourceId and refundContent before it is serialized.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Request body of a buyer's refund application for one deal.
 */
public class ApplicationForDrawbackParams {
    public String action = "applyRefund";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
    /**
     * Picks the one deal the refund text applies to.
     */
    @SerializedName("deal_resource_id")
    public int dealResourceId;
    @SerializedName("refund_content")
    public String refundContent;
}
