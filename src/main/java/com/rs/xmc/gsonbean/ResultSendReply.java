/*
 * Gson target for a status and the int under reply_post_id.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;


public class ResultSendReply {
    public String status;
    @SerializedName("reply_post_id")
    public int replyPostId;
}
