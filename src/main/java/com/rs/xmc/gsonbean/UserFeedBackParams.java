/*
 * Builds a feedback request body from fb_content, phone_number and user_id, using the field names
 * as JSON keys, with plain getters and setters over every field.
 */
package com.rs.xmc.gsonbean;

public class UserFeedBackParams {
    /**
     * Unlike the parameter beans that read AppConstants, action, appver and osver have no defaults
     * here, so callers must set all three; if they stay null, Gson's default settings drop them
     * from the output.
     */
    private String action;
    private String appver;
    private String osver;
    private String fb_content;
    private String phone_number;
    /**
     * user_id is a primitive int that defaults to 0, so it is still serialized even when it is
     * never set.
     */
    private int user_id;

    public String getAction() {
        return action;
    }

    public String getAppver() {
        return appver;
    }

    public String getFb_content() {
        return fb_content;
    }

    public String getOsver() {
        return osver;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setFb_content(String fb_content) {
        this.fb_content = fb_content;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
