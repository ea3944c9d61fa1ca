/*
 * Preset deletePost request naming a post and a user, with versions from AppConstants and the
 * snake_case keys post_id and user_id.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsRemovePost {
    public String action="deletePost";
    public String osver=AppConstants.OS_VER;
    public String appver=AppConstants.APP_VER;
    @SerializedName("post_id")
    public int postId;
    @SerializedName("user_id")
    public int userId;
}
