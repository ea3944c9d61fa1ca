package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of getPurchaseResources: one page of the resources that otherUserId bought, seen by userId.
 */
public class PurchaseResourcesParams {

    public String action = "getPurchaseResources";

    @SerializedName("user_id")
    public int userId;

    @SerializedName("other_user_id")
    public int otherUserId;

    public int limit;

    public int offset;
}
