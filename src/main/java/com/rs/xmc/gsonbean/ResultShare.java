/*
 * Gson target for a status and a post id held as String.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;


public class ResultShare {
    public String status;
    @SerializedName("post_id")
    public String postId;
}
