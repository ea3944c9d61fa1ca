package com.rs.xmc.gsonbean;

import com.google.a.a.b_2;


/**
 * Unlike the int post_id in ResultReply and ResultSquare, post_id is held here as a String.
 */
public class ResultShare {
    public String status;
    @b_2(a = "post_id")
    public String postId;
}
