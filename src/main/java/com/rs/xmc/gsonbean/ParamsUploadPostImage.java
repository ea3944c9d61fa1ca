/*
 * Preset uploadFile request holding only the user id, written as user_id, and versions from
 * AppConstants.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsUploadPostImage {
    public String action= "uploadFile";
    public String appver=AppConstants.APP_VER;
    public String osver=AppConstants.OS_VER;
    @SerializedName("user_id")
    public int userId;
}
