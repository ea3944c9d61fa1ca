/*
 * Maps a Gson response listing posts: a status, an int cursor and a list of post entries, each
 * carrying counts, text, image text, author fields, two int like flags, a shared post id and three
 * nested parts for the shared author, replies and likes. Annotated fields take their values from
 * the snake_case keys, while shared_data, reply_data and like_data are matched by their field
 * names as spelled. There are no methods; callers read the public fields directly.
 */
package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultGetOtherPostInfo {


    /**
     * status : success
     * cursor_id : 2
     * data : [{"post_id":123,"user_id":123,"post_type":0,"num_user_like":3,"num_user_reply":3,"content":"string","images":"url","display_name":"string","image_url":"url","timestamp":123,"is_like_post":1,"is_like_people":1,"shared_post_id":123,"shared_data":{"post_id":123,"post_type":0,"content":"string","images":"url","display_name":"string","image_url":"url","timestamp":123,"is_like_post":1,"is_like_people":1,"shared_post_id":123,"shared_user_id":223,"shared_display_name":"string","shared_image_url":"url"},"reply_data":[{"post_id":123,"user_id":123,"parent_post_id":223,"post_type":2,"display_name":"string","image_url":"url","timestamp":123,"num_user_like":2,"num_user_reply":2,"content":"string","images":"url"}],"like_data":[{"created_timestamp":123,"display_name":"string","image_url":"url","post_id":0,"user_id":123}]}]
     */

    public String status;
    /**
     * Starts at 0 through the initializer, which stays in place when Gson builds the object with
     * the no-arg constructor and the key is absent.
     */
    @SerializedName("cursor_id")
    public int cursorId=0;
    public List<OtherPostInfo> data;

    /**
     * One post entry; postId is a String here while the reply and like entries hold post ids as
     * int, so comparing them needs a conversion.
     */
    public class OtherPostInfo {
        /**
         * post_id : 123
         * user_id : 123
         * post_type : 0
         * num_user_like : 3
         * num_user_reply : 3
         * content : string
         * images : url
         * display_name : string
         * image_url : url
         * timestamp : 123
         * is_like_post : 1
         * is_like_people : 1
         * shared_post_id : 123
         * shared_data : {"post_id":123,"post_type":0,"content":"string","images":"url","display_name":"string","image_url":"url","timestamp":123,"is_like_post":1,"is_like_people":1,"shared_post_id":123,"shared_user_id":223,"shared_display_name":"string","shared_image_url":"url"}
         * reply_data : [{"post_id":123,"user_id":123,"parent_post_id":223,"post_type":2,"display_name":"string","image_url":"url","timestamp":123,"num_user_like":2,"num_user_reply":2,"content":"string","images":"url"}]
         * like_data : [{"created_timestamp":123,"display_name":"string","image_url":"url","post_id":0,"user_id":123}]
         */
        @SerializedName("post_id")
        public String postId;

        public String content;
        @SerializedName("post_type")
        public int postType;
        @SerializedName("display_name")
        public String displayName;
        @SerializedName("image_url")
        public String imageUrl;
        @SerializedName("num_user_reply")
        public int replyNum;
        @SerializedName("num_user_like")
        public int likeNum;
        @SerializedName("is_like_post")
        public int isLikePost;
        @SerializedName("is_like_people")
        public int isLikePeople;
        @SerializedName("user_id")
        public int usrId;
        /**
         * timestamp, images and title carry no annotation, so they are filled from keys named
         * exactly that; title does not appear in the sample.
         */
        public long timestamp;
        public String images;
        public String title;
        @SerializedName("shared_post_id")
        public int sharePostId;
        /**
         * Stays null when shared_data is absent; the sample's shared_data has many keys, but
         * ShareOther keeps only three and the rest are skipped.
         */
        public ShareOther shared_data;
        public List<ReplyOtherData> reply_data;
        public List<LikeOtherData> like_data;

        /**
         * ShareOther, ReplyOtherData and LikeOtherData are package-private inner classes of
         * OtherPostInfo, so code outside com.rs.xmc.gsonbean cannot name their types.
         */
        class ShareOther{
            @SerializedName("shared_image_url")
            public String shareImageUrl;
            @SerializedName("shared_user_id")
            public int shareUserId;
            @SerializedName("shared_display_name")
            public String shareDisplayName;
        }

    /**
     * One reply entry; its like and reply counts are named userLikeNum and userReplyNum here,
     * unlike the post's likeNum and replyNum.
     */
    class ReplyOtherData{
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
            public int userLikeNum;
            @SerializedName("num_user_reply")
            public int userReplyNum;
            public String content;
            public String images;
        }

       /**
        * One like entry: the liker's id, name and image, the post id, and a created time kept as a
        * long.
        */
       class LikeOtherData{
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
    }
    }
