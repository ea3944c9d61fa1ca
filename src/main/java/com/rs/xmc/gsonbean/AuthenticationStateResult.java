package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * Teacher certification state: certStatus is one of the AppConstants.CERT_STATUS_* values, image
 * the uploaded photos and createdTime the time of the application in epoch milliseconds.
 */
public class AuthenticationStateResult {
    public String status;
    @SerializedName("cert_status")
    public String certStatus;
    public String[] image;
    @SerializedName("created_time")
    public long createdTime;
}
