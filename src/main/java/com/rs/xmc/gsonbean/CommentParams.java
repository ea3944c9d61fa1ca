/*
 * Carries a paging request for replies. Every field starts null or zero, so the caller sets
 * action, user_id, versions, limit and offset before Gson writes it.
 */
package com.rs.xmc.gsonbean;

/**
 * Body of getMessagePostReply: one page of the replies to the user's posts.
 */
public class CommentParams {

    /**
     * Unlike the beans that prefill it, action has no default and stays null until setAction is
     * called.
     */
    private String action;
    private int user_id;
    private String appver;
    private String osver;
    private int limit;
    private int offset;

    public void setAction(String action) {
        this.action = action;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
