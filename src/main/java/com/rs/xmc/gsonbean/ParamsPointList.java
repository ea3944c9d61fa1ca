/*
 * Paged list request for one post with action preset to listLikeUser; postId and userId are
 * written as post_id and user_id.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsPointList {


    public String action = "listLikeUser";
    public String appver = AppConstants.APP_VER;
    public String osver = AppConstants.OS_VER;

    public int limit;
    public int offset;
    @SerializedName("post_id")
    public int postId;
    @SerializedName("user_id")
    public int userId;

}
