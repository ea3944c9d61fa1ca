package com.rs.xmc.gsonbean;

import com.google.a.a.b_2;

import java.util.List;


/**
 * status and data are separate: data can be null or empty whatever status holds.
 */
public class ResultReply {
    public String status;
    public List<Comment> data;

    /**
     * Inner class: a Comment needs an enclosing ResultReply instance to be created with new.
     */
    public class Comment{
        @b_2(a = "post_id")
        public int postId;
        @b_2(a = "user_id")
        public int userId;
        @b_2(a = "parent_post_id")
        public int parentPostId;
        @b_2(a = "num_user_reply")
        public int numUserReply;
        @b_2(a = "num_user_like")
        public int numUserLike;
        @b_2(a = "user_info")
        public UserInfo userinfo;
        public String content;
        /**
         * images is one String, not a list. Splitting it into several images is not done here.
         */
        public String images;
        public long timestamp;

        /**
         * Nested two levels deep and non-static: a UserInfo needs a Comment, which in turn needs a
         * ResultReply.
         */
        public class UserInfo{
            @b_2(a = "user_id")
            public int userId;
            @b_2(a = "image_url")
            public String imageUrl;
            @b_2(a = "display_name")
            public String displyname;

        }
    }
}
