/*
 * Maps a post response's status, and its post_id into postId.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

public class ResultWriteUserPost {
    public String status;
    @SerializedName("post_id")
    public int postId;
}
