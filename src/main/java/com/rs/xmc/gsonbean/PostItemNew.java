package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One post of a feed, with its replies, likes and shared post. content, images and videos arrive as
 * JSON array strings; the lists built from them are filled by the screens that load the page.
 * Posts are equal when their ids are.
 */
public class PostItemNew implements Serializable {

    @SerializedName("post_id")
    public int postID;

    @SerializedName("user_id")
    public int userID;

    @SerializedName("post_type")
    public int type;

    /**
     * -1 when the post shares no other post.
     */
    @SerializedName("shared_post_id")
    public int sharePostID = -1;

    @SerializedName("num_user_like")
    public int numUserLike;

    @SerializedName("num_user_reply")
    public int numUserReply;

    /**
     * 0 not liked by the viewer, 1 liked.
     */
    @SerializedName("is_like_post")
    public int is_like;

    @SerializedName("is_like_people")
    public int isAttention;

    public String title;

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("content")
    public String contentStr;

    @SerializedName("images")
    public String imageStr;

    @SerializedName("videos")
    public String videoStr;

    public long timestamp;

    @SerializedName("shared_data")
    public ShareData shareData;

    public List<LikePeoples> like_data = new ArrayList<>();

    public List<CommentItemNew> reply_data = new ArrayList<>();

    public List<String> descriptionArrays = new ArrayList<>();

    public List<String> imageArrays = new ArrayList<>();

    public List<String> videoArrays = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        return o instanceof PostItemNew && ((PostItemNew) o).postID == postID;
    }

    @Override
    public int hashCode() {
        return postID;
    }
}
