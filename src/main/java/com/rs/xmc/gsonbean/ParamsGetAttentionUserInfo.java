/*
 * Request fields with action preset to getUserFollowPosts and versions taken from AppConstants;
 * userId and cursorId are written under their snake_case keys through SerializedName.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsGetAttentionUserInfo {
    public String action="getUserFollowPosts";
    public String appver=AppConstants.APP_VER;
    public String osver=AppConstants.OS_VER;
    @SerializedName("user_id")
    public int userId;
    public int offset;
    public int limit;
    @SerializedName("cursor_id")
    public int cursorId;
}
