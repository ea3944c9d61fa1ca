package com.rs.xmc.gsonbean;

import com.google.a.a.b_2;


/**
 * replyPostId is an int and defaults to 0 until assigned, so 0 cannot be told apart from unset.
 */
public class ResultSendReply {
    public String status;
    @b_2(a = "reply_post_id")
    public int replyPostId;
}
