/*
 * Parameters for a share-token request: the action is fixed to getPublicTokenForShare and has no
 * setter, while the user id and version strings are filled through setters before the object is
 * used.
 */
package com.rs.xmc.gsonbean;

public class ParamsGetTokenForShare {

    /**
     * A constant initializer on a final field, so every instance reports the same action.
     */
    private final String action="getPublicTokenForShare";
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
