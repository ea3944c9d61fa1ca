/*
 * Reports a payment status for one order and charge of a user; orderId and chargeId are strings,
 * while payStatus is an integer code.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

public class ParamsSelfPayStatus {
    public String action;
    public String appver;
    public String osver;

    @SerializedName("user_id")
    public long userId;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("charge_id")
    public String chargeId;
    @SerializedName("pay_status")
    public int payStatus;

}
