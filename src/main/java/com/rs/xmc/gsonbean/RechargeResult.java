package com.rs.xmc.gsonbean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * A recharge order; data is the Ping++ charge that the payment screen is started with.
 */
public class RechargeResult {
    public String status;
    @SerializedName("charge_id")
    public String chargeId;
    @SerializedName("order_id")
    public String orderId;
    public JsonObject data;
}
