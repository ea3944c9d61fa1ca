package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * status is "ok" or "error"; errorCode tells a duplicate card (0x805) from other failures.
 */
public class BindBankCardResult {
    public String status;
    @SerializedName("error_code")
    public int errorCode;
}
