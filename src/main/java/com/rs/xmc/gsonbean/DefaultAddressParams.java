/*
 * Request for a user's default address. The action and both version strings are fixed literals
 * written here rather than taken from AppConstants, so only user_id varies between instances.
 */
package com.rs.xmc.gsonbean;

public class DefaultAddressParams {


    /**
     * Defaults to 0 until setUser_id is called, and it is sent as 0 if never set.
     */
    private int user_id;
    private final String action = "getDefaultAddress";
    private final String appver = "3.0.0";
    private final String osver = "ios9.0";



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

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
