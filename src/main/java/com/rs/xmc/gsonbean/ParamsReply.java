/*
 * Paged reply-list request with action preset to listPostReply; postId and userId are renamed to
 * post_id and user_id.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;

public class ParamsReply {

    public String action="listPostReply";
    public String appver=AppConstants.APP_VER;
    public String osver=AppConstants.OS_VER;
    public int limit;
    public int offset;
    @SerializedName("post_id")
    public int postId;
    @SerializedName("user_id")
    public int userId;
}
