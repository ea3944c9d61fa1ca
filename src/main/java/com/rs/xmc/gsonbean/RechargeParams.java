package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Request body of a wallet recharge; the answer carries the Ping++ charge.
 */
public class RechargeParams {
    public String action = "recharge";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("pay_channel")
    public String payChannel;
    @SerializedName("pay_amount")
    public int payAmount;
}
