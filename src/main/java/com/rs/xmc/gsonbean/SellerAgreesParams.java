/*
 * Request body for the editDealResourceByOk action; the version fields default from AppConstants,
 * and userId and dealResourceId go out as user_id and deal_resource_id.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class SellerAgreesParams {
    public String action = "editDealResourceByOk";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("deal_resource_id")
    public int dealResourceId;

}
