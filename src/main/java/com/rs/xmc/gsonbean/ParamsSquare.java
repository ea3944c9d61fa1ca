/*
 * Paged request with action preset to getPopularUserPosts; limit and offset share one declaration,
 * and userId is written as user_id.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsSquare {

    public String action="getPopularUserPosts";
    public String appver=AppConstants.APP_VER;
    public String osver=AppConstants.OS_VER;
    public int limit,offset;
    @SerializedName("user_id")
    public int userId;
}
