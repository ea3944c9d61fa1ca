/*
 * Request body for getSPByOwnSelf that pages with offset and limit, both 0 unless set, and carries
 * user_id plus the AppConstants version fields.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class UploadResourceParams {
    public String action = "getSPByOwnSelf";
    public int offset;
    public int limit;

    public String appver = AppConstants.APP_VERSION;
    public String osver = AppConstants.OS_VERSION;
    @SerializedName("user_id")
    public int userId;

}
