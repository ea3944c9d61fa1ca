/*
 * Request fields with action preset to getOthersPostAndyReply and versions from AppConstants;
 * userId and otherId are written as user_id and other_user_id.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsGetOtherUserInfo {

    public String action="getOthersPostAndyReply";
    public String appver=AppConstants.APP_VER;
    public String osver=AppConstants.OS_VER;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("other_user_id")
    public int otherId;
    public int offset;
    public int limit;
}
