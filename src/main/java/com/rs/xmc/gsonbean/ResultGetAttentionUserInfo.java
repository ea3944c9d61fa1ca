/*
 * Maps a post list response with Gson: the top level holds a status, an int cursor and a list of
 * posts, and each post nests a list of replies, a list of likes and one shared-author object.
 * SerializedName ties snake_case keys such as post_id to camelCase fields, while unannotated
 * fields like content, images, timestamp and title are matched by their own names. Every class is
 * a plain holder with public fields and no methods.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultGetAttentionUserInfo {


    /**
     * status : success
     * cursor_id : 2
     * data : [{"post_id":234,"user_id":123,"sharedPostId":123,"sharedUserId":234,"postType":0,"numUserLike":3,"numUserReply":3,"content":"string","images":"url","display_name":"string","sharedDisplayName":"string","image_url":"url","shared_image_url":"url","timestamp":123441213,"isLikePost":1,"isLikePeople":1,"reply_data":[{"post_id":-1108264179,"user_id":-72800958,"parent_post_id":-2119173874,"post_type":1012838662,"display_name":null,"image_url":"tester1_avatar.png","timestamp":-1191099801,"num_user_like":2,"num_user_reply":2,"content":null,"images":null},{"post_id":2100084153,"user_id":-1804344242,"parent_post_id":-2021609289,"post_type":-1873177182,"display_name":null,"image_url":"tester1_avatar.png","timestamp":-623947829,"num_user_like":2,"num_user_reply":2,"content":null,"images":null}],"like_data":[{"created_timestamp":-575995814,"display_name":null,"image_url":"tester1_avatar.png","post_id":0,"user_id":1345321457}],"shared_data":{"shared_user_id":-1434753657,"shared_display_name":null,"shared_image_url":"tester1_avatar.png"}}]
     */
    public String status;
    @SerializedName("cursor_id")
    public int cursorId;
    public List<AttentionInfor> data;

    /**
     * A non-static inner class, so each instance is tied to an enclosing
     * ResultGetAttentionUserInfo; the classes nested below are inner in the same way.
     */
    public class AttentionInfor{

        @SerializedName("post_id")
        public int postId;

        @SerializedName("user_id")
        public int userId;

        @SerializedName("post_type")
        public int postType;

        /**
         * Callers must use the field name numUsetLike as spelled; only the JSON key is
         * num_user_like.
         */
        @SerializedName("num_user_like")
        public int numUsetLike;

        @SerializedName("num_user_reply")
        public int numUserReply;



        public String content;


        public String images;

        @SerializedName("display_name")
        public String displayName;

        public long timestamp;

        public String image_url;

        public String title;

        /**
         * This flag and isLikePeople are ints, as the sample sends 1, not booleans.
         */
        @SerializedName("is_like_post")
        public int isLikePost;

        @SerializedName("is_like_people")
        public int isLikePeople;

        @SerializedName("shared_post_id")
        public int sharedPostId;

        /**
         * Left null when the response carries no shared_data object, so readers must check before
         * use; the same holds for replyData and likeData.
         */
        @SerializedName("shared_data")
        public ShareData shareData;

        @SerializedName("reply_data")
        public List<ReplyItem> replyData;

        @SerializedName("like_data")
        public List<LikeItem> likeData;

        /**
         * One entry of reply_data, with its own post id, a parent post id and its own like and
         * reply counts.
         */
        public class ReplyItem{

            @SerializedName("post_id")
            public int postId;

            @SerializedName("user_id")
            public int userId;

            @SerializedName("parent_post_id")
            public int parentPostId;

            @SerializedName("post_type")
            public int postType;

            @SerializedName("display_name")
            public String displayName;

            @SerializedName("image_url")
            public String imageUrl;

            public long timestamp;

            @SerializedName("num_user_like")
            public int numUserLike;

            @SerializedName("num_user_reply")
            public int numUserReply;

            public String content;

            public String images;
        }

        /**
         * One entry of like_data: the liker's id, name and image, the post id, and a created time
         * kept as a long.
         */
        public class LikeItem{
            @SerializedName("created_timestamp")
            public long createTime;

            @SerializedName("display_name")
            public String displayName;

            @SerializedName("image_url")
            public String imageUrl;

            @SerializedName("post_id")
            public int postId;

            @SerializedName("user_id")
            public int userId;
        }

        /**
         * Only the shared author's id, name and image are kept; other keys inside shared_data are
         * ignored by Gson.
         */
        public class ShareData{
            @SerializedName("shared_user_id")
            public int sharedUserId;

            @SerializedName("shared_display_name")
            public String shareDisplayName;

            @SerializedName("shared_image_url")
            public String sharedImageUrl;
        }

    }


}
