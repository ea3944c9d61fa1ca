package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;


public class ResultSquare {
    public String status;
    public List<SquareItem> data;

    /**
     * Inner class: a SquareItem needs an enclosing ResultSquare instance when created with new.
     */
    public class SquareItem{
        @SerializedName("user_id")
        public int userId;
        @SerializedName("like_user_data")
        public List<ShareLikeUserItem> likeUserData;
        @SerializedName("post_data")
        public List<SharePostItem> postData;
        /**
         * Has no SerializedName, unlike its neighbours. The constructor below sets it to an empty
         * list.
         */
        public List<String> imageArrays;
        @SerializedName("display_name")
        public String displayName;
        @SerializedName("image_url")
        public String imageUrl;
        /**
         * The SerializedName is_like_people is the same name ResultUserDetail.DataEntity uses for its
         * own field. Here the field is called isAttention, so search by the string when tracing
         * it.
         */
        @SerializedName("is_like_people")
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
            @SerializedName("user_id")
            public int userId;
            @SerializedName("like_to_user_id")
            public int likeToUserId;
            @SerializedName("display_name")
            public String displayName;
            @SerializedName("image_url")
            public String imageUrl;
            public String skills;
        }

        public class SharePostItem{
            @SerializedName("post_id")
            public int postId;
            @SerializedName("user_id")
            public int userId;
            @SerializedName("num_user_reply")
            public int numUserReply;
            @SerializedName("num_user_like")
            public int numUserLike;
            @SerializedName("post_type")
            public int postType;
            /**
             * The field name sharePostId differs from its SerializedName shared_post_id.
             */
            @SerializedName("shared_post_id")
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
