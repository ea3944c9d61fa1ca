/*
 * Gson target for a comment list reply: status plus one row per comment with the commenter's id,
 * avatar, name, text, time, stars and cert status.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Comments on a product; commentDate is in epoch milliseconds.
 */
public class GetSPCommentServiceListResult {
    public String status;
    public List<GetSPCommentServiceListBean> data;

    public static class GetSPCommentServiceListBean {
        @SerializedName("user_id")
        public int userId;
        @SerializedName("image_url")
        public String imageUrl;
        @SerializedName("display_name")
        public String displayName;
        public String comment;
        @SerializedName("comment_date")
        public long commentDate;
        /**
         * A float, so ratings between whole stars are kept.
         */
        @SerializedName("comment_stars")
        public float commentStars;
        @SerializedName("teacher_cert_status")
        public int teacherCertStatus;
    }
}
