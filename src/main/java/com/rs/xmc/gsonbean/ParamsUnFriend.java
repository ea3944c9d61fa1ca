/*
 * Holds the parameters to remove a friend: the fixed action userUnFriend, the acting user, the
 * user to remove and the version strings. Fields are private and set only through setters; action
 * has no setter, so every instance carries the same value.
 */
package com.rs.xmc.gsonbean;

public class ParamsUnFriend {

    private final String action="userUnFriend";
    private int to_user_id;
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

    public int getTo_user_id() {
        return to_user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setTo_user_id(int to_user_id) {
        this.to_user_id = to_user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
