/*
 * Request body that confirms a deal: action and versions are preset, so callers fill only userId
 * and dealResourceId, which are sent as user_id and deal_resource_id.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ConfirmCompletionParams {

    public String action = "editSellUserByOk";

    @SerializedName("user_id")
    public int userId;

    @SerializedName("deal_resource_id")
    public int dealResourceId;

    public String appver = AppConstants.appVer;

    public String osver = AppConstants.osVer;
}
