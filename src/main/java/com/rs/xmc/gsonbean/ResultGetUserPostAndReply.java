package com.rs.xmc.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultGetUserPostAndReply {


    /**
     * status : success
     * cursor_id : 5
     * data : [{"type":1,"data":{"post_id":123,"reply_count":2333,"like_count":32,"post_type":0,"content":"this is a post comment, enjoy your time!","images":"http://xxx.com/1.png|http://xxx.com/2.png|http://xxx.com/3.png ","video":"http://xxx.com/v1","display_name":"xxx","image_url":"http://xxx.com","timestamp":1234212},"is_like":1}]
     */

    public String status;
    /**
     * cursorID starts at 0 and keeps that value when cursor_id is missing.
     */
    @SerializedName("cursor_id")
    public int cursorID=0;
    /**
     * Each item binds to PostItemNew. The sample shows entries with type, data and is_like.
     */
    public List<PostItemNew> data;

}
