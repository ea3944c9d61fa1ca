/*
 * Request body for deleting a post. Unlike the sibling beans with a preset action, every field
 * here, including action, appver and osver, starts as null or 0 and must be set by the caller
 * before serialising; with Gson's default settings, unset strings are left out of the output.
 */
package com.rs.xmc.gsonbean;


public class CommentsDeleteParams {
    private int post_id;
    private int user_id;
    private String action;
    private String appver;
    private String osver;


    public int getPost_id() {
        return post_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getAction() {
        return action;
    }

    public String getAppver() {
        return appver;
    }

    public String getOsver() {
        return osver;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }
}
