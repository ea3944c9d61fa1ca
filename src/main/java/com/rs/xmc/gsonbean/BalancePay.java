/*
 * Gson body for paying an order from the wallet. The action and versions are preset, and the
 * caller sets the user, order id, amount and password, each sent under its snake_case name.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Request body of an order paid from the wallet balance.
 */
public class BalancePay {
    public String action = "balancePay";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("pay_amount")
    public float payAmount;
    @SerializedName("password")
    public String password;
}
