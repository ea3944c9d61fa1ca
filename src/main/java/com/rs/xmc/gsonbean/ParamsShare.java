/*
 * Preset sharePost request carrying a title, an isopen flag and post and user ids, with each id
 * renamed to its snake_case key.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsShare {

    public String action = "sharePost";
    public String appver = AppConstants.APP_VER;
    public String osver = AppConstants.OS_VER;
    public String title;
    @SerializedName("isopen")
    public int isOpen;
    @SerializedName("post_id")
    public int postId;

    @SerializedName("user_id")
    public int userId;
}
