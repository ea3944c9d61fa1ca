package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Request body for one wallet bill entry by its id.
 */
public class BillDetailParams {
    public String action = "getWalletDetail";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
    public int id;
}
