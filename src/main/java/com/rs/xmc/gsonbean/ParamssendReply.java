package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.rs.xmc.data.AppConstants;


/**
 * Sends "replyPost": the reply text to post_id, from user_id.
 */
public class ParamssendReply {

    public String action="replyPost";
    public String appver=AppConstants.APP_VER;
    public String osver=AppConstants.OS_VER;

    public String content;
    @SerializedName("post_id")
    public int postId;
    @SerializedName("user_id")
    public int userId;
}
