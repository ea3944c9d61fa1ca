/*
 * Gson target for a status and a list of Comment records. Each Comment carries post ids, reply and
 * like tallies, text, images and a timestamp. It nests a UserInfo with the author's id, picture
 * and name, so author data sits one level below the comment instead of on it.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public class ResultReply {
    public String status;
    public List<Comment> data;

    public class Comment{
        @SerializedName("post_id")
        public int postId;
        @SerializedName("user_id")
        public int userId;
        /**
         * parentPostId is primitive, so a missing parent_post_id key reads as 0.
         */
        @SerializedName("parent_post_id")
        public int parentPostId;
        @SerializedName("num_user_reply")
        public int numUserReply;
        @SerializedName("num_user_like")
        public int numUserLike;
        @SerializedName("user_info")
        public UserInfo userinfo;
        public String content;
        /**
         * images is one String, not a list, and nothing here splits it.
         */
        public String images;
        public long timestamp;

        public class UserInfo{
            @SerializedName("user_id")
            public int userId;
            @SerializedName("image_url")
            public String imageUrl;
            /**
             * displyname reads the display_name key. Callers must use the Java spelling.
             */
            @SerializedName("display_name")
            public String displyname;

        }
    }
}
