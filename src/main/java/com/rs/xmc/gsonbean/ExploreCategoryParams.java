/*
 * Request for the category tree. Every field, including the action and both versions, starts as
 * null or 0 and must be set through the setters before serialising, because nothing here supplies
 * defaults.
 */
package com.rs.xmc.gsonbean;


public class ExploreCategoryParams {
    private String action;
    private String appver;
    private String osver;
    private int user_id;


    public String getAction() {
        return action;
    }

    public String getAppver() {
        return appver;
    }

    public String getOsver() {
        return osver;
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

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
