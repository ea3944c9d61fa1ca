package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;


/**
 * Sends "likePost" for one post_id, with versions prefilled from AppConstants.
 */
public class ParamsUserpostZambia {

    public String action="likePost";
    public String appver=AppConstants.APP_VER;
    public String osver=AppConstants.OS_VER;

    @SerializedName("user_id")
    public int userId;
    @SerializedName("post_id")
    public int postId;
}
