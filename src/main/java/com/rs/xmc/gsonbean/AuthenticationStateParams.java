package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

/**
 * Request body for the teacher certification state of a user.
 */
public class AuthenticationStateParams {
    public String action = "getTeacherCertStatus";
    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;
}
