/*
 * Request fields naming a deal resource, a product and a user plus a buy status; the camelCase
 * fields are written under snake_case keys, and action starts null.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

public class ParamsGetIsComment {
    public String action;
    public String appver;
    public String osver;
    @SerializedName("buy_uid_status")
    public int buyUidStatus;

    @SerializedName("deal_resource_id")
    public long dealResourceId;
    @SerializedName("product_id")
    public int productId;
    @SerializedName("user_id")
    public long userId;
}
