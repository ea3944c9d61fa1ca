/*
 * Request body for getUserWallet that pages the wallet bill list with limit and offset. The action
 * is fixed, appver and osver default from AppConstants, and every getter and setter is plain field
 * access.
 */
package com.rs.xmc.gsonbean.wallet;

import com.rs.xmc.data.AppConstants;

public class ParamsBillList {
    private int user_id;
    /**
     * Final with no setter, so the action name is the same in every request.
     */
    private final String action = "getUserWallet";
    private String appver = AppConstants.APP_VERSION;
    private String osver = AppConstants.OS_VERSION;
    /**
     * limit and offset both start at 0, and nothing here checks their sign or range, so callers
     * set both before each request.
     */
    private int limit;
    private int offset;

    public String getAction() {
        return action;
    }

    public String getAppver() {
        return appver;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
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

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOsver(String osver) {
        this.osver = osver;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
