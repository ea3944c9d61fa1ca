package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Request body for one page of deals. deal 1 lists the user's purchases and 2 the sales;
 * selectStatus 1 awaiting payment, 2 cancelled or refunded, 3 awaiting confirmation, 4 completed.
 */
public class BuyerStatusChangeParams {
    public String action = "getDealResourceByStatus";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
    public int deal;
    @SerializedName("select_status")
    public int selectStatus;
    public int offset;
    public int limit;
}
