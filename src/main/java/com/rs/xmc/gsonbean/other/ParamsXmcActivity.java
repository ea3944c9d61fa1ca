/*
 * Request body for getUserXmcActivity that carries only user_id beside the fixed action and the
 * version strings; those strings default from AppConstants but can be overridden with setAppver
 * and setOsver.
 */
package com.rs.xmc.gsonbean.other;

import com.rs.xmc.data.AppConstants;

public class ParamsXmcActivity {
    private int user_id;
    /**
     * Final with no setter, so every instance sends the same action name.
     */
    private final String action = "getUserXmcActivity";
    private String appver= AppConstants.APP_VERSION;
    private String osver= AppConstants.OS_VERSION;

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
