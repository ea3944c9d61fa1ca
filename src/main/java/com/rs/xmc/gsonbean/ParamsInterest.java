/*
 * Holds an action name, a user id and the app and OS version strings behind private fields with
 * getters and setters. Unlike classes such as ParamsUnFriend that fix their action, action here
 * has no default and stays null until setAction is called.
 */
package com.rs.xmc.gsonbean;

public class ParamsInterest {

    private String action;
    private int user_id;
    private String appver;
    private String osver;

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
