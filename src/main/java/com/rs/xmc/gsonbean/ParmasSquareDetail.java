/*
 * Public fields let callers set the two ids directly, while action and versions are prefilled from
 * AppConstants.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;


/**
 * Sends "getPostDetail": one post_id as seen by user_id.
 */
public class ParmasSquareDetail {

    public String action="getPostDetail";
    public String appver=AppConstants.APP_VER;
    public String osver=AppConstants.OS_VER;

    @SerializedName("post_id")
    public int postId;
    @SerializedName("user_id")
    public int userId;
}
