package com.rs.xmc.gsonbean;

import com.google.a.a.b_2;

import java.util.ArrayList;
import java.util.List;


public class ResultSquare {
    public String status;
    public List<SquareItem> data;

    /**
     * Inner class: a SquareItem needs an enclosing ResultSquare instance when created with new.
     */
    public class SquareItem{
        @b_2(a = "user_id")
        public int userId;
        @b_2(a = "like_user_data")
        public List<ShareLikeUserItem> likeUserData;
        @b_2(a = "post_data")
        public List<SharePostItem> postData;
        /**
         * Has no b_2 string, unlike its neighbours. The constructor below sets it to an empty
         * list.
         */
        public List<String> imageArrays;
        @b_2(a = "display_name")
        public String displayName;
        @b_2(a = "image_url")
        public String imageUrl;
        /**
         * The b_2 string is_like_people is the same name ResultUserDetail.DataEntity uses for its
         * own field. Here the field is called isAttention, so search by the string when tracing
         * it.
         */
        @b_2(a = "is_like_people")
        public int isAttention;

        /**
         * Through this constructor, imageArrays starts empty rather than null, so callers can add
         * to it at once.
         */
        public SquareItem(){
            imageArrays = new ArrayList<>();
        }

        /**
         * Inner class of an inner class: a SquareItem instance is needed to create one with new.
         */
        public class ShareLikeUserItem{
            @b_2(a = "user_id")
            public int userId;
            @b_2(a = "like_to_user_id")
            public int likeToUserId;
            @b_2(a = "display_name")
            public String displayName;
            @b_2(a = "image_url")
            public String imageUrl;
            public String skills;
        }

        public class SharePostItem{
            @b_2(a = "post_id")
            public int postId;
            @b_2(a = "user_id")
            public int userId;
            @b_2(a = "num_user_reply")
            public int numUserReply;
            @b_2(a = "num_user_like")
            public int numUserLike;
            @b_2(a = "post_type")
            public int postType;
            /**
             * The field name sharePostId differs from its b_2 string shared_post_id.
             */
            @b_2(a = "shared_post_id")
            public int sharePostId;
            public String content;
            public String title;
            /**
             * images is a single String here, kept apart from the imageArrays list on SquareItem.
             */
            public String images;
            public long timestamp;
        }

    }
}
