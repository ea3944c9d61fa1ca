/*
 * Gson writes the prefilled action and version fields together with the two ids, so callers only
 * set userId and dealResourceId.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Request body that withdraws or rejects a buy request.
 */
public class CancelApplicationParams {
    /**
     * Prefilled, so each new instance already names cancelApplication.
     */
    public String action = "cancelApplication";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("deal_resource_id")
    public int dealResourceId;
}
