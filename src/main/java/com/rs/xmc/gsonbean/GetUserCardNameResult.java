package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * The certified real name of the user; null when he is not certified.
 */
public class GetUserCardNameResult {
    public String status;
    @SerializedName("user_cert_name")
    public String userCertName;
}
